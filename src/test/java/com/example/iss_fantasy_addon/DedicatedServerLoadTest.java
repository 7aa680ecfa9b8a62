/*
 * Loads the mod as a dedicated server and checks that the Warden subscriber is registered, that
 * the two client-side subscribers are not, and that no entity renderer gets registered.
 */
package com.example.iss_fantasy_addon;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

final class DedicatedServerLoadTest {
    @Test
    void dedicatedServerSkipsClientSubscribers() {
        ModLoader.load(Dist.DEDICATED_SERVER);
        assertTrue(ModLoader.subscribers().contains(WardenChanges.class));
        assertFalse(ModLoader.subscribers().contains(FantasyClientEvents.class));
        assertFalse(ModLoader.subscribers().contains(NinesTooltipColors.class));
        assertTrue(EntityRenderers.types().isEmpty());
    }
}
