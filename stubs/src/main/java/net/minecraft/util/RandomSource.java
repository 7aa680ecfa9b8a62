// Stand-in for Minecraft 1.20.1's RandomSource: only what this mod and the host call.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random;

    private RandomSource(Random random) {
        this.random = random;
    }

    public static RandomSource create() {
        return new RandomSource(new Random());
    }

    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    public float m_188501_() {
        return random.nextFloat();
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
