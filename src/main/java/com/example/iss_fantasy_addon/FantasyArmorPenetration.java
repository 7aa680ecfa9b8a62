/*
 * Raises the damage of fantasy-school spell hits so that, after CombatRules.m_19272_ with the
 * entity's m_21230_() value and toughness, the result matches what that value halved would let
 * through. A doubling search brackets the needed raw damage, bisection narrows it, and the upper
 * bound replaces the event amount.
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
public final class FantasyArmorPenetration {
    private FantasyArmorPenetration() {
    }

    @SubscribeEvent
    public static void applyHalfArmor(LivingHurtEvent event) {
        if (!(event.getSource() instanceof SpellDamageSource spellDamageSource)) {
            return;
        }
        if (spellDamageSource.spell().getSchoolType() != FantasySchoolRegistry.FANTASY.get()) {
            return;
        }

        LivingEntity entity = event.getEntity();
        float originalDamage = event.getAmount();
        float armorValue = entity.m_21230_();
        float toughness = (float) entity.m_21133_(Attributes.f_22285_);
        // With nothing to deal, or m_21230_() at zero or below, halving gives nothing to correct,
        // so the hit is left untouched.
        if (originalDamage <= 0.0F || armorValue <= 0.0F) {
            return;
        }

        float targetArmor = armorValue * 0.5F;
        float targetAfterArmor = CombatRules.m_19272_(originalDamage, targetArmor, toughness);

        // Search for the raw damage that, after full armor is applied, equals the damage against half armor.
        float low = originalDamage;
        // The low bound is the original damage, since full armor lets through no more than half
        // armor does; high doubles until its output reaches the target.
        float high = Math.max(originalDamage * 2.0F, originalDamage + armorValue * 2.0F);
        while (CombatRules.m_19272_(high, armorValue, toughness) < targetAfterArmor) {
            high *= 2.0F;
        }

        // Each pass halves the bracket, so 24 passes shrink it by about 16.7 million times, close
        // to float precision.
        for (int i = 0; i < 24; i++) {
            float mid = (low + high) * 0.5F;
            if (CombatRules.m_19272_(mid, armorValue, toughness) < targetAfterArmor) {
                low = mid;
            } else {
                high = mid;
            }
        }

        // High is kept because its output always reaches the target, so the spell never lands
        // below the half-armor result.
        event.setAmount(high);
    }
}
