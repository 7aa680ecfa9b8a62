// Stand-in for Minecraft 1.20.1's MobSpawnType: only what the host uses.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL
}
