/*
 * Defines a continuous fantasy-school beam spell whose effects happen during the cast rather than
 * at its start. Every tenth value of the caster's f_19797_ counter, onServerCastTick raycasts up
 * to RANGE blocks, plays a sound, spawns a frost-ray visual from the caster to the hit point and
 * damages any entity struck. getDamagePerSecond feeds both the tooltip and that per-pulse damage.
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
import io.redspace.ironsspellbooks.entity.spells.ray_of_frost.RayOfFrostVisualEntity;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public final class FantasyLaserSpell extends AbstractSpell {
    private static final float RANGE = 30.0F;

    private final ResourceLocation spellId = new ResourceLocation("iss_fantasy_addon", "fantasy_laser");
    private final DefaultConfig defaultConfig = new DefaultConfig()
        .setMinRarity(SpellRarity.COMMON)
        .setSchoolResource(FantasySchoolRegistry.FANTASY_ID)
        .setMaxLevel(10)
        .setCooldownSeconds(15.0)
        .build();

    public FantasyLaserSpell() {
        this.baseManaCost = 10;
        this.manaCostPerLevel = 1;
        this.baseSpellPower = 6;
        this.spellPowerPerLevel = 1;
        // The tooltip's hardcoded "15s" and "30" are not derived from castTime or RANGE, so they
        // must be changed by hand along with them.
        this.castTime = 300;
    }

    @Override
    public CastType getCastType() {
        return CastType.CONTINUOUS;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return this.defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return this.spellId;
    }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        // No sound plays when casting starts; the ray sound is used for each pulse and at the
        // finish.
        return Optional.empty();
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundRegistry.RAY_OF_FROST.get());
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(
            Component.m_237110_(
                "ui.iss_fantasy_addon.damage_per_second",
                Utils.stringTruncation(this.getDamagePerSecond(spellLevel, caster), 1)
            ),
            Component.m_237110_("ui.iss_fantasy_addon.max_duration", "15s"),
            Component.m_237110_("ui.irons_spellbooks.distance", "30")
        );
    }

    /**
     * Left empty, so nothing happens when casting begins; every effect comes from the server cast
     * ticks.
     */
    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
    }

    @Override
    public void onServerCastTick(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // The parent's tick handling runs on every tick, including ticks that are skipped below.
        super.onServerCastTick(level, spellLevel, entity, playerMagicData);
        // Only ticks where the counter is a multiple of 10 fire a pulse; all other ticks return
        // here.
        if (entity.f_19797_ % 10 != 0) {
            return;
        }

        HitResult hitResult = this.trace(level, entity);
        entity.m_5496_(SoundRegistry.RAY_OF_FROST.get(), 1.0F, 2.0F);
        // The visual is spawned even when nothing is hit, ending at the trace's hit location.
        level.m_7967_(new RayOfFrostVisualEntity(level, entity.m_146892_(), hitResult.m_82450_(), entity));
        if (hitResult.m_6662_() == HitResult.Type.ENTITY) {
            Entity target = ((EntityHitResult) hitResult).m_82443_();
            // f_19802_ is cleared on the target before every pulse's damage is applied.
            target.f_19802_ = 0;
            // Each pulse deals half the per-second value: a spell power of 8 gives 4 damage per
            // pulse, so two pulses add up to the per-second figure.
            DamageSources.applyDamage(target, this.getDamagePerSecond(spellLevel, entity) * 0.5F, this.getDamageSource(entity).indirect());
        }
    }

    /**
     * The ray stops at the first block in its path, and the 0.18 inflation enlarges entity boxes
     * so hits are easier near their edges.
     */
    private HitResult trace(Level level, LivingEntity caster) {
        return RaycastBuilder.begin(level, caster)
            .range(RANGE)
            .checkForBlocks(true)
            .bbInflation(0.18F)
            .build();
    }

    /**
     * Equal to spell power, so the tooltip figure and the per-pulse damage share one source.
     */
    private float getDamagePerSecond(int spellLevel, LivingEntity caster) {
        return this.getSpellPower(spellLevel, caster);
    }
}
