/*
 * Defines a container block whose tile entity, an EngineeringPylonBlockEntity, takes items from
 * the player's hand and drops one of its stored items when the block is replaced by a different
 * block. The block state carries a FACING direction and an INVERTED flag, defaulting to NORTH and
 * false. Rotation and mirroring change only FACING, and func_220053_a returns the same fixed SHAPE
 * for every state. Interaction looks up the tile entity at the clicked position and hands
 * placement to its placeItems method; hasTileEntity and the two factory methods make sure such an
 * entity exists there.
 */
package com.raldalix.decursiomod.blockentities.pylons.blocks;

import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.pylons.entities.EngineeringPylonBlockEntity;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ContainerBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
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

public class EngineeringPylonBlock extends ContainerBlock {

    /**
     * Built once when the class loads: the boxes are folded pairwise with
     * VoxelShapes.func_197878_a and the IBooleanFunction.field_223244_o_ function. The get() on
     * the reduced Optional cannot fail because the stream is never empty. Every box coordinate
     * lies between 0 and 16, and several boxes appear more than once in the list.
     */
    public static final VoxelShape SHAPE = Stream.of(
            Block.func_208617_a(5, 5, 0, 11, 11, 1),
            Block.func_208617_a(0, 5, 5, 1, 11, 11),
            Block.func_208617_a(15, 5, 5, 16, 11, 11),
            Block.func_208617_a(5, 5, 15, 11, 11, 16),
            Block.func_208617_a(12, 1, 12, 14, 4, 14),
            Block.func_208617_a(0.5, 4, 0.5, 15.5, 8, 15.5),
            Block.func_208617_a(3, 2, 3, 13, 4, 13),
            Block.func_208617_a(1, 0, 1, 3, 3, 3),
            Block.func_208617_a(2, 1, 2, 4, 4, 4),
            Block.func_208617_a(13, 0, 1, 15, 3, 3),
            Block.func_208617_a(12, 1, 2, 14, 4, 4),
            Block.func_208617_a(4, 14, 4, 12, 16, 12),
            Block.func_208617_a(5.5, 13, 5.5, 10.5, 14, 10.5),
            Block.func_208617_a(6, 8, 6, 10, 13, 10),
            Block.func_208617_a(5.5, 11, 5.5, 10.5, 12, 10.5),
            Block.func_208617_a(5.5, 9, 5.5, 10.5, 10, 10.5),
            Block.func_208617_a(1, 0, 13, 3, 3, 15),
            Block.func_208617_a(2, 1, 12, 4, 4, 14),
            Block.func_208617_a(13, 0, 13, 15, 3, 15),
            Block.func_208617_a(4, 8, 0, 5, 10, 1),
            Block.func_208617_a(15, 8, 4, 16, 15, 5),
            Block.func_208617_a(15, 8, 3, 16, 14, 4),
            Block.func_208617_a(15, 8, 2, 16, 12, 3),
            Block.func_208617_a(15, 8, 1, 16, 15, 2),
            Block.func_208617_a(14, 8, 0, 16, 16, 1),
            Block.func_208617_a(13, 8, 0, 14, 12, 1),
            Block.func_208617_a(12, 8, 0, 13, 14, 1),
            Block.func_208617_a(11, 8, 0, 12, 10, 1),
            Block.func_208617_a(15, 8, 4, 16, 15, 5),
            Block.func_208617_a(15, 8, 3, 16, 14, 4),
            Block.func_208617_a(15, 8, 2, 16, 12, 3),
            Block.func_208617_a(15, 8, 1, 16, 15, 2),
            Block.func_208617_a(14, 8, 0, 16, 16, 1),
            Block.func_208617_a(13, 8, 0, 14, 12, 1),
            Block.func_208617_a(12, 8, 0, 13, 14, 1),
            Block.func_208617_a(11, 8, 0, 12, 10, 1),
            Block.func_208617_a(0, 8, 4, 1, 15, 5),
            Block.func_208617_a(0, 8, 3, 1, 14, 4),
            Block.func_208617_a(0, 8, 2, 1, 12, 3),
            Block.func_208617_a(0, 8, 1, 1, 15, 2),
            Block.func_208617_a(0, 8, 0, 2, 16, 1),
            Block.func_208617_a(2, 8, 0, 3, 12, 1),
            Block.func_208617_a(3, 8, 0, 4, 14, 1),
            Block.func_208617_a(4, 8, 0, 5, 10, 1),
            Block.func_208617_a(3, 8, 0, 4, 14, 1),
            Block.func_208617_a(2, 8, 0, 3, 12, 1),
            Block.func_208617_a(0, 8, 0, 2, 16, 1),
            Block.func_208617_a(0, 8, 1, 1, 15, 2),
            Block.func_208617_a(0, 8, 2, 1, 12, 3),
            Block.func_208617_a(0, 8, 3, 1, 14, 4),
            Block.func_208617_a(0, 8, 4, 1, 15, 5),
            Block.func_208617_a(0, 8, 11, 1, 15, 12),
            Block.func_208617_a(0, 8, 12, 1, 14, 13),
            Block.func_208617_a(0, 8, 13, 1, 12, 14),
            Block.func_208617_a(0, 8, 14, 1, 14, 15),
            Block.func_208617_a(0, 8, 15, 2, 16, 16),
            Block.func_208617_a(13, 8, 15, 14, 12, 16),
            Block.func_208617_a(12, 8, 15, 13, 14, 16),
            Block.func_208617_a(11, 8, 15, 12, 10, 16),
            Block.func_208617_a(15, 8, 14, 16, 14, 15),
            Block.func_208617_a(15, 8, 13, 16, 12, 14),
            Block.func_208617_a(15, 8, 12, 16, 14, 13),
            Block.func_208617_a(15, 8, 11, 16, 15, 12),
            Block.func_208617_a(14, 8, 15, 16, 16, 16),
            Block.func_208617_a(2, 8, 15, 3, 12, 16),
            Block.func_208617_a(3, 8, 15, 4, 14, 16),
            Block.func_208617_a(4, 8, 15, 5, 10, 16)
            ).reduce((v1, v2) -> VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_)).get();

    /**
     * Both properties must be added in func_206840_a, or the default state set in the constructor
     * could not carry them.
     */
    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
    public static final BooleanProperty INVERTED = BlockStateProperties.field_208188_o;

    public EngineeringPylonBlock(Properties props) {
        super(props);
        // Starts from the base state of the state container, then sets FACING to NORTH and
        // INVERTED to false to make the default state.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(INVERTED, false));
    }

    /**
     * The result depends on three cases. It returns PASS when no EngineeringPylonBlockEntity is at
     * the position. It returns SUCCESS only when field_72995_K is false and placeItems accepts the
     * stack. It returns CONSUME in every other case.
     */
    public ActionResultType func_225533_a_(BlockState blockState, World world, BlockPos blockPos, PlayerEntity player, Hand hand, BlockRayTraceResult rayTraceResult) {
        TileEntity tileentity = world.func_175625_s(blockPos);
        if (tileentity instanceof EngineeringPylonBlockEntity) {
            EngineeringPylonBlockEntity engineeringPylon = (EngineeringPylonBlockEntity)tileentity;
            ItemStack itemstack = player.func_184586_b(hand);
            // Placement runs only when field_72995_K is false. Calls where the flag is true still
            // return CONSUME, so the interaction counts as handled without changing the entity.
            if (!world.field_72995_K) {
                // If the player's field_71075_bZ.field_75098_d flag is set, placeItems gets the
                // result of func_77946_l instead of the held stack itself.
                if (engineeringPylon.placeItems(player.field_71075_bZ.field_75098_d ? itemstack.func_77946_l() : itemstack)) {
                    return ActionResultType.SUCCESS;
                }
            }
            return ActionResultType.CONSUME;
        }
        return ActionResultType.PASS;
    }

    /**
     * Returns the same precomputed SHAPE whatever the state, so the FACING value has no effect on
     * this shape.
     */
    @NotNull
    public VoxelShape func_220053_a(@NotNull BlockState blockState, @NotNull IBlockReader iBlockReader, @NotNull BlockPos blockPos, @NotNull ISelectionContext iSelectionContext) {
        return SHAPE;
    }

    /**
     * Runs when the state at the position is replaced. Nothing happens, not even the super call,
     * when the new state is for this same block, for example when only FACING or INVERTED changes.
     */
    public void func_196243_a(BlockState blockState, World world, BlockPos blockPos, BlockState blockState2, boolean isMoving) {
        if (!blockState.func_203425_a(blockState2.func_177230_c())) {
            TileEntity tileentity = world.func_175625_s(blockPos);
            if (tileentity instanceof EngineeringPylonBlockEntity) {
                // Drops only the stack at index 1 of getItems() at the block's integer
                // coordinates. The list must therefore hold at least two entries.
                InventoryHelper.func_180173_a(world, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), ((EngineeringPylonBlockEntity)tileentity).getItems().get(1));
            }
            // The super call comes after the drop, so the tile entity is still there when its item
            // is read.
            super.func_196243_a(blockState, world, blockPos, blockState2, isMoving);
        }
    }

    /**
     * MODEL is returned for every state.
     */
    public BlockRenderType func_149645_b(BlockState blockState) {
        return BlockRenderType.MODEL;
    }

    /**
     * Reads the current FACING, turns it with the given Rotation, and writes it back. INVERTED is
     * left as it is.
     */
    public BlockState func_185499_a(BlockState blockState, Rotation rotation) {
        return blockState.func_206870_a(FACING, rotation.func_185831_a(blockState.func_177229_b(FACING)));
    }

    /**
     * Gets a Rotation from mirrorIn for the current facing and applies it to the whole state
     * through func_185907_a.
     */
    public BlockState func_185471_a(BlockState blockState, Mirror mirrorIn) {
        return blockState.func_185907_a(mirrorIn.func_185800_a(blockState.func_177229_b(FACING)));
    }

    /**
     * Adds both state properties. The constructor's default state and the FACING and INVERTED
     * lookups rely on them.
     */
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(INVERTED, FACING);
    }
    /**
     * Returns true for every state, so each placed block of this type gets a tile entity.
     */
    @Override
    public boolean hasTileEntity(BlockState state){
        return true;
    }
    /**
     * Builds the tile entity through the type held in TileEntities.ENGINEERING_PYLON instead of
     * calling the constructor directly.
     */
    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return TileEntities.ENGINEERING_PYLON.get().func_200968_a();
    }
    /**
     * The ContainerBlock factory, which calls the EngineeringPylonBlockEntity constructor
     * directly.
     */
    @Nullable
    @Override
    public TileEntity func_196283_a_(IBlockReader reader) {
        return new EngineeringPylonBlockEntity();
    }

}
