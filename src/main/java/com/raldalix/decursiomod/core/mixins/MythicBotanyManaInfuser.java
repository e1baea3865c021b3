/*
 * Replaces the mana infuser's platform check. The injected handler cancels the original method at
 * its head and returns its own verdict, read from the nine blocks in the layer directly below the
 * infuser. No state is kept, so the world is read afresh on every call.
 */
package com.raldalix.decursiomod.core.mixins;

import hellfirepvp.astralsorcery.common.block.marble.BlockMarbleRuned;

import mythicbotany.infuser.TileManaInfuser;

import net.minecraft.util.math.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vazkii.botania.common.block.ModBlocks;

@Mixin(TileManaInfuser.class)
public class MythicBotanyManaInfuser {

    // Platform: runed marble on the corners and center, elementium blocks on the sides
    @Inject(method = "hasValidPlatform", remap = false, at = @At("HEAD"), cancellable = true)
    public void test(CallbackInfoReturnable<Boolean> cir) {
        // Once this handler is entered the original check never runs, so its own platform rules no
        // longer apply.
        cir.cancel();
        // Center of the 3x3 layer, one block below the infuser. Every other cell is one or two
        // compass steps from here.
        BlockPos center = ((TileManaInfuser) ((Object) this)).func_174877_v().func_177977_b();
        // Corners take two steps, such as north then west, and sides take one. Runed marble is
        // tested with instanceof, so any subclass passes, while elementium must be that exact
        // block. The && chain stops at the first cell that fails.
        cir.setReturnValue((((TileManaInfuser) ((Object) this)).func_145831_w()
                .func_180495_p(center)).func_177230_c() instanceof BlockMarbleRuned
                && ((((TileManaInfuser) ((Object) this)).func_145831_w()
                .func_180495_p(center.func_177978_c().func_177976_e())).func_177230_c() instanceof BlockMarbleRuned)
                && ((((TileManaInfuser) ((Object) this)).func_145831_w()
                .func_180495_p(center.func_177978_c().func_177974_f())).func_177230_c() instanceof BlockMarbleRuned)
                && ((((TileManaInfuser) ((Object) this)).func_145831_w()
                .func_180495_p(center.func_177968_d().func_177976_e())).func_177230_c() instanceof BlockMarbleRuned)
                && ((((TileManaInfuser) ((Object) this)).func_145831_w()
                .func_180495_p(center.func_177968_d().func_177974_f())).func_177230_c() instanceof BlockMarbleRuned)
                && ((TileManaInfuser) ((Object) this)).func_145831_w()
                .func_180495_p(center.func_177978_c()).func_177230_c() == ModBlocks.elementiumBlock
                && ((TileManaInfuser) ((Object) this)).func_145831_w()
                .func_180495_p(center.func_177974_f()).func_177230_c() == ModBlocks.elementiumBlock
                && ((TileManaInfuser) ((Object) this)).func_145831_w()
                .func_180495_p(center.func_177968_d()).func_177230_c() == ModBlocks.elementiumBlock
                && ((TileManaInfuser) ((Object) this)).func_145831_w()
                .func_180495_p(center.func_177976_e()).func_177230_c() == ModBlocks.elementiumBlock);

    }
}
