/*
 * Defines a block that owns a MasterPylonBlockEntity and keeps a facing direction and an INVERTED
 * flag in its state. When a player interacts with it, the stack in the used hand goes to the
 * entity's placeItems. When the block is swapped for a different block, the item at index 1 of the
 * entity's item list goes to InventoryHelper, and then the parent handler runs. Rotation and
 * mirroring act on FACING alone, while the outline is always the fixed SHAPE. The entity comes
 * either from the MASTER_PYLON registry entry through createTileEntity or from a direct
 * constructor call in func_196283_a_.
 */
package com.raldalix.decursiomod.blockentities.pylons.blocks;

import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.pylons.entities.MasterPylonBlockEntity;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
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

/**
 * Extends ContainerBlock, so it has to supply an entity from func_196283_a_. It also answers
 * hasTileEntity with true and builds an entity in createTileEntity, so entity creation is reached
 * through two separate methods.
 */
public class MasterPylonBlock extends ContainerBlock {
    /**
     * Built once when the class loads. func_220053_a returns it for every state, so the outline
     * does not turn with FACING. The reduce always has boxes to combine, so get() cannot fail.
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
     * FACING starts at NORTH in the default state and is changed by func_185499_a and
     * func_185471_a. It has no effect on the outline, because func_220053_a ignores the state.
     */
    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
    /**
     * INVERTED starts false in the default state, and rotation and mirroring carry it over
     * unchanged.
     */
    public static final BooleanProperty INVERTED = BlockStateProperties.field_208188_o;

    public MasterPylonBlock(AbstractBlock.Properties props) {
        super(props);

        // Sets the default state: a new state of this block faces NORTH with INVERTED false. Both
        // properties are registered in func_206840_a, which the builder relies on before these
        // values can be set.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(INVERTED, false));
    }

    /**
     * Returns PASS when the tile entity at blockPos is not a MasterPylonBlockEntity, which lets
     * other handling go ahead. Otherwise it returns SUCCESS only when placeItems accepts the
     * stack, and CONSUME in every other case. That includes every call made while
     * world.field_72995_K is set, because placeItems is skipped then.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState blockState, World world, BlockPos blockPos, PlayerEntity player, Hand hand, BlockRayTraceResult rayTraceResult) {
        TileEntity tileentity = world.func_175625_s(blockPos);
        if (tileentity instanceof MasterPylonBlockEntity) {
            MasterPylonBlockEntity masterPylonBlockEntity = (MasterPylonBlockEntity) tileentity;
            ItemStack itemstack = player.func_184586_b(hand);
            if (!world.field_72995_K) {
                // When player.field_71075_bZ.field_75098_d is set, placeItems gets the stack
                // returned by itemstack.func_77946_l instead of the held stack itself.
                if (masterPylonBlockEntity.placeItems(player.field_71075_bZ.field_75098_d ? itemstack.func_77946_l() : itemstack)) {
                    return ActionResultType.SUCCESS;
                }
            }
            // Also reached when placeItems returns false, so a rejected stack still reports
            // CONSUME rather than PASS.
            return ActionResultType.CONSUME;
        }
        return ActionResultType.PASS;
    }

    /**
     * All of the work sits inside one check comparing blockState with newState's func_177230_c. If
     * the check finds the same block, as when only FACING or INVERTED changes, nothing is passed
     * to InventoryHelper and the parent is not called.
     */
    @Override
    public void func_196243_a(BlockState blockState, World world, BlockPos blockPos, BlockState newState, boolean isMoving) {
        if (!blockState.func_203425_a(newState.func_177230_c())) {
            TileEntity tileentity = world.func_175625_s(blockPos);
            if (tileentity instanceof MasterPylonBlockEntity) {
                // Only the entry at index 1 of getItems is passed, together with the block's x, y
                // and z coordinates. get(1) needs the list to hold at least two entries.
                InventoryHelper.func_180173_a(
                                world,
                                blockPos.func_177958_n(),
                                blockPos.func_177956_o(),
                                blockPos.func_177952_p(),
                                ((MasterPylonBlockEntity)tileentity)
                                        .getItems()
                                        .get(1)
                        );
            }
            // The parent handler is called inside the same check, after InventoryHelper, so it too
            // runs only when the block itself changes.
            super.func_196243_a(blockState, world, blockPos, newState, isMoving);
        }
    }

    @NotNull
    @Override
    public VoxelShape func_220053_a(@NotNull BlockState blockState, @NotNull IBlockReader iBlockReader,
                                    @NotNull BlockPos blockPos, @NotNull ISelectionContext iSelectionContext) {
        // None of the four arguments is read, so position, neighbours and selection context never
        // change the outline.
        return SHAPE;
    }

    @Override
    public BlockRenderType func_149645_b(BlockState blockState) {
        // Returns MODEL for every state.
        return BlockRenderType.MODEL;
    }

    @Override
    public BlockState func_185499_a(BlockState blockState, Rotation rotation) {
        // Only FACING is passed through rotation.func_185831_a; INVERTED stays as it was.
        return blockState.func_206870_a(FACING, rotation.func_185831_a(blockState.func_177229_b(FACING)));
    }

    @Override
    public BlockState func_185471_a(BlockState blockState, Mirror mirror) {
        // The result depends only on FACING: mirror.func_185800_a is given the current FACING, and
        // its result is applied to the whole state through func_185907_a.
        return blockState.func_185907_a(mirror.func_185800_a(blockState.func_177229_b(FACING)));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because the constructor sets values for both in
        // the default state.
        builder.func_206894_a(INVERTED, FACING);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Returns true for every state, so each placed block is given an entity from
        // createTileEntity.
        return true;
    }

    @Override
    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Builds the entity through the MASTER_PYLON registry object. Its get() needs that entry
        // to be registered before any block of this kind is placed.
        return TileEntities.MASTER_PYLON.get().func_200968_a();
    }

    @Nullable
    @Override
    public TileEntity func_196283_a_(IBlockReader reader) {
        // Builds the entity with the no-argument constructor and does not go through
        // TileEntities.MASTER_PYLON, as createTileEntity does.
        return new MasterPylonBlockEntity();
    }
}
