// Stand-in for ISS's SpellAnimations: only what this mod uses.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.util.AnimationHolder;

public final class SpellAnimations {
    public static final AnimationHolder ONE_HANDED_RAY_CHARGE = new AnimationHolder("one_handed_ray_charge");

    private SpellAnimations() {
    }
}
