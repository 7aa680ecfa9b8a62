// Stand-in for ISS's MagicArrowProjectile: flies straight, stops at solid blocks, hits the first living entity in its path.
package io.redspace.ironsspellbooks.entity.spells.magic_arrow;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import io.redspace.ironsspellbooks.IronsSpellbooks;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class MagicArrowProjectile extends Projectile {
    protected final Set<UUID> victims = new HashSet<>();
    private float damage;

    public MagicArrowProjectile(EntityType<? extends MagicArrowProjectile> type, Level level) {
        super(type, level);
        m_20242_(true);
    }

    public MagicArrowProjectile(Level level, LivingEntity shooter) {
        this(IronsSpellbooks.MAGIC_ARROW.get(), level);
        m_5602_(shooter);
    }

    public void shoot(Vec3 direction) {
        setDeltaMovement(direction.normalize().scale(getSpeed()));
    }

    public float getSpeed() {
        return 3.2F;
    }

    public boolean collidesWithBlocks() {
        return true;
    }

    /**
     * Spawns nothing here, unlike ISS's magic arrow, which leaves a particle trail.
     */
    public void trailParticles() {
    }

    public float getDamage() {
        return damage;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    protected void consumeEntityImpact(EntityHitResult hit, boolean discard) {
        if (discard) {
            m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 from = m_20182_().m_82520_(0, m_20206_() / 2.0, 0);
        Vec3 to = from.m_82549_(m_20184_());
        Vec3 block = collidesWithBlocks() ? m_9236_().clipBlocks(from, to) : null;
        Vec3 end = block != null ? block : to;
        EntityHitResult nearest = null;
        for (Entity entity : m_9236_().m_6249_(this, new AABB(from, end).m_82400_(m_20205_()),
                e -> e instanceof LivingEntity && e != m_19749_() && e.m_6084_())) {
            Optional<Vec3> hit = entity.m_20191_().m_82400_(m_20205_() / 2.0).clip(from, end);
            if (hit.isPresent() && (nearest == null || hit.get().m_82546_(from).m_82553_() < nearest.m_82450_().m_82546_(from).m_82553_())) {
                nearest = new EntityHitResult(entity, hit.get());
            }
        }
        if (nearest != null) {
            m_5790_(nearest);
        }
        if (block != null) {
            m_146870_();
        } else if (!isRemoved()) {
            m_146884_(m_20182_().m_82549_(m_20184_()));
            trailParticles();
        }
    }
}
