// Stand-in for Minecraft 1.20.1's PoseStack: only what this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85836_() {
        Pose last = m_85850_();
        poses.add(new Pose(new Matrix4f(last.m_252922_()), new Matrix3f(last.m_252943_())));
    }

    public void m_85849_() {
        poses.removeLast();
    }

    public Pose m_85850_() {
        return poses.getLast();
    }

    public void m_85841_(float x, float y, float z) {
        Pose last = m_85850_();
        last.m_252922_().scale(x, y, z);
        if (x != y || y != z) {
            // Exact cube root here; Minecraft's PoseStack uses Mth.fastInvCubeRoot, so normals can
            // differ slightly.
            float c = (float) Math.cbrt(x * y * z);
            last.m_252943_().scale(c / x, c / y, c / z);
        } else if (x < 0F) {
            last.m_252943_().scale(-1F);
        }
    }

    public void m_252781_(Quaternionf rotation) {
        Pose last = m_85850_();
        last.m_252922_().rotate(rotation);
        last.m_252943_().rotate(rotation);
    }

    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {
    }
}
