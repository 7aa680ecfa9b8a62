// Stand-in for ISS's CastSource: only what the host uses.
package io.redspace.ironsspellbooks.api.spells;

public enum CastSource {
    SPELLBOOK
}
