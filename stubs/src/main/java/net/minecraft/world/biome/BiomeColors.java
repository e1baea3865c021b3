// Stand-in for Minecraft's BiomeColors: biome tints; every stand-in world has plains-like water.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public class BiomeColors {
    public static final int DEFAULT_WATER_COLOR = 0x3F76E4;

    public static int func_228363_c_(IBlockDisplayReader world, BlockPos pos) {
        return DEFAULT_WATER_COLOR;
    }
}
