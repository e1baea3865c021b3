// Stand-in for Astral Sorcery's MiscUtils: typed tile entity lookup.
package hellfirepvp.astralsorcery.common.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public final class MiscUtils {
    /**
     * Ignores forceChunkLoad, unlike Astral Sorcery, which skips positions in unloaded chunks.
     */
    public static <T> T getTileAt(IBlockReader world, BlockPos pos, Class<T> type, boolean forceChunkLoad) {
        TileEntity tile = world.func_175625_s(pos);
        return type.isInstance(tile) ? type.cast(tile) : null;
    }
}
