/*
 * A summoned sword that sinks, strikes once and is removed, all driven from m_8119_ by the counter
 * f_19797_. configure stores the target, the caster and a base damage. At the strike the server
 * looks both up by UUID, spawns a JudgmentImpactEntity and damages nearby living entities through
 * the JUDGMENT spell's damage source.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.summoned_weapons.SummonedSwordEntity;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public final class GiantSwordEntity extends SummonedSwordEntity {
    /**
     * Stored as UUIDs, so a target or caster that has left the level resolves to null at the
     * strike.
     */
    private UUID targetId;
    private UUID casterId;
    private float baseDamage;

    public GiantSwordEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_21557_(true);
    }

    public void configure(LivingEntity target, LivingEntity caster, float baseDamage) {
        this.targetId = target.m_20148_();
        this.casterId = caster.m_20148_();
        this.baseDamage = baseDamage;
    }

    @Override
    public float m_6134_() {
        return 4.0f;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19797_ <= 12) {
            this.m_6034_(this.m_20185_(), this.m_20186_() - 1.0, this.m_20189_());
        }

        // The strike runs only on the server and only at exactly 12. Without a caster the impact
        // still spawns, but nothing is damaged.
        if (this.f_19797_ == 12 && this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity target = this.targetId == null ? null : serverLevel.m_8791_(this.targetId);
            Entity caster = this.casterId == null ? null : serverLevel.m_8791_(this.casterId);
            JudgmentImpactEntity impact = new JudgmentImpactEntity(
                    FantasySchoolRegistry.JUDGMENT_IMPACT.get(),
                    serverLevel
            );
            // When the target is not found, the impact and the damage box fall back to the sword's
            // own height.
            double impactY = target == null ? this.m_20186_() : target.m_20186_();
            impact.m_6034_(this.m_20185_(), impactY, this.m_20189_());
            serverLevel.m_7967_(impact);

            if (caster instanceof LivingEntity livingCaster) {
                // The box reaches 5.8 either side of the sword on the first and third coordinates
                // and runs from 1.0 below to 7.0 above impactY.
                List<Entity> entities = serverLevel.m_6249_(
                        livingCaster,
                        new AABB(
                                this.m_20185_() - 5.8,
                                impactY - 1.0,
                                this.m_20189_() - 5.8,
                                this.m_20185_() + 5.8,
                                impactY + 7.0,
                                this.m_20189_() + 5.8
                        ),
                        entity -> entity instanceof LivingEntity livingEntity
                                && livingEntity.m_6084_()
                                && !DamageSources.isFriendlyFireBetween(livingCaster, livingEntity)
                );

                for (Entity entity : entities) {
                    LivingEntity livingEntity = (LivingEntity) entity;
                    boolean isTarget = target != null && livingEntity.m_20148_().equals(target.m_20148_());
                    // Example with baseDamage 20 and m_21223_ at 30: the target takes 20 + 18 = 38
                    // and any other entity takes 10 + 9 = 19.
                    float damage = isTarget
                            ? this.baseDamage + livingEntity.m_21223_() * 0.6f
                            : this.baseDamage * 0.5f + livingEntity.m_21223_() * 0.3f;
                    livingEntity.f_19802_ = 0;
                    DamageSources.applyDamage(
                            livingEntity,
                            damage,
                            FantasySchoolRegistry.JUDGMENT.get().getDamageSource(livingCaster).indirect()
                    );
                }
            }
        }

        if (this.f_19797_ > 22) {
            this.m_146870_();
        }
    }
}
