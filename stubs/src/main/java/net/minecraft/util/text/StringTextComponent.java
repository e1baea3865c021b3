// Stand-in for Minecraft's StringTextComponent: literal text with merged formatting.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class StringTextComponent implements IFormattableTextComponent {
    private final String text;
    private final List<TextFormatting> formattings = new ArrayList<>();

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public List<TextFormatting> getFormattings() {
        return List.copyOf(formattings);
    }

    /** A colour replaces an earlier colour; RESET clears all. */
    @Override
    public IFormattableTextComponent func_240699_a_(TextFormatting f) {
        if (f == TextFormatting.RESET || f.isColor()) formattings.removeIf(TextFormatting::isColor);
        if (f == TextFormatting.RESET) formattings.clear();
        else if (!formattings.contains(f)) formattings.add(f);
        return this;
    }
}
