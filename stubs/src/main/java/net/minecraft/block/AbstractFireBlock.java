// Stand-in for Minecraft's AbstractFireBlock: fire that, placed inside an empty obsidian frame, lights a nether portal.
package net.minecraft.block;

import java.util.Optional;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class AbstractFireBlock extends Block {
    public AbstractFireBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    private static boolean func_242649_a(World world) {
        return world.func_234923_W_() == World.field_234918_g_ || world.func_234923_W_() == World.field_234919_h_;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (oldState.func_203425_a(state.func_177230_c())) return;
        if (func_242649_a(world)) {
            Optional<PortalSize> portal = PortalSize.func_242964_a(world, pos, Direction.Axis.X);
            portal = ForgeEventFactory.onTrySpawnPortal(world, pos, portal);
            if (portal.isPresent()) {
                portal.get().func_150859_c();
                return;
            }
        }
        if (!state.func_196955_c(world, pos)) {
            world.func_217377_a(pos, false);
        }
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.empty();
    }
}
