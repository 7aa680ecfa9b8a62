// Stand-in for ISS's SpellBook: its spell slots, and its attribute bonuses while held.
package io.redspace.ironsspellbooks.item;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;

public class SpellBook extends Item {
    private final int maxSpellSlots;
    private AttributeContainer[] attributes = new AttributeContainer[0];

    public SpellBook(int maxSpellSlots) {
        super(new Properties());
        this.maxSpellSlots = maxSpellSlots;
    }

    public SpellBook withSpellbookAttributes(AttributeContainer... attributes) {
        this.attributes = attributes;
        return this;
    }

    public int getMaxSpellSlots() {
        return maxSpellSlots;
    }

    @Override
    public Map<Attribute, List<AttributeModifier>> getDefaultAttributeModifiers(EquipmentSlot slot) {
        Map<Attribute, List<AttributeModifier>> modifiers = super.getDefaultAttributeModifiers(slot);
        if (slot == EquipmentSlot.MAINHAND) {
            for (AttributeContainer container : attributes) {
                Attribute attribute = container.attribute().get();
                UUID id = UUID.nameUUIDFromBytes(("spellbook:" + attribute.getDescriptionId()).getBytes());
                put(modifiers, attribute, new AttributeModifier(id, "Spellbook modifier", container.value(), container.operation()));
            }
        }
        return modifiers;
    }
}
