/*
 * Draws the impact effect for a JudgmentImpactEntity as geometry rebuilt every frame: a flat
 * square at the base plus two crossed, tapering pillars. The render method derives alpha, pillar
 * size and a pulsing square radius from the entity's age, then hands them to three shape helpers,
 * which all write through the shared vertex helper into one buffer for TEXTURE. The effect fades
 * in over the first 2 units of age and fades out over the last 7 before
 * JudgmentImpactEntity.FADED_AGE.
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

public final class JudgmentImpactRenderer extends EntityRenderer<JudgmentImpactEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("iss_fantasy_addon", "textures/entity/judgment_impact.png");

    public JudgmentImpactRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(JudgmentImpactEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // age adds partialTicks to the whole-number f_19797_ counter so that every value below
        // changes smoothly rather than in steps.
        float age = entity.f_19797_ + partialTicks;
        // riseProgress climbs linearly to 1 at age 2 and then holds there; age 1 gives 0.5.
        float riseProgress = Math.min(1F, age / 2F);
        // fade stays 1 until age reaches FADED_AGE - 7, falls linearly to 0 at FADED_AGE, and goes
        // negative after it; 3.5 units before FADED_AGE it is 0.5.
        float fade = Math.min(1F, (JudgmentImpactEntity.FADED_AGE - age) / 7F);
        // The clamp turns the negative fade past FADED_AGE into 0. At age 1 with fade 1, (int)
        // 127.5 gives 127.
        int alpha = Math.max(0, Math.min(255, (int) (255F * riseProgress * fade)));
        // The square's half-width pulses between 5.45 and 6.15 around 5.8 as the sine swings
        // between -1 and 1.
        float radius = 5.8F + 0.35F * (float) Math.sin(age * 0.65F);

        poseStack.m_85836_();
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_234338_(TEXTURE));

        // The square sits 0.035 above the entity's origin rather than exactly on it. Its side is 2
        // * radius, about 11.6 at the mean radius.
        horizontalQuad(matrix, normal, consumer, radius, 0.035F, alpha);

        // The pillars grow with riseProgress to a height of 7 and a base half-width of 2.1. They
        // use half the square's alpha by integer division, so 127 becomes 63.
        float pillarTop = 7.0F * riseProgress;
        float pillarWidth = 2.1F * riseProgress;
        verticalQuadX(matrix, normal, consumer, pillarWidth, pillarTop, alpha / 2);
        verticalQuadZ(matrix, normal, consumer, pillarWidth, pillarTop, alpha / 2);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    /**
     * Writes the same square twice, once with an upward normal and once in reverse order with a
     * downward normal, so both faces are emitted. The texture spans the whole square from UV 0,0
     * to 1,1.
     */
    private static void horizontalQuad(Matrix4f matrix, Matrix3f normal, VertexConsumer consumer, float radius, float y, int alpha) {
        vertex(matrix, normal, consumer, -radius, y, -radius, 0f, 0f, alpha, 0f, 1f, 0f);
        vertex(matrix, normal, consumer, -radius, y, radius, 0f, 1f, alpha, 0f, 1f, 0f);
        vertex(matrix, normal, consumer, radius, y, radius, 1f, 1f, alpha, 0f, 1f, 0f);
        vertex(matrix, normal, consumer, radius, y, -radius, 1f, 0f, alpha, 0f, 1f, 0f);
        vertex(matrix, normal, consumer, radius, y, -radius, 1f, 0f, alpha, 0f, -1f, 0f);
        vertex(matrix, normal, consumer, radius, y, radius, 1f, 1f, alpha, 0f, -1f, 0f);
        vertex(matrix, normal, consumer, -radius, y, radius, 0f, 1f, alpha, 0f, -1f, 0f);
        vertex(matrix, normal, consumer, -radius, y, -radius, 0f, 0f, alpha, 0f, -1f, 0f);
    }

    /**
     * Builds a trapezoid in the X-Y plane. The base runs from -width to width at the given alpha,
     * while the top is narrowed to 18% of that half-width with alpha 0, so the pillar tapers and
     * fades toward its tip. With width 2.1, the top half-width is 0.378. The last four vertices
     * repeat the shape in reverse order with normal -Z.
     */
    private static void verticalQuadX(Matrix4f matrix, Matrix3f normal, VertexConsumer consumer, float width, float height, int alpha) {
        vertex(matrix, normal, consumer, -width, 0f, 0f, 0f, 1f, alpha, 0f, 0f, 1f);
        vertex(matrix, normal, consumer, width, 0f, 0f, 1f, 1f, alpha, 0f, 0f, 1f);
        vertex(matrix, normal, consumer, width * 0.18F, height, 0f, 1f, 0f, 0, 0f, 0f, 1f);
        vertex(matrix, normal, consumer, -width * 0.18F, height, 0f, 0f, 0f, 0, 0f, 0f, 1f);
        vertex(matrix, normal, consumer, -width * 0.18F, height, 0f, 0f, 0f, 0, 0f, 0f, -1f);
        vertex(matrix, normal, consumer, width * 0.18F, height, 0f, 1f, 0f, 0, 0f, 0f, -1f);
        vertex(matrix, normal, consumer, width, 0f, 0f, 1f, 1f, alpha, 0f, 0f, -1f);
        vertex(matrix, normal, consumer, -width, 0f, 0f, 0f, 1f, alpha, 0f, 0f, -1f);
    }

    /**
     * Draws the same double-faced tapered trapezoid as verticalQuadX, laid in the Y-Z plane with
     * normals +X and -X.
     */
    private static void verticalQuadZ(Matrix4f matrix, Matrix3f normal, VertexConsumer consumer, float width, float height, int alpha) {
        vertex(matrix, normal, consumer, 0f, 0f, -width, 0f, 1f, alpha, 1f, 0f, 0f);
        vertex(matrix, normal, consumer, 0f, height, -width * 0.18F, 0f, 0f, 0, 1f, 0f, 0f);
        vertex(matrix, normal, consumer, 0f, height, width * 0.18F, 1f, 0f, 0, 1f, 0f, 0f);
        vertex(matrix, normal, consumer, 0f, 0f, width, 1f, 1f, alpha, 1f, 0f, 0f);
        vertex(matrix, normal, consumer, 0f, 0f, width, 1f, 1f, alpha, -1f, 0f, 0f);
        vertex(matrix, normal, consumer, 0f, height, width * 0.18F, 1f, 0f, 0, -1f, 0f, 0f);
        vertex(matrix, normal, consumer, 0f, height, -width * 0.18F, 0f, 0f, 0, -1f, 0f, 0f);
        vertex(matrix, normal, consumer, 0f, 0f, -width, 0f, 1f, alpha, -1f, 0f, 0f);
    }

    /**
     * Only alpha varies between vertices. The fixed 0xF000F0 is used where packedLight could go,
     * so the light value passed to the render method has no effect on this geometry.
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
    public ResourceLocation m_5478_(JudgmentImpactEntity entity) {
        return TEXTURE;
    }
}
