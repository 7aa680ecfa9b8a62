// Stand-in for Fantasy Armor's FAArmorSet: each set's armour value per piece.
package net.kenddie.fantasyarmor.item.armor;

import net.minecraft.world.item.ArmorItem;

public enum FAArmorSet {
    GILDED_HUNT(3, 8, 6, 3), DRAGONSLAYER(3, 8, 6, 3);

    private final int[] defense;

    FAArmorSet(int helmet, int chestplate, int leggings, int boots) {
        this.defense = new int[] {helmet, chestplate, leggings, boots};
    }

    public int getDefense(ArmorItem.Type type) {
        return defense[type.ordinal()];
    }
}
