// Stand-in for Minecraft's AbstractBlock: block behaviour defaults, block properties (only the material is kept) and the block-state base class.
package net.minecraft.block;

import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Material material;

    public AbstractBlock(AbstractBlock.Properties properties) {
        this.material = properties.material;
    }

    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.MODEL;
    }

    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        return state;
    }

    public BlockState func_185499_a(BlockState state, Rotation rotation) {
        return state;
    }

    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.func_177230_c().hasTileEntity(state) && !state.func_203425_a(newState.func_177230_c())) {
            world.removeTileEntity(pos);
        }
    }

    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.fullCube();
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    public boolean isValidPosition(BlockState state, IWorldReader world, BlockPos pos) {
        return true;
    }

    public static class Properties {
        /** The only property read back; the others set here are kept by nothing. */
        final Material material;

        private Properties(Material material) {
            this.material = material;
        }

        /**
         * The MaterialColor argument is dropped, while vanilla keeps it as the block's map colour.
         */
        public static AbstractBlock.Properties func_200949_a(Material material, MaterialColor color) {
            return new AbstractBlock.Properties(material);
        }

        public static AbstractBlock.Properties create(Material material) {
            return new AbstractBlock.Properties(material);
        }

        public AbstractBlock.Properties func_200943_b(float hardnessAndResistance) {
            return func_200948_a(hardnessAndResistance, hardnessAndResistance);
        }

        public AbstractBlock.Properties func_200948_a(float hardness, float resistance) {
            return this;
        }

        public AbstractBlock.Properties func_200947_a(SoundType soundType) {
            return this;
        }

        public AbstractBlock.Properties func_226896_b_() {
            return this;
        }

        public AbstractBlock.Properties harvestTool(ToolType tool) {
            return this;
        }

        public AbstractBlock.Properties harvestLevel(int level) {
            return this;
        }
    }

    public abstract static class AbstractBlockState extends StateHolder<Block, BlockState> {
        protected AbstractBlockState(Block block, Map<Property<?>, Comparable<?>> values) {
            super(block, values);
        }

        public Block func_177230_c() {
            return owner;
        }

        public Material func_185904_a() {
            return owner.material;
        }

        public boolean func_203425_a(Block block) {
            return owner == block;
        }

        public BlockState func_185907_a(Rotation rotation) {
            return owner.func_185499_a(asState(), rotation);
        }

        public boolean func_196955_c(IWorldReader world, BlockPos pos) {
            return owner.isValidPosition(asState(), world, pos);
        }

        public VoxelShape getShape(IBlockReader world, BlockPos pos, ISelectionContext context) {
            return owner.func_220053_a(asState(), world, pos, context);
        }

        private BlockState asState() {
            return (BlockState) this;
        }
    }
}
