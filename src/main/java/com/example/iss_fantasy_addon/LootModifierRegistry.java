/*
 * Registers a global loot modifier codec under the mod's namespace through a Forge deferred
 * register, which register attaches to the mod event bus.
 */
package com.example.iss_fantasy_addon;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class LootModifierRegistry {
    private static final DeferredRegister<Codec<? extends IGlobalLootModifier>> MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "iss_fantasy_addon");

    /**
     * Its id "remove_echo_shard" is the name that loot modifier JSON files refer to.
     */
    public static final RegistryObject<Codec<RemoveEchoShardLootModifier>> REMOVE_ECHO_SHARD =
            MODIFIERS.register("remove_echo_shard", () -> RemoveEchoShardLootModifier.CODEC);

    private LootModifierRegistry() {
    }

    /**
     * Call this during mod construction, before registry events fire.
     */
    public static void register(IEventBus bus) {
        MODIFIERS.register(bus);
    }
}
