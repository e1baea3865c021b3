// Stand-in for Minecraft's ICollisionReader: collision queries.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;

public interface ICollisionReader extends IBlockReader {
    boolean func_226663_a_(BlockState state, BlockPos pos, ISelectionContext context);
}
