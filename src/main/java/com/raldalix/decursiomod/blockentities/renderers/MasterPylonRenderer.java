/*
 * Draws the master pylon's items above the block. Slot 0 sits at 1.5 height, scaled 0.66 and
 * turned by a counter that every render call raises by one. Slot 1 sits at 1.0, scaled 0.55 and
 * held at 90. A matching pair of stack calls wraps each item, so one item's transforms never reach
 * the other.
 */
package com.raldalix.decursiomod.blockentities.renderers;

import com.raldalix.decursiomod.blockentities.pylons.entities.MasterPylonBlockEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;

public class MasterPylonRenderer extends TileEntityRenderer<MasterPylonBlockEntity> {
    /**
     * The counter sits on the renderer, so all master pylons drawn by one instance share it and
     * each call moves it on by one.
     */
    private int degrees;

    public MasterPylonRenderer(TileEntityRendererDispatcher tileEntityRendererDispatcher) {
        super(tileEntityRendererDispatcher);
    }

    public void func_225616_a_(MasterPylonBlockEntity tileEntity, float partialTicks,
                               MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, int combinedLightIn,
                               int combinedOverlayIn) {
        // Runs before any slot check, so the turn keeps advancing while the pylon is empty.
        ++this.degrees;
        // getItems() is called once per slot here, not stored in a local.
        ItemStack core = tileEntity.getItems().get(0);
        // A stack is drawn only if it is a different object from ItemStack.field_190927_a, since
        // this compares references.
        if (core != ItemStack.field_190927_a) {
            stack.func_227860_a_();
            stack.func_227861_a_(0.5D, 1.5D, 0.5D);
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(this.degrees));
            stack.func_227862_a_(0.66F, 0.66F, 0.66F);
            Minecraft.func_71410_x().func_175599_af().
                    func_229110_a_(core, ItemCameraTransforms.TransformType.FIXED, combinedLightIn,
                            combinedOverlayIn, stack, renderTypeBuffer);
            stack.func_227865_b_();
        }

        ItemStack processors = tileEntity.getItems().get(1);
        if (processors != ItemStack.field_190927_a) {
            stack.func_227860_a_();
            stack.func_227861_a_(0.5D, 1.0D, 0.5D);
            // A constant 90 here, so the slot 1 item keeps one pose while the slot 0 item spins.
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90));
            stack.func_227862_a_(0.55F, 0.55F, 0.55F);
            Minecraft.func_71410_x().func_175599_af().
                    func_229110_a_(processors, ItemCameraTransforms.TransformType.FIXED, combinedLightIn,
                            combinedOverlayIn, stack, renderTypeBuffer);
            stack.func_227865_b_();
        }
    }
}
