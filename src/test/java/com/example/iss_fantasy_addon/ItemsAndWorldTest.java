/*
 * Checks the mod's items and world rules in a client-side Game: spell book and armour bonuses, the
 * Nines staff's default spell and tooltip, the Moonlight Messenger's stats, spawn rules, sounds
 * and drops, Warden health and echo shard drops, the echo shard loot modifier and the creative
 * tab. JUnit builds a new instance for each test, so each test gets its own Game and level, with
 * fresh entity and sound lists. Attribute checks compare whole maps built by modifiers, so a
 * missing bonus or an extra one both fail.
 */
package com.example.iss_fantasy_addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.item.SpellBook;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

final class ItemsAndWorldTest {
    private final Game game = new Game();

    /**
     * Ids without a namespace, such as echo_shard, resolve to the minecraft namespace.
     */
    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /** The stack's modifiers in a slot, summed by attribute id. */
    private static Map<String, Double> modifiers(Item item, EquipmentSlot slot) {
        // Keys are attribute paths without their namespace, so vanilla ones read generic.armor and
        // Iron's ones read max_mana. Map.equals ignores the TreeMap's order when compared with
        // Map.of.
        Map<String, Double> sums = new TreeMap<>();
        // Modifiers on the same attribute are added with Double::sum, so 8.0 and 2.0 on armour
        // would read 10.0; a slot with no modifiers gives an empty map.
        new ItemStack(item).getAttributeModifiers(slot).forEach((attribute, list) -> list.forEach(
                m -> sums.merge(ForgeRegistries.ATTRIBUTES.getKey(attribute).m_135815_(), m.getAmount(), Double::sum)));
        return sums;
    }

    @Test
    void fantasySpellBookGrantsItsBonuses() {
        // Fifteen spell slots, then the exact main-hand bonuses; any extra attribute breaks the
        // map equality.
        assertEquals(15, ((SpellBook) FantasySchoolRegistry.FANTASY_SPELL_BOOK.get()).getMaxSpellSlots());
        assertEquals(Map.of("max_mana", 300.0, "cooldown_reduction", 0.15, "mana_regen", 0.1, "spell_power", 0.15,
                "fantasy_spell_power", 0.3, "cast_time_reduction", 0.1), modifiers(FantasySchoolRegistry.FANTASY_SPELL_BOOK.get(), EquipmentSlot.MAINHAND));
    }

    @Test
    void moonArmourReplacesItsArmourAndIsNeverDamaged() {
        // The chestplate must carry exactly these chest-slot bonuses, including 10 armour and 5
        // extra max health.
        assertEquals(Map.of("generic.armor", 10.0, "generic.max_health", 5.0, "max_mana", 225.0, "cooldown_reduction", 0.15,
                "mana_regen", 0.2, "moon_spell_power", 0.15), modifiers(FantasySchoolRegistry.MOON_CHESTPLATE.get(), EquipmentSlot.CHEST));
        assertEquals(5.0, modifiers(FantasySchoolRegistry.MOON_HELMET.get(), EquipmentSlot.HEAD).get("generic.armor"));
        assertEquals(7.0, modifiers(FantasySchoolRegistry.MOON_LEGGINGS.get(), EquipmentSlot.LEGS).get("generic.armor"));
        assertEquals(4.0, modifiers(FantasySchoolRegistry.MOON_BOOTS.get(), EquipmentSlot.FEET).get("generic.armor"));
        // Armour bonuses apply only in the piece's own slot; the chestplate gives nothing in the
        // head slot.
        assertEquals(Map.of(), modifiers(FantasySchoolRegistry.MOON_CHESTPLATE.get(), EquipmentSlot.HEAD));
        ItemStack boots = new ItemStack(FantasySchoolRegistry.MOON_BOOTS.get());
        // Five points of wear must leave damage at 0, and the durability bar colour stays white,
        // 0xFFFFFF.
        boots.hurtAndBreak(5, game.player());
        assertEquals(0, boots.getDamageValue());
        assertEquals(0xFFFFFF, boots.getBarColor());
        assertEquals(Map.of(), modifiers(FantasySchoolRegistry.FANTASY_SPELL_BOOK.get(), EquipmentSlot.CHEST));
    }

    @Test
    void fantasyArmorPiecesAndTheNinesGetTheirBonuses() {
        // The dragonslayer chestplate gets Iron's spell bonuses on top of its 8 armour, and none
        // in the head slot.
        assertEquals(Map.of("generic.armor", 8.0, "max_mana", 200.0, "fire_spell_power", 0.35, "spell_power", 0.1, "lightning_spell_power", 0.1),
                modifiers(item("fantasy_armor:dragonslayer_chestplate"), EquipmentSlot.CHEST));
        assertEquals(Map.of(), modifiers(item("fantasy_armor:dragonslayer_chestplate"), EquipmentSlot.HEAD));
        // Main-hand attack damage 5 and attack speed 1.0 sit beside the staff's spell bonuses.
        assertEquals(Map.of("generic.attack_damage", 5.0, "generic.attack_speed", 1.0, "mana_regen", 0.2, "spell_power", 0.25,
                "ender_spell_power", 0.3, "eldritch_spell_power", 0.1, "cooldown_reduction", 0.1), modifiers(item("irons_spellbooks:staff_of_the_nines"), EquipmentSlot.MAINHAND));
    }

