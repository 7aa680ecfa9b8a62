// Stand-in for ISS's ISpellContainer: the spell a stack holds, kept in the stack's tag.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Holds one spell and level per stack here; ISS's spell containers hold several spell slots.
 */
public final class ISpellContainer {
    private static final String SPELL = "ISB_spell";
    private static final String LEVEL = "ISB_spell_level";
    private final CompoundTag tag;

    private ISpellContainer(CompoundTag tag) {
        this.tag = tag;
    }

    public static boolean isSpellContainer(ItemStack stack) {
        return stack.getTag().contains(SPELL);
    }

    public static ISpellContainer get(ItemStack stack) {
        return new ISpellContainer(stack.getTag());
    }

    public static ISpellContainer createImbuedContainer(AbstractSpell spell, int spellLevel, ItemStack stack) {
        stack.getTag().putString(SPELL, spell.getSpellResource().toString());
        stack.getTag().putInt(LEVEL, spellLevel);
        return get(stack);
    }

    public boolean isEmpty() {
        return tag.getString(SPELL).isEmpty();
    }

    public AbstractSpell getSpell() {
        return isEmpty() ? null : SpellRegistry.getSpell(new ResourceLocation(tag.getString(SPELL)));
    }

    public int getLevel() {
        return tag.getInt(LEVEL);
    }
}
