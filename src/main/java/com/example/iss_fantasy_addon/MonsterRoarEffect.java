/*
 * Defines a beneficial status effect, shown with colour 0x55dfff, whose constructor passes three
 * multiplicative attribute modifiers to m_19472_; MonsterRoarSpell applies it to its caster.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class MonsterRoarEffect extends MobEffect {
    public MonsterRoarEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x55dfff);
        // MULTIPLY_TOTAL scales the final value by one plus the amount, so 0.20 gives x1.2. Each
        // fixed UUID string keeps the three modifiers apart.
        this.m_19472_(Attributes.f_22281_, "96181a21-318e-46b5-985b-9bc2a06e9b51", 0.20D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(AttributeRegistry.SPELL_POWER.get(), "1d705aa8-91e2-4d74-851e-7dce06be56de", 0.60D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(FantasySchoolRegistry.FANTASY_SPELL_POWER.get(), "a420c860-6695-44b5-a782-7db593ad3ca0", 1.00D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
