// Stand-in for Minecraft 1.20.1's SoundEvents: the vanilla sounds this mod and the host use.
package net.minecraft.sounds;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11737_ = create("block.beacon.ambient");
    public static final SoundEvent BEACON_POWER_SELECT = create("block.beacon.power_select");
    public static final SoundEvent AMETHYST_BLOCK_CHIME = create("block.amethyst_block.chime");
    public static final SoundEvent WARDEN_ROAR = create("entity.warden.roar");
    public static final SoundEvent GENERIC_HURT = create("entity.generic.hurt");
    public static final SoundEvent GENERIC_DEATH = create("entity.generic.death");
    /**
     * This list has no counterpart in Minecraft's SoundEvents; it holds only these six.
     */
    public static final List<SoundEvent> ALL = List.of(f_11737_, BEACON_POWER_SELECT, AMETHYST_BLOCK_CHIME, WARDEN_ROAR, GENERIC_HURT, GENERIC_DEATH);

    private SoundEvents() {
    }

    private static SoundEvent create(String id) {
        return SoundEvent.m_262824_(new ResourceLocation(id));
    }
}
