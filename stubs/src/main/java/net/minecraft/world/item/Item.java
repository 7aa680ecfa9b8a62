// Stand-in for Minecraft 1.20.1's Item (with Forge's IForgeItem hooks): only what this mod and the host call.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public Item(Properties properties) {
    }

    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }

    /** The modifiers the item itself brings in a slot, before ItemAttributeModifierEvent. */
    public Map<Attribute, List<AttributeModifier>> getDefaultAttributeModifiers(EquipmentSlot slot) {
        return new LinkedHashMap<>();
    }

    protected static void put(Map<Attribute, List<AttributeModifier>> modifiers, Attribute attribute, AttributeModifier modifier) {
        modifiers.computeIfAbsent(attribute, a -> new ArrayList<>()).add(modifier);
    }

    /** An undamaged item's bar colour (hue 1/3, full). */
    public int m_41121_(ItemStack stack) {
        return 0x00FF00;
    }

    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        return amount;
    }

    public static class Properties {
    }
}
