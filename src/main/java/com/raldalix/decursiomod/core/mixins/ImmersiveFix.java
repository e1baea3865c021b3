/*
 * Narrows Immersive Engineering's fluid-stack ingredient test so that only stacks of exactly one
 * item can match.
 */
package com.raldalix.decursiomod.core.mixins;

import blusunrize.immersiveengineering.common.crafting.fluidaware.IngredientFluidStack;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IngredientFluidStack.class)
public class ImmersiveFix {

    // Stacks holding more than one item never match a fluid ingredient
    @Inject(at = @At("HEAD"), method = "test(Lnet/minecraft/item/ItemStack;)Z", cancellable = true)
    public void test(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // For any count other than 1, the result is forced to false. For a count of 1, nothing is
        // set and the original test decides.
        if (stack.func_190916_E() != 1) cir.setReturnValue(false);
    }
}
