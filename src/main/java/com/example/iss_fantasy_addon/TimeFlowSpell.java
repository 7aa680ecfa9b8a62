/*
 * An instant-cast spell in the fantasy school that gives its caster the Time Flow effect for a
 * duration that grows with spell level. checkPreCastConditions refuses the cast while m_21023_
 * reports that effect on the caster, so a running effect cannot be recast over. onCast plays two
 * vanilla sounds when f_46443_ is false, applies the effect, then calls the superclass.
 * getUniqueInfo shows the effect's percentages and the duration from getDurationSeconds.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class TimeFlowSpell extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("iss_fantasy_addon", "time_flow");
    /**
     * Rare at minimum, ten levels and a 90-second cooldown; build() completes the config that
     * getDefaultConfig hands back.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(FantasySchoolRegistry.FANTASY_ID)
            .setMaxLevel(10)
            .setCooldownSeconds(90)
            .build();

    /**
     * Spell power fields are zero because nothing here reads spell power: the effect's strength is
     * fixed, and only its duration depends on level.
     */
    public TimeFlowSpell() {
        this.baseManaCost = 65;
        this.manaCostPerLevel = 15;
        this.baseSpellPower = 0;
        this.spellPowerPerLevel = 0;
        this.castTime = 0;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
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
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.empty();
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // The percent strings are hard-coded and must be edited by hand whenever TimeFlowEffect's
        // modifier amounts change.
        return List.of(
                Component.m_237110_("ui.iss_fantasy_addon.cooldown_reduction_bonus", "30%"),
                Component.m_237110_("ui.iss_fantasy_addon.cast_time_reduction_bonus", "40%"),
                Component.m_237110_("ui.iss_fantasy_addon.mana_regen_bonus", "60%"),
                Component.m_237110_("ui.iss_fantasy_addon.duration", getDurationSeconds(spellLevel) + "s")
        );
    }

    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity caster, MagicData playerMagicData) {
        return !caster.m_21023_(FantasySchoolRegistry.TIME_FLOW_EFFECT.get());
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
        // Only the sounds are gated on f_46443_; the effect below is applied on both sides.
        if (!level.f_46443_) {
            playSound(level, caster, "block.beacon.power_select", 0.85f, 0.72f);
            playSound(level, caster, "block.amethyst_block.chime", 1.15f, 1.55f);
        }
        // Seconds are converted to ticks at 20 per second, so level 3 gives 40 s, which is 800
        // ticks. Amplifier 0 is not ambient, shows particles and shows an icon.
        caster.m_7292_(new MobEffectInstance(
                FantasySchoolRegistry.TIME_FLOW_EFFECT.get(),
                getDurationSeconds(spellLevel) * 20,
                0,
                false,
                true,
                true
        ));
        super.onCast(level, spellLevel, caster, castSource, playerMagicData);
    }

    private void playSound(Level level, LivingEntity caster, String path, float volume, float pitch) {
        // If either sound id has no registry entry, it is skipped and the cast still goes through.
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", path));
        if (sound != null) {
            level.m_6263_(null, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), sound, SoundSource.PLAYERS, volume, pitch);
        }
    }

    private int getDurationSeconds(int spellLevel) {
        // Thirty seconds at level 1 plus five for each further level, so level 10 gives 30 + 9 × 5
        // = 75 s. Math.max keeps levels below 1 at the 30 s base.
        return 30 + Math.max(0, spellLevel - 1) * 5;
    }
}
