// Stand-in for ISS's SoundRegistry: only the sounds this mod names.
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.IronsSpellbooks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class SoundRegistry {
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, IronsSpellbooks.MODID);
    public static final RegistryObject<SoundEvent> EVOCATION_CAST = sound("cast.generic.evocation");
    public static final RegistryObject<SoundEvent> MAGIC_ARROW_RELEASE = sound("spell.magic_arrow.release");
    public static final RegistryObject<SoundEvent> RAY_OF_FROST = sound("spell.ray_of_frost.cast");
    public static final RegistryObject<SoundEvent> DIVINE_SMITE_WINDUP = sound("spell.divine_smite.wind_up");
    public static final RegistryObject<SoundEvent> DIVINE_SMITE_CAST = sound("spell.divine_smite.cast");

    private SoundRegistry() {
    }

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(IronsSpellbooks.MODID, name)));
    }

    public static void register(IEventBus modBus) {
        SOUNDS.register(modBus);
    }
}
