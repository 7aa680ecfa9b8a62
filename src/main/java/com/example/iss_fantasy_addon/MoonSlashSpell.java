/*
 * Instant moon-school spell that fires a MoonSlashProjectile. onCast builds the projectile with
 * the caster as owner, places it, sets its velocity with shoot and its damage from spell power,
 * then adds it to the level before the superclass onCast runs. getUniqueInfo shows that damage
 * figure next to a fixed wall-piercing line, which matches the projectile's collidesWithBlocks
 * returning false.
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

public final class MoonSlashSpell extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("iss_fantasy_addon", "moon_slash");
    private final DefaultConfig defaultConfig = new DefaultConfig().setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(FantasySchoolRegistry.MOON_ID)
            .setMaxLevel(10)
            .setCooldownSeconds(7.0)
            .build();

    /**
     * Mana cost rises by 2 per level from 18 and power by 1 from 5, while castTime 0 matches the
     * instant cast type.
     */
    public MoonSlashSpell() {
        this.baseManaCost = 18;
        this.manaCostPerLevel = 2;
        this.baseSpellPower = 5;
        this.spellPowerPerLevel = 1;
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
        return Optional.of(SoundRegistry.MAGIC_ARROW_RELEASE.get());
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(
                Component.m_237110_("ui.irons_spellbooks.damage",
                        Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)),
                Component.m_237115_("ui.iss_fantasy_addon.wall_piercing")
        );
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
        MoonSlashProjectile projectile = new MoonSlashProjectile(level, caster);
        // This vector only offsets the spawn point, while shoot takes a separate vector from
        // m_20154_.
        Vec3 direction = caster.m_20156_();
        // Spawn point: caster position raised by m_20192_ minus half the box's m_82376_, which
        // centres the box on that height, then shifted by direction.
        projectile.m_146884_(caster.m_20182_()
                .m_82520_(0.0, caster.m_20192_() - projectile.m_20191_().m_82376_() * 0.5, 0.0)
                .m_82549_(direction));
        projectile.shoot(caster.m_20154_());
        // Damage is fixed at cast time; the projectile reads it back through getDamage on each
        // hit.
        projectile.setDamage(getSpellPower(spellLevel, caster));
        level.m_7967_(projectile);
        super.onCast(level, spellLevel, caster, castSource, playerMagicData);
    }
}
