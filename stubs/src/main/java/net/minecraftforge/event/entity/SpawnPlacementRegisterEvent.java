// Stand-in for Forge 47's SpawnPlacementRegisterEvent: only what this mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public final class SpawnPlacementRegisterEvent extends Event {
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // Placement type, heightmap and operation are ignored here; Forge uses all three when it
        // registers the predicate.
        SpawnPlacements.register(type, predicate);
    }

    public enum Operation {
        REPLACE
    }
}
