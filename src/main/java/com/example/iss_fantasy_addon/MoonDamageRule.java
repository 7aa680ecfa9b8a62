/*
 * Raises moon-school spell damage against armored targets so that, after reduction by
 * CombatRules.m_19272_, the hit still deals the configured amount plus 3 per armor point. Using
 * the target's armor and toughness, it bisects for the raw amount whose reduced value reaches that
 * goal, then writes the result back to the event.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "iss_fantasy_addon")
public final class MoonDamageRule {
    private static final float BONUS_DAMAGE_PER_ARMOR_POINT = 3.0F;

    private MoonDamageRule() {
    }

    @SubscribeEvent
    public static void applyArmorBasedDamage(LivingHurtEvent event) {
        if (!(event.getSource() instanceof SpellDamageSource spellDamage)) {
            return;
        }
        if (spellDamage.spell().getSchoolType() != FantasySchoolRegistry.MOON.get()) {
            return;
        }

        LivingEntity entity = event.getEntity();
        float configuredDamage = event.getAmount();
        float armor = entity.m_21230_();
        // With no armor there is no bonus and no search, so the damage passes through unchanged.
        if (armor <= 0.0F) {
            return;
        }

        // For example, 10 configured damage against 5 armor gives a goal of 10 + 5 × 3 = 25.
        float damageAfterArmor = configuredDamage + armor * BONUS_DAMAGE_PER_ARMOR_POINT;
        float toughness = (float) entity.m_21133_(Attributes.f_22285_);
        // Bisect for the raw damage that still leaves damageAfterArmor once armor is applied.
        float lower = damageAfterArmor;
        float upper = Math.max(damageAfterArmor * 2.0F, damageAfterArmor + armor * 2.0F);
        // Doubling upper until its reduced value reaches the goal brackets the answer between
        // lower and upper.
        while (CombatRules.m_19272_(upper, armor, toughness) < damageAfterArmor) {
            upper *= 2.0F;
        }
        // Twenty-four halvings shrink the bracket by a factor of 2^24, which is about float
        // precision.
        for (int i = 0; i < 24; i++) {
            float mid = (lower + upper) * 0.5F;
            if (CombatRules.m_19272_(mid, armor, toughness) < damageAfterArmor) {
                lower = mid;
            } else {
                upper = mid;
            }
        }
        // upper only ever takes values whose reduced damage meets the goal, so it is the amount
        // used.
        event.setAmount(upper);
    }
}
