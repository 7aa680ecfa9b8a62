// Stand-in for Fantasy Armor's FAArmorItem: an armour piece of a set, drawn by its GeckoLib renderer.
package net.kenddie.fantasyarmor.item.armor;

import java.util.function.Supplier;

import net.minecraft.world.item.ArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public abstract class FAArmorItem extends ArmorItem {
    private GeoArmorRenderer<? extends FAArmorItem> renderer;

    protected FAArmorItem(FAArmorSet armorSet, Type type, Supplier<FAArmorAttributes> attributes) {
        super(type, armorSet.getDefense(type), new Properties());
    }

    protected abstract GeoArmorRenderer<? extends FAArmorItem> createArmorRenderer();

    /** The renderer the client asks for when it draws the piece; made once. */
    public GeoArmorRenderer<? extends FAArmorItem> getArmorRenderer() {
        if (renderer == null) {
            renderer = createArmorRenderer();
        }
        return renderer;
    }
}
