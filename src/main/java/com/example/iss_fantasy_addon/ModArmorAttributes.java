/*
 * Attaches bonus attribute modifiers to one staff held in the main hand and to armor pieces keyed
 * under fantasy_armor, whenever Forge raises ItemAttributeModifierEvent for an item stack and a
 * slot. onItemAttributes filters by slot and registry key, then checks the item name against
 * set-name fragments and adds that set's modifiers through add. add looks each attribute id up in
 * the Forge attribute registry and silently skips ids that are not registered. Every modifier
 * carries a fixed UUID, so the same piece in the same slot yields the same modifier identity each
 * time the event fires. The class keeps no mutable state; its UUID fields are constants.
 */
package com.example.iss_fantasy_addon;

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

/**
 * Subscribing on the FORGE bus lets the static onItemAttributes receive item attribute events
 * without any manual registration.
 */
@Mod.EventBusSubscriber(modid = "iss_fantasy_addon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModArmorAttributes {
    /**
     * One max_mana UUID per armor slot, so the four worn pieces each contribute their own modifier
     * instead of sharing one identity on the same attribute.
     */
    private static final UUID UUID_MANA_HEAD = uuid("aa000001-0000-0000-0000-000000000001");
    private static final UUID UUID_MANA_CHEST = uuid("aa000001-0000-0000-0000-000000000002");
    private static final UUID UUID_MANA_LEGS = uuid("aa000001-0000-0000-0000-000000000003");
    private static final UUID UUID_MANA_FEET = uuid("aa000001-0000-0000-0000-000000000004");
    private static final UUID UUID_GRAVE_MANA_HEAD = uuid("cc000001-0000-0000-0000-000000000001");
    private static final UUID UUID_GRAVE_MANA_CHEST = uuid("cc000001-0000-0000-0000-000000000002");
    private static final UUID UUID_GRAVE_MANA_LEGS = uuid("cc000001-0000-0000-0000-000000000003");
    private static final UUID UUID_GRAVE_MANA_FEET = uuid("cc000001-0000-0000-0000-000000000004");
    /**
     * Used by the grave_sentinel branch for all four slots alike.
     */
    private static final UUID UUID_GRAVE_SPELL_POW = uuid("cc000002-0000-0000-0000-000000000001");

    /**
     * Set-bonus UUIDs that are reused for every slot of the set that uses them, unlike the
     * per-slot mana UUIDs above.
     */
    private static final UUID UUID_FIRE_POW = uuid("bb000001-0000-0000-0000-000000000001");
    private static final UUID UUID_DARK_POW = uuid("bb000002-0000-0000-0000-000000000001");
    private static final UUID UUID_WIND_CAST = uuid("bb000003-0000-0000-0000-000000000001");
    private static final UUID UUID_KNIGHT_RESIST = uuid("bb000004-0000-0000-0000-000000000001");
    private static final UUID UUID_MOON_COOL = uuid("bb000005-0000-0000-0000-000000000001");
    private static final UUID UUID_SPELL_POW = uuid("bb000006-0000-0000-0000-000000000001");
    private static final UUID UUID_MANA_REGEN = uuid("bb000007-0000-0000-0000-000000000001");
    private static final UUID UUID_COOLDOWN = uuid("bb000008-0000-0000-0000-000000000001");

    @SubscribeEvent
    public static void onItemAttributes(ItemAttributeModifierEvent event) {
        // The slot decides the path: main hand is checked for the staff, the four armor slots for
        // fantasy armor, and every other slot gets nothing.
        EquipmentSlot slot = event.getSlotType();

        // Main-hand handling returns whether or not the staff matched, so a held item never
        // reaches the armor logic below.
        if (slot == EquipmentSlot.MAINHAND) {
            // Compares the full key string, so only that exact item id qualifies.
            ResourceLocation itemKey = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_());
            if (itemKey != null && itemKey.toString().equals("irons_spellbooks:staff_of_the_nines")) {
                // These go through add, so any of the five spell attributes that is not registered
                // is simply skipped while the others still apply.
                add(event, "irons_spellbooks:mana_regen", uuid("90000001-0000-0000-0000-000000000001"), "Nines Mana Regen", 0.20D, AttributeModifier.Operation.MULTIPLY_BASE);
                add(event, "irons_spellbooks:spell_power", uuid("90000002-0000-0000-0000-000000000001"), "Nines Spell Power", 0.25D, AttributeModifier.Operation.MULTIPLY_BASE);
                add(event, "irons_spellbooks:ender_spell_power", uuid("90000003-0000-0000-0000-000000000001"), "Nines Ender Power", 0.30D, AttributeModifier.Operation.MULTIPLY_BASE);
                add(event, "irons_spellbooks:eldritch_spell_power", uuid("90000004-0000-0000-0000-000000000001"), "Nines Eldritch Power", 0.10D, AttributeModifier.Operation.MULTIPLY_BASE);
                add(event, "irons_spellbooks:cooldown_reduction", uuid("90000005-0000-0000-0000-000000000001"), "Nines Cooldown", 0.10D, AttributeModifier.Operation.MULTIPLY_BASE);

                // These two attributes come from Attributes constants and go straight to
                // event.addModifier, needing no registry lookup; ADDITION adds a flat 5.0 and 1.0
                // on top of whatever the attribute already holds.
                event.addModifier(Attributes.f_22281_, new AttributeModifier(uuid("cb3f55d3-645c-4f38-a497-9c13a33db5cf"), "Nines Attack Damage", 5.0D, AttributeModifier.Operation.ADDITION));
                event.addModifier(Attributes.f_22283_, new AttributeModifier(uuid("fa233e1c-4180-4865-b01b-bcce9785aca3"), "Nines Attack Speed", 1.0D, AttributeModifier.Operation.ADDITION));
            }
            return;
        }

        // Off hand and any other non-armor slot end here with no modifiers.
        if (slot != EquipmentSlot.HEAD && slot != EquipmentSlot.CHEST && slot != EquipmentSlot.LEGS && slot != EquipmentSlot.FEET) return;

        ResourceLocation itemKey = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_());
        // An item without a registry key gets no modifiers rather than failing on the string
        // checks below.
        if (itemKey == null) return;
        if (!itemKey.m_135827_().equals("fantasy_armor")) return;

        // The rest of the method works on this name alone: the suffix decides the slot, and
        // contained fragments decide the set.
        String itemName = itemKey.m_135815_();
        // The event can be raised for a stack with any slot, so without this check a helmet would
        // also gain modifiers when asked about the chest, legs or feet slot.
        boolean slotMatches = switch (slot) {
            case HEAD -> itemName.endsWith("_helmet");
            case CHEST -> itemName.endsWith("_chestplate");
            case LEGS -> itemName.endsWith("_leggings");
            case FEET -> itemName.endsWith("_boots");
            default -> false;
        };
        if (!slotMatches) return;

        // By this point only the four armor slots remain, so default stands for FEET.
        UUID manaUuid = switch (slot) {
            case HEAD -> UUID_MANA_HEAD;
            case CHEST -> UUID_MANA_CHEST;
            case LEGS -> UUID_MANA_LEGS;
            default -> UUID_MANA_FEET;
        };
        // Every fantasy armor piece worn in its own slot gets +200 max mana before any set check;
        // with four distinct UUIDs a full four-piece set adds 4 × 200 = 800.
        add(event, "irons_spellbooks:max_mana", manaUuid, "Mana Bonus", 200.0D, AttributeModifier.Operation.ADDITION);

        // The chain tests fragments by substring in order and stops at the first hit, so a name
        // containing two fragments gets only the earlier branch. MULTIPLY_BASE adds amount × base
        // to the attribute, so 0.35 on a base of 1.0 gives 1.35.
        if (matches(itemName, "crucible_knight")) {
            add(event, "irons_spellbooks:fire_spell_power", UUID_FIRE_POW, "Fire Power Bonus", 0.35D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:spell_power", UUID_SPELL_POW, "Spell Power Bonus", 0.10D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "golden_execution")) {
            add(event, "irons_spellbooks:holy_spell_power", uuid("ee200001-0000-0000-0000-000000000001"), "Golden Execution Holy Bonus", 0.20D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:mana_regen", uuid("ee200002-0000-0000-0000-000000000001"), "Golden Execution Mana Regen Bonus", 0.30D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "spark_of_dawn")) {
            add(event, "irons_spellbooks:holy_spell_power", uuid("dd200001-0000-0000-0000-000000000001"), "Spark Holy Bonus", 0.50D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:cooldown_reduction", uuid("dd200002-0000-0000-0000-000000000001"), "Spark Cooldown Bonus", 0.10D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "golden_horns")) {
            add(event, "irons_spellbooks:holy_spell_power", uuid("ee000001-0000-0000-0000-000000000001"), "Holy Power Bonus", 0.20D, AttributeModifier.Operation.MULTIPLY_BASE);
            // A negative MULTIPLY_BASE amount lowers the value: -0.10 on a base of 1.0 leaves 0.9.
            add(event, "irons_spellbooks:fire_spell_power", uuid("ee000002-0000-0000-0000-000000000001"), "Fire Power Penalty", -0.10D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "dragonslayer")) {
            // Same amounts as crucible_knight but different UUIDs, so the two sets' modifiers stay
            // separate.
            add(event, "irons_spellbooks:fire_spell_power", uuid("bb000001-0000-0000-0000-000000000002"), "Fire Power Bonus", 0.35D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:spell_power", uuid("bb000006-0000-0000-0000-000000000002"), "Spell Power Bonus", 0.10D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:lightning_spell_power", uuid("dd000001-0000-0000-0000-000000000001"), "Lightning Power Bonus", 0.10D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "dead_gladiator", "eclipse_soldier")) {
            add(event, "irons_spellbooks:spell_power", UUID_DARK_POW, "Dark Spell Power Bonus", 0.20D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:spell_resist", uuid("bb000004-0000-0000-0000-000000000002"), "Spell Resistance Bonus", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "dark_cover")) {
            add(event, "irons_spellbooks:eldritch_spell_power", uuid("aa200001-0000-0000-0000-000000000001"), "Dark Cover Eldritch Bonus", 0.03D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:ender_spell_power", uuid("aa200002-0000-0000-0000-000000000001"), "Dark Cover Ender Bonus", 0.25D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "flesh_of_the_feaster")) {
            // A per-slot UUID lets each piece's -25 mana apply on its own; with the general +200,
            // each piece nets +175 and four pieces net +700.
            UUID fleshManaUuid = switch (slot) {
                case HEAD -> uuid("ff100001-0000-0000-0000-000000000001");
                case CHEST -> uuid("ff100001-0000-0000-0000-000000000002");
                case LEGS -> uuid("ff100001-0000-0000-0000-000000000003");
                default -> uuid("ff100001-0000-0000-0000-000000000004");
            };
            add(event, "irons_spellbooks:spell_power", uuid("ff100002-0000-0000-0000-000000000001"), "Flesh Spell Power Bonus", 0.10D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:spell_resist", uuid("ff100003-0000-0000-0000-000000000001"), "Flesh Spell Resist Bonus", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE);
            // ADDITION with a negative amount subtracts a flat 25 rather than a fraction of the
            // base.
            add(event, "irons_spellbooks:max_mana", fleshManaUuid, "Flesh Mana Penalty", -25.0D, AttributeModifier.Operation.ADDITION);
        } else if (matches(itemName, "dark_lord")) {
            // Same per-slot scheme as flesh_of_the_feaster, with its own UUID family so the two
            // penalties do not collide.
            UUID darkManaUuid = switch (slot) {
                case HEAD -> uuid("dd100001-0000-0000-0000-000000000001");
                case CHEST -> uuid("dd100001-0000-0000-0000-000000000002");
                case LEGS -> uuid("dd100001-0000-0000-0000-000000000003");
                default -> uuid("dd100001-0000-0000-0000-000000000004");
            };
            add(event, "irons_spellbooks:ender_spell_power", uuid("dd100002-0000-0000-0000-000000000001"), "Ender Power Bonus", 0.40D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:max_mana", darkManaUuid, "Dark Lord Mana Penalty", -25.0D, AttributeModifier.Operation.ADDITION);
            add(event, "irons_spellbooks:spell_power", uuid("dd100003-0000-0000-0000-000000000001"), "Dark Spell Power Bonus", 0.05D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "grave_sentinel")) {
            // The largest spell-power bonus among the sets at 0.30, paired with ice power and
            // resistance.
            add(event, "irons_spellbooks:spell_power", UUID_GRAVE_SPELL_POW, "Grave Spell Power Bonus", 0.30D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:ice_spell_power", uuid("cc000003-0000-0000-0000-000000000001"), "Grave Ice Power Bonus", 0.50D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:spell_resist", uuid("cc000004-0000-0000-0000-000000000001"), "Grave Spell Resist Bonus", 0.30D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "evening_ghost")) {
            // Cast time and cooldown here use the shared constants UUID_WIND_CAST and
            // UUID_COOLDOWN.
            add(event, "irons_spellbooks:cast_time_reduction", UUID_WIND_CAST, "Cast Time Reduction Bonus", 0.20D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:cooldown_reduction", UUID_COOLDOWN, "Cooldown Reduction Bonus", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "forgotten_trace")) {
            add(event, "irons_spellbooks:cooldown_reduction", uuid("ff200001-0000-0000-0000-000000000001"), "Forgotten Cooldown Bonus", 0.30D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:cast_time_reduction", uuid("ff200002-0000-0000-0000-000000000001"), "Forgotten Cast Time Bonus", 0.30D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:mana_regen", uuid("ff200003-0000-0000-0000-000000000001"), "Forgotten Mana Regen Bonus", 0.30D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "fog_guard")) {
            add(event, "irons_spellbooks:cooldown_reduction", uuid("cc200001-0000-0000-0000-000000000001"), "Fog Cooldown Bonus", 0.05D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:cast_time_reduction", uuid("cc200002-0000-0000-0000-000000000001"), "Fog Cast Time Bonus", 0.05D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "wind_worshipper")) {
            add(event, "irons_spellbooks:cooldown_reduction", uuid("ee100001-0000-0000-0000-000000000001"), "Wind Cooldown Bonus", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:cast_time_reduction", uuid("ee100002-0000-0000-0000-000000000001"), "Wind Cast Time Bonus", 0.10D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "wandering_wizard")) {
            // Per-slot UUIDs again, so each wizard piece adds its own +50 on top of the general
            // +200, for 250 per piece.
            UUID wizManaUuid = switch (slot) {
                case HEAD -> uuid("aa100001-0000-0000-0000-000000000001");
                case CHEST -> uuid("aa100001-0000-0000-0000-000000000002");
                case LEGS -> uuid("aa100001-0000-0000-0000-000000000003");
                default -> uuid("aa100001-0000-0000-0000-000000000004");
            };
            add(event, "irons_spellbooks:spell_power", uuid("aa100002-0000-0000-0000-000000000001"), "Wizard Spell Power Bonus", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:max_mana", wizManaUuid, "Wizard Mana Bonus", 50.0D, AttributeModifier.Operation.ADDITION);
        } else if (matches(itemName, "old_knight", "ornstein", "redeemer", "twinned", "gilded_hunt")) {
            add(event, "irons_spellbooks:spell_resist", UUID_KNIGHT_RESIST, "Spell Resistance Bonus", 0.20D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:mana_regen", UUID_MANA_REGEN, "Mana Regen Bonus", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "silver_knight")) {
            // Each piece adds +25 mana with its own slot UUID, while the spell resist penalty of
            // -0.10 uses one UUID for every slot.
            UUID silverManaUuid = switch (slot) {
                case HEAD -> uuid("cc100001-0000-0000-0000-000000000001");
                case CHEST -> uuid("cc100001-0000-0000-0000-000000000002");
                case LEGS -> uuid("cc100001-0000-0000-0000-000000000003");
                default -> uuid("cc100001-0000-0000-0000-000000000004");
            };
            add(event, "irons_spellbooks:holy_spell_power", uuid("cc100002-0000-0000-0000-000000000001"), "Silver Holy Power Bonus", 0.30D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:spell_resist", uuid("cc100003-0000-0000-0000-000000000001"), "Silver Spell Resist Penalty", -0.10D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:max_mana", silverManaUuid, "Silver Mana Bonus", 25.0D, AttributeModifier.Operation.ADDITION);
        } else if (matches(itemName, "chess_board_knight")) {
            // Per-slot +25 mana plus a small 0.05 mana regen bonus shared across slots.
            UUID chessManaUuid = switch (slot) {
                case HEAD -> uuid("bb100001-0000-0000-0000-000000000001");
                case CHEST -> uuid("bb100001-0000-0000-0000-000000000002");
                case LEGS -> uuid("bb100001-0000-0000-0000-000000000003");
                default -> uuid("bb100001-0000-0000-0000-000000000004");
            };
            add(event, "irons_spellbooks:mana_regen", uuid("bb100002-0000-0000-0000-000000000001"), "Chess Mana Regen Bonus", 0.05D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:max_mana", chessManaUuid, "Chess Mana Bonus", 25.0D, AttributeModifier.Operation.ADDITION);
        } else if (matches(itemName, "hero")) {
            add(event, "irons_spellbooks:spell_resist", uuid("bb000004-0000-0000-0000-000000000003"), "Spell Resistance Bonus", 0.50D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:mana_regen", uuid("bb000007-0000-0000-0000-000000000002"), "Mana Regen Bonus", 0.30D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:spell_power", uuid("bb000006-0000-0000-0000-000000000003"), "Spell Power Bonus", 0.25D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "lady_maria", "malenia", "ronin")) {
            add(event, "irons_spellbooks:cooldown_reduction", UUID_MOON_COOL, "Cooldown Reduction Bonus", 0.20D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:spell_power", uuid("bb000006-0000-0000-0000-000000000004"), "Spell Power Bonus", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "sunset_wings")) {
            add(event, "irons_spellbooks:eldritch_spell_power", uuid("bb200001-0000-0000-0000-000000000001"), "Wings Eldritch Bonus", 0.02D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:spell_power", uuid("bb200002-0000-0000-0000-000000000001"), "Wings Spell Power Bonus", 0.05D, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (matches(itemName, "thief")) {
            add(event, "irons_spellbooks:cooldown_reduction", uuid("ff000001-0000-0000-0000-000000000001"), "Thief Cooldown Bonus", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE);
            add(event, "irons_spellbooks:spell_power", uuid("ff000002-0000-0000-0000-000000000001"), "Thief Spell Power Bonus", 0.05D, AttributeModifier.Operation.MULTIPLY_BASE);
        }
    }

    /**
     * Case-sensitive substring test that returns true on the first fragment found in the name;
     * called with no fragments it returns false.
     */
    private static boolean matches(String itemName, String... setNames) {
        for (String name : setNames) {
            if (itemName.contains(name)) return true;
        }
        return false;
    }

    /**
     * Resolves the attribute by id in the Forge registry at each call; when the id is not
     * registered, nothing is added and no error is raised, so callers need no presence check.
     */
    private static void add(ItemAttributeModifierEvent event, String attrId, UUID uuid, String name, double amount, AttributeModifier.Operation op) {
        Attribute attr = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attrId));
        if (attr != null) {
            event.addModifier(attr, new AttributeModifier(uuid, name, amount, op));
        }
    }

    /**
     * UUID.fromString throws IllegalArgumentException on malformed text; because the constants
     * above are built through this at class initialization, a bad string there would stop the
     * class from loading.
     */
    private static UUID uuid(String text) {
        return UUID.fromString(text);
    }
}
