// Stand-in for ISS's RaycastBuilder: the nearest entity box or the first solid block along a ray.
package io.redspace.ironsspellbooks.api.util;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class RaycastBuilder {
    private final Level level;
    private final LivingEntity caster;
    private float range;
    private Vec3 start;
    private Vec3 end;
    private boolean checkForBlocks;
    private float bbInflation;
    private Predicate<Entity> filter = entity -> true;

    private RaycastBuilder(Level level, LivingEntity caster) {
        this.level = level;
        this.caster = caster;
    }

    public static RaycastBuilder begin(Level level, LivingEntity caster) {
        return new RaycastBuilder(level, caster);
    }

    public RaycastBuilder range(float range) {
        this.range = range;
        return this;
    }

    public RaycastBuilder start(Vec3 start) {
        this.start = start;
        return this;
    }

    public RaycastBuilder end(Vec3 end) {
        this.end = end;
        return this;
    }

    public RaycastBuilder checkForBlocks(boolean checkForBlocks) {
        this.checkForBlocks = checkForBlocks;
        return this;
    }

    public RaycastBuilder bbInflation(float bbInflation) {
        this.bbInflation = bbInflation;
        return this;
    }

    public RaycastBuilder filter(Predicate<Entity> filter) {
        this.filter = filter;
        return this;
    }

    public HitResult build() {
        Vec3 from = start != null ? start : caster.m_146892_();
        Vec3 to = end != null ? end : from.m_82549_(caster.m_20154_().scale(range));
        HitResult result = new HitResult(HitResult.Type.MISS, to);
        Vec3 block = checkForBlocks ? level.clipBlocks(from, to) : null;
        if (block != null) {
            result = new HitResult(HitResult.Type.BLOCK, block);
            to = block;
        }
        double nearest = Double.MAX_VALUE;
        for (Entity entity : level.m_6249_(caster, new AABB(from, to).m_82400_(bbInflation + 1.0), e -> e.isPickable() && filter.test(e))) {
            Optional<Vec3> hit = entity.m_20191_().m_82400_(bbInflation).clip(from, to);
            if (hit.isPresent() && hit.get().m_82546_(from).m_82553_() < nearest) {
                nearest = hit.get().m_82546_(from).m_82553_();
                result = new EntityHitResult(entity, hit.get());
            }
        }
        return result;
    }
}
