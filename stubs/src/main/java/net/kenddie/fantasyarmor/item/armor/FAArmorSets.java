// Stand-in for Fantasy Armor's FAArmorSets: only the set item class this mod extends.
package net.kenddie.fantasyarmor.item.armor;

import java.util.function.Supplier;

public final class FAArmorSets {
    private FAArmorSets() {
    }

    public abstract static class GildedHuntArmorItem extends FAArmorItem {
        protected GildedHuntArmorItem(FAArmorSet armorSet, Type type, Supplier<FAArmorAttributes> attributes) {
            super(armorSet, type, attributes);
        }
    }
}