    @Test
    void aNinesWithoutSpellsGetsEldritchBlastWhenCraftedShownOrCarried() {
        // Three ways to reach an empty staff: crafting it, building its tooltip, and carrying it
        // in an inventory through one tick.
        ItemStack crafted = new ItemStack(item("irons_spellbooks:staff_of_the_nines"));
        game.player().craft(crafted);
        ItemStack shown = new ItemStack(item("irons_spellbooks:staff_of_the_nines"));
        shown.getTooltipLines();
        Player player = game.player();
        ItemStack carried = new ItemStack(item("irons_spellbooks:staff_of_the_nines"));
        ItemStack imbued = new ItemStack(item("irons_spellbooks:staff_of_the_nines"));
        // This staff already holds fantasy bolt at level 3, so the default spell must not
        // overwrite it.
        ISpellContainer.createImbuedContainer(FantasySchoolRegistry.FANTASY_BOLT.get(), 3, imbued);
        player.m_150109_().add(carried);
        player.m_150109_().add(imbued);
        game.tick(1);
        // Each untouched staff ends up with eldritch blast at level 6.
        for (ItemStack stack : List.of(crafted, shown, carried)) {
            assertEquals(SpellRegistry.ELDRITCH_BLAST_SPELL.get(), ISpellContainer.get(stack).getSpell());
            assertEquals(6, ISpellContainer.get(stack).getLevel());
        }
        assertEquals(FantasySchoolRegistry.FANTASY_BOLT.get(), ISpellContainer.get(imbued).getSpell());
        assertEquals(3, ISpellContainer.get(imbued).getLevel());
        // The spell book is not a Nines staff and gets no spell.
        assertTrue(ISpellContainer.get(new ItemStack(FantasySchoolRegistry.FANTASY_SPELL_BOOK.get())).isEmpty());
    }

    @Test
    void ninesTooltipShowsDarkGreenJapaneseAttackLines() {
        List<Component> lines = new ItemStack(item("irons_spellbooks:staff_of_the_nines")).getTooltipLines();
        // Index 1 is the main-hand header; indices 2 and 3 are the attack lines, value first and
        // Japanese label after.
        assertEquals("When in Main Hand:", lines.get(1).getString());
        assertEquals("5 攻撃力", lines.get(2).getString());
        assertEquals("1 攻撃速度", lines.get(3).getString());
        // 0x00AA00 is Minecraft's dark green chat colour.
        assertEquals(0x00AA00, ((net.minecraft.network.chat.MutableComponent) lines.get(3)).getStyle().color());
        // The English attack lines are replaced, not kept beside the Japanese ones.
        assertTrue(lines.stream().noneMatch(line -> line.getString().contains("Attack")));
        // Other items' tooltips get no Japanese attack text.
        assertTrue(new ItemStack(FantasySchoolRegistry.FANTASY_SPELL_BOOK.get()).getTooltipLines().stream().noneMatch(l -> l.getString().contains("攻撃")));
    }

