/*
 * Forge event handlers that change wardens whenever f_46443_ is false. On joining a level, a
 * warden's max-health attribute instance gets 1000 through m_22100_. On a warden's death, every
 * echo shard in its drops is replaced by exactly one shard at its position. Both handlers return
 * early for any other entity.
 */
package com.example.iss_fantasy_addon;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "iss_fantasy_addon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WardenChanges {
    /**
     * Resolved once when the class loads; class initialization fails if minecraft:echo_shard is
     * missing.
     */
    private static final Item ECHO_SHARD = BuiltInRegistries.f_257033_
            .m_6612_(new ResourceLocation("minecraft", "echo_shard"))
            .orElseThrow();

    private WardenChanges() {}

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof Warden warden)) return;
        if (event.getLevel().f_46443_) return;

        AttributeInstance maxHealth = warden.m_21051_(Attributes.f_22276_);
        if (maxHealth == null) return;

        float previousMax = warden.m_21233_();
        // Read before the attribute changes. The 0.01 tolerance lets a loaded warden whose values
        // differ by float rounding still count as full.
        boolean wasFull = warden.m_21223_() >= previousMax - 0.01f;

        // Runs on every join, including reloads from disk, so 1000 is reapplied each time a warden
        // enters a level.
        maxHealth.m_22100_(1000.0);

        // Fresh spawns, and loaded wardens that were at full health, get topped up to the new max.
        if (!event.loadedFromDisk() || wasFull) {
            warden.m_21153_(1000.0f);
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Warden warden)) return;
        if (warden.m_9236_().f_46443_) return;

        // Removing first and then adding one shard means the drops always end with a single
        // one-count shard, whether the list held several or none.
        event.getDrops().removeIf(drop -> drop.m_32055_().m_150930_(ECHO_SHARD));
        event.getDrops().add(new ItemEntity(
                warden.m_9236_(),
                warden.m_20185_(),
                warden.m_20186_(),
                warden.m_20189_(),
                new ItemStack(ECHO_SHARD, 1)
        ));
    }
}
