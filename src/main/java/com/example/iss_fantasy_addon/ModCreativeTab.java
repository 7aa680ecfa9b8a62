/*
 * Registers one creative-mode tab for the mod id "iss_fantasy_addon" through a deferred register,
 * filling it with the mod's spell book, moon armour set and spawn egg, plus an item from another
 * mod when it is found. register() must run to attach the deferred register to the mod event bus;
 * until then the tab supplier is never invoked.
 */
package com.example.iss_fantasy_addon;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "iss_fantasy_addon");

    /**
     * The builder lambda runs only when the deferred register fires, so each FantasySchoolRegistry
     * entry is resolved through get() at that point rather than at class load.
     */
    public static final RegistryObject<CreativeModeTab> ISS_FANTASY_TAB =
            CREATIVE_TABS.register("iss_fantasy_tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.iss_fantasy_addon"))
                    .m_257737_(() -> new ItemStack(FantasySchoolRegistry.FANTASY_SPELL_BOOK.get()))
                    .m_257501_((parameters, output) -> {
                        // Looked up by string id, so no compile-time dependency is needed; the
                        // null check below skips the entry when the lookup yields null.
                        Item nines = ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks:staff_of_the_nines"));
                        if (nines != null) {
                            output.m_246342_(new ItemStack(nines));
                        }
                        // Entries are added in this fixed order after the optional staff.
                        output.m_246342_(new ItemStack(FantasySchoolRegistry.FANTASY_SPELL_BOOK.get()));
                        output.m_246342_(new ItemStack(FantasySchoolRegistry.MOON_HELMET.get()));
                        output.m_246342_(new ItemStack(FantasySchoolRegistry.MOON_CHESTPLATE.get()));
                        output.m_246342_(new ItemStack(FantasySchoolRegistry.MOON_LEGGINGS.get()));
                        output.m_246342_(new ItemStack(FantasySchoolRegistry.MOON_BOOTS.get()));
                        output.m_246342_(new ItemStack(FantasySchoolRegistry.MOONLIGHT_MESSENGER_SPAWN_EGG.get()));
                    })
                    .m_257652_());

    /**
     * Static holder only; not meant to be instantiated.
     */
    private ModCreativeTab() {
    }

    public static void register() {
        // Uses the mod event bus of the mod currently being loaded, so call this during mod
        // construction.
        CREATIVE_TABS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