    @Test
    void moonlightMessengerLivesByItsRules() {
        // The solid block at the origin gives the spawn egg a surface and the spawn check at y 1 a
        // block beneath it.
        game.level.solidBlocks.add(new BlockPos(0, 0, 0));
        MoonlightMessengerEntity messenger = (MoonlightMessengerEntity) ((ForgeSpawnEggItem) FantasySchoolRegistry.MOONLIGHT_MESSENGER_SPAWN_EGG.get()).useOn(game.level, new BlockPos(0, 0, 0));
        // The egg must place exactly one messenger in the level.
        assertEquals(List.of(messenger), game.all(MoonlightMessengerEntity.class));
        // Stats: 100 health, 20 from m_21230_, spell resist 1.3, moon magic resist 2.0 and attack
        // damage 8.
        assertEquals(100, messenger.m_21223_());
        assertEquals(20, messenger.m_21230_());
        assertEquals(1.3, messenger.m_21133_(AttributeRegistry.SPELL_RESIST.get()), 1e-9);
        assertEquals(2.0, messenger.m_21133_(FantasySchoolRegistry.MOON_MAGIC_RESIST.get()), 1e-9);
        assertEquals(8.0, messenger.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_), 1e-9);
        // Natural spawning is refused at day time 1000 and allowed at 18000, midnight in the
        // 24000-tick day.
        game.level.dayTime = 1000;
        assertFalse(SpawnPlacements.checkSpawnRules(FantasySchoolRegistry.MOONLIGHT_MESSENGER.get(), game.level, MobSpawnType.NATURAL, new BlockPos(0, 1, 0), messenger.f_19796_));
        game.level.dayTime = 18000;
        assertTrue(SpawnPlacements.checkSpawnRules(FantasySchoolRegistry.MOONLIGHT_MESSENGER.get(), game.level, MobSpawnType.NATURAL, new BlockPos(0, 1, 0), messenger.f_19796_));
        Player player = game.player();
        // A moon slash hit of 50 is refused: applyDamage returns false and health stays at 100.
        assertFalse(DamageSources.applyDamage(messenger, 50, FantasySchoolRegistry.MOON_SLASH.get().getDamageSource(player)));
        assertEquals(100, messenger.m_21223_());
        // One point of bolt damage plays the hurt sound, and 400 idle ticks give the ambient sound
        // time to play.
        DamageSources.applyDamage(messenger, 1, FantasySchoolRegistry.FANTASY_BOLT.get().getDamageSource(player));
        game.tick(400);
        assertTrue(game.level.playedSounds.containsAll(List.of(FantasySchoolRegistry.MOONLIGHT_MESSENGER_HURT.get(), FantasySchoolRegistry.MOONLIGHT_MESSENGER_AMBIENT.get())));
        // Seeds from Random(42) make the 200 kills and their drop rolls repeat exactly between
        // runs.
        java.util.Random seeds = new java.util.Random(42);
        for (int i = 0; i < 200; i++) {
            MoonlightMessengerEntity next = FantasySchoolRegistry.MOONLIGHT_MESSENGER.get().create(game.level);
            next.f_19796_.setSeed(seeds.nextLong());
            game.level.m_7967_(next);
            // 1000 bolt damage kills each messenger, so every one rolls its drops.
            DamageSources.applyDamage(next, 1000, FantasySchoolRegistry.FANTASY_BOLT.get().getDamageSource(player));
        }
        assertTrue(game.level.playedSounds.contains(FantasySchoolRegistry.MOONLIGHT_MESSENGER_DEATH.get()));
        // Item entities are counted, not items, so one stack of several orbs counts once.
        long orbs = game.all(ItemEntity.class).stream().filter(e -> e.m_32055_().m_150930_(item("irons_spellbooks:mana_upgrade_orb"))).count();
        long crystals = game.all(ItemEntity.class).stream().filter(e -> e.m_32055_().m_150930_(item("fantasy_armor:moon_crystal"))).count();
        // Out of 200 deaths the counts must fall from 71 to 129 orbs and from 9 to 34 crystals.
        assertTrue(orbs > 70 && orbs < 130, "orbs " + orbs);
        assertTrue(crystals > 8 && crystals < 35, "crystals " + crystals);
    }

    @Test
    void wardensHave1000HealthAndDropOneEchoShard() {
        // A freshly spawned Warden starts with 1000 as both its maximum and its current health.
        Warden fresh = game.spawn(EntityType.WARDEN, 0, 0, 0);
        assertEquals(1000, fresh.m_21233_());
        assertEquals(1000, fresh.m_21223_());
        Warden loadedHurt = EntityType.WARDEN.create(game.level);
        loadedHurt.m_21153_(300);
        // addEntity with true is the path this test uses for a Warden loaded into the level: a
        // hurt one keeps 300 health, while one at its default health is raised to 1000.
        game.level.addEntity(loadedHurt, true);
        assertEquals(300, loadedHurt.m_21223_());
        Warden loadedFull = EntityType.WARDEN.create(game.level);
        game.level.addEntity(loadedFull, true);
        assertEquals(1000, loadedFull.m_21223_());
        // 5000 damage kills the Warden, and exactly one echo shard item entity must drop.
        fresh.m_6469_(FantasySchoolRegistry.FANTASY_BOLT.get().getDamageSource(game.player()), 5000);
        assertEquals(1, game.all(ItemEntity.class).stream().filter(e -> e.m_32055_().m_150930_(item("echo_shard"))).count());
    }

    @Test
    void lootRollsLoseTheirEchoShards() {
        ItemStack book = new ItemStack(FantasySchoolRegistry.FANTASY_SPELL_BOOK.get());
        // Both echo shard stacks, including the stack of 3, are removed, and the book stays.
        ObjectArrayList<ItemStack> loot = ObjectArrayList.of(new ItemStack(item("echo_shard")), book, new ItemStack(item("echo_shard"), 3));
        assertEquals(List.of(book), LootModifierManager.roll(loot, new LootContext()));
    }

    @Test
    void creativeTabListsTheModsItems() {
        // The tab's name, its spell book icon and the exact order of its seven items are all
        // fixed.
        CreativeModeTab tab = ModCreativeTab.ISS_FANTASY_TAB.get();
        assertEquals("ISS Fantasy Addon", tab.getDisplayName().getString());
        assertEquals(FantasySchoolRegistry.FANTASY_SPELL_BOOK.get(), tab.getIconItem().m_41720_());
        assertEquals(List.of(item("irons_spellbooks:staff_of_the_nines"), FantasySchoolRegistry.FANTASY_SPELL_BOOK.get(), FantasySchoolRegistry.MOON_HELMET.get(),
                FantasySchoolRegistry.MOON_CHESTPLATE.get(), FantasySchoolRegistry.MOON_LEGGINGS.get(), FantasySchoolRegistry.MOON_BOOTS.get(),
                FantasySchoolRegistry.MOONLIGHT_MESSENGER_SPAWN_EGG.get()), tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }
}
