// Stand-in for ISS's AttributeRegistry: its attributes, added to every living entity type.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.attribute.MagicPercentAttribute;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class AttributeRegistry {
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, IronsSpellbooks.MODID);
    public static final RegistryObject<Attribute> MAX_MANA = ATTRIBUTES.register("max_mana",
            () -> new RangedAttribute("attribute.irons_spellbooks.max_mana", 100.0, 0.0, 1000000.0));
    public static final RegistryObject<Attribute> MANA_REGEN = percent("mana_regen");
    public static final RegistryObject<Attribute> COOLDOWN_REDUCTION = percent("cooldown_reduction");
    public static final RegistryObject<Attribute> CAST_TIME_REDUCTION = percent("cast_time_reduction");
    public static final RegistryObject<Attribute> SPELL_POWER = percent("spell_power");
    public static final RegistryObject<Attribute> SPELL_RESIST = percent("spell_resist");

    static {
        // These per-school power attributes get no fields of their own in this stub, unlike ISS,
        // which exposes each one as a field such as FIRE_SPELL_POWER.
        for (String school : new String[] {"fire", "holy", "ice", "lightning", "ender", "eldritch"}) {
            percent(school + "_spell_power");
        }
    }

    private AttributeRegistry() {
    }

    private static RegistryObject<Attribute> percent(String name) {
        return ATTRIBUTES.register(name, () -> new MagicPercentAttribute("attribute.irons_spellbooks." + name, 1.0, -100.0, 100.0));
    }

    public static void register(IEventBus modBus) {
        ATTRIBUTES.register(modBus);
        modBus.register(AttributeRegistry.class);
    }

    @SubscribeEvent
    public static void addToEveryEntity(EntityAttributeModificationEvent event) {
        event.getTypes().forEach(type -> ATTRIBUTES.getEntries().forEach(attribute -> event.add(type, attribute.get())));
    }
}
