// Stand-in for Minecraft 1.20.1's AttributeSupplier: the attributes, with base values, an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = values;
    }

    public boolean has(Attribute attribute) {
        return values.containsKey(attribute);
    }

    /**
     * Minecraft's AttributeSupplier cannot change after it is built; this stub lets add insert a
     * default-valued attribute later.
     */
    public void add(Attribute attribute) {
        values.putIfAbsent(attribute, attribute.getDefaultValue());
    }

    public Map<Attribute, Double> values() {
        return values;
    }

    public static final class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public Builder add(Attribute attribute) {
            return m_22268_(attribute, attribute.getDefaultValue());
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(new LinkedHashMap<>(values));
        }
    }
}
