// Stand-in for Minecraft 1.20.1's Warden: only what this mod and the host use.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public final class Warden extends Monster {
    public Warden(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Minecraft also sets speed and knockback values; only health and damage here.
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22276_, 500.0).m_22268_(Attributes.f_22281_, 30.0);
    }
}
