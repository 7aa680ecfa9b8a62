/*
 * Casts a continuous moon-school beam. On each server cast tick, onServerCastTick builds a start
 * point offset from the caster and uses trace to cast against blocks out to RANGE. It then spawns
 * a MoonLaserVisualEntity from start to the traced end. Sound and damage run less often, keyed off
 * the caster's f_19797_ counter: sound when it is a multiple of 20, damage when it is a multiple
 * of 10. Damage reaches each living entity other than the caster whose centre lies within a
 * width-based radius of the start–end segment. onCast does nothing, so every effect comes from the
 * tick path.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.RaycastBuilder;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.damage.DamageSources;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class MoonLaserSpell extends AbstractSpell {
    /**
     * Beam reach used by trace, which scales the direction vector by this value to get the far
     * point of the cast.
     */
    private static final float RANGE = 30.0f;

    private final ResourceLocation spellId = new ResourceLocation("iss_fantasy_addon", "moon_laser");
    /**
     * Built once per spell instance and returned unchanged by getDefaultConfig.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig().setMinRarity(SpellRarity.RARE)
            .setSchoolResource(FantasySchoolRegistry.MOON_ID)
            .setMaxLevel(10)
            .setCooldownSeconds(30.0)
            .build();

    /**
     * manaCostPerLevel of 0 keeps the mana cost from growing with level, while spell power rises
     * by 1 per level from a base of 6.
     */
    public MoonLaserSpell() {
        this.baseManaCost = 20;
        this.manaCostPerLevel = 0;
        this.baseSpellPower = 6;
        this.spellPowerPerLevel = 1;
        this.castTime = 140;
    }

    @Override
    public CastType getCastType() {
        return CastType.CONTINUOUS;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(SoundEvents.f_11737_);
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.empty();
    }

    /**
     * Only the damage line is computed, from getSpellPower truncated to one decimal. The other
     * three values are fixed strings, so they will not follow RANGE or the constructor fields if
     * those change.
     */
    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(
                Component.m_237110_("ui.iss_fantasy_addon.damage_per_second",
                        Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)),
                Component.m_237110_("ui.iss_fantasy_addon.mana_per_second", "20"),
                Component.m_237110_("ui.iss_fantasy_addon.max_duration", "7s"),
                Component.m_237110_("ui.irons_spellbooks.distance", "30")
        );
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
        // Continuous spell; visuals are spawned each server tick in onServerCastTick.
    }

    @Override
    public void onServerCastTick(Level level, int spellLevel, LivingEntity caster, MagicData playerMagicData) {
        super.onServerCastTick(level, spellLevel, caster, playerMagicData);

        Vec3 direction = caster.m_20252_(1.0f);
        // The start point is pushed 0.45 of the direction ahead in x and z. In y it sits at 56% of
        // m_20206_ above the caster plus a quarter of the direction's y, so the beam does not
        // leave from the caster's base position.
        Vec3 start = new Vec3(
                caster.m_20185_() + direction.f_82479_ * 0.45,
                caster.m_20186_() + caster.m_20206_() * 0.56 + direction.f_82480_ * 0.25,
                caster.m_20189_() + direction.f_82481_ * 0.45);
        // Because trace rejects every entity, end is the block hit location or the far point,
        // never a point on a mob.
        HitResult hitResult = trace(level, caster, start, direction);
        Vec3 end = hitResult.m_82450_();

        // A new visual is spawned on every cast tick, and each removes itself within a few ticks,
        // so the drawn beam keeps up with the caster's aim.
        level.m_7967_(new MoonLaserVisualEntity(level, start, end));

        if (caster.f_19797_ % 20 == 0) {
            level.m_6263_(null, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(),
                    SoundEvents.f_11737_, SoundSource.PLAYERS, 1.0f, 1.55f);
        }

        // Ticks where f_19797_ is not a multiple of 10 stop here, after the visual and sound but
        // before any damage.
        if (caster.f_19797_ % 10 != 0) {
            return;
        }

        Vec3 beam = end.m_82546_(start);
        double lengthSquared = beam.m_82556_();
        // A near-zero segment would make the projection divide by almost zero below, so such ticks
        // end without damage.
        if (lengthSquared <= 0.0001) {
            return;
        }

        // Broad phase: the box spanning start and end, grown by 1.5 on each side, narrows the
        // candidates before the exact segment test.
        AABB searchArea = new AABB(start, end).m_82400_(1.5);
        // Each damage pulse deals half the spell power; for example, power 8 gives 4 per pulse.
        float damage = getSpellPower(spellLevel, caster) * 0.50f;
        for (Entity entity : level.m_6249_(caster, searchArea, candidate ->
                candidate instanceof LivingEntity && candidate != caster)) {
            double x = entity.m_20185_();
            // The target point is the entity position raised by half of m_20206_.
            double y = entity.m_20186_() + entity.m_20206_() * 0.5;
            double z = entity.m_20189_();
            double toEntityX = x - start.f_82479_;
            double toEntityY = y - start.f_82480_;
            double toEntityZ = z - start.f_82481_;
            double projected = toEntityX * beam.f_82479_ + toEntityY * beam.f_82480_ + toEntityZ * beam.f_82481_;
            // t is the projection onto the beam divided by its squared length, clamped to 0..1 so
            // the closest point stays on the segment. For example, beam (10,0,0) and an entity
            // offset (4,1,0) give 40/100 = 0.4, a closest point 4 blocks along and a distance of
            // 1.
            double t = Math.max(0.0, Math.min(1.0, projected / lengthSquared));
            double closestX = start.f_82479_ + beam.f_82479_ * t;
            double closestY = start.f_82480_ + beam.f_82480_ * t;
            double closestZ = start.f_82481_ + beam.f_82481_ * t;
            double distX = x - closestX;
            double distY = y - closestY;
            double distZ = z - closestZ;
            // Radius is 0.5 plus half of m_20205_. With m_20205_ at 0.6 the radius is 0.8, so the
            // example entity 1 block off the beam is not hit.
            double hitRadius = 0.5 + entity.m_20205_() * 0.5;
            if (distX * distX + distY * distY + distZ * distZ <= hitRadius * hitRadius) {
                entity.f_19802_ = 0;
                DamageSources.applyDamage(entity, damage, getDamageSource(caster).indirect());
            }
        }
    }

    /**
     * The far point is start plus direction times RANGE. Block checks plus an always-false entity
     * filter mean only blocks cut the beam short, so the damage pass can reach every mob along it.
     */
    private HitResult trace(Level level, LivingEntity caster, Vec3 start, Vec3 direction) {
        Vec3 end = new Vec3(
                start.f_82479_ + direction.f_82479_ * RANGE,
                start.f_82480_ + direction.f_82480_ * RANGE,
                start.f_82481_ + direction.f_82481_ * RANGE);
        return RaycastBuilder.begin(level, caster)
                .start(start)
                .end(end)
                .checkForBlocks(true)
                .filter(entity -> false)
                .build();
    }
}
