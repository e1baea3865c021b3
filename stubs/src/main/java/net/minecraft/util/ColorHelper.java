// Stand-in for Minecraft's ColorHelper: unpacking of 0xAARRGGBB colours.
package net.minecraft.util;

public class ColorHelper {
    public static class PackedColor {
        public static int func_233007_b_(int packed) {
            return (packed >> 16) & 0xFF;
        }

        public static int func_233008_c_(int packed) {
            return (packed >> 8) & 0xFF;
        }

        public static int func_233009_d_(int packed) {
            return packed & 0xFF;
        }
    }
}
