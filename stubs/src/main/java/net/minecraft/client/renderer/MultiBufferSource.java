// Stand-in for Minecraft 1.20.1's MultiBufferSource: one recording VertexConsumer per RenderType.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public final class MultiBufferSource {
    private final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();

    public VertexConsumer m_6299_(RenderType type) {
        // Minecraft's MultiBufferSource is an interface; this one keeps each buffer.
        return buffers.computeIfAbsent(type, t -> new VertexConsumer());
    }

    public Map<RenderType, VertexConsumer> buffers() {
        return buffers;
    }
}
