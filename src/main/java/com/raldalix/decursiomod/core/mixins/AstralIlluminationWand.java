/*
 * Replaces the illumination wand's use-on-block action by cancelling the original at its start and
 * running this version instead. Once the early checks pass, a plain click either hands the wand to
 * an illuminator at the clicked position or toggles the wand's light block at the clicked spot or
 * the spot beside it. Placing a block drains alignment charge. A click taking the other branch
 * reverts a translucent block when it has no stored owner or the clicker is that owner. Every path
 * ends by reporting SUCCESS.
 */
package com.raldalix.decursiomod.core.mixins;

import hellfirepvp.astralsorcery.common.auxiliary.charge.AlignmentChargeHandler;
import hellfirepvp.astralsorcery.common.block.tile.BlockTranslucentBlock;
import hellfirepvp.astralsorcery.common.item.base.ItemBlockStorage;
import hellfirepvp.astralsorcery.common.item.wand.ItemIlluminationWand;
import hellfirepvp.astralsorcery.common.lib.SoundsAS;
import hellfirepvp.astralsorcery.common.tile.TileIlluminator;
import hellfirepvp.astralsorcery.common.tile.TileTranslucentBlock;
import hellfirepvp.astralsorcery.common.util.MiscUtils;
import hellfirepvp.astralsorcery.common.util.block.BlockUtils;
import hellfirepvp.astralsorcery.common.util.sound.SoundHelper;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.World;
import net.minecraftforge.fml.LogicalSide;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemIlluminationWand.class)
public abstract class AstralIlluminationWand {

    @Inject(at = @At("HEAD"), method = "useOn", cancellable = true)
    public void useOn(ItemUseContext context, CallbackInfoReturnable<ActionResultType> cir) {
        // Cancelling first means the wand's own useOn never runs, so each branch below has to set
        // the return value itself.
        cir.cancel();

        World world = context.func_195991_k();
        Direction dir = context.func_196000_l();
        BlockPos pos = context.func_195995_a();
        PlayerEntity player = context.func_195999_j();
        ItemStack stack = context.func_195996_i();

        // Any of these four conditions ends the use with SUCCESS and leaves the world unchanged.
        if (world.func_201670_d() || player == null || stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemIlluminationWand)) {
            cir.setReturnValue(ActionResultType.SUCCESS); return;
        }
        BlockState state = world.func_180495_p(pos);
        // The result of func_225608_bj_ picks the branch: false leads to lighting, true to
        // reverting translucent blocks.
        if (!player.func_225608_bj_()) {
            TileIlluminator illum = MiscUtils.getTileAt(world, pos, TileIlluminator.class, true);
            if (illum != null) {
                // Clicking an illuminator passes it the wand stack and plays the light sound. No
                // block is placed or removed.
                illum.onWandUsed(stack);
                SoundHelper.playSoundAround(SoundsAS.ILLUMINATION_WAND_LIGHT, SoundCategory.BLOCKS, world, pos, 0.6F, 1F);
                cir.setReturnValue(ActionResultType.SUCCESS);
            } else {
                ISelectionContext selContext = ISelectionContext.func_216374_a(player);
                BlockPos placePos = pos;
                BlockState placeState = ItemIlluminationWand.getPlacingState(stack);
                // If the clicked block cannot be replaced, the target moves one block out along
                // the clicked face. If that spot cannot be replaced either, the click does
                // nothing.
                if (!BlockUtils.isReplaceable(world, pos)) {
                    placePos = pos.func_177972_a(dir);
                }
                if (!BlockUtils.isReplaceable(world, placePos)) {
                    cir.setReturnValue(ActionResultType.SUCCESS);
                } else {
                    if (player.func_175151_a(placePos, dir, stack)) {
                        // If the target already holds exactly the wand's placing state, it is
                        // swapped for the default state of Blocks.field_150350_a. A second click
                        // on a placed light therefore removes it without drawing any charge.
                        if (world.func_180495_p(placePos).equals(placeState)) {
                            if (world.func_180501_a(placePos, Blocks.field_150350_a.func_176223_P(), 0b1011)) {
                                // The sound plays at the clicked position, which is one block away
                                // from placePos whenever the target was moved.
                                SoundHelper.playSoundAround(SoundsAS.ILLUMINATION_WAND_LIGHT, SoundCategory.BLOCKS, world, pos, 0.6F, 1F);
                            }
                        } else if (placeState.func_196955_c(world, placePos) && world.func_226663_a_(placeState, placePos, selContext)) {
                            // Two checks on the placing state at placePos must both pass before
                            // any charge is drawn. The block is set only if drainCharge, asked for
                            // 300, returns true.
                            if (AlignmentChargeHandler.INSTANCE.drainCharge(player, LogicalSide.SERVER, 300F, false)) {
                                if (world.func_180501_a(placePos, placeState, 0b1011)) {
                                    SoundHelper.playSoundAround(SoundsAS.ILLUMINATION_WAND_LIGHT, SoundCategory.BLOCKS, world, pos, 0.6F, 1F);
                                }
                            }
                        }
                    }
                    cir.setReturnValue(ActionResultType.SUCCESS);
                }
            }
        } else {
            // Only blocks whose type is BlockTranslucentBlock are reverted. Anything else falls
            // through to SUCCESS.
            if (state.func_177230_c() instanceof BlockTranslucentBlock) {
                TileTranslucentBlock tb = MiscUtils.getTileAt(world, pos, TileTranslucentBlock.class, true);
                if (tb != null) {
                    // A block with no stored player UUID can be reverted by anyone. Otherwise only
                    // the player whose id matches can revert it.
                    if (tb.getPlayerUUID() == null || tb.getPlayerUUID().equals(player.func_110124_au())) {
                        if (tb.revert()) {
                            // The pitch varies from 0.9 up to just under 1.1, using the random
                            // shared by ItemBlockStorage.
                            SoundHelper.playSoundAround(SoundsAS.ILLUMINATION_WAND_UNHIGHLIGHT, SoundCategory.BLOCKS, world, pos, 0.6F, 0.9F + (ItemBlockStorage.random.nextFloat() * 0.2F));
                        }
                    }
                }
            }
            cir.setReturnValue(ActionResultType.SUCCESS);
        }
    }
}
