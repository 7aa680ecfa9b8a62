/*
 * Makes sure each staff of the nines stack holds a spell. Three Forge handlers pass stacks to
 * ensureEldritchBlast: on crafting, on tooltip display, and at the end of each player tick for
 * every inventory slot. That method ignores other items. When a staff is not a spell container or
 * its container is empty, it imbues it with Eldritch Blast at level 6.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "iss_fantasy_addon")
public final class NinesDefaultSpell {
    private static final String NINES_ID = "irons_spellbooks:staff_of_the_nines";
    private static final int ELDRITCH_BLAST_LEVEL = 6;

    private NinesDefaultSpell() {
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        ensureEldritchBlast(event.getCrafting());
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onItemTooltip(ItemTooltipEvent event) {
        ensureEldritchBlast(event.getItemStack());
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase passes, so the inventory scan runs once per player tick instead of
        // twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Inventory inventory = event.player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ensureEldritchBlast(inventory.m_8020_(i));
        }
    }

    private static void ensureEldritchBlast(ItemStack stack) {
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Compares the full registry id as a string, and a null key also ends the check.
        if (itemId == null || !NINES_ID.equals(itemId.toString())) {
            return;
        }

        // Stacks already holding spells are left alone, but a staff whose container has become
        // empty is given Eldritch Blast again.
        if (!ISpellContainer.isSpellContainer(stack) || ISpellContainer.get(stack).isEmpty()) {
            ISpellContainer.createImbuedContainer(SpellRegistry.ELDRITCH_BLAST_SPELL.get(),
                    ELDRITCH_BLAST_LEVEL, stack);
        }
    }
}
