// Stand-in for ISS's Utils: only what this mod calls.
package io.redspace.ironsspellbooks.api.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.function.Predicate;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public final class Utils {
    private Utils() {
    }

    public static String stringTruncation(double value, int decimalPlaces) {
        return BigDecimal.valueOf(value).setScale(decimalPlaces, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Traces from the caster's eyes for a living target passing the filter and keeps it as the cast's target. */
    public static boolean preCastTargetHelper(Level level, LivingEntity caster, MagicData playerMagicData, AbstractSpell spell, int range,
                                              float aimAssist, boolean sendFailureMessage, Predicate<LivingEntity> filter) {
        HitResult hit = RaycastBuilder.begin(level, caster).range(range).bbInflation(aimAssist).checkForBlocks(true)
                .filter(entity -> entity instanceof LivingEntity living && filter.test(living)).build();
        if (hit instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity target) {
            playerMagicData.setAdditionalCastData(new TargetEntityCastData(target));
            return true;
        }
        // sendFailureMessage is ignored in this stub. In ISS, when it is true and nothing is hit,
        // a player caster is shown a no-target message.
        return false;
    }
}
