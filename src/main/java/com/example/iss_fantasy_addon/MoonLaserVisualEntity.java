/*
 * Marks one short-lived beam segment. The spell builds it at the start point and stores the
 * start-to-end offset. writeSpawnData sends that offset to clients and readSpawnData restores it,
 * so client code can rebuild the beam from the entity position plus getBeam. Nothing is saved to
 * or loaded from NBT, and the entity removes itself once f_19797_ passes 3.
 */
package com.example.iss_fantasy_addon;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public final class MoonLaserVisualEntity extends Entity implements IEntityAdditionalSpawnData {
    private double beamX;
    private double beamY;
    private double beamZ;

    /**
     * Registry constructor, also used by the beam constructor, so every instance gets
     * m_20242_(true).
     */
    public MoonLaserVisualEntity(EntityType<? extends MoonLaserVisualEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    /**
     * Stores end minus start rather than the end point, so the beam stays relative to the entity's
     * own position.
     */
    public MoonLaserVisualEntity(Level level, Vec3 start, Vec3 end) {
        this(FantasySchoolRegistry.MOON_LASER_VISUAL.get(), level);
        this.m_146884_(start);
        Vec3 beam = end.m_82546_(start);
        this.beamX = beam.f_82479_;
        this.beamY = beam.f_82480_;
        this.beamZ = beam.f_82481_;
    }

    /**
     * Returns a new Vec3 on each call, built from the three stored components.
     */
    public Vec3 getBeam() {
        return new Vec3(this.beamX, this.beamY, this.beamZ);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Removal once f_19797_ exceeds 3 keeps the one-per-tick beams from piling up in the
        // level.
        if (this.f_19797_ > 3) {
            this.m_146870_();
        }
    }

    @Override
    public boolean m_142391_() {
        return false;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    /**
     * The spawn packet goes through NetworkHooks so that writeSpawnData runs and the beam offset
     * reaches the client.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Writes x, y and z in that order, and readSpawnData must read them back in the same order.
     */
    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        buffer.writeDouble(this.beamX);
        buffer.writeDouble(this.beamY);
        buffer.writeDouble(this.beamZ);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
        this.beamX = additionalData.readDouble();
        this.beamY = additionalData.readDouble();
        this.beamZ = additionalData.readDouble();
    }
}
