// Stand-in for Minecraft's ITextComponent: a piece of chat/tooltip text with formatting.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    String getString();

    List<TextFormatting> getFormattings();

    static ITextComponent func_244388_a(String text) {
        return new StringTextComponent(text == null ? "" : text);
    }
}
