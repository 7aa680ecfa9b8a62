// Stand-in for ISS's SpellDamageSource: a hit by a spell, of its school's damage type.
package io.redspace.ironsspellbooks.damage;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public final class SpellDamageSource extends DamageSource {
    private final AbstractSpell spell;

    public SpellDamageSource(Entity directEntity, Entity causingEntity, AbstractSpell spell) {
        super(spell.getSchoolType().getDamageType(), directEntity, causingEntity);
        this.spell = spell;
    }

    public AbstractSpell spell() {
        return spell;
    }

    /** The same spell hit, dealt from afar: no direct entity. */
    public SpellDamageSource indirect() {
        return new SpellDamageSource(null, getEntity(), spell);
    }
}
