// Stand-in for Minecraft 1.20.1's DefaultAttributes (with Forge's additions): each living entity type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class DefaultAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new LinkedHashMap<>();

    private DefaultAttributes() {
    }

    /**
     * put and livingTypes have no counterpart in Minecraft's DefaultAttributes; this stub lets the
     * host register suppliers directly.
     */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes for entity type " + type);
        }
        return supplier;
    }

    public static List<EntityType<? extends LivingEntity>> livingTypes() {
        return new ArrayList<>(SUPPLIERS.keySet());
    }
}
