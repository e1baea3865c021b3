/*
 * With the dolphinSling option on, the sling's own use is cancelled. A player with dolphin's grace
 * loses it and gets FAIL. Otherwise the hand starts using the item and SUCCESS is returned.
 */
package com.raldalix.decursiomod.core.mixins;

import com.raldalix.decursiomod.core.DEConfig;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.gadgets.item.slimesling.BaseSlimeSlingItem;

@Mixin(value = BaseSlimeSlingItem.class)
public abstract class SlimeSling {
    @Inject(method = "use", cancellable = true, at = @At("HEAD"))
    public void use(World worldIn, PlayerEntity playerIn, Hand hand, CallbackInfoReturnable<ActionResult<ItemStack>> info){
        // The option is read on every call. When it is off, the handler leaves the result alone
        // and the sling behaves as before.
        if(DEConfig.COMMON.dolphinSling.get()) {
            info.cancel();
            // Using the sling strips dolphin's grace instead of launching
            if (playerIn.func_70644_a(Effects.field_206827_D)) {
                playerIn.func_195063_d(Effects.field_206827_D);
                playerIn.func_146105_b(ITextComponent.func_244388_a("The sling scarred the dolphin's grace off of you!"), true);
                // Returns the held stack with FAIL, so the use ends here.
                info.setReturnValue(new ActionResult(ActionResultType.FAIL, playerIn.func_184586_b(hand)));
                // Without this return, the SUCCESS result below would replace FAIL.
                return;
            } else {
                playerIn.func_184598_c(hand);
            }
            info.setReturnValue(new ActionResult(ActionResultType.SUCCESS, playerIn.func_184586_b(hand)));
        }
    }
}
