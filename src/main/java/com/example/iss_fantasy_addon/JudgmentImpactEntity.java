/*
 * Short-lived impact marker that floats without gravity, counts its age each tick and discards
 * itself once the age reaches FADED_AGE. It keeps no synced data, reads and writes nothing extra
 * in NBT, and reaches clients through Forge's entity spawn packet.
 */
package com.example.iss_fantasy_addon;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public final class JudgmentImpactEntity extends Entity {
    // JudgmentImpactRenderer has faded the impact out completely by this age.
    static final int FADED_AGE = 19;

    public JudgmentImpactEntity(EntityType<? extends JudgmentImpactEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // super.m_8119_() advances the age before this check, so an impact spawned at age 0 is
        // removed during its 19th tick, the age at which the renderer draws it fully transparent.
        if (this.f_19797_ >= FADED_AGE) {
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

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
