// Stand-in for Minecraft's FontRenderer: records the strings drawn, where and in which colour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.math.vector.Matrix4f;

public class FontRenderer {
    /** Width of one character in this stand-in's fixed-width font, in GUI pixels. */
    public static final int CHAR_WIDTH = 6;

    /** A string drawn at x/y in colour 0xRRGGBB, with the pose it was drawn in. */
    public record DrawnString(String text, float x, float y, Matrix4f pose) {
    }

    public final List<DrawnString> drawn = new ArrayList<>();

    /** Records the string and returns the x just past its end. */
    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
        drawn.add(new DrawnString(text, x, y, matrixStack == null ? null : new Matrix4f(matrixStack.func_227866_c_().func_227870_a_())));
        return (int) x + text.length() * CHAR_WIDTH;
    }
}
