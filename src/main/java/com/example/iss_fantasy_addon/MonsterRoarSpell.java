/*
 * An instant, self-targeted fantasy-school spell that gives its caster MONSTER_ROAR_EFFECT for a
 * time that grows with spell level, and names the warden roar as its finish sound.
 * checkPreCastConditions refuses the cast when m_21023_ reports the effect on the caster.
 * getDurationSeconds feeds both the tooltip in getUniqueInfo and the effect length in onCast, so
 * the two stay in step. The tooltip's bonus percentages are literal strings that mirror the
 * amounts in MonsterRoarEffect and must be edited alongside them.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class MonsterRoarSpell extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("iss_fantasy_addon", "monster_roar");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(FantasySchoolRegistry.FANTASY_ID)
            .setMaxLevel(10)
            .setCooldownSeconds(90.0D)
            .build();

    public MonsterRoarSpell() {
        this.baseManaCost = 65;
        this.manaCostPerLevel = 15;
        // Spell power stays at zero because the buff's strength is fixed; only its duration scales
        // with level.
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
        return this.defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return this.spellId;
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        // ofNullable turns a null registry lookup into an empty Optional instead of wrapping null.
        return Optional.ofNullable(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.warden.roar")));
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(
                Component.m_237110_("ui.iss_fantasy_addon.attack_damage_bonus", "20%"),
                Component.m_237110_("ui.iss_fantasy_addon.spell_power_bonus", "60%"),
                Component.m_237110_("ui.iss_fantasy_addon.fantasy_power_bonus", "100%"),
                Component.m_237110_("ui.iss_fantasy_addon.duration", getDurationSeconds(spellLevel) + "s")
        );
    }

    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // The cast goes ahead only when m_21023_ returns false for the roar effect.
        return !entity.m_21023_(FantasySchoolRegistry.MONSTER_ROAR_EFFECT.get());
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // The effect length is seconds times 20 ticks, so level 3 gives 25 s, or 500 ticks, at
        // amplifier 0. The effect is passed to m_7292_ before super.onCast runs the base handling.
        entity.m_7292_(new MobEffectInstance(FantasySchoolRegistry.MONSTER_ROAR_EFFECT.get(), getDurationSeconds(spellLevel) * 20, 0, false, true, true));
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }

    private int getDurationSeconds(int spellLevel) {
        // The base is 15 s plus 5 s for each level above 1, so level 1 gives 15 s and level 10
        // gives 60 s. Math.max keeps levels below 1 at 15 s.
        return 15 + Math.max(0, spellLevel - 1) * 5;
    }
}
