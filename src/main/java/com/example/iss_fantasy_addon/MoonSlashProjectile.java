/*
 * Moon slash built on the magic arrow projectile: it ignores blocks, moves at speed 2.1 and draws
 * no trail. On each entity hit it damages the target at most once, tracked by UUID in victims,
 * using the MOON_SLASH spell's damage source. It then passes the hit to consumeEntityImpact.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.magic_arrow.MagicArrowProjectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public final class MoonSlashProjectile extends MagicArrowProjectile {
    public MoonSlashProjectile(EntityType<? extends MoonSlashProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * The owner is set on creation, and m_19749_ later supplies it to the damage source.
     */
    public MoonSlashProjectile(Level level, LivingEntity owner) {
        this(FantasySchoolRegistry.MOON_SLASH_PROJECTILE.get(), level);
        this.m_5602_(owner);
    }

    @Override
    public boolean collidesWithBlocks() {
        return false;
    }

    @Override
    public float getSpeed() {
        return 2.1F;
    }

    @Override
    public void trailParticles() {
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        Entity target = hitResult.m_82443_();
        // The victims check stops a target touched on several ticks from taking damage twice, yet
        // consumeEntityImpact still runs on repeat hits.
        if (!this.victims.contains(target.m_20148_())) {
            DamageSources.applyDamage(target, this.getDamage(),
                    FantasySchoolRegistry.MOON_SLASH.get().getDamageSource(this, this.m_19749_()));
            this.victims.add(target.m_20148_());
        }
        this.consumeEntityImpact(hitResult, true);
    }
}
