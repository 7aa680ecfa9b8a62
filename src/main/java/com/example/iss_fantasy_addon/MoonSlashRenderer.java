/*
 * Draws the moon slash as three stacked flat quads, turned about Axis.f_252436_ by an angle taken
 * from the velocity's x and z. m_7392_ pushes the pose, rotates and scales it, and emits the quads
 * through vertex. It pops the pose before handing on to the superclass, and m_5478_ reports the
 * same texture the quads use.
 */
package com.example.iss_fantasy_addon;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public final class MoonSlashRenderer extends EntityRenderer<MoonSlashProjectile> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("iss_fantasy_addon",
            "textures/entity/moon_slash.png");

    public MoonSlashRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(MoonSlashProjectile entity, float yaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int light) {
        poseStack.m_85836_();
        Vec3 velocity = entity.m_20184_();
        // The result of Mth.m_14136_ on z and x is negated and multiplied by 180/pi, turning
        // radians into degrees; pi/2 becomes 90.
        float angle = (float) (-Mth.m_14136_(velocity.f_82481_, velocity.f_82479_) * (180.0F / (float) Math.PI));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
        // Scale 0.18 turns the 24-by-12 quads into about 4.32 by 2.16 units.
        poseStack.m_85841_(0.18F, 0.18F, 0.18F);

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_234338_(TEXTURE));
        // Layers -1, 0 and 1 place quads at y = -0.35, 0 and 0.35 before scaling, each spanning x
        // -12..12 and z -6..6 with the whole texture.
        for (int layer = -1; layer <= 1; layer++) {
            float y = layer * 0.35F;
            vertex(matrix, normal, consumer, -12.0F, y, -6.0F, 0.0F, 0.0F);
            vertex(matrix, normal, consumer, 12.0F, y, -6.0F, 1.0F, 0.0F);
            vertex(matrix, normal, consumer, 12.0F, y, 6.0F, 1.0F, 1.0F);
            vertex(matrix, normal, consumer, -12.0F, y, 6.0F, 0.0F, 1.0F);
        }

        // The pop must match the earlier push before the superclass call, or the rotation and
        // scale would carry into what renders afterwards.
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }

    /**
     * Every vertex gets the same colour, overlay, light value and upward normal; only position and
     * texture coordinates differ between calls.
     */
    private static void vertex(Matrix4f matrix, Matrix3f normal, VertexConsumer consumer,
                               float x, float y, float z, float u, float v) {
        consumer.m_252986_(matrix, x, y, z)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_5601_(0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(MoonSlashProjectile entity) {
        return TEXTURE;
    }
}
