// Stand-in for ISS's DamageSources: spell damage scaled by the target's resistances.
package io.redspace.ironsspellbooks.damage;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public final class DamageSources {
    private DamageSources() {
    }

    public static boolean applyDamage(Entity target, float amount, DamageSource source) {
        if (target instanceof LivingEntity living && source instanceof SpellDamageSource spellSource) {
            SchoolType school = spellSource.spell().getSchoolType();
            double resistance = living.m_21133_(AttributeRegistry.SPELL_RESIST.get()) * school.getResistanceFor(living);
            amount *= (float) Math.max(0.0, 2.0 - resistance);
        }
        return target.m_6469_(source, amount);
    }

    public static boolean isFriendlyFireBetween(Entity attacker, Entity target) {
        return attacker != null && target != null && attacker.isAlliedTo(target);
    }
}
