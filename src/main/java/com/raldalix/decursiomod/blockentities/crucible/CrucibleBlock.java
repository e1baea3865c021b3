/*
 * A cauldron-like block backed by a CrucibleTileEntity that keeps its fluid as a State of EMPTY or
 * WATER. Right-clicking with a single container that can yield exactly 1000 mB of
 * Fluids.field_204546_a empties the container (kept as-is in one player-flag case) and sets the
 * tile to WATER, also calling reset() if it already held fluid. Item entities touching the block
 * are passed to the tile's entityInside only while it holds WATER and the block below is one of
 * two specific blocks; a true result pushes the tile to nearby players. The block's collision and
 * selection outline is one fixed voxel shape built once per instance.
 */
package com.raldalix.decursiomod.blockentities.crucible;

import com.raldalix.decursiomod.blockentities.TileEntities;

import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.NotNull;

import vazkii.botania.api.internal.VanillaPacketDispatcher;

/**
 * The deprecation warnings come from overriding Block methods the base class marks deprecated.
 */
@SuppressWarnings("deprecation")
public class CrucibleBlock extends Block implements ITileEntityProvider {
    /**
     * Block-state property named "fluid" whose values are the lowercase State names, "empty" and
     * "water". Shown code only sets it to EMPTY as the default; the fluid the block's logic reads
     * comes from the tile.
     */
    public static final EnumProperty<State> FLUID_STATE = EnumProperty.func_177709_a("fluid", State.class);
    /**
     * Built from box parts whose coordinates run 0 to 16 on each axis; the comments name each
     * part. Every pair is joined by nested func_197878_a calls with
     * IBooleanFunction.field_223244_o_, innermost first, so sideShape (handle, bottom, spout,
     * back) and baseShape (base, four walls, eight rim pieces) are each folded into one shape and
     * then joined at the top. It is an instance field, so each CrucibleBlock builds it once in its
     * constructor.
     */
    private final VoxelShape SHAPE = VoxelShapes.func_197878_a(
            VoxelShapes.func_197878_a(//sideShape\\
                    Block.func_208617_a(14, 0.75, 7, 16, 4.75, 9),          //handle
                    VoxelShapes.func_197878_a(
                            Block.func_208617_a(7,1,14, 9,4,16),            //bottom
                            VoxelShapes.func_197878_a(
                                    Block.func_208617_a(0,0.75,7, 2,4.75,9),        //spout
                                    Block.func_208617_a(7,1,0, 9,4,2),                      //back
                            IBooleanFunction.field_223244_o_),                              //combine back and spout
                    IBooleanFunction.field_223244_o_)                               //combine bottom with previous
            , IBooleanFunction.field_223244_o_),                                    //combine sideShape with previous
            VoxelShapes.func_197878_a(//baseShape\\
                    Block.func_208617_a(0,3,0, 16,6,16),                    //base
                    VoxelShapes.func_197878_a(
                            Block.func_208617_a(14,6,0, 16,12,16),                  //wall1
                            VoxelShapes.func_197878_a(
                                    Block.func_208617_a(2,6,14, 14,12,16),                  //wall2
                                    VoxelShapes.func_197878_a(
                                            Block.func_208617_a(0,6,0, 2,12,16),                    //wall3
                                            VoxelShapes.func_197878_a(
                                                    Block.func_208617_a(3,12,13, 13,14,15),                 //rim1
                                                    VoxelShapes.func_197878_a(
                                                            Block.func_208617_a(1,12,1, 3,14,15),                   //rim2
                                                            VoxelShapes.func_197878_a(
                                                                    Block.func_208617_a(0,14,0, 2,16,16),                   //rim3
                                                                    VoxelShapes.func_197878_a(
                                                                            Block.func_208617_a(2,14,14, 14,16,16),                 //rim4
                                                                            VoxelShapes.func_197878_a(
                                                                                    Block.func_208617_a(13,12,1, 15,14,15),                 //rim5
                                                                                    VoxelShapes.func_197878_a(
                                                                                            Block.func_208617_a(14,14,0, 16,16,16),                 //rim6
                                                                                            VoxelShapes.func_197878_a(
                                                                                                    Block.func_208617_a(2,6,0, 14,12,2),                    //wall4
                                                                                                    VoxelShapes.func_197878_a(
                                                                                                            Block.func_208617_a(3,12,1, 13,14,3),                   //rim7
                                                                                                            Block.func_208617_a(2,14,0, 14,16,2),                   //rim8
                                                                                                            IBooleanFunction.field_223244_o_),                      //combine rim7, rim8
                                                                                                    IBooleanFunction.field_223244_o_),                              //combine wall4 with previous
                                                                                            IBooleanFunction.field_223244_o_),                              //combine rim6 with previous
                                                                                    IBooleanFunction.field_223244_o_),                              //combine rim5 with previous
                                                                            IBooleanFunction.field_223244_o_),                              //combine rim4 with previous
                                                                    IBooleanFunction.field_223244_o_),                              //combine rim3 with previous
                                                            IBooleanFunction.field_223244_o_),                              //combine rim2 with previous
                                                    IBooleanFunction.field_223244_o_),                              //combine rim1 with previous
                                            IBooleanFunction.field_223244_o_),                              //combine wall3 with previous
                                    IBooleanFunction.field_223244_o_),                              //combine wall2 with previous
                            IBooleanFunction.field_223244_o_),                              //combine wall1 with previous
                    IBooleanFunction.field_223244_o_)                               //combine base with previous
            , IBooleanFunction.field_223244_o_);                                    //combine baseShape with previous

