// Stand-in for ISS's SpellRarity: only what this mod uses.
package io.redspace.ironsspellbooks.api.spells;

public enum SpellRarity {
    COMMON, RARE, LEGENDARY
}
