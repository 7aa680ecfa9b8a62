/*
 * Draws a textured, closed cylinder along the beam vector of a MoonLaserVisualEntity, starting at
 * the entity's render origin. The render method reads the beam and drops beams too short to
 * normalise. It then hands the pose's matrices to cylinder, which builds a frame around the beam
 * and emits each slice as a side quad plus two cap wedges through vertex. The same TEXTURE is used
 * for drawing and is returned as the entity texture.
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
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public final class MoonLaserRenderer extends EntityRenderer<MoonLaserVisualEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("iss_fantasy_addon", "textures/entity/moon_laser.png");
    /**
     * Number of slices around the beam; each spans 2π/16 = 22.5 degrees and emits twelve vertices.
     */
    private static final int CYLINDER_SEGMENTS = 16;

    public MoonLaserRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(MoonLaserVisualEntity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferSource, int packedLight) {
        Vec3 beam = entity.getBeam();
        float length = (float) beam.m_82553_();
        // cylinder divides by length, so near-zero beams are skipped before any drawing to avoid
        // dividing by zero or building a degenerate frame.
        if (length <= 0.01F) {
            return;
        }

        stack.m_85836_();
        PoseStack.Pose pose = stack.m_85850_();
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_234338_(TEXTURE));

        // Radius 0.5 gives a beam one block wide; vertex normals divide the offsets by this
        // radius, so it must stay nonzero.
        float radius = 0.5F;
        cylinder(pose.m_252922_(), pose.m_252943_(), consumer, beam, length, radius);

        stack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, stack, bufferSource, packedLight);
    }

    private static void cylinder(Matrix4f matrix, Matrix3f normalMatrix, VertexConsumer consumer, Vec3 beam, float length, float radius) {
        // Unit beam direction e; for example, beam (0,0,2) has length 2 and gives e = (0,0,1).
        float ex = (float) (beam.f_82479_ / length);
        float ey = (float) (beam.f_82480_ / length);
        float ez = (float) (beam.f_82481_ / length);

        float px;
        float py;
        float pz;
        // p must be perpendicular to e. (-ez,0,ex) works unless the beam is nearly vertical, where
        // it shrinks toward zero length, so the branch switches to (0,ez,-ey). For e=(0,0,1) this
        // gives p=(-1,0,0); for e=(0,1,0) the else branch gives p=(0,0,-1).
        if (Math.abs(ey) < 0.99F) {
            px = -ez;
            py = 0.0F;
            pz = ex;
        } else {
            px = 0.0F;
            py = ez;
            pz = -ey;
        }
        float pLength = (float) Math.sqrt(px * px + py * py + pz * pz);
        px /= pLength;
        py /= pLength;
        pz /= pLength;
        // q = e × p completes the frame and is already unit length because e and p are unit and
        // perpendicular; for e=(0,0,1) and p=(-1,0,0) it is (0,-1,0).
        float qx = ey * pz - ez * py;
        float qy = ez * px - ex * pz;
        float qz = ex * py - ey * px;

        for (int i = 0; i < CYLINDER_SEGMENTS; i++) {
            double angle0 = Math.PI * 2.0D * i / CYLINDER_SEGMENTS;
            double angle1 = Math.PI * 2.0D * (i + 1) / CYLINDER_SEGMENTS;
            float cos0 = (float) Math.cos(angle0);
            float sin0 = (float) Math.sin(angle0);
            float cos1 = (float) Math.cos(angle1);
            float sin1 = (float) Math.sin(angle1);

            // Ring offsets for this slice's two edges, radius times (cos·p + sin·q), so they lie
            // in the plane at right angles to the beam.
            float ox0 = (px * cos0 + qx * sin0) * radius;
            float oy0 = (py * cos0 + qy * sin0) * radius;
            float oz0 = (pz * cos0 + qz * sin0) * radius;
            float ox1 = (px * cos1 + qx * sin1) * radius;
            float oy1 = (py * cos1 + qy * sin1) * radius;
            float oz1 = (pz * cos1 + qz * sin1) * radius;

            // Offset from the start of the beam to its end; it does not depend on i.
            float ax = ex * length;
            float ay = ey * length;
            float az = ez * length;

            float v0 = i / (float) CYLINDER_SEGMENTS;
            float v1 = (i + 1) / (float) CYLINDER_SEGMENTS;
            // Side quad from the start ring to the end ring: u runs 0 to 1 along the length, v
            // steps from i/16 to (i+1)/16 around, and normals point radially outward.
            vertex(matrix, normalMatrix, consumer, ox0, oy0, oz0, 0.0F, v0, ox0 / radius, oy0 / radius, oz0 / radius);
            vertex(matrix, normalMatrix, consumer, ax + ox0, ay + oy0, az + oz0, 1.0F, v0, ox0 / radius, oy0 / radius, oz0 / radius);
            vertex(matrix, normalMatrix, consumer, ax + ox1, ay + oy1, az + oz1, 1.0F, v1, ox1 / radius, oy1 / radius, oz1 / radius);
            vertex(matrix, normalMatrix, consumer, ox1, oy1, oz1, 0.0F, v1, ox1 / radius, oy1 / radius, oz1 / radius);

            // Start cap wedge as a quad whose first and last vertices are both the centre, so it
            // collapses to a triangle; the normal -e faces back along the beam.
            vertex(matrix, normalMatrix, consumer, 0.0F, 0.0F, 0.0F, 0.5F, 0.5F, -ex, -ey, -ez);
            vertex(matrix, normalMatrix, consumer, ox1, oy1, oz1, 0.5F + cos1 * 0.5F, 0.5F + sin1 * 0.5F, -ex, -ey, -ez);
            vertex(matrix, normalMatrix, consumer, ox0, oy0, oz0, 0.5F + cos0 * 0.5F, 0.5F + sin0 * 0.5F, -ex, -ey, -ez);
            vertex(matrix, normalMatrix, consumer, 0.0F, 0.0F, 0.0F, 0.5F, 0.5F, -ex, -ey, -ez);

            // End cap wedge with its edge order reversed against the start cap, so it winds the
            // other way to match its +e normal; cap UVs map the rim to a circle of radius 0.5
            // around the texture centre.
            vertex(matrix, normalMatrix, consumer, ax, ay, az, 0.5F, 0.5F, ex, ey, ez);
            vertex(matrix, normalMatrix, consumer, ax + ox0, ay + oy0, az + oz0, 0.5F + cos0 * 0.5F, 0.5F + sin0 * 0.5F, ex, ey, ez);
            vertex(matrix, normalMatrix, consumer, ax + ox1, ay + oy1, az + oz1, 0.5F + cos1 * 0.5F, 0.5F + sin1 * 0.5F, ex, ey, ez);
            vertex(matrix, normalMatrix, consumer, ax, ay, az, 0.5F, 0.5F, ex, ey, ez);
        }
    }

    private static void vertex(Matrix4f matrix, Matrix3f normalMatrix, VertexConsumer consumer, float x, float y, float z, float u, float v, float nx, float ny, float nz) {
        // Every vertex gets the same fixed 255,255,255,245 values and 15728880, so the packedLight
        // passed to the render method does not affect the beam.
        consumer.m_252986_(matrix, x, y, z)
                .m_6122_(255, 255, 255, 245)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_5601_(nx, ny, nz)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(MoonLaserVisualEntity entity) {
        return TEXTURE;
    }
}
