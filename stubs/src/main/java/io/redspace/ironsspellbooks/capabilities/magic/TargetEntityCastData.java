// Stand-in for ISS's TargetEntityCastData: the target a cast locked on to.
package io.redspace.ironsspellbooks.capabilities.magic;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public final class TargetEntityCastData {
    private final UUID targetId;

    public TargetEntityCastData(LivingEntity target) {
        this.targetId = target.m_20148_();
    }

    public LivingEntity getTarget(ServerLevel level) {
        return level.m_8791_(targetId) instanceof LivingEntity living ? living : null;
    }
}
