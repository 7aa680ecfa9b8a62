// Stand-in for Minecraft 1.20.1's BuiltInRegistries: only what this mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = Registry.of(Registries.f_256913_);

    private BuiltInRegistries() {
    }
}
