// Stand-in for ISS's SpellRegistry: the spell registry and the one ISS spell this mod names.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class SpellRegistry {
    public static final ResourceKey<Registry<AbstractSpell>> SPELL_REGISTRY_KEY = ResourceKey.createRegistryKey(new ResourceLocation(IronsSpellbooks.MODID, "spells"));
    private static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SPELL_REGISTRY_KEY, IronsSpellbooks.MODID);
    public static final RegistryObject<AbstractSpell> ELDRITCH_BLAST_SPELL = SPELLS.register("eldritch_blast", () -> new AbstractSpell() {
        private final DefaultConfig config = new DefaultConfig().setMinRarity(SpellRarity.LEGENDARY)
                .setSchoolResource(new ResourceLocation(IronsSpellbooks.MODID, "eldritch")).setMaxLevel(5).setCooldownSeconds(15).build();

        @Override
        public CastType getCastType() {
            return CastType.CONTINUOUS;
        }

        @Override
        public DefaultConfig getDefaultConfig() {
            return config;
        }

        @Override
        public ResourceLocation getSpellResource() {
            return new ResourceLocation(IronsSpellbooks.MODID, "eldritch_blast");
        }
    });

    private SpellRegistry() {
    }

    public static void register(IEventBus modBus) {
        SPELLS.register(modBus);
    }

    /**
     * An unknown id gives null in this stub, unlike ISS, which falls back to its empty none spell.
     */
    public static AbstractSpell getSpell(ResourceLocation id) {
        return Registry.of(SPELL_REGISTRY_KEY).getValue(id);
    }
}
