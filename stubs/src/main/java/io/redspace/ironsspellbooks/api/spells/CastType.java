// Stand-in for ISS's CastType: only what this mod uses.
package io.redspace.ironsspellbooks.api.spells;

public enum CastType {
    INSTANT, LONG, CONTINUOUS
}
