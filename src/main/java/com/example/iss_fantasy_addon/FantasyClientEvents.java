/*
 * Client-only subscriber on the mod event bus that binds each fantasy entity type from
 * FantasySchoolRegistry to its renderer.
 */
package com.example.iss_fantasy_addon;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "iss_fantasy_addon", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class FantasyClientEvents {
    private FantasyClientEvents() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The registry entries are resolved with get() here, so they must already be registered
        // when the renderer event fires; each renderer constructor serves as the factory.
        event.registerEntityRenderer(FantasySchoolRegistry.GIANT_SWORD.get(), JudgmentSwordRenderer::new);
        event.registerEntityRenderer(FantasySchoolRegistry.MOON_SLASH_PROJECTILE.get(), MoonSlashRenderer::new);
        event.registerEntityRenderer(FantasySchoolRegistry.MOON_LASER_VISUAL.get(), MoonLaserRenderer::new);
        event.registerEntityRenderer(FantasySchoolRegistry.JUDGMENT_IMPACT.get(), JudgmentImpactRenderer::new);
        event.registerEntityRenderer(FantasySchoolRegistry.MOONLIGHT_MESSENGER.get(), MoonlightMessengerRenderer::new);
    }
}
