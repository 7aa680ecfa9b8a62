// Stand-in for Minecraft 1.20.1's MutableComponent: literal or translated text with a style.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final boolean literal;
    private Style style = Style.f_131099_;

    MutableComponent(String text, Object[] args, boolean literal) {
        this.text = text;
        this.args = args;
        this.literal = literal;
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    /**
     * Only the colour reaches the style here; Minecraft applies the whole format, bold and italic
     * included.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        return m_130948_(style.m_178520_(formatting.getColor()));
    }

    public Style getStyle() {
        return style;
    }

    @Override
    public String getString() {
        if (literal) {
            return text;
        }
        return Language.translate(text, Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : String.valueOf(arg)).toArray());
    }
}
