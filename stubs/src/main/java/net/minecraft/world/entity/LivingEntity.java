// Stand-in for Minecraft 1.20.1's LivingEntity: attributes, effects, health, vanilla hurt and death.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(attribute, value)));
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22284_).add(Attributes.f_22285_);
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        }
        return instance.getValue();
    }

    public int m_21230_() {
        return (int) Math.floor(m_21133_(Attributes.f_22284_));
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_6134_() {
        return 1.0F;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    /**
     * An instance of an effect already held replaces the old one here with no event, whereas
     * Minecraft merges the new instance into the old one and Forge first posts
     * MobEffectEvent.Applicable and MobEffectEvent.Added.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance previous = effects.put(instance.getEffect(), instance);
        if (previous == null) {
            instance.getEffect().applyModifiers(this, true);
        }
        return true;
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(instance -> {
            boolean ended = !instance.tick();
            if (ended) {
                instance.getEffect().applyModifiers(this, false);
            }
            return ended;
        });
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || health <= 0.0F || f_19802_ > 10) {
            return false;
        }
        // Only LivingHurtEvent is posted, and it cannot stop the hit here; Forge's LivingEntity
        // also posts LivingAttackEvent on entry and LivingDamageEvent after armour, and a
        // cancelled LivingHurtEvent ends the hit.
        amount = MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount)).getAmount();
        if (amount <= 0.0F) {
            return false;
        }
        // This CombatRules step is the only reduction here, whereas Minecraft also applies the
        // resistance effect, protection enchantments and absorption.
        amount = CombatRules.m_19272_(amount, m_21230_(), (float) m_21133_(Attributes.f_22285_));
        m_21153_(health - amount);
        f_19802_ = 20;
        if (health > 0.0F) {
            playVoice(m_7975_(source));
        } else {
            playVoice(m_5592_());
            die(source);
        }
        return true;
    }

    private void die(DamageSource source) {
        captureDrops = new ArrayList<>();
        // The looting level is always 0 and no LivingDeathEvent is posted, whereas Forge posts
        // LivingDeathEvent and computes looting through LootingLevelEvent.
        m_7472_(source, 0, source.getEntity() instanceof Player);
        List<ItemEntity> drops = captureDrops;
        captureDrops = null;
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops)).getDrops().forEach(m_9236_()::m_7967_);
        m_146870_();
    }

    protected void playVoice(SoundEvent sound) {
        if (sound != null) {
            m_5496_(sound, 1.0F, 1.0F);
        }
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.GENERIC_HURT;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.GENERIC_DEATH;
    }

    protected void m_7472_(DamageSource source, int lootingLevel, boolean killedByPlayer) {
    }
}