    public CrucibleBlock(AbstractBlock.Properties properties) {
        super(properties);
        // The default state starts with FLUID_STATE at EMPTY; this works only because
        // func_206840_a below adds FLUID_STATE to the state builder.
        this.func_180632_j(this.func_176223_P().func_206870_a(FLUID_STATE, State.EMPTY));
    }

    @Override
    protected void func_206840_a(StateContainer.@NotNull Builder<Block, BlockState> blockBlockStateBuilder) {
        super.func_206840_a(blockBlockStateBuilder);
        // Adds FLUID_STATE alongside whatever the superclass adds; without it, the constructor's
        // default-state call would name a property the block does not have.
        blockBlockStateBuilder.func_206894_a(FLUID_STATE);
    }

    @Override
    public void func_196262_a(@NotNull BlockState blockState, World world, @NotNull BlockPos blockPos, @NotNull Entity entity) {
        // Runs only when world.func_201670_d() is false and the touching entity is an item entity;
        // other entities and the other side of that check do nothing.
        if(!world.func_201670_d() && entity instanceof ItemEntity) {
            CrucibleTileEntity tile = (CrucibleTileEntity)world.func_175625_s(blockPos);
            assert tile != null;
            // The && chain short-circuits, so tile.entityInside is called only after the tile
            // holds WATER and the block at blockPos.func_177977_b() is either
            // Blocks.field_222433_lV or Blocks.field_235367_mf_; only a true result from
            // entityInside triggers the dispatch that sends the tile's data to nearby players.
            if(tile.getFluid() == State.WATER && (world.func_180495_p(blockPos.func_177977_b()).func_177230_c().func_235332_a_(Blocks.field_222433_lV) || world.func_180495_p(blockPos.func_177977_b()).func_177230_c().func_235332_a_(Blocks.field_235367_mf_)) && tile.entityInside((ItemEntity) entity))
                VanillaPacketDispatcher.dispatchTEToNearbyPlayers(tile);
        }
    }

