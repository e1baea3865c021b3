// Stand-in for Minecraft's CarvedPumpkinBlock: a pumpkin that, placed on a snow or iron golem body, builds the golem.
package net.minecraft.block;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.pattern.BlockMaterialMatcher;
import net.minecraft.block.pattern.BlockPattern;
import net.minecraft.block.pattern.BlockPatternBuilder;
import net.minecraft.block.pattern.BlockStateMatcher;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.CachedBlockInfo;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CarvedPumpkinBlock extends Block {
    private static final Predicate<BlockState> field_196360_A =
            state -> state != null && (state.func_203425_a(Blocks.field_196625_cS) || state.func_203425_a(Blocks.field_196628_cT));
    @Nullable
    private BlockPattern field_196362_c;
    @Nullable
    private BlockPattern field_196364_z;

    public CarvedPumpkinBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!oldState.func_203425_a(state.func_177230_c())) {
            this.func_196358_b(world, pos);
        }
    }

    private void func_196358_b(World world, BlockPos pos) {
        BlockPattern.PatternHelper snow = this.func_196355_e().func_177681_a(world, pos);
        if (snow != null) {
            spawn(world, snow, 1, 3, 0, EntityType.SNOW_GOLEM);
            return;
        }
        BlockPattern.PatternHelper iron = this.func_196357_g().func_177681_a(world, pos);
        if (iron != null) {
            spawn(world, iron, 3, 3, 1, EntityType.IRON_GOLEM);
        }
    }

    private static void spawn(World world, BlockPattern.PatternHelper match, int width, int height, int footColumn, EntityType<? extends LivingEntity> type) {
        for (int column = 0; column < width; column++) {
            for (int row = 0; row < height; row++) {
                world.func_180501_a(match.func_177670_a(column, row, 0).getPos(), Blocks.field_150350_a.func_176223_P(), 2);
            }
        }
        BlockPos foot = match.func_177670_a(footColumn, height - 1, 0).getPos();
        LivingEntity golem = type.create(world);
        golem.func_70107_b(foot.func_177958_n() + 0.5D, foot.func_177956_o() + 0.05D, foot.func_177952_p() + 0.5D);
        world.func_217376_c(golem);
    }

    private BlockPattern func_196355_e() {
        if (this.field_196362_c == null) {
            this.field_196362_c = BlockPatternBuilder.func_177660_a().func_177659_a("^", "#", "#")
                    .func_177662_a('^', CachedBlockInfo.func_177510_a(field_196360_A))
                    .func_177662_a('#', CachedBlockInfo.func_177510_a(BlockStateMatcher.func_177638_a(Blocks.field_196604_cC)))
                    .func_177661_b();
        }
        return this.field_196362_c;
    }

    private BlockPattern func_196357_g() {
        if (this.field_196364_z == null) {
            this.field_196364_z = BlockPatternBuilder.func_177660_a().func_177659_a("~^~", "###", "~#~")
                    .func_177662_a('^', CachedBlockInfo.func_177510_a(field_196360_A))
                    .func_177662_a('#', CachedBlockInfo.func_177510_a(BlockStateMatcher.func_177638_a(Blocks.field_150339_S)))
                    .func_177662_a('~', CachedBlockInfo.func_177510_a(BlockMaterialMatcher.func_189886_a(Material.field_151579_a)))
                    .func_177661_b();
        }
        return this.field_196364_z;
    }
}
