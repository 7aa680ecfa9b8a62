// Stand-in for Minecraft 1.20.1's ChatFormatting: only what this mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN(0x00AA00);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
