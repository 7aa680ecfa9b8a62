// Stand-in for Forge 47's IForgeRegistry: only what this mod calls.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    T getValue(ResourceLocation id);

    ResourceLocation getKey(T value);
}
