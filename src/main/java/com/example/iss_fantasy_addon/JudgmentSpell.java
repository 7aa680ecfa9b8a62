/*
 * Defines a single-level, long-cast spell that locks onto a living target within 40 and spawns a
 * GiantSwordEntity high above it. checkPreCastConditions selects the target through the library's
 * targeting helper. onCast then reads that target back from the caster's additional cast data, so
 * the check has to run first for a sword to appear. Cost, power and cooldown are flat values;
 * nothing scales with level.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellAnimations;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.AnimationHolder;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public final class JudgmentSpell extends AbstractSpell {
    /**
     * The targeting check receives RANGE cast to the int 40. The tooltip shows the literal "40"
     * rather than reading this constant.
     */
    private static final float RANGE = 40F;
    private final ResourceLocation spellId = new ResourceLocation("iss_fantasy_addon", "judgment");
    /**
     * The default config is built once per spell instance. It allows only level 1, sets a
     * 60-second cooldown and requires at least LEGENDARY rarity.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.LEGENDARY)
            .setSchoolResource(FantasySchoolRegistry.FANTASY_ID)
            .setMaxLevel(1)
            .setCooldownSeconds(60)
            .build();

    /**
     * The mana cost of 200 and base power of 30 stay flat because both per-level increments are 0.
     * castTime is 100.
     */
    public JudgmentSpell() {
        this.baseManaCost = 200;
        this.manaCostPerLevel = 0;
        this.baseSpellPower = 30;
        this.spellPowerPerLevel = 0;
        this.castTime = 100;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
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
        return Optional.of(SoundRegistry.DIVINE_SMITE_WINDUP.get());
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundRegistry.DIVINE_SMITE_CAST.get());
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.ONE_HANDED_RAY_CHARGE;
    }

    /**
     * These three values are literal strings and are not computed from baseSpellPower, RANGE or
     * anything else, so they must be updated by hand whenever those values change.
     */
    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(
                Component.m_237110_("ui.iss_fantasy_addon.base_damage", "30"),
                Component.m_237110_("ui.iss_fantasy_addon.hp_percentage_damage", "60%"),
                Component.m_237110_("ui.irons_spellbooks.distance", "40")
        );
    }

    /**
     * Passes the int range 40, along with 0.35f and true, to the library helper. The filter
     * rejects the caster itself and any entity for which DamageSources reports friendly fire with
     * the caster.
     */
    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        return Utils.preCastTargetHelper(level, entity, playerMagicData, this, (int) RANGE, 0.35f, true,
                target -> target != entity && !DamageSources.isFriendlyFireBetween(entity, target));
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // No sword is created on a non-server level or when the cast data is not a
        // TargetEntityCastData. The superclass onCast below still runs in those cases.
        if (level instanceof ServerLevel serverLevel && playerMagicData.getAdditionalCastData() instanceof TargetEntityCastData targetData) {
            LivingEntity target = targetData.getTarget(serverLevel);
            // The target is looked up again at this point, so it may be null or fail m_6084_; in
            // either case nothing spawns.
            if (target != null && target.m_6084_()) {
                GiantSwordEntity sword = new GiantSwordEntity(FantasySchoolRegistry.GIANT_SWORD.get(), level);
                // configure receives the target, the caster and the spell power for this level
                // before the sword is placed.
                sword.configure(target, entity, getSpellPower(spellLevel, entity));
                // Spawn the sword high above the target's head
                sword.m_6034_(target.m_20185_(), target.m_20186_() + target.m_20206_() + 12.0D, target.m_20189_());
                // The spawn height set above is the target's m_20186_ plus m_20206_ plus 12; for
                // example, 64 + 1.8 + 12 = 77.8. m_146926_ gets 180, and both settings are applied
                // before m_7967_ receives the sword.
                sword.m_146926_(180F);
                level.m_7967_(sword);
            }
        }
        // This call runs on every path, including the paths where no sword was spawned.
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}
