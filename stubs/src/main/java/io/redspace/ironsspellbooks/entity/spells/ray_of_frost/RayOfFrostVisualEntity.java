// Stand-in for ISS's RayOfFrostVisualEntity: a short-lived beam from start to end.
package io.redspace.ironsspellbooks.entity.spells.ray_of_frost;

import io.redspace.ironsspellbooks.IronsSpellbooks;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class RayOfFrostVisualEntity extends Entity {
    private static final int LIFETIME = 15;
    private Vec3 end = Vec3.f_82478_;

    public RayOfFrostVisualEntity(EntityType<? extends RayOfFrostVisualEntity> type, Level level) {
        super(type, level);
    }

    public RayOfFrostVisualEntity(Level level, Vec3 start, Vec3 end, LivingEntity owner) {
        this(IronsSpellbooks.RAY_OF_FROST.get(), level);
        m_146884_(start);
        this.end = end;
    }

    public Vec3 getEnd() {
        return end;
    }

    @Override
    public void m_8119_() {
        if (f_19797_ > LIFETIME) {
            m_146870_();
        }
    }
}
