// Stand-in for Fantasy Armor's FAArmorAttributes: a set's own extra attributes (none are built here).
package net.kenddie.fantasyarmor.item.armor;

public final class FAArmorAttributes {
    private FAArmorAttributes() {
    }

    public static final class Builder {
        public FAArmorAttributes build() {
            return new FAArmorAttributes();
        }
    }
}
