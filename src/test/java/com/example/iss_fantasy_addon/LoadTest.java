/*
 * Boots the mod as a client and checks everything it registers: attributes, spells, effects,
 * items, entity types, sounds, the creative tab and the loot modifier serializer. It then checks
 * the two schools' colours, names and attributes, the default attributes given to living types, a
 * spawn rule, the renderer order and the event subscribers. A registration check fails with the
 * missing name as its message.
 */
package com.example.iss_fantasy_addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

final class LoadTest {
    private final Game game = new Game();

    /**
     * Each name is looked up under the mod's namespace, and a null value fails with that name as
     * its message.
     */
    private static void assertRegistered(ResourceKey<? extends Registry<?>> key, String... names) {
        @SuppressWarnings("unchecked")
        Registry<Object> registry = Registry.of((ResourceKey<Registry<Object>>) (ResourceKey<?>) key);
        for (String name : names) {
            assertNotNull(registry.getValue(new ResourceLocation(FantasySchoolRegistry.MOD_ID, name)), name);
        }
    }

    @Test
    void loadingRegistersEverything() {
        assertRegistered(ForgeRegistries.Keys.ATTRIBUTES, "fantasy_spell_power", "fantasy_magic_resist", "moon_spell_power", "moon_magic_resist");
        assertRegistered(SpellRegistry.SPELL_REGISTRY_KEY, "fantasy_bolt", "fantasy_laser", "monster_roar", "time_flow", "moon_slash", "moon_laser", "judgment");
        assertRegistered(ForgeRegistries.Keys.MOB_EFFECTS, "monster_roar", "time_flow");
        assertRegistered(ForgeRegistries.Keys.ITEMS, "fantasy_spell_book", "moon_helmet", "moon_chestplate", "moon_leggings", "moon_boots", "moonlight_messenger_spawn_egg");
        assertRegistered(ForgeRegistries.Keys.ENTITY_TYPES, "moon_slash_projectile", "moon_laser_visual", "giant_sword", "judgment_impact", "moonlight_messenger");
        assertRegistered(ForgeRegistries.Keys.SOUND_EVENTS, "entity.moonlight_messenger.ambient", "entity.moonlight_messenger.hurt", "entity.moonlight_messenger.death");
        assertRegistered(Registries.f_279569_, "iss_fantasy_tab");
        assertRegistered(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "remove_echo_shard");

        // The fantasy school has colour 0xC45CFF, English name Fantasy, its own power attribute
        // and its own focus.
        SchoolType fantasy = SchoolRegistry.getSchool(FantasySchoolRegistry.FANTASY_ID);
        assertEquals(0xC45CFF, ((net.minecraft.network.chat.MutableComponent) fantasy.getDisplayName()).getStyle().color());
        assertEquals("Fantasy", fantasy.getDisplayName().getString());
        assertEquals(FantasySchoolRegistry.FANTASY_SPELL_POWER.get(), fantasy.getPowerAttribute());
        assertEquals(FantasySchoolRegistry.FANTASY_FOCUS, fantasy.getFocus());
        // The moon school has colour 0x706CFF, its own resistance attribute and its own damage
        // type.
        SchoolType moon = SchoolRegistry.getSchool(FantasySchoolRegistry.MOON_ID);
        assertEquals(0x706CFF, ((net.minecraft.network.chat.MutableComponent) moon.getDisplayName()).getStyle().color());
        assertEquals(FantasySchoolRegistry.MOON_MAGIC_RESIST.get(), moon.getResistanceAttribute());
        assertEquals(FantasySchoolRegistry.MOON_DAMAGE, moon.getDamageType());

        // Every living type's default attribute supplier must carry all four school attributes; a
        // failure names the type.
        DefaultAttributes.livingTypes().forEach(type -> assertTrue(List.of(FantasySchoolRegistry.FANTASY_SPELL_POWER, FantasySchoolRegistry.FANTASY_MAGIC_RESIST,
                FantasySchoolRegistry.MOON_SPELL_POWER, FantasySchoolRegistry.MOON_MAGIC_RESIST).stream().allMatch(a -> DefaultAttributes.getSupplier(type).has(a.get())), type.toString()));
        // The giant sword and the messenger must each have their own default attributes.
        assertTrue(DefaultAttributes.livingTypes().containsAll(List.of(FantasySchoolRegistry.GIANT_SWORD.get(), FantasySchoolRegistry.MOONLIGHT_MESSENGER.get())));
        // At day time 1000 natural messenger spawning is refused, even when no random source is
        // passed.
        game.level.dayTime = 1000;
        assertFalse(SpawnPlacements.checkSpawnRules(FantasySchoolRegistry.MOONLIGHT_MESSENGER.get(), game.level, MobSpawnType.NATURAL, new net.minecraft.core.BlockPos(0, 0, 0), null));
        // Renderers must be registered in exactly this order; List.copyOf keeps the order of
        // types().
        assertEquals(List.of(FantasySchoolRegistry.GIANT_SWORD.get(), FantasySchoolRegistry.MOON_SLASH_PROJECTILE.get(), FantasySchoolRegistry.MOON_LASER_VISUAL.get(),
                FantasySchoolRegistry.JUDGMENT_IMPACT.get(), FantasySchoolRegistry.MOONLIGHT_MESSENGER.get()), List.copyOf(EntityRenderers.types()));
        // A client load registers the client subscribers as well as the registry class.
        assertTrue(ModLoader.subscribers().containsAll(List.of(FantasyClientEvents.class, NinesTooltipColors.class, FantasySchoolRegistry.class)));
    }
}
