/*
 * Global loot modifier that removes echo shard stacks from any loot its conditions let it act on,
 * leaving all other stacks in place. The codec reads only the shared condition array through
 * codecStart, so the modifier's JSON takes no extra fields, and codec() returns that same codec
 * for serialization.
 */
package com.example.iss_fantasy_addon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public final class RemoveEchoShardLootModifier extends LootModifier {
    public static final Codec<RemoveEchoShardLootModifier> CODEC = RecordCodecBuilder.create((inst) ->
            codecStart(inst).apply(inst, RemoveEchoShardLootModifier::new));

    /**
     * Resolved once when the class loads; orElseThrow makes class initialization fail if the
     * registry holds no minecraft:echo_shard entry.
     */
    private static final Item ECHO_SHARD = BuiltInRegistries.f_257033_
            .m_6612_(new ResourceLocation("minecraft", "echo_shard"))
            .orElseThrow();

    public RemoveEchoShardLootModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Edits the incoming list in place and returns it, dropping every stack that m_150930_
        // matches against ECHO_SHARD, whatever its count.
        generatedLoot.removeIf((stack) -> stack.m_150930_(ECHO_SHARD));
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
