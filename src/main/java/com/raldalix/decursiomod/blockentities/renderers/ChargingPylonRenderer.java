/*
 * Draws the item in slot 0 of the pylon's item list above the block, centred and turned by a
 * counter that rises on every render call. A matching pair of stack calls wraps the offset, turn
 * and 0.66 scale, so the caller's stack comes back as it went in.
 */
package com.raldalix.decursiomod.blockentities.renderers;

import com.raldalix.decursiomod.blockentities.pylons.entities.ChargingPylonBlockEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.vector.Vector3f;

public class ChargingPylonRenderer extends TileEntityRenderer<ChargingPylonBlockEntity> {
    /**
     * One value per renderer instance: every block entity drawn through it adds one per call and
     * shares the resulting angle.
     */
    private int degrees;

    public ChargingPylonRenderer(TileEntityRendererDispatcher tileEntityRendererDispatcher) {
        super(tileEntityRendererDispatcher);
    }

    public void func_225616_a_(ChargingPylonBlockEntity tileEntity, float partialTicks,
                               MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, int combinedLightIn, int combinedOverlayIn) {
        NonNullList<ItemStack> items = tileEntity.getItems();
        // Rises even when slot 0 is empty, so the turn keeps going while nothing is shown.
        ++this.degrees;
        ItemStack core = items.get(0);
        // Only a stack that is a different object from ItemStack.field_190927_a is drawn, because
        // the test compares references.
        if (core != ItemStack.field_190927_a) {
            stack.func_227860_a_();
            // The offset is 0.5 on x and z and 1.5 on y, which places the item over the middle of
            // the block, one and a half blocks up.
            stack.func_227861_a_(0.5D, 1.5D, 0.5D);
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(this.degrees));
            stack.func_227862_a_(0.66F, 0.66F, 0.66F);
            Minecraft.func_71410_x().func_175599_af().
                    func_229110_a_(core, ItemCameraTransforms.TransformType.FIXED, combinedLightIn,
                            combinedOverlayIn, stack, renderTypeBuffer);
            stack.func_227865_b_();
        }
    }
}
