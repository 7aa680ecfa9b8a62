// Stand-in for Minecraft 1.20.1's ClientGamePacketListener: the client side that receives packets into its level.
package net.minecraft.network.protocol.game;

import net.minecraft.world.level.Level;

public record ClientGamePacketListener(Level level) {
}
