// Stand-in for Minecraft's NetherPortalBlock: a portal block lying along the X or Z axis.
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class NetherPortalBlock extends Block {
    private static final VoxelShape X_SHAPE = Block.func_208617_a(0, 0, 6, 16, 16, 10);
    private static final VoxelShape Z_SHAPE = Block.func_208617_a(6, 0, 0, 10, 16, 16);

    public NetherPortalBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.HORIZONTAL_AXIS);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return state.func_177229_b(BlockStateProperties.HORIZONTAL_AXIS) == net.minecraft.util.Direction.Axis.Z ? Z_SHAPE : X_SHAPE;
    }
}
