// Stand-in for Minecraft 1.20.1's CombatRules: the vanilla armour rule.
package net.minecraft.world.damagesource;

public final class CombatRules {
    private CombatRules() {
    }

    public static float m_19272_(float damage, float armor, float toughness) {
        float f = 2.0F + toughness / 4.0F;
        float absorbed = Math.max(armor * 0.2F, Math.min(armor - damage / f, 20.0F));
        return damage * (1.0F - absorbed / 25.0F);
    }
}
