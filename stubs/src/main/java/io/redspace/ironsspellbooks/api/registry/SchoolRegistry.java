// Stand-in for ISS's SchoolRegistry: only what this mod and the host call.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.SchoolType;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class SchoolRegistry {
    public static final ResourceKey<Registry<SchoolType>> SCHOOL_REGISTRY_KEY = ResourceKey.createRegistryKey(new ResourceLocation("irons_spellbooks", "schools"));

    private SchoolRegistry() {
    }

    public static SchoolType getSchool(ResourceLocation id) {
        return Registry.of(SCHOOL_REGISTRY_KEY).getValue(id);
    }
}
