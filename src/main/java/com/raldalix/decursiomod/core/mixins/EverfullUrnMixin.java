/*
 * Adds crucible refilling to the everfull urn's tick. Just before each call the tick makes to
 * CompatUtil.isBotaniaLoaded, it finds every CrucibleTileEntity near the urn and fills each empty
 * one with water. It also sends a refill effect packet to players tracking the urn. Nothing is
 * cancelled, so the original tick carries on afterwards.
 */
package com.raldalix.decursiomod.core.mixins;

import alexthw.hexblades.common.blocks.tile_entities.EverfullUrnTileEntity;
import alexthw.hexblades.network.RefillEffectPacket;
import alexthw.hexblades.util.HexUtils;

import com.raldalix.decursiomod.blockentities.crucible.CrucibleBlock;
import com.raldalix.decursiomod.blockentities.crucible.CrucibleTileEntity;

import elucent.eidolon.network.Networking;

import java.util.List;
import java.util.Objects;

import net.minecraft.util.math.AxisAlignedBB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EverfullUrnTileEntity.class)
public class EverfullUrnMixin {
    @Inject(at = @At(value = "INVOKE", target = "Lalexthw/hexblades/util/CompatUtil;isBotaniaLoaded()Z"), method = "tick()V")
    public void tick(CallbackInfo ci) {
        // The box runs from offset (-2,-1,-2) to (3,2,3) around func_174877_v(). It covers five
        // blocks across on each horizontal axis and three blocks high, from one below the urn to
        // one above it.
        List<CrucibleTileEntity> crucibles = HexUtils.getTilesWithinAABB(CrucibleTileEntity.class, ((EverfullUrnTileEntity) (Object) this).func_145831_w(), new AxisAlignedBB(((EverfullUrnTileEntity) (Object) this).func_174877_v().func_177982_a(-2,-1,-2), ((EverfullUrnTileEntity) (Object) this).func_174877_v().func_177982_a(3, 2, 3)));
        for (CrucibleTileEntity fillable : crucibles){
            // Only crucibles in State.EMPTY are filled. Crucibles holding anything else are left
            // alone, and a packet is sent only when a crucible actually changes.
            if (fillable.getFluid() == CrucibleBlock.State.EMPTY) {
                fillable.setFluid(CrucibleBlock.State.WATER);
                // requireNonNull throws if the urn has no world at this point.
                Networking.sendToTracking(Objects.requireNonNull(((EverfullUrnTileEntity) (Object) this).func_145831_w()), ((EverfullUrnTileEntity) (Object) this).func_174877_v(), new RefillEffectPacket(fillable.func_174877_v(), 0.5f));
            }
        }
    }
}
