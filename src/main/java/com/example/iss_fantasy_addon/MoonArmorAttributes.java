/*
 * Rewrites the attribute modifiers of four armor items from this addon's namespace each time Forge
 * builds an item's modifier list. The handler looks up the item's registry key, maps its path to
 * an equipment slot and armor value, and acts only when the event's slot matches. It then replaces
 * the armor attribute's modifiers with its own value and adds fixed health, mana, cooldown, regen
 * and moon spell power bonuses. add derives a name-based UUID per item and suffix, so repeated
 * events yield the same modifiers.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "iss_fantasy_addon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MoonArmorAttributes {
    private static final String ARMOR_MOD_ID = "iss_fantasy_addon";

    private MoonArmorAttributes() {
    }

    @SubscribeEvent
    public static void addMoonArmorAttributes(ItemAttributeModifierEvent event) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_());
        // Items whose key is null, or whose m_135827_ differs from ARMOR_MOD_ID, are left
        // untouched.
        if (id == null || !ARMOR_MOD_ID.equals(id.m_135827_())) {
            return;
        }

        EquipmentSlot slot;
        double armor;
        // Unknown paths return early, so slot and armor are definitely assigned after the switch.
        switch (id.m_135815_()) {
            case "moon_helmet" -> {
                slot = EquipmentSlot.HEAD;
                armor = 5.0D;
            }
            case "moon_chestplate" -> {
                slot = EquipmentSlot.CHEST;
                armor = 10.0D;
            }
            case "moon_leggings" -> {
                slot = EquipmentSlot.LEGS;
                armor = 7.0D;
            }
            case "moon_boots" -> {
                slot = EquipmentSlot.FEET;
                armor = 4.0D;
            }
            default -> {
                return;
            }
        }
        // The event fires for each slot, and without this check the bonuses would also apply, for
        // example, when a chestplate sits in a hand slot.
        if (event.getSlotType() != slot) {
            return;
        }

        // Replace the existing armor modifiers with this addon's own armor value.
        event.removeAttribute(Attributes.f_22284_);
        add(event, Attributes.f_22284_, id, "armor", armor, AttributeModifier.Operation.ADDITION);
        add(event, Attributes.f_22276_, id, "max_health", 5.0D, AttributeModifier.Operation.ADDITION);
        add(event, AttributeRegistry.MAX_MANA.get(), id, "max_mana", 225.0D, AttributeModifier.Operation.ADDITION);
        // MULTIPLY_BASE adds the amount times the base value, so 0.15 adds 15% of the base
        // cooldown reduction.
        add(event, AttributeRegistry.COOLDOWN_REDUCTION.get(), id, "cooldown_reduction", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE);
        add(event, AttributeRegistry.MANA_REGEN.get(), id, "mana_regen", 0.20D, AttributeModifier.Operation.MULTIPLY_BASE);
        add(event, FantasySchoolRegistry.MOON_SPELL_POWER.get(), id, "moon_spell_power", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE);
    }

    private static void add(ItemAttributeModifierEvent event, Attribute attribute, ResourceLocation id, String suffix, double amount, AttributeModifier.Operation operation) {
        // The same item and suffix, such as iss_fantasy_addon:iss_fantasy_addon:moon_helmet:armor,
        // always hash to the same UUID. Each attribute on each piece therefore gets its own stable
        // modifier id.
        UUID uuid = UUID.nameUUIDFromBytes((ARMOR_MOD_ID + ":" + id + ":" + suffix).getBytes(StandardCharsets.UTF_8));
        event.addModifier(attribute, new AttributeModifier(uuid, "Moon armor " + suffix, amount, operation));
    }
}
