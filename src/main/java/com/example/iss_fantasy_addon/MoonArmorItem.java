/*
 * Armor piece that reuses the gilded hunt set and its base item class but draws with
 * MoonBattlemageArmorModel and cannot be worn down. It reports itself as undamageable and turns
 * every damage request into zero.
 */
package com.example.iss_fantasy_addon;

import java.util.function.Consumer;

import net.kenddie.fantasyarmor.item.armor.FAArmorAttributes;
import net.kenddie.fantasyarmor.item.armor.FAArmorItem;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.kenddie.fantasyarmor.item.armor.FAArmorSets;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class MoonArmorItem extends FAArmorSets.GildedHuntArmorItem {
    public MoonArmorItem(ArmorItem.Type type) {
        // The supplier yields a builder built with no settings, so this piece adds no attribute
        // values of its own through it.
        super(FAArmorSet.GILDED_HUNT, type, () -> new FAArmorAttributes.Builder().build());
    }

    @Override
    public int m_41121_(ItemStack stack) {
        // Returns the fixed value 0xffffff for every stack; the stack is never read.
        return 0xffffff;
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        // Returning 0 here, together with isDamageable returning false, means no durability is
        // taken and this method never calls onBroken.
        return 0;
    }

    @Override
    protected GeoArmorRenderer<? extends FAArmorItem> createArmorRenderer() {
        return new GeoArmorRenderer<>(new MoonBattlemageArmorModel());
    }
}
