// Stand-in for Iron's Spells 'n Spellbooks' mod class: registers the few ISS entries this mod looks up.
package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.entity.spells.magic_arrow.MagicArrowProjectile;
import io.redspace.ironsspellbooks.entity.spells.ray_of_frost.RayOfFrostVisualEntity;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class IronsSpellbooks {
    public static final String MODID = "irons_spellbooks";
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final RegistryObject<Item> STAFF_OF_THE_NINES = ITEMS.register("staff_of_the_nines", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MANA_UPGRADE_ORB = ITEMS.register("mana_upgrade_orb", () -> new Item(new Item.Properties()));
    public static final RegistryObject<EntityType<MagicArrowProjectile>> MAGIC_ARROW = ENTITIES.register("magic_arrow",
            () -> EntityType.Builder.<MagicArrowProjectile>m_20704_(MagicArrowProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("magic_arrow"));
    public static final RegistryObject<EntityType<RayOfFrostVisualEntity>> RAY_OF_FROST = ENTITIES.register("ray_of_frost",
            () -> EntityType.Builder.<RayOfFrostVisualEntity>m_20704_(RayOfFrostVisualEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20712_("ray_of_frost"));

    private IronsSpellbooks() {
    }

    public static void init(IEventBus modBus) {
        AttributeRegistry.register(modBus);
        SoundRegistry.register(modBus);
        SpellRegistry.register(modBus);
        ITEMS.register(modBus);
        ENTITIES.register(modBus);
    }
}
