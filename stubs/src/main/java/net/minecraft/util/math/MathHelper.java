// Stand-in for Minecraft's MathHelper: interpolation and flooring helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_219799_g(float pct, float start, float end) {
        return start + pct * (end - start);
    }

    /** Interpolates between two angles in degrees the short way round. */
    public static float func_219805_h(float pct, float start, float end) {
        float d = (end - start) % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return start + pct * d;
    }

    public static long func_76124_d(double value) {
        return (long) Math.floor(value);
    }
}
