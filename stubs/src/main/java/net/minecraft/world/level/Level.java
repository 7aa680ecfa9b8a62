// Stand-in for Minecraft 1.20.1's Level: entities, solid blocks, day time and played sounds; a tick moves them on.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> solidBlocks = new HashSet<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    /** Work that runs after the entities each tick, until it answers false (the host's casts). */
    public final List<BooleanSupplier> tasks = new ArrayList<>();
    public long dayTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_7967_(Entity entity) {
        return addEntity(entity, false);
    }

    /**
     * The entity is always stored and true returned, whereas in Forge a cancelled
     * EntityJoinLevelEvent keeps the entity out of the level.
     */
    public boolean addEntity(Entity entity, boolean loadedFromDisk) {
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk));
        return true;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public boolean m_46461_() {
        return dayTime % 24000 < 13000;
    }

    public boolean isSolid(BlockPos pos) {
        return solidBlocks.contains(pos);
    }

    /** The first point of the segment that lies in a solid block, or null. */
    public Vec3 clipBlocks(Vec3 from, Vec3 to) {
        Vec3 delta = to.m_82546_(from);
        // Points 0.05 apart are tested, 21 of them for a segment of length 1, rather than block
        // shapes as in Minecraft's clip.
        int steps = (int) Math.ceil(delta.m_82553_() / 0.05);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.m_82549_(delta.scale(steps == 0 ? 0 : (double) i / steps));
            if (isSolid(BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_))) {
                return point;
            }
        }
        return null;
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.f_19797_++;
                if (entity.f_19802_ > 0) {
                    entity.f_19802_--;
                }
                entity.m_8119_();
            }
        }
        List.copyOf(tasks).stream().filter(task -> !task.getAsBoolean()).forEach(tasks::remove);
        entities.removeIf(Entity::isRemoved);
    }
}
