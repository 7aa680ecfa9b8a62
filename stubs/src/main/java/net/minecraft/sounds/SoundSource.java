// Stand-in for Minecraft 1.20.1's SoundSource: only what this mod and the host use.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS, NEUTRAL
}
