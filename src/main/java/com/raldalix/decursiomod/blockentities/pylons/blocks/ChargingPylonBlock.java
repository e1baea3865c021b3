/*
 * Defines a container block whose placed instances carry a ChargingPylonBlockEntity, while the
 * block itself does no work with that entity. When a player uses the block, it returns CONSUME if
 * that entity is present and PASS otherwise, reading no items and changing no entity state. FACING
 * and INVERTED are registered in func_206840_a, set to NORTH and false in the constructor, and
 * changed only through the rotation and mirror handlers. Replacement forwards to the parent only
 * when the block itself changes, and this class drops nothing.
 */
package com.raldalix.decursiomod.blockentities.pylons.blocks;

import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.pylons.entities.ChargingPylonBlockEntity;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ContainerBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

/**
 * func_225533_a_ reports CONSUME only when the entity found is a ChargingPylonBlockEntity, so
 * whatever createTileEntity or func_196283_a_ returns must be of that type for the use to be
 * claimed.
 */
public class ChargingPylonBlock extends ContainerBlock {

    // Outline shape: union of all the model's boxes
    public static final VoxelShape SHAPE = Stream.of(
            Block.func_208617_a(5.0D, 5.0D, 0.0D, 11.0D, 11.0D, 1.0D),
            Block.func_208617_a(0.0D, 5.0D, 5.0D, 1.0D, 11.0D, 11.0D),
            Block.func_208617_a(15.0D, 5.0D, 5.0D, 16.0D, 11.0D, 11.0D),
            Block.func_208617_a(5.0D, 5.0D, 15.0D, 11.0D, 11.0D, 16.0D),
            Block.func_208617_a(12.000000, 1.000000, 12.000000, 14.000000, 4.000000, 14.000000),
            Block.func_208617_a(0.500000, 4.000000, 0.500000, 15.500000, 8.000000, 15.500000),
            Block.func_208617_a(3.000000, 2.000000, 3.000000, 13.000000, 4.000000, 13.000000),
            Block.func_208617_a(1.000000, 0.000000, 1.000000, 3.000000, 3.000000, 3.000000),
            Block.func_208617_a(2.000000, 1.000000, 2.000000, 4.000000, 4.000000, 4.000000),
            Block.func_208617_a(13.000000, 0.000000, 1.000000, 15.000000, 3.000000, 3.000000),
            Block.func_208617_a(12.000000, 1.000000, 2.000000, 14.000000, 4.000000, 4.000000),
            Block.func_208617_a(4.000000, 14.000000, 4.000000, 12.000000, 16.000000, 12.000000),
            Block.func_208617_a(5.500000, 13.000000, 5.500000, 10.500000, 14.000000, 10.500000),
            Block.func_208617_a(6.000000, 8.000000, 6.000000, 10.000000, 13.000000, 10.000000),
            Block.func_208617_a(5.500000, 11.000000, 5.500000, 10.500000, 12.000000, 10.500000),
            Block.func_208617_a(5.500000, 9.000000, 5.500000, 10.500000, 10.000000, 10.500000),
            Block.func_208617_a(1.000000, 0.000000, 13.000000, 3.000000, 3.000000, 15.000000),
            Block.func_208617_a(2.000000, 1.000000, 12.000000, 4.000000, 4.000000, 14.000000),
            Block.func_208617_a(13.000000, 0.000000, 13.000000, 15.000000, 3.000000, 15.000000),
            Block.func_208617_a(4.000000, 8.000000, 0.000000, 5.000000, 10.000000, 1.000000),
            Block.func_208617_a(15.000000, 8.000000, 4.000000, 16.000000, 15.000000, 5.000000),
            Block.func_208617_a(15.000000, 8.000000, 3.000000, 16.000000, 14.000000, 4.000000),
            Block.func_208617_a(15.000000, 8.000000, 2.000000, 16.000000, 12.000000, 3.000000),
            Block.func_208617_a(15.000000, 8.000000, 1.000000, 16.000000, 15.000000, 2.000000),
            Block.func_208617_a(14.000000, 8.000000, 0.000000, 16.000000, 16.000000, 1.000000),
            Block.func_208617_a(13.000000, 8.000000, 0.000000, 14.000000, 12.000000, 1.000000),
            Block.func_208617_a(12.000000, 8.000000, 0.000000, 13.000000, 14.000000, 1.000000),
            Block.func_208617_a(11.000000, 8.000000, 0.000000, 12.000000, 10.000000, 1.000000),
            Block.func_208617_a(15.000000, 8.000000, 4.000000, 16.000000, 15.000000, 5.000000),
            Block.func_208617_a(15.000000, 8.000000, 3.000000, 16.000000, 14.000000, 4.000000),
            Block.func_208617_a(15.000000, 8.000000, 2.000000, 16.000000, 12.000000, 3.000000),
            Block.func_208617_a(15.000000, 8.000000, 1.000000, 16.000000, 15.000000, 2.000000),
            Block.func_208617_a(14.000000, 8.000000, 0.000000, 16.000000, 16.000000, 1.000000),
            Block.func_208617_a(13.000000, 8.000000, 0.000000, 14.000000, 12.000000, 1.000000),
            Block.func_208617_a(12.000000, 8.000000, 0.000000, 13.000000, 14.000000, 1.000000),
            Block.func_208617_a(11.000000, 8.000000, 0.000000, 12.000000, 10.000000, 1.000000),
            Block.func_208617_a(0.000000, 8.000000, 4.000000, 1.000000, 15.000000, 5.000000),
            Block.func_208617_a(0.000000, 8.000000, 3.000000, 1.000000, 14.000000, 4.000000),
            Block.func_208617_a(0.000000, 8.000000, 2.000000, 1.000000, 12.000000, 3.000000),
            Block.func_208617_a(0.000000, 8.000000, 1.000000, 1.000000, 15.000000, 2.000000),
            Block.func_208617_a(0.000000, 8.000000, 0.000000, 2.000000, 16.000000, 1.000000),
            Block.func_208617_a(2.000000, 8.000000, 0.000000, 3.000000, 12.000000, 1.000000),
            Block.func_208617_a(3.000000, 8.000000, 0.000000, 4.000000, 14.000000, 1.000000),
            Block.func_208617_a(4.000000, 8.000000, 0.000000, 5.000000, 10.000000, 1.000000),
            Block.func_208617_a(3.000000, 8.000000, 0.000000, 4.000000, 14.000000, 1.000000),
            Block.func_208617_a(2.000000, 8.000000, 0.000000, 3.000000, 12.000000, 1.000000),
            Block.func_208617_a(0.000000, 8.000000, 0.000000, 2.000000, 16.000000, 1.000000),
            Block.func_208617_a(0.000000, 8.000000, 1.000000, 1.000000, 15.000000, 2.000000),
            Block.func_208617_a(0.000000, 8.000000, 2.000000, 1.000000, 12.000000, 3.000000),
            Block.func_208617_a(0.000000, 8.000000, 3.000000, 1.000000, 14.000000, 4.000000),
            Block.func_208617_a(0.000000, 8.000000, 4.000000, 1.000000, 15.000000, 5.000000),
            Block.func_208617_a(0.000000, 8.000000, 11.000000, 1.000000, 15.000000, 12.000000),
            Block.func_208617_a(0.000000, 8.000000, 12.000000, 1.000000, 14.000000, 13.000000),
            Block.func_208617_a(0.000000, 8.000000, 13.000000, 1.000000, 12.000000, 14.000000),
            Block.func_208617_a(0.000000, 8.000000, 14.000000, 1.000000, 14.000000, 15.000000),
            Block.func_208617_a(0.000000, 8.000000, 15.000000, 2.000000, 16.000000, 16.000000),
            Block.func_208617_a(13.000000, 8.000000, 15.000000, 14.000000, 12.000000, 16.000000),
            Block.func_208617_a(12.000000, 8.000000, 15.000000, 13.000000, 14.000000, 16.000000),
            Block.func_208617_a(11.000000, 8.000000, 15.000000, 12.000000, 10.000000, 16.000000),
            Block.func_208617_a(15.000000, 8.000000, 14.000000, 16.000000, 14.000000, 15.000000),
            Block.func_208617_a(15.000000, 8.000000, 13.000000, 16.000000, 12.000000, 14.000000),
            Block.func_208617_a(15.000000, 8.000000, 12.000000, 16.000000, 14.000000, 13.000000),
            Block.func_208617_a(15.000000, 8.000000, 11.000000, 16.000000, 15.000000, 12.000000),
            Block.func_208617_a(14.000000, 8.000000, 15.000000, 16.000000, 16.000000, 16.000000),
            Block.func_208617_a(2.000000, 8.000000, 15.000000, 3.000000, 12.000000, 16.000000),
            Block.func_208617_a(3.000000, 8.000000, 15.000000, 4.000000, 14.000000, 16.000000),
            Block.func_208617_a(4.000000, 8.000000, 15.000000, 5.000000, 10.000000, 16.000000)).reduce((v1, v2) -> {
        // Built once at class load and shared by all states; the stream is never empty, so get()
        // on the reduced Optional always succeeds. Each box gives its minimum corner then its
        // maximum corner in 0 to 16 units; for example, the slab at 0.5 to 15.5 on x and z and 4
        // to 8 on y stops half a unit short of each side on its own.
        return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
    }).get();

