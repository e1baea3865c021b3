/*
 * A container block that hands item storage to a LogicPylonBlockEntity and carries a facing
 * direction and an inverted flag in its block state. Using the block runs on that entity: outside
 * the field_72995_K flag it first tries placeItems, then, if func_213453_ef holds for the player,
 * outputItems. It also reports an incomplete multiblock to an empty-handed player. When the block
 * gives way to a different one, its stored items are dropped, and which items depends on isActive.
 * Every state uses one fixed outline shape, built once from many boxes.
 */
package com.raldalix.decursiomod.blockentities.pylons.blocks;

import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.pylons.entities.LogicPylonBlockEntity;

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
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

public class LogicPylonBlock extends ContainerBlock {
    /**
     * Boxes use coordinates from 0 to 16 on each axis. The stream is folded left to right, two
     * shapes at a time, with the combine call and boolean function named below, ending in one
     * shape. The stream always has elements, so get() on the reduced Optional cannot come back
     * empty.
     */
    public static final VoxelShape SHAPE = Stream.of(
            Block.func_208617_a(5, 5, 0, 11, 11, 1),
            Block.func_208617_a(0, 5, 5, 1, 11, 11),
            Block.func_208617_a(15, 5, 5, 16, 11, 11),
            Block.func_208617_a(5, 5, 15, 11, 11, 16), // sides
            Block.func_208617_a(12, 1, 12, 14, 4, 14),
            Block.func_208617_a(0.5, 4, 0.5, 15.5, 8, 15.5), // base plate
            Block.func_208617_a(3, 2, 3, 13, 4, 13), // base mid
            Block.func_208617_a(1, 0, 1, 3, 3, 3), // Base Corner
            Block.func_208617_a(2, 1, 2, 4, 4, 4), // Stair Corner
            Block.func_208617_a(13, 0, 1, 15, 3, 3), // Base Corner
            Block.func_208617_a(12, 1, 2, 14, 4, 4), // Stair Plate corner
            Block.func_208617_a(4, 14, 4, 12, 16, 12), // top plate
            Block.func_208617_a(5.5, 13, 5.5, 10.5, 14, 10.5), // gem mounting
            Block.func_208617_a(6, 8, 6, 10, 13, 10), // gem
            Block.func_208617_a(5.5, 11, 5.5, 10.5, 12, 10.5), // gem mounting
            Block.func_208617_a(5.5, 9,5.5, 10.5, 10, 10.5), // gem mounting
            Block.func_208617_a(1,0,13,3,3,15), // Base Corner
            Block.func_208617_a(2,1,12,4,4,14), // Stair Corner
            Block.func_208617_a(13,0,13,15,3,15), // Base Corner
            Block.func_208617_a(4,8,0,5,10,1), // North-Side Detail Stairs
            Block.func_208617_a(15,8,4,16,15,5), // East-Side Detail Stairs
            Block.func_208617_a(15,8,3,16,14,4),
            Block.func_208617_a(15,8,2,16,12,3),
            Block.func_208617_a(15,8,1,16,15,2),
            Block.func_208617_a(14,8,0,16,16,1),
            Block.func_208617_a(13,8,0,14,12,1),
            Block.func_208617_a(12,8,0,13,14,1),
            Block.func_208617_a(11,8,0,12,10,1),
            Block.func_208617_a(15,8,4,16,15,5), // East-Side Detail Stairs
            Block.func_208617_a(15,8,3,16,14,4),
            Block.func_208617_a(15,8,2,16,12,3),
            Block.func_208617_a(15,8,1,16,15,2),
            Block.func_208617_a(14,8,0,16,16,1),
            Block.func_208617_a(13,8,0,14,12,1),
            Block.func_208617_a(12,8,0,13,14,1),
            Block.func_208617_a(11,8,0,12,10,1),
            Block.func_208617_a(0,8,4,1,15,5), // West-Side Detail Stairs
            Block.func_208617_a(0,8,3,1,14,4),
            Block.func_208617_a(0,8,2,1,12,3),
            Block.func_208617_a(0,8,1,1,15,2),
            Block.func_208617_a(0,8,0,2,16,1),
            Block.func_208617_a(2,8,0,3,12,1),
            Block.func_208617_a(3,8,0,4,14,1),
            Block.func_208617_a(4,8,0,5,10,1),
            Block.func_208617_a(3,8,0,4,14,1),
            Block.func_208617_a(2,8,0,3,12,1),
            Block.func_208617_a(0,8,0,2,16,1),
            Block.func_208617_a(0,8,1,1,15,2),
            Block.func_208617_a(0,8,2,1,12,3),
            Block.func_208617_a(0,8,3,1,14,4),
            Block.func_208617_a(0,8,4,1,15,5),
            Block.func_208617_a(0,8,11,1,15,12), // West-Side Detail Stairs
            Block.func_208617_a(0,8,12,1,14,13),
            Block.func_208617_a(0,8,13,1,12,14),
            Block.func_208617_a(0,8,14,1,14,15),
            Block.func_208617_a(0,8,15,2,16,16),
            Block.func_208617_a(13,8,15,14,12,16),
            Block.func_208617_a(12,8,15,13,14,16),
            Block.func_208617_a(11,8,15,12,10,16),
            Block.func_208617_a(15,8,14,16,14,15),
            Block.func_208617_a(15,8,13,16,12,14),
            Block.func_208617_a(15,8,12,16,14,13),
            Block.func_208617_a(15,8,11,16,15,12),
            Block.func_208617_a(14,8,15,16,16,16),
            Block.func_208617_a(2,8,15,3,12,16),
            Block.func_208617_a(3,8,15,4,14,16),
            Block.func_208617_a(4,8,15,5,10,16)
    ).reduce((v1, v2) -> VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_)).get();
    /**
     * Default is NORTH, set in the constructor. Rotation and mirroring change only this property.
     */
    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
    /**
     * Default is false. Nothing in this class changes it after that.
     */
    public static final BooleanProperty INVERTED = BlockStateProperties.field_208188_o;


    /**
     * The default state sets FACING to NORTH and INVERTED to false. Both properties must be
     * registered by func_206840_a further down.
     */
    public LogicPylonBlock(AbstractBlock.Properties props) {
        super(props);
        this.func_180632_j(this.field_176227_L
                .func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(INVERTED, false)
        );
    }

    /**
     * Returns PASS only when the tile entity at this position is not a LogicPylonBlockEntity;
     * otherwise the result is SUCCESS or CONSUME.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState blockState, World world, BlockPos blockPos,
                                           PlayerEntity player, Hand hand, BlockRayTraceResult rayTraceResult) {
        TileEntity tileentity = world.func_175625_s(blockPos);
        if (tileentity instanceof LogicPylonBlockEntity) {
            LogicPylonBlockEntity logicPylonBlockEntity = (LogicPylonBlockEntity) tileentity;
            ItemStack itemstack = player.func_184586_b(hand);
            // Items are stored or handed out only when the field_72995_K flag is false. The
            // warning check below runs whatever that flag is.
            if (!world.field_72995_K) {
                // When the player's field_75098_d flag is set, placeItems receives the result of
                // func_77946_l on the stack instead of the held stack itself. A true result ends
                // the interaction at once.
                if (logicPylonBlockEntity.placeItems(player.field_71075_bZ.field_75098_d ? itemstack.func_77946_l() : itemstack)) {
                    return ActionResultType.SUCCESS;
                }
                // Reached only when placeItems returned false. outputItems is called only if
                // func_213453_ef is true for the player, because && stops at the first false
                // operand.
                if (player.func_213453_ef() && logicPylonBlockEntity.outputItems(player, hand)) {
                    return ActionResultType.SUCCESS;
                }
            }
            // The warning is sent only when func_190926_b holds for the held stack and
            // hasCorrectMultiBlock is false.
            if (itemstack.func_190926_b() && !logicPylonBlockEntity.hasCorrectMultiBlock()) {
                player.func_146105_b(new StringTextComponent("You're missing some pylons!"), true);
            }
            // CONSUME is returned whenever the entity matched but neither call above reported
            // success, including every call where field_72995_K is true.
            return ActionResultType.CONSUME;
        }
        return ActionResultType.PASS;
    }

    /**
     * Drops the entity's items before the block goes, then hands over to the parent.
     */
    @Override
    public void func_196243_a(BlockState blockState, World world, BlockPos blockPos, BlockState newState,
                              boolean isMoving) {
        // The body runs only when this check of the old state against newState's block fails. When
        // it passes, nothing is dropped and super is not called.
        if (!blockState.func_203425_a(newState.func_177230_c())) {
            TileEntity tileentity = world.func_175625_s(blockPos);
            if (tileentity instanceof LogicPylonBlockEntity) {
                // An active pylon drops only the entry at index 1 of getItems, so that list must
                // then hold at least two entries. An inactive one drops the whole list.
                if (((LogicPylonBlockEntity) tileentity).isActive()) {
                    InventoryHelper.func_180173_a(
                            world, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(),
                            ((LogicPylonBlockEntity) tileentity).getItems().get(1)
                    );
                } else {
                    InventoryHelper.func_219961_a(world, blockPos, ((LogicPylonBlockEntity) tileentity).getItems());
                }
            }
            // Called inside the condition, after the drops, while the tile entity above can still
            // be looked up.
            super.func_196243_a(blockState, world, blockPos, newState, isMoving);
        }
    }

    @NotNull
    @Override
    public VoxelShape func_220053_a(@NotNull BlockState blockState, @NotNull IBlockReader iBlockReader, @NotNull BlockPos blockPos, @NotNull ISelectionContext iSelectionContext) {
        // The same SHAPE is used for every state, so turning FACING does not turn the outline.
        return SHAPE;
    }

    @Override
    public BlockRenderType func_149645_b(BlockState blockState) {
        // MODEL makes the block render through its block model.
        return BlockRenderType.MODEL;
    }

    @Override
    public BlockState func_185499_a(BlockState blockState, Rotation rotation) {
        // Only FACING changes, to the direction the rotation maps it to; for example, FACING NORTH
        // becomes whatever direction the rotation maps NORTH to. INVERTED is kept.
        return blockState.func_206870_a(FACING, rotation.func_185831_a(blockState.func_177229_b(FACING)));
    }

    public BlockState func_185471_a(BlockState blockState, Mirror mirror) {
        // Mirroring is done as a rotation: the mirror works out a Rotation from the current
        // FACING, and the state applies it.
        return blockState.func_185907_a(mirror.func_185800_a(blockState.func_177229_b(FACING)));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Registers both properties, which makes them valid to set in the constructor, rotate and
        // mirror.
        builder.func_206894_a(
                INVERTED,
                FACING
        );
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Every state of this block has a tile entity, whatever its properties.
        return true;
    }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Gets its instance through the registered LOGIC_PYLON type rather than by calling the
        // constructor.
        return TileEntities.LOGIC_PYLON.get().func_200968_a();
    }

    @Nullable
    @Override
    public TileEntity func_196283_a_(IBlockReader reader) {
        // Builds the entity directly, without the registry type used by createTileEntity.
        return new LogicPylonBlockEntity();
    }


}
