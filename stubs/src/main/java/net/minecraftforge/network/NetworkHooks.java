// Stand-in for Forge 47's NetworkHooks: the spawn packet carries the entity and its writeSpawnData to a fresh client entity.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public final class NetworkHooks {
    private NetworkHooks() {
    }

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        if (entity instanceof IEntityAdditionalSpawnData data) {
            data.writeSpawnData(buffer);
        }
        EntityType<?> type = entity.getType();
        Vec3 position = entity.m_20182_();
        // Unlike Forge, whose spawn packet also carries entity ID, UUID, rotation and velocity,
        // this stub recreates only the type, position and spawn data.
        return listener -> {
            Entity spawned = type.create(listener.level());
            spawned.m_146884_(position);
            if (spawned instanceof IEntityAdditionalSpawnData data) {
                data.readSpawnData(buffer);
            }
            listener.level().m_7967_(spawned);
        };
    }
}
