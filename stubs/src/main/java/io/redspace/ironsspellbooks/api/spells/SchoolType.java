// Stand-in for ISS's SchoolType: a school's power and resistance attributes and its damage type.
package io.redspace.ironsspellbooks.api.spells;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

public final class SchoolType {
    private final TagKey<Item> focus;
    private final Component displayName;
    private final Supplier<Attribute> powerAttribute;
    private final Supplier<Attribute> resistanceAttribute;
    private final ResourceKey<DamageType> damageType;

    /**
     * The id and defaultCastSound are dropped in this stub, unlike ISS, which keeps them for its
     * id and cast-sound getters.
     */
    public SchoolType(ResourceLocation id, TagKey<Item> focus, Component displayName, Supplier<Attribute> powerAttribute,
                      Supplier<Attribute> resistanceAttribute, Supplier<SoundEvent> defaultCastSound, ResourceKey<DamageType> damageType) {
        this.focus = focus;
        this.displayName = displayName;
        this.powerAttribute = powerAttribute;
        this.resistanceAttribute = resistanceAttribute;
        this.damageType = damageType;
    }

    public TagKey<Item> getFocus() {
        return focus;
    }

    public Component getDisplayName() {
        return displayName;
    }

    public Attribute getPowerAttribute() {
        return powerAttribute.get();
    }

    public Attribute getResistanceAttribute() {
        return resistanceAttribute.get();
    }

    public ResourceKey<DamageType> getDamageType() {
        return damageType;
    }

    public double getPowerFor(LivingEntity entity) {
        return entity.m_21133_(getPowerAttribute());
    }

    public double getResistanceFor(LivingEntity entity) {
        return entity.m_21133_(getResistanceAttribute());
    }
}
