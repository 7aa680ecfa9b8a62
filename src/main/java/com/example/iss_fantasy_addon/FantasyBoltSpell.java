/*
 * Defines an instant, level-scaled bolt spell for the fantasy school that launches a
 * FantasyBoltProjectile when cast. The constructor sets the mana and power scaling fields
 * inherited from AbstractSpell, and the config caps the level and cooldown. onCast gives the
 * projectile its damage from getSpellPower, the same value the tooltip shows, then passes control
 * to the parent's cast handling.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class FantasyBoltSpell extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("iss_fantasy_addon", "fantasy_bolt");
    /**
     * Common minimum rarity, at most level 10, and a one-second cooldown between casts.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
        .setMinRarity(SpellRarity.COMMON)
        .setSchoolResource(FantasySchoolRegistry.FANTASY_ID)
        .setMaxLevel(10)
        .setCooldownSeconds(1.0)
        .build();

    /**
     * Inherited fields that the parent's cost and power calculations read; castTime 0 fits the
     * INSTANT cast type.
     */
    public FantasyBoltSpell() {
        this.baseManaCost = 10;
        this.manaCostPerLevel = 2;
        this.baseSpellPower = 6;
        this.spellPowerPerLevel = 2;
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
        return Optional.of(SoundRegistry.MAGIC_ARROW_RELEASE.get());
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Shows getSpellPower truncated to one decimal, so the displayed damage is the value
        // onCast hands to the projectile.
        return List.of(
            Component.m_237110_(
                "ui.irons_spellbooks.damage",
                Utils.stringTruncation(this.getSpellPower(spellLevel, caster), 1)
            )
        );
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        FantasyBoltProjectile projectile = new FantasyBoltProjectile(level, entity);
        // The spawn point starts at the caster, moves up by one caster value minus half of a
        // measure of the projectile's bounding box, then is shifted by a vector taken from the
        // caster.
        Vec3 spawn = entity.m_20182_()
            .m_82520_(0.0D, entity.m_20192_() - projectile.m_20191_().m_82376_() * 0.5D, 0.0D)
            .m_82549_(entity.m_20156_());
        // The position is set before shoot, so the shot starts from the computed spawn point.
        projectile.m_146884_(spawn);
        projectile.shoot(entity.m_20154_());
        // Damage is set before the projectile is added to the level, so it is in place from its
        // first tick.
        projectile.setDamage(this.getSpellPower(spellLevel, entity));
        level.m_7967_(projectile);
        // The parent's onCast runs only after the projectile is spawned.
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}
