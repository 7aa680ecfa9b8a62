// Stand-in for Minecraft 1.20.1's LivingEntityRenderer: draws a box of the entity's size as its model.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

public abstract class LivingEntityRenderer<T extends LivingEntity> extends EntityRenderer<T> {
    protected LivingEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // A white box of the entity's width and height is drawn in this stub instead of the
        // renderer's model. Minecraft renders its EntityModel with a flipped, scaled pose and then
        // its render layers.
        poseStack.m_85836_();
        m_7523_(entity, poseStack, entity.f_19797_ + partialTicks, yaw, partialTicks);
        PoseStack.Pose pose = poseStack.m_85850_();
        VertexConsumer consumer = buffer.m_6299_(RenderType.entityCutoutNoCull(m_5478_(entity)));
        float r = entity.m_20205_() / 2F;
        float[][] bounds = {{-r, 0F, -r}, {r, entity.m_20206_(), r}};
        for (int face = 0; face < 6; face++) {
            int a = face % 3;
            int side = face / 3;
            float[] n = new float[3];
            n[a] = side * 2 - 1;
            Vector3f normal = pose.m_252943_().transform(new Vector3f(n));
            for (int k = 0; k < 4; k++) {
                int u = k == 1 || k == 2 ? 1 : 0;
                int v = k / 2;
                float[] p = new float[3];
                p[a] = bounds[side][a];
                p[(a + 1) % 3] = bounds[u][(a + 1) % 3];
                p[(a + 2) % 3] = bounds[v][(a + 2) % 3];
                consumer.m_252986_(pose.m_252922_(), p[0], p[1], p[2])
                        .m_6122_(255, 255, 255, 255)
                        .m_7421_(u, v)
                        .m_86008_(OverlayTexture.f_118083_)
                        .m_85969_(light)
                        .m_5601_(normal.x, normal.y, normal.z)
                        .m_5752_();
            }
        }
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }

    /**
     * Only the yaw turn is applied in this stub. Minecraft's version also tips over dying entities
     * and rotates sleeping and spin-attacking ones.
     */
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float yaw, float partialTicks) {
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180F - yaw));
    }
}
