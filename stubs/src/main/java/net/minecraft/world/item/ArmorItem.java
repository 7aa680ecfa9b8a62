// Stand-in for Minecraft 1.20.1's ArmorItem: its armour value in its own slot.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorItem extends Item {
    private final Type type;
    private final int defense;

    public ArmorItem(Type type, int defense, Properties properties) {
        super(properties);
        this.type = type;
        this.defense = defense;
    }

    @Override
    public Map<Attribute, List<AttributeModifier>> getDefaultAttributeModifiers(EquipmentSlot slot) {
        Map<Attribute, List<AttributeModifier>> modifiers = super.getDefaultAttributeModifiers(slot);
        // Only one modifier is added in the matching slot, whereas Minecraft's ArmorItem also adds
        // armour toughness, and knockback resistance where its material has any.
        if (slot == type.slot) {
            put(modifiers, Attributes.f_22284_, new AttributeModifier(UUID.nameUUIDFromBytes(("armor:" + slot).getBytes()), "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
        }
        return modifiers;
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return true;
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }
    }
}