    @Override
    public void func_196243_a(@Nonnull BlockState state, @Nonnull World world, @Nonnull BlockPos pos, @Nonnull BlockState newState, boolean isMoving) {
        // Everything here, including the super call, is skipped when the new state keeps the same
        // block, e.g. only FLUID_STATE changing; it runs only when the block itself is replaced.
        if (state.func_177230_c() != newState.func_177230_c()) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof CrucibleTileEntity) {
            }
            super.func_196243_a(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public @NotNull ActionResultType func_225533_a_(@NotNull BlockState blockState, World world, @NotNull BlockPos blockPos, PlayerEntity playerEntity, @NotNull Hand hand, @NotNull BlockRayTraceResult blockRayTraceResult) {
        // The tile is cast without a type check, so this relies on the block at blockPos always
        // carrying a CrucibleTileEntity.
        CrucibleTileEntity tile = (CrucibleTileEntity) world.func_175625_s(blockPos);
        //noinspection ConstantConditions
        assert tile != null;
        State fluid = tile.getFluid();
        ItemStack stack = playerEntity.func_184586_b(hand);
        // Only a non-empty held stack that passes isValidFluidContainerToDrain is used; any other
        // stack returns PASS so other handling can run.
        if (!stack.func_190926_b() && isValidFluidContainerToDrain(stack)) {
            if (fluid == State.EMPTY) {
                // When playerEntity.field_71075_bZ.field_75098_d is set, the held stack is left
                // untouched; otherwise it is replaced by the container drain() returns.
                if (!playerEntity.field_71075_bZ.field_75098_d)
                    playerEntity.func_184611_a(hand, drain(stack));
                tile.setFluid(State.WATER);
            } else {
                if (!playerEntity.field_71075_bZ.field_75098_d)
                    playerEntity.func_184611_a(hand, drain(stack));
                tile.setFluid(State.WATER);
                tile.reset();
            }
            // SUCCESS is returned on both sides whenever a valid container was used, even if the
            // tile already held WATER.
            return ActionResultType.SUCCESS;
        } else return ActionResultType.PASS;
    }

    @Override
    public @NotNull VoxelShape func_220053_a(@NotNull BlockState blockState, @NotNull IBlockReader iBlockReader, @NotNull BlockPos blockPos, @NotNull ISelectionContext iSelectionContext) {
        // The same shape serves every state, since it does not depend on FLUID_STATE.
        return this.SHAPE;
    }

    /**
     * Drains 1000 mB of Fluids.field_204546_a for real and returns the handler's resulting
     * container in place of the held stack. Stacks without the fluid-handler capability come back
     * unchanged. It is only called after isValidFluidContainerToDrain passed, so the simulated
     * drain there predicts this one.
     */
    private ItemStack drain(ItemStack stack) {
        return stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY).map(handler -> {
            handler.drain(new FluidStack(Fluids.field_204546_a, 1000), IFluidHandler.FluidAction.EXECUTE);
            return handler.getContainer();
        }).orElse(stack);
    }

    /**
     * True only for a stack with func_190916_E() equal to 1 whose fluid handler, in a simulated
     * drain, would give exactly 1000 mB of Fluids.field_204546_a. For example, a container
     * offering only 500 mB, or a stack of two containers, fails; a stack without the capability
     * falls to orElse(false).
     */
    private boolean isValidFluidContainerToDrain(ItemStack stack) {
        return !stack.func_190926_b() && stack.func_190916_E() == 1 && stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY).map(capability -> {
            FluidStack simulate = capability.drain(new FluidStack(Fluids.field_204546_a, 1000), IFluidHandler.FluidAction.SIMULATE);
            return !simulate.isEmpty() && simulate.getFluid() == Fluids.field_204546_a && simulate.getAmount() == 1000;
        }).orElse(false);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Every crucible state has a tile entity, which the cast in func_196262_a and
        // func_225533_a_ depends on.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Builds the tile through the registered CRUCIBLE type from TileEntities, so the type must
        // already be registered when a crucible is placed.
        return TileEntities.CRUCIBLE.get().func_200968_a();
    }

    @Nullable
    @Override
    public TileEntity func_196283_a_(IBlockReader reader) {
        // Builds the tile by calling the constructor directly instead of going through the
        // registered type as createTileEntity does.
        return new CrucibleTileEntity();
    }


    /**
     * The two fluid levels the crucible tracks; the tile stores one of these and the block-state
     * property takes the same values.
     */
    public enum State implements IStringSerializable {
        EMPTY,
        WATER;

        @Override
        public @Nonnull String func_176610_l() {
            // Lowercases the constant name with Locale.ROOT so the result does not change with the
            // system language; WATER gives "water".
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}
