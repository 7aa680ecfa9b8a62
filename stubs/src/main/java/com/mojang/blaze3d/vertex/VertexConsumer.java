// Stand-in for Minecraft 1.20.1's VertexConsumer: records each vertex the mod ends.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Each finished vertex is recorded in a list, and overlay and light are taken but ignored in this
 * stub, unlike Minecraft, whose buffers write them wherever the vertex format has those elements.
 */
public final class VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    private final Vector3f position = new Vector3f();
    private final Vector3f normal = new Vector3f();
    private final int[] color = new int[4];
    private float u;
    private float v;

    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        matrix.transformPosition(x, y, z, position);
        return this;
    }

    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
        return this;
    }

    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public VertexConsumer m_86008_(int overlay) {
        return this;
    }

    public VertexConsumer m_85969_(int light) {
        return this;
    }

    public VertexConsumer m_5601_(float x, float y, float z) {
        normal.set(x, y, z);
        return this;
    }

    public void m_5752_() {
        vertices.add(new Vertex(position.x, position.y, position.z, color[0], color[1], color[2], color[3],
                u, v, normal.x, normal.y, normal.z));
    }

    public record Vertex(float x, float y, float z, int r, int g, int b, int a, float u, float v,
                         float nx, float ny, float nz) {
    }
}
