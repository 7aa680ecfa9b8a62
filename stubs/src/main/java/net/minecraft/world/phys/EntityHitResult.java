// Stand-in for Minecraft 1.20.1's EntityHitResult: only what this mod calls.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public final class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity, Vec3 location) {
        super(Type.ENTITY, location);
        this.entity = entity;
    }

    public Entity m_82443_() {
        return entity;
    }
}
