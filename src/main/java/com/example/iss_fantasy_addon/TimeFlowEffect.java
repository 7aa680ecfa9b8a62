/*
 * A beneficial status effect that raises three Iron's Spellbooks attributes while it is active:
 * cooldown reduction, cast time reduction and mana regeneration. The constructor adds each one as
 * a MULTIPLY_TOTAL modifier with a fixed UUID string.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public final class TimeFlowEffect extends MobEffect {
    public TimeFlowEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x55DFFF);
        // MULTIPLY_TOTAL scales the final attribute value by one plus the amount, so 0.30 turns a
        // total of 1.0 into 1.3. The tooltip percentages in TimeFlowSpell repeat these three
        // amounts as literal text.
        m_19472_(
                AttributeRegistry.COOLDOWN_REDUCTION.get(),
                "d5aa1d3c-b952-4cd8-97ae-10cc536fa701",
                0.30,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );
        m_19472_(
                AttributeRegistry.CAST_TIME_REDUCTION.get(),
                "b6cab690-d58e-46fc-886a-5f2ae8d7fb6c",
                0.40,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );
        m_19472_(
                AttributeRegistry.MANA_REGEN.get(),
                "0677ea60-32bf-456d-a860-e06c9add3240",
                0.60,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );
    }
}