    /**
     * Shared property instances from BlockStateProperties; they only become part of this block's
     * states once func_206840_a adds them.
     */
    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
    public static final BooleanProperty INVERTED = BlockStateProperties.field_208188_o;

    public ChargingPylonBlock(AbstractBlock.Properties properties) {
        super(properties);
        // New placements default to FACING NORTH and INVERTED false; both properties must be
        // registered by func_206840_a for these calls to succeed.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(INVERTED, false));
    }

    /**
     * Neither the held item, the hand nor the hit result is read, and field_72995_K is never
     * checked, so the result depends only on which entity sits at pos.
     */
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult rayTraceResult) {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof ChargingPylonBlockEntity) {
            // CONSUME marks the use as handled even though nothing is changed.
            return ActionResultType.CONSUME;
        } else {
            // Without a ChargingPylonBlockEntity at pos, PASS leaves the use unclaimed by this
            // block.
            return ActionResultType.PASS;
        }
    }

    @Override
    public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // The parent's removal handling runs only when func_203425_a reports that the old state
        // does not match the new state's block, so switching between states of this block keeps
        // its entity; no items are dropped first.
        if (!state.func_203425_a(newState.func_177230_c())) {
            super.func_196243_a(state, worldIn, pos, newState, isMoving);
        }
    }

    @NotNull
    @Override
    public VoxelShape func_220053_a(@NotNull BlockState state, @NotNull IBlockReader worldIn, @NotNull BlockPos pos, @NotNull ISelectionContext context) {
        // One SHAPE for every state, so FACING and INVERTED never alter the outline.
        return SHAPE;
    }

    public BlockRenderType func_149645_b(BlockState state) {
        // MODEL for every state, so the block is drawn from its block model.
        return BlockRenderType.MODEL;
    }

    public BlockState func_185499_a(BlockState state, Rotation rot) {
        // Rotation touches only FACING, mapped by rot.func_185831_a; INVERTED carries over
        // unchanged.
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // Mirroring is passed to the state's func_185907_a with the value that func_185800_a
        // derives from the current FACING.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Every property set in the constructor, func_185499_a or func_185471_a must be listed
        // here for those state calls to work.
        builder.func_206894_a(INVERTED, FACING);
    }

    @Override
    public boolean hasTileEntity(final BlockState state) {
        // True for every state, so each placed block has an entity.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(final BlockState state, final IBlockReader world) {
        // Creates the entity through the TileEntities.CHARGING_PYLON registry entry with
        // func_200968_a, so that entry must be available through get() before a block is placed.
        return TileEntities.CHARGING_PYLON.get().func_200968_a();
    }

    @Nullable
    @Override
    public TileEntity func_196283_a_(final IBlockReader reader) {
        // Constructs the entity directly rather than through the registry entry that
        // createTileEntity uses.
        return new ChargingPylonBlockEntity();
    }
}
