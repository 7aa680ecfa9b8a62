// Stand-in for Minecraft 1.20.1's MobEffect: its attribute modifiers join an entity's attributes while it lasts.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), uuid, amount, operation));
        return this;
    }

    /**
     * There is no amplifier here, so each modifier's amount is used as given. Minecraft multiplies
     * it by the amplifier plus one.
     */
    public void applyModifiers(LivingEntity entity, boolean add) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = entity.m_21051_(attribute);
            if (instance != null && add) {
                instance.addModifier(modifier);
            } else if (instance != null) {
                instance.removeModifier(modifier.getId());
            }
        });
    }
}
