// Stand-in for ISS's AbstractSpell: spell power from the caster's attributes, its damage source, and the host's cast.
package io.redspace.ironsspellbooks.api.spells;

import java.util.List;
import java.util.Optional;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.util.AnimationHolder;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractSpell {
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int baseSpellPower;
    protected int spellPowerPerLevel;
    protected int castTime;

    public abstract CastType getCastType();

    public abstract DefaultConfig getDefaultConfig();

    public abstract ResourceLocation getSpellResource();

    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of();
    }

    public Optional<SoundEvent> getCastStartSound() {
        return Optional.empty();
    }

    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.empty();
    }

    public AnimationHolder getCastStartAnimation() {
        return AnimationHolder.none();
    }

    public SchoolType getSchoolType() {
        return SchoolRegistry.getSchool(getDefaultConfig().schoolResource);
    }

    public float getSpellPower(int spellLevel, Entity sourceEntity) {
        double power = baseSpellPower + spellPowerPerLevel * (spellLevel - 1);
        if (sourceEntity instanceof LivingEntity caster) {
            power *= caster.m_21133_(AttributeRegistry.SPELL_POWER.get()) * getSchoolType().getPowerFor(caster);
        }
        return (float) power;
    }

    public SpellDamageSource getDamageSource(Entity attacker) {
        return getDamageSource(attacker, attacker);
    }

    public SpellDamageSource getDamageSource(Entity projectile, Entity attacker) {
        return new SpellDamageSource(projectile, attacker, this);
    }

    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        return true;
    }

    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        getCastFinishSound().ifPresent(sound -> play(level, entity, sound));
    }

    public void onServerCastTick(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
    }

    /**
     * The host's cast: INSTANT casts at once; LONG casts after castTime level ticks;
     * CONTINUOUS casts, then ticks onServerCastTick for castTime ticks. False when the pre-cast check refuses.
     */
    public boolean castSpell(Level level, int spellLevel, LivingEntity caster) {
        // A fresh MagicData is made for each cast, and no mana is spent and no cooldown is started
        // in this stub. ISS instead uses the caster's stored magic data and charges both.
        MagicData data = new MagicData();
        if (!checkPreCastConditions(level, spellLevel, caster, data)) {
            return false;
        }
        if (getCastType() == CastType.INSTANT) {
            onCast(level, spellLevel, caster, CastSource.SPELLBOOK, data);
            return true;
        }
        getCastStartSound().ifPresent(sound -> play(level, caster, sound));
        boolean continuous = getCastType() == CastType.CONTINUOUS;
        if (continuous) {
            onCast(level, spellLevel, caster, CastSource.SPELLBOOK, data);
        }
        // For a LONG or CONTINUOUS cast with castTime 3, the task runs on three level ticks. A
        // CONTINUOUS cast ticks onServerCastTick on each of them, and a LONG cast calls onCast on
        // the third. A castTime of 0 or less still runs a single tick.
        int[] ticksLeft = {castTime};
        level.tasks.add(() -> {
            if (!caster.m_6084_()) {
                return false;
            }
            if (continuous) {
                onServerCastTick(level, spellLevel, caster, data);
            }
            if (--ticksLeft[0] > 0) {
                return true;
            }
            if (!continuous) {
                onCast(level, spellLevel, caster, CastSource.SPELLBOOK, data);
            }
            return false;
        });
        return true;
    }

    private static void play(Level level, LivingEntity caster, SoundEvent sound) {
        level.m_6263_(null, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
