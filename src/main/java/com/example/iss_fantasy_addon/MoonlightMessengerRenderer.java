/*
 * Renders the moonlight messenger with the zombie model, scaled by 1.35 on every axis, and with
 * this mod's own texture.
 */
package com.example.iss_fantasy_addon;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public final class MoonlightMessengerRenderer extends ZombieRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("iss_fantasy_addon",
            "textures/entity/moonlight_messenger.png");

    public MoonlightMessengerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void m_7523_(Zombie zombie, PoseStack poseStack, float ageInTicks,
                           float rotationYaw, float partialTicks) {
        // Scaling before the superclass setup covers the whole model; a model of height 2 draws at
        // 2.7.
        poseStack.m_85841_(1.35F, 1.35F, 1.35F);
        super.m_7523_(zombie, poseStack, ageInTicks, rotationYaw, partialTicks);
    }

    @Override
    public ResourceLocation m_5478_(Zombie zombie) {
        return TEXTURE;
    }
}
