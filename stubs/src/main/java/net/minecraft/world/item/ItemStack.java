// Stand-in for Minecraft 1.20.1's ItemStack: only what this mod and the host call.
package net.minecraft.world.item;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private final CompoundTag tag = new CompoundTag();
    private int damage;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    /**
     * Always a non-null tag, one per stack, whereas Minecraft returns null for a stack that has no
     * tag.
     */
    public CompoundTag getTag() {
        return tag;
    }

    public Map<Attribute, List<AttributeModifier>> getAttributeModifiers(EquipmentSlot slot) {
        return MinecraftForge.EVENT_BUS.post(new ItemAttributeModifierEvent(this, slot, item.getDefaultAttributeModifiers(slot))).getModifiers();
    }

    public int getBarColor() {
        return item.m_41121_(this);
    }

    public int getDamageValue() {
        return damage;
    }

    /**
     * There is no unbreaking roll, no creative check and no breaking at full damage here; damage
     * only grows.
     */
    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity) {
        amount = item.damageItem(this, amount, entity, e -> { });
        if (item.isDamageable(this)) {
            damage += amount;
        }
    }

    /** The tooltip: name, the main-hand modifiers, then ItemTooltipEvent. */
    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>();
        lines.add(Component.m_237115_(item.getDescriptionId()));
        // Only main-hand modifiers are listed, whereas Minecraft lists every slot that has any.
        Map<Attribute, List<AttributeModifier>> modifiers = getAttributeModifiers(EquipmentSlot.MAINHAND);
        if (!modifiers.isEmpty()) {
            lines.add(Component.m_237115_("item.modifiers.mainhand"));
        }
        modifiers.forEach((attribute, list) -> list.forEach(modifier -> {
            double amount = modifier.getAmount() * (modifier.getOperation() == AttributeModifier.Operation.ADDITION ? 1 : 100);
            lines.add(Component.m_237110_("attribute.modifier." + (amount >= 0 ? "plus." : "take.") + modifier.getOperation().ordinal(),
                    new DecimalFormat("#.##").format(Math.abs(amount)), Component.m_237115_(attribute.getDescriptionId())));
        }));
        return MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines)).getToolTip();
    }
}
