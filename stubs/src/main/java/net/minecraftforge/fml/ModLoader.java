// Stand-in for FML's mod loading: the host's start. Finds the mods of META-INF/mods.toml on the classpath,
// constructs them, registers their subscribers and fires the loading events, as FML does.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import net.kenddie.fantasyarmor.FantasyArmor;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /** Registries in the order they are filled: attributes first, as their entries are looked up by the rest. */
    public static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(
            ForgeRegistries.Keys.ATTRIBUTES, ForgeRegistries.Keys.SOUND_EVENTS, ForgeRegistries.Keys.MOB_EFFECTS,
            SchoolRegistry.SCHOOL_REGISTRY_KEY, SpellRegistry.SPELL_REGISTRY_KEY, ForgeRegistries.Keys.ITEMS,
            ForgeRegistries.Keys.ENTITY_TYPES, Registries.f_279569_, ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    private static final List<String> MOD_IDS = new ArrayList<>();
    private static Dist loadedDist;

    private ModLoader() {
    }

    /**
     * Not part of FML: prints each registry's ids in the loaded mods' namespaces and, for each
     * mod, how many living entity types carry all of that mod's attributes.
     */
    public static void main(String[] args) {
        Dist dist = args.length > 0 ? Dist.valueOf(args[0]) : Dist.CLIENT;
        load(dist);
        System.out.println("Loaded " + MOD_IDS + " on " + dist);
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            @SuppressWarnings("unchecked")
            Registry<Object> registry = Registry.of((ResourceKey<Registry<Object>>) (ResourceKey<?>) key);
            List<String> ids = registry.ids().stream().filter(id -> MOD_IDS.contains(id.m_135827_())).map(ResourceLocation::toString).toList();
            System.out.println("  " + key.location().m_135815_() + ": " + String.join(", ", ids));
        }
        List<EntityType<? extends LivingEntity>> living = DefaultAttributes.livingTypes();
        for (String modId : MOD_IDS) {
            long carrying = living.stream().filter(type -> Registry.of(ForgeRegistries.Keys.ATTRIBUTES).ids().stream()
                    .filter(id -> id.m_135827_().equals(modId))
                    .allMatch(id -> DefaultAttributes.getSupplier(type).has(Registry.of(ForgeRegistries.Keys.ATTRIBUTES).getValue(id)))).count();
            System.out.println("  living entity types carrying every " + modId + " attribute: " + carrying + " of " + living.size());
        }
        System.out.println("  subscribers: " + SUBSCRIBERS.stream().map(Class::getSimpleName).toList());
    }

    public static synchronized void load(Dist dist) {
        if (loadedDist != null) {
            if (loadedDist != dist) {
                throw new IllegalStateException("Already loaded on " + loadedDist);
            }
            return;
        }
        loadedDist = dist;
        Bootstrap.bootStrap();
        // FML constructs each mod from its own mod file, but these two are started here by direct
        // calls, each with a bus of its own, before any @Mod class is looked for.
        IEventBus ironsSpellbooks = new EventBus();
        IronsSpellbooks.init(ironsSpellbooks);
        IEventBus fantasyArmor = new EventBus();
        FantasyArmor.init(fantasyArmor);
        MOD_BUSES.add(ironsSpellbooks);
        MOD_BUSES.add(fantasyArmor);
        try {
            Path root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
            MOD_IDS.addAll(modIds(Files.readString(root.resolve("META-INF/mods.toml"))));
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                // Every class under the root is loaded, though not initialised, so that its
                // annotations can be read, whereas FML reads @Mod and @EventBusSubscriber from
                // scan data without loading classes.
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
                }
            }
            for (Class<?> modClass : classes) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod != null && MOD_IDS.contains(mod.value())) {
                    construct(modClass, mod.value(), classes, dist);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Loading failed", e);
        }
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            postToMods(new RegisterEvent(key));
        }
        // No FMLConstructModEvent, FMLCommonSetupEvent or client setup event is posted here,
        // unlike FML.
        postToMods(new EntityAttributeCreationEvent());
        postToMods(new EntityAttributeModificationEvent(DefaultAttributes.livingTypes()));
        postToMods(new SpawnPlacementRegisterEvent());
        if (dist == Dist.CLIENT) {
            postToMods(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    public static List<Class<?>> subscribers() {
        return List.copyOf(SUBSCRIBERS);
    }

    private static void construct(Class<?> modClass, String modId, List<Class<?>> classes, Dist dist) throws ReflectiveOperationException {
        IEventBus modBus = new EventBus();
        MOD_BUSES.add(modBus);
        FMLJavaModLoadingContext.begin(modBus);
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructing " + modId + " failed", e.getCause());
        }
        for (Class<?> subscriber : classes) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (annotation != null && annotation.modid().equals(modId) && Arrays.asList(annotation.value()).contains(dist)) {
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
                SUBSCRIBERS.add(subscriber);
            }
        }
    }

    private static void postToMods(Event event) {
        MOD_BUSES.forEach(bus -> bus.post(event));
    }

    /**
     * Lines are matched rather than TOML being parsed: modId = "x" is taken only under a [[mods]]
     * header up to the next line starting with a bracket, and any other layout TOML allows is not
     * read.
     */
    private static List<String> modIds(String toml) {
        List<String> ids = new ArrayList<>();
        String section = "";
        for (String line : toml.split("\n")) {
            line = line.trim();
            if (line.startsWith("[")) {
                section = line;
            }
            Matcher matcher = Pattern.compile("^modId\\s*=\\s*\"([^\"]+)\"").matcher(line);
            if (section.equals("[[mods]]") && matcher.find()) {
                ids.add(matcher.group(1));
            }
        }
        return ids;
    }
}
