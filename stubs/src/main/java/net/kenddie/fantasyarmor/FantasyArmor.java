// Stand-in for Fantasy Armor's mod class: registers the few Fantasy Armor items this mod and the host use.
package net.kenddie.fantasyarmor;

import net.kenddie.fantasyarmor.item.armor.FAArmorAttributes;
import net.kenddie.fantasyarmor.item.armor.FAArmorItem;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class FantasyArmor {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fantasy_armor");

    static {
        ITEMS.register("moon_crystal", () -> new Item(new Item.Properties()));
        ITEMS.register("dragonslayer_chestplate", () -> new FAArmorItem(FAArmorSet.DRAGONSLAYER, ArmorItem.Type.CHESTPLATE, () -> new FAArmorAttributes.Builder().build()) {
            @Override
            protected GeoArmorRenderer<? extends FAArmorItem> createArmorRenderer() {
                throw new UnsupportedOperationException("The host does not draw Fantasy Armor's own sets");
            }
        });
    }

    private FantasyArmor() {
    }

    public static void init(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
