// Stand-in for Mojang's RenderSystem: records the GL colour and translate calls instead of issuing them.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;

public final class RenderSystem {
    /** Every call, in order, e.g. "color4f 1.0 1.0 1.0 1.0" or "translated 10.0 -4.0 0.0". */
    public static final List<String> calls = new ArrayList<>();
    /** Current colour (r, g, b, a). */
    public static final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
    /** Current accumulated translation. */
    public static double translateX, translateY, translateZ;

    private RenderSystem() {
    }

    public static void color4f(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
        calls.add("color4f " + r + " " + g + " " + b + " " + a);
    }

    public static void translated(double x, double y, double z) {
        translateX += x;
        translateY += y;
        translateZ += z;
        calls.add("translated " + x + " " + y + " " + z);
    }

    /** Clears the recorded calls and resets colour and translation. */
    public static void reset() {
        calls.clear();
        color[0] = color[1] = color[2] = color[3] = 1.0F;
        translateX = translateY = translateZ = 0;
    }
}
