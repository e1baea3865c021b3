// Stand-in for Minecraft's CachedBlockInfo: a world position whose block state is read on first use.
package net.minecraft.util;

import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class CachedBlockInfo {
    private final IWorldReader world;
    private final BlockPos pos;
    private BlockState state;

    public CachedBlockInfo(IWorldReader world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    public BlockState getBlockState() {
        // Reads even unloaded positions; Minecraft gives null there unless force-loading.
        if (state == null) state = world.func_180495_p(pos);
        return state;
    }

    public BlockPos getPos() {
        return pos;
    }

    public static Predicate<CachedBlockInfo> func_177510_a(Predicate<BlockState> predicate) {
        return info -> info != null && predicate.test(info.getBlockState());
    }
}
