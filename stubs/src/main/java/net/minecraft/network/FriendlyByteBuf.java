// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: written on the server, read in order on the client.
package net.minecraft.network;

import java.nio.ByteBuffer;

public final class FriendlyByteBuf {
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);
    private int readIndex;

    public void writeDouble(double value) {
        buffer.putDouble(value);
    }

    public double readDouble() {
        double value = buffer.getDouble(readIndex);
        readIndex += Double.BYTES;
        return value;
    }
}
