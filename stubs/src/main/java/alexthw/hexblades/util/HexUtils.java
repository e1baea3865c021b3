// Stand-in for Hexblades' HexUtils: the tile entities of a class at the block positions a box covers.
package alexthw.hexblades.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import java.util.ArrayList;
import java.util.List;

public final class HexUtils {
    public static <T> List<T> getTilesWithinAABB(Class<T> type, World world, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (int x = (int) Math.floor(box.field_72340_a); x < box.field_72336_d; x++)
            for (int y = (int) Math.floor(box.field_72338_b); y < box.field_72337_e; y++)
                for (int z = (int) Math.floor(box.field_72339_c); z < box.field_72334_f; z++) {
                    TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
                    if (type.isInstance(tile)) found.add(type.cast(tile));
                }
        return found;
    }
}
