/*
 * Defines the fantasy spell book item, which passes 15 to the SpellBook constructor and attaches
 * six fixed attribute bonuses.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.SpellBook;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public final class FantasySpellBook extends SpellBook {
    public FantasySpellBook() {
        super(15);
        // MAX_MANA gets a flat +300. The others use MULTIPLY_BASE, which adds the amount times the
        // base value, so a fantasy spell power base of 1.0 gains 0.3.
        this.withSpellbookAttributes(
                new AttributeContainer(AttributeRegistry.MAX_MANA, 300.0, AttributeModifier.Operation.ADDITION),
                new AttributeContainer(AttributeRegistry.COOLDOWN_REDUCTION, 0.15, AttributeModifier.Operation.MULTIPLY_BASE),
                new AttributeContainer(AttributeRegistry.MANA_REGEN, 0.1, AttributeModifier.Operation.MULTIPLY_BASE),
                new AttributeContainer(AttributeRegistry.SPELL_POWER, 0.15, AttributeModifier.Operation.MULTIPLY_BASE),
                new AttributeContainer(FantasySchoolRegistry.FANTASY_SPELL_POWER, 0.3, AttributeModifier.Operation.MULTIPLY_BASE),
                new AttributeContainer(AttributeRegistry.CAST_TIME_REDUCTION, 0.1, AttributeModifier.Operation.MULTIPLY_BASE)
        );
    }
}
