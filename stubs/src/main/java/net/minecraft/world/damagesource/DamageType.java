// Stand-in for Minecraft 1.20.1's DamageType: named by ResourceKey here; its data lives in data/*/damage_type.
package net.minecraft.world.damagesource;

public final class DamageType {
    private DamageType() {
    }
}
