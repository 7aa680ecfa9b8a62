/*
 * Gathers the addon's content into seven deferred registers, one per registry kind and all under
 * MOD_ID. Static fields queue attributes, two spell schools, spells, effects, items, entity types
 * and sounds as suppliers, so nothing is built until register attaches the registers to the mod
 * event bus and the registry events fire. Entries refer to one another through RegistryObjects,
 * whose get() only works after those events. The class also listens on the mod bus, where three
 * handlers give entity types their attributes and set spawn rules once the types exist.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.api.attribute.MagicPercentAttribute;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The MOD bus is required because the attribute and spawn-placement events handled below are fired
 * there, not on the game bus.
 */
@Mod.EventBusSubscriber(modid = FantasySchoolRegistry.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class FantasySchoolRegistry {
    public static final String MOD_ID = "iss_fantasy_addon";

    /**
     * SCHOOLS and SPELLS use the spellbook library's own registry keys, while the other five use
     * Forge's built-in registries.
     */
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, MOD_ID);
    private static final DeferredRegister<SchoolType> SCHOOLS = DeferredRegister.create(SchoolRegistry.SCHOOL_REGISTRY_KEY, MOD_ID);
    private static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, MOD_ID);
    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MOD_ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MOD_ID);

    //===========COMMON
    public static final RegistryObject<SoundEvent> MOONLIGHT_MESSENGER_AMBIENT = SOUNDS.register("entity.moonlight_messenger.ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "entity.moonlight_messenger.ambient")));
    /**
     * The registry name and the path inside the sound's own ResourceLocation are the same string
     * written twice, so a rename has to change both.
     */
    public static final RegistryObject<SoundEvent> MOONLIGHT_MESSENGER_HURT = SOUNDS.register("entity.moonlight_messenger.hurt",
            () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "entity.moonlight_messenger.hurt")));
    public static final RegistryObject<SoundEvent> MOONLIGHT_MESSENGER_DEATH = SOUNDS.register("entity.moonlight_messenger.death",
            () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "entity.moonlight_messenger.death")));
    //===========FANTASY
    // Attributes
    public static final RegistryObject<Attribute> FANTASY_SPELL_POWER = ATTRIBUTES.register("fantasy_spell_power",
            () -> new MagicPercentAttribute("attribute.iss_fantasy_addon.fantasy_spell_power", 1.0d, -100.0d, 100.0d).m_22084_(true));
    /**
     * All four attributes are built with the same numbers, 1.0, -100.0 and 100.0, and differ only
     * in registry name and translation key.
     */
    public static final RegistryObject<Attribute> FANTASY_MAGIC_RESIST = ATTRIBUTES.register("fantasy_magic_resist",
            () -> new MagicPercentAttribute("attribute.iss_fantasy_addon.fantasy_magic_resist", 1.0d, -100.0d, 100.0d).m_22084_(true));
    public static final RegistryObject<Attribute> MOON_SPELL_POWER = ATTRIBUTES.register("moon_spell_power",
            () -> new MagicPercentAttribute("attribute.iss_fantasy_addon.moon_spell_power", 1.0d, -100.0d, 100.0d).m_22084_(true));
    public static final RegistryObject<Attribute> MOON_MAGIC_RESIST = ATTRIBUTES.register("moon_magic_resist",
            () -> new MagicPercentAttribute("attribute.iss_fantasy_addon.moon_magic_resist", 1.0d, -100.0d, 100.0d).m_22084_(true));

    // School
    public static final ResourceLocation FANTASY_ID = new ResourceLocation(MOD_ID, "fantasy");
    /**
     * The tag and damage-type key are only identifiers; the tag's item list and the damage type
     * itself come from data files in this namespace, so these paths must match those files.
     */
    public static final TagKey<Item> FANTASY_FOCUS = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MOD_ID, "fantasy_focus"));
    public static final ResourceKey<DamageType> FANTASY_DAMAGE = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(MOD_ID, "fantasy_magic"));
    //===========MOON
    public static final ResourceLocation MOON_ID = new ResourceLocation(MOD_ID, "moon");
    public static final TagKey<Item> MOON_FOCUS = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MOD_ID, "moon_focus"));
    public static final ResourceKey<DamageType> MOON_DAMAGE = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(MOD_ID, "moon_magic"));

    /**
     * SchoolType is handed the attribute RegistryObjects rather than their values, so building a
     * school needs no resolved attributes; the two schools share the evocation cast sound and
     * differ in every other argument.
     */
    public static final RegistryObject<SchoolType> FANTASY = SCHOOLS.register("fantasy",
            () -> new SchoolType(FANTASY_ID, FANTASY_FOCUS, Component.m_237115_("school.iss_fantasy_addon.fantasy").m_130948_(Style.f_131099_.m_178520_(0xC45CFF)),
                    FANTASY_SPELL_POWER, FANTASY_MAGIC_RESIST, SoundRegistry.EVOCATION_CAST, FANTASY_DAMAGE)
    );
    public static final RegistryObject<SchoolType> MOON = SCHOOLS.register("moon",
            () -> new SchoolType(MOON_ID, MOON_FOCUS, Component.m_237115_("school.iss_fantasy_addon.moon").m_130948_(Style.f_131099_.m_178520_(0x706CFF)),
                    MOON_SPELL_POWER, MOON_MAGIC_RESIST, SoundRegistry.EVOCATION_CAST, MOON_DAMAGE)
    );

    // Spells
    public static final RegistryObject<AbstractSpell> FANTASY_BOLT = SPELLS.register("fantasy_bolt", FantasyBoltSpell::new);
    public static final RegistryObject<AbstractSpell> FANTASY_LASER = SPELLS.register("fantasy_laser", FantasyLaserSpell::new);
    /**
     * Effects and spells can share a path such as monster_roar or time_flow because they sit in
     * separate registries.
     */
    public static final RegistryObject<MobEffect> MONSTER_ROAR_EFFECT = EFFECTS.register("monster_roar", MonsterRoarEffect::new);
    public static final RegistryObject<AbstractSpell> MONSTER_ROAR = SPELLS.register("monster_roar", MonsterRoarSpell::new);
    public static final RegistryObject<MobEffect> TIME_FLOW_EFFECT = EFFECTS.register("time_flow", TimeFlowEffect::new);
    public static final RegistryObject<AbstractSpell> TIME_FLOW = SPELLS.register("time_flow", TimeFlowSpell::new);
    /**
     * Every MISC entity type in this class uses tracking range 64 and update interval 1.
     */
    public static final RegistryObject<EntityType<MoonSlashProjectile>> MOON_SLASH_PROJECTILE = ENTITIES.register("moon_slash_projectile",
            () -> EntityType.Builder.<MoonSlashProjectile>m_20704_(MoonSlashProjectile::new, MobCategory.MISC)
                    .m_20699_(1.8f, 1.8f)
                    .setTrackingRange(64)
                    .setUpdateInterval(1)
                    .m_20712_(MOD_ID + ":moon_slash_projectile"));
    public static final RegistryObject<AbstractSpell> MOON_SLASH = SPELLS.register("moon_slash", MoonSlashSpell::new);
    public static final RegistryObject<EntityType<MoonLaserVisualEntity>> MOON_LASER_VISUAL = ENTITIES.register("moon_laser_visual",
            () -> EntityType.Builder.<MoonLaserVisualEntity>m_20704_(MoonLaserVisualEntity::new, MobCategory.MISC)
                    .m_20699_(0.1f, 0.1f)
                    .setTrackingRange(64)
                    .setUpdateInterval(1)
                    .m_20712_(MOD_ID + ":moon_laser_visual"));
    public static final RegistryObject<AbstractSpell> MOON_LASER = SPELLS.register("moon_laser", MoonLaserSpell::new);

    // Items
    public static final RegistryObject<Item> FANTASY_SPELL_BOOK = ITEMS.register("fantasy_spell_book",
            FantasySpellBook::new);
    /**
     * The four pieces differ only in the ArmorItem.Type passed to MoonArmorItem.
     */
    public static final RegistryObject<Item> MOON_HELMET = ITEMS.register("moon_helmet", () -> new MoonArmorItem(ArmorItem.Type.HELMET));
    public static final RegistryObject<Item> MOON_CHESTPLATE = ITEMS.register("moon_chestplate", () -> new MoonArmorItem(ArmorItem.Type.CHESTPLATE));
    public static final RegistryObject<Item> MOON_LEGGINGS = ITEMS.register("moon_leggings", () -> new MoonArmorItem(ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> MOON_BOOTS = ITEMS.register("moon_boots", () -> new MoonArmorItem(ArmorItem.Type.BOOTS));

    // Entities
    public static final RegistryObject<EntityType<GiantSwordEntity>> GIANT_SWORD = ENTITIES.register("giant_sword",
            () -> EntityType.Builder.<GiantSwordEntity>m_20704_(GiantSwordEntity::new, MobCategory.MISC)
                    .m_20699_(1.0f, 3.0f).setTrackingRange(64).setUpdateInterval(1)
                    .m_20712_(MOD_ID + ":giant_sword"));
    public static final RegistryObject<EntityType<JudgmentImpactEntity>> JUDGMENT_IMPACT = ENTITIES.register("judgment_impact",
            () -> EntityType.Builder.<JudgmentImpactEntity>m_20704_(JudgmentImpactEntity::new, MobCategory.MISC)
                    .m_20699_(12f, 8f).setTrackingRange(64).setUpdateInterval(1)
                    .m_20712_(MOD_ID + ":judgment_impact"));
    /**
     * This is the only MONSTER type here and the only type without an update interval; its
     * attributes and spawn rules come from the handlers below.
     */
    public static final RegistryObject<EntityType<MoonlightMessengerEntity>> MOONLIGHT_MESSENGER = ENTITIES.register("moonlight_messenger",
            () -> EntityType.Builder.<MoonlightMessengerEntity>m_20704_(MoonlightMessengerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9f, 2.6f).setTrackingRange(64)
                    .m_20712_(MOD_ID + ":moonlight_messenger"));

    /**
     * ForgeSpawnEggItem takes the RegistryObject as a supplier, so the egg can be built during
     * item registration even though the entity type is registered separately; the two ints are the
     * egg's colour arguments.
     */
    public static final RegistryObject<Item> MOONLIGHT_MESSENGER_SPAWN_EGG = ITEMS.register("moonlight_messenger_spawn_egg",
            () -> new ForgeSpawnEggItem(MOONLIGHT_MESSENGER, 0x191638, 0x7DEEFF, new Item.Properties()));

    // Другое
    public static final RegistryObject<AbstractSpell> JUDGMENT = SPELLS.register("judgment", JudgmentSpell::new);

    private FantasySchoolRegistry() {
    }

    /**
     * This must be called once during mod construction, before registry events fire. A register
     * left out here keeps its entries unregistered, and get() on them then throws.
     */
    public static void register(IEventBus modEventBus) {
        ATTRIBUTES.register(modEventBus);
        SCHOOLS.register(modEventBus);
        SPELLS.register(modEventBus);
        EFFECTS.register(modEventBus);
        ITEMS.register(modEventBus);
        ENTITIES.register(modEventBus);
        SOUNDS.register(modEventBus);
    }

    /**
     * Runs over every entity type that already has an attribute map, this mod's or any other, so
     * all of them can carry both schools' power and resist attributes.
     */
    @SubscribeEvent
    public static void addEntityAttributes(EntityAttributeModificationEvent event) {
        event.getTypes().forEach(entityType -> {
            event.add(entityType, FANTASY_SPELL_POWER.get());
            event.add(entityType, FANTASY_MAGIC_RESIST.get());
            //============MOON
            event.add(entityType, MOON_SPELL_POWER.get());
            event.add(entityType, MOON_MAGIC_RESIST.get());
        });
    }

    /**
     * Forge takes the base attribute set of each new living type from this event; here only
     * GIANT_SWORD and MOONLIGHT_MESSENGER get one, each built by its own static factory.
     */
    @SubscribeEvent
    public static void createEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(GIANT_SWORD.get(), GiantSwordEntity.prepareAttributes().m_22265_());
        event.put(MOONLIGHT_MESSENGER.get(), MoonlightMessengerEntity.createMoonlightAttributes().m_22265_());
    }

    /**
     * REPLACE overrides any placement already set for this type; the messenger is placed on the
     * ground by the heightmap that ignores leaves, and only where checkMoonlightSpawn allows.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        event.register(MOONLIGHT_MESSENGER.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                MoonlightMessengerEntity::checkMoonlightSpawn,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }


}
