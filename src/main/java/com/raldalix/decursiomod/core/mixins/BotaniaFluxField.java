/*
 * Replaces four methods of Botania's mana-to-energy generator so it stores at most 1280 energy and
 * sends at most 128 per tick. receiveMana adds incoming mana to the shadowed energy field.
 * getCurrentMana and isFull report from that field, and tick passes part of it to transmitEnergy,
 * keeping whatever comes back. Each injection cancels the original method, so only these versions
 * run.
 */
package com.raldalix.decursiomod.core.mixins;

import net.minecraft.tileentity.TileEntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vazkii.botania.common.block.tile.TileMod;
import vazkii.botania.common.block.tile.mana.TileRFGenerator;

@Mixin(TileRFGenerator.class)
abstract public class BotaniaFluxField extends TileMod {

    /**
     * Shadows the generator's own field, which all four replaced methods read or write.
     */
    @Shadow
    private int energy;

    @Shadow
    protected abstract int transmitEnergy(int mana);

    /**
     * Mirrors the superclass constructor so this class can extend TileMod.
     */
    public BotaniaFluxField(TileEntityType<?> type) {
        super(type);
    }

    @Inject(at = @At("HEAD"), method = "tick", cancellable = true)
    public void tick(CallbackInfo ci) {
        ci.cancel();
        try {
            assert field_145850_b != null;
            // Energy moves only when func_201670_d returns false; otherwise the tick does nothing.
            if (!field_145850_b.func_201670_d()) {
                // Example: with 300 stored, 128 is taken out. If transmitEnergy returns 28, the
                // field ends at 300 − 128 + 28 = 200, so the returned amount is put back.
                int transfer = Math.min(energy, 128);
                energy -= transfer;
                energy += transmitEnergy(transfer);
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Inject(at = @At("HEAD"), method = "getCurrentMana", cancellable = true, remap = false)
    public void getCurrentMana(CallbackInfoReturnable<Integer> cir) {
        cir.cancel();
        cir.setReturnValue(energy);
    }

    @Inject(at = @At("HEAD"), method = "isFull", cancellable = true, remap = false)
    public void isFull(CallbackInfoReturnable<Boolean> cir) {
        cir.cancel();
        // The class counts as full at 1280 or more, the same ceiling receiveMana clamps to.
        cir.setReturnValue(energy >= 1280);
    }

    @Inject(at = @At("HEAD"), method = "receiveMana", cancellable = true, remap = false)
    public void receiveMana(int mana, CallbackInfo ci) {
        ci.cancel();
        // Mana beyond the ceiling is dropped: 1200 stored plus 200 received leaves 1280.
        energy = Math.min(1280, energy + mana);
    }
}
