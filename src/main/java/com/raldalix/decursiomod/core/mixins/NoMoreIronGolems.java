/*
 * Gates golem building behind the age_2 stage. Every pumpkin placement is cancelled, and the
 * target's spawn routine runs only when a player near the pumpkin holds the stage. The nearest
 * player must be within 10 blocks. That player and the others in a box around the pumpkin are then
 * checked in turn. The two pattern lookups only decide whether a refusal message is shown.
 */
package com.raldalix.decursiomod.core.mixins;

import com.raldalix.thitemstages.utils.StageUtil;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CarvedPumpkinBlock;
import net.minecraft.block.material.Material;
import net.minecraft.block.pattern.BlockMaterialMatcher;
import net.minecraft.block.pattern.BlockPattern;
import net.minecraft.block.pattern.BlockPatternBuilder;
import net.minecraft.block.pattern.BlockStateMatcher;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.CachedBlockInfo;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CarvedPumpkinBlock.class)
public abstract class NoMoreIronGolems {
    @Final
    @Shadow
    private static final Predicate<BlockState> field_196360_A = (state) -> {
        return state != null && (state.func_203425_a(Blocks.field_196625_cS) || state.func_203425_a(Blocks.field_196628_cT));
    };

    @Shadow
    protected abstract void func_196358_b(World world, BlockPos pos);
    /**
     * Lets players up to 64 blocks from the nearest player count, though the search box is
     * tighter.
     */
    private final EntityPredicate entityPredicate = (new EntityPredicate()).func_221013_a(64.0D);
    AxisAlignedBB INITIAL_AABB = new AxisAlignedBB(0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
    /**
     * Built from a zero-size box once per instance; each query moves a copy of it to pos.
     */
    AxisAlignedBB AABB = this.INITIAL_AABB.func_72314_b(10.0, 8.0, 10.0);

    // Golems only spawn when a nearby player has reached the second age
    @Inject(at = @At("HEAD"), method = "onPlace", cancellable = true)
    public void use(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving, CallbackInfo ci) {
            // This is unconditional, with no config switch, so golems appear only through the
            // spawn call below.
            ci.cancel();
            PlayerEntity nearestPlayer = world.func_217366_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), -1.0D, false);
        // Each find returns null when the blocks at pos do not form that golem.
        BlockPattern.PatternHelper ironGolemPattern = this.func_196357_g().func_177681_a(world, pos);
            BlockPattern.PatternHelper snowGolemPattern = this.func_196355_e().func_177681_a(world, pos);
            // A squared distance of 100 is 10 blocks. A farther nearest player means nothing
            // happens and no message is sent.
            if (nearestPlayer != null && nearestPlayer.func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) <= 100.0D) {
                // The zero box inflated by 10, 8, 10 and moved to pos spans pos-(10,8,10) to
                // pos+(10,8,10), a 20 by 16 by 20 region.
                List<PlayerEntity> playerList = world.func_217373_a(this.entityPredicate, nearestPlayer, this.AABB.func_186670_a(pos));
                // Ensures the nearest player is checked even if the search left them out; the
                // returned list must accept additions.
                playerList.add(nearestPlayer);
                for (PlayerEntity playerEntity : playerList) {
                    // Spawning needs the placed block to differ from the old one and the current
                    // player to hold age_2. The first player who passes ends the handler.
                    if (!newState.func_203425_a(state.func_177230_c()) && StageUtil.hasStage(playerEntity, "age_2")) {
                        this.func_196358_b(world, pos);
                        return;
                    } else if (ironGolemPattern != null || snowGolemPattern != null) {
                        // Goes to the nearest player, once for each checked player who fails, and
                        // only when a golem shape is present.
                        nearestPlayer.func_146105_b(new StringTextComponent("You need to have access to the 2nd age to do this."), true);
                    }
                }
            }
        }


    @Shadow
    private BlockPattern func_196355_e() {
        if (this.field_196362_c == null) {
            // Snow golem shape: the ^ head sitting on two stacked # body blocks.
            this.field_196362_c = BlockPatternBuilder.func_177660_a().func_177659_a(new String[]{"^", "#", "#"}).func_177662_a('^', CachedBlockInfo.func_177510_a(field_196360_A)).func_177662_a('#', CachedBlockInfo.func_177510_a(BlockStateMatcher.func_177638_a(Blocks.field_196604_cC))).func_177661_b();
        }
        return this.field_196362_c;
    }
    @Shadow
    private BlockPattern func_196357_g() {
        if (this.field_196364_z == null) {
            // Iron golem shape: the head over a row of three body blocks with one under the
            // middle. The four ~ corners must be air.
            this.field_196364_z = BlockPatternBuilder.func_177660_a().func_177659_a(new String[]{"~^~", "###", "~#~"}).func_177662_a('^', CachedBlockInfo.func_177510_a(field_196360_A)).func_177662_a('#', CachedBlockInfo.func_177510_a(BlockStateMatcher.func_177638_a(Blocks.field_150339_S))).func_177662_a('~', CachedBlockInfo.func_177510_a(BlockMaterialMatcher.func_189886_a(Material.field_151579_a))).func_177661_b();
        }
        return this.field_196364_z;
    }
    @Shadow
    @Nullable
    private BlockPattern field_196362_c;
    @Shadow
    @Nullable
    private BlockPattern field_196364_z;
    }
