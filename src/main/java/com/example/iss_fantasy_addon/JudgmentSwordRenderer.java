/*
 * Draws a GiantSwordEntity as two textured rectangles crossed at the entity's origin, rebuilt
 * every frame. The render method grows both rectangles and their alpha with the entity's age, then
 * passes the size to quadX and quadZ. Each of those writes four vertices through the shared vertex
 * helper into one buffer for TEXTURE. Unlike the impact renderer, each rectangle is written once
 * with a single normal and never fades out.
 */
package com.example.iss_fantasy_addon;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public final class JudgmentSwordRenderer extends EntityRenderer<GiantSwordEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("iss_fantasy_addon", "textures/entity/judgment_sword.png");

    public JudgmentSwordRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(GiantSwordEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // t rises linearly from 0 to 1 over the first 3 units of age and then holds. Age 1.5 gives
        // t = 0.5, which means width 1.85, height 6.25 and alpha 127.
        float t = Math.min(1F, (entity.f_19797_ + partialTicks) / 3F);
        float width = 3.7F * t;
        float height = 12.5F * t;
        // Only the upper bound is clamped, because t is never negative for a non-negative age. At
        // full size, each rectangle spans 7.4 across and 12.5 up.
        int alpha = Math.min(255, (int) (255F * t));
        poseStack.m_85836_();
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_234338_(TEXTURE));
        // The two planes cross at right angles through the origin, so the sword is not a single
        // flat sheet.
        quadX(matrix, normal, consumer, width, height, alpha);
        quadZ(matrix, normal, consumer, width, height, alpha);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    /**
     * Draws one rectangle in the X-Y plane from -width to width and from 0 up to height, with
     * normal +Z. v is 1 at the base and 0 at the top, so the top of the texture lands at the tip.
     */
    private static void quadX(Matrix4f matrix, Matrix3f normal, VertexConsumer consumer, float width, float height, int alpha) {
        vertex(matrix, normal, consumer, -width, 0f, 0f, 0f, 1f, alpha, 0f, 0f, 1f);
        vertex(matrix, normal, consumer, width, 0f, 0f, 1f, 1f, alpha, 0f, 0f, 1f);
        vertex(matrix, normal, consumer, width, height, 0f, 1f, 0f, alpha, 0f, 0f, 1f);
        vertex(matrix, normal, consumer, -width, height, 0f, 0f, 0f, alpha, 0f, 0f, 1f);
    }

    /**
     * Draws the same rectangle in the Y-Z plane with normal +X. Its vertices run base, top, top,
     * base, whereas quadX runs base, base, top, top.
     */
    private static void quadZ(Matrix4f matrix, Matrix3f normal, VertexConsumer consumer, float width, float height, int alpha) {
        vertex(matrix, normal, consumer, 0f, 0f, -width, 0f, 1f, alpha, 1f, 0f, 0f);
        vertex(matrix, normal, consumer, 0f, height, -width, 0f, 0f, alpha, 1f, 0f, 0f);
        vertex(matrix, normal, consumer, 0f, height, width, 1f, 0f, alpha, 1f, 0f, 0f);
        vertex(matrix, normal, consumer, 0f, 0f, width, 1f, 1f, alpha, 1f, 0f, 0f);
    }

    /**
     * Matches the impact renderer's helper: only alpha varies, and the fixed 0xF000F0 is used
     * where the render method's packedLight could go.
     */
    private static void vertex(Matrix4f matrix, Matrix3f normal, VertexConsumer consumer, float x, float y, float z, float u, float v, int alpha, float nx, float ny, float nz) {
        consumer.m_252986_(matrix, x, y, z)
                .m_6122_(255, 255, 255, alpha)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(0xF000F0)
                .m_5601_(nx, ny, nz)
                .m_5752_();
    }

    /**
     * Returns the same TEXTURE that the render method uses for its buffer.
     */
    @Override
    public ResourceLocation m_5478_(GiantSwordEntity entity) {
        return TEXTURE;
    }
}
