/*
 * A magic arrow whose entity hits deal the projectile's damage with the fantasy bolt spell's
 * damage source, then hand the impact to consumeEntityImpact.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.magic_arrow.MagicArrowProjectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public final class FantasyBoltProjectile extends MagicArrowProjectile {
    public FantasyBoltProjectile(Level level, LivingEntity owner) {
        super(level, owner);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        // Victims are keyed by m_20148_(), so an entity struck again by the same bolt takes no
        // further damage.
        if (!this.victims.contains(target.m_20148_())) {
            DamageSources.applyDamage(target, this.getDamage(), FantasySchoolRegistry.FANTASY_BOLT.get().getDamageSource(this, this.m_19749_()));
            this.victims.add(target.m_20148_());
        }
        this.consumeEntityImpact(result, true);
    }
}
