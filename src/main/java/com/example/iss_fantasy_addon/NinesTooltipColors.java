package com.example.iss_fantasy_addon;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Replaces the vanilla green attack-damage / speed lines on the Staff of the Nines tooltip
 * with two dark_green lines: "5 攻撃力" and "1 攻撃速度".
 *
 * The attribute modifiers themselves are not touched; only the tooltip lines are colored
 * and relabeled.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "iss_fantasy_addon")
public final class NinesTooltipColors {

    private static final String NINES_ID = "irons_spellbooks:staff_of_the_nines";

    private NinesTooltipColors() {}

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_());
        if (id == null || !NINES_ID.equals(id.toString())) return;

        List<Component> tips = event.getToolTip();

        // Remove the attack damage / speed lines wherever they appear, remembering the index
        // of the first one so we can put our replacement lines there.
        int anchor = -1;
        for (int i = tips.size() - 1; i >= 0; i--) {
            String s = tips.get(i).getString();
            if (isAttackDamageLine(s) || isAttackSpeedLine(s)) {
                anchor = i;
                tips.remove(i);
            }
        }

        // Insert into the main-hand section so they sit with the weapon stats.
        int headerIdx = findMainHandHeader(tips);
        int insertAt;
        if (headerIdx >= 0) {
            insertAt = headerIdx + 1; // lines after the "When in Main Hand" header
        } else if (anchor >= 0) {
            insertAt = anchor;
        } else {
            insertAt = tips.size();
        }

        tips.add(insertAt, green("5 攻撃力"));
        tips.add(insertAt + 1, green("1 攻撃速度"));
    }

    private static boolean isAttackDamageLine(String s) {
        return s.contains("攻撃力") || s.contains("Attack Damage");
    }

    private static boolean isAttackSpeedLine(String s) {
        return s.contains("攻撃速度") || s.contains("Attack Speed");
    }

    private static int findMainHandHeader(List<Component> tips) {
        for (int i = 0; i < tips.size(); i++) {
            String s = tips.get(i).getString();
            if (s.contains("利き手に持ったとき") || s.contains("When in Main Hand")) return i;
        }
        return -1;
    }

    private static Component green(String text) {
        return Component.m_237113_(text).m_130940_(ChatFormatting.DARK_GREEN);
    }
}
