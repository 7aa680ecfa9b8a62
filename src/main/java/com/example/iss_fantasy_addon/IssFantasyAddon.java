/*
 * Mod entry point that calls ModCreativeTab.register() and hands the mod event bus to
 * FantasySchoolRegistry and LootModifierRegistry before any registry events fire.
 */
package com.example.iss_fantasy_addon;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("iss_fantasy_addon")
public class IssFantasyAddon {

    public IssFantasyAddon() {
        ModCreativeTab.register();
        FantasySchoolRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
        LootModifierRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

}
