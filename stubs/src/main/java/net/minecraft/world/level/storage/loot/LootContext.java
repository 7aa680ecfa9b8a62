// Stand-in for Minecraft 1.20.1's LootContext: the roll a modifier sees; nothing here reads it.
package net.minecraft.world.level.storage.loot;

public final class LootContext {
}
