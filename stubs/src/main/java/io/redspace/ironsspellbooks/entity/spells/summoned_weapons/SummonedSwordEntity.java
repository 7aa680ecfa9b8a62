// Stand-in for ISS's SummonedSwordEntity: a plain summoned mob here.
package io.redspace.ironsspellbooks.entity.spells.summoned_weapons;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SummonedSwordEntity extends PathfinderMob {
    public SummonedSwordEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder prepareAttributes() {
        return LivingEntity.createLivingAttributes();
    }
}
