/*
 * Draws the pylon's two stored items above the block. The upper item turns with a counter that
 * rises on every render call, and the lower item is held at a fixed 90. Each draw is wrapped in a
 * matching pair of stack calls, so the stack passed in comes back unchanged for the caller.
 */
package com.raldalix.decursiomod.blockentities.renderers;

import com.raldalix.decursiomod.blockentities.pylons.entities.LogicPylonBlockEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.vector.Vector3f;

public class LogicPylonRenderer extends TileEntityRenderer<LogicPylonBlockEntity> {
    /**
     * Belongs to the renderer, not the pylon, so every pylon drawn through this instance adds to
     * it and sees the same angle. The value grows by one per call and wraps negative once it
     * passes Integer.MAX_VALUE.
     */
    private int degrees;

    public LogicPylonRenderer(TileEntityRendererDispatcher tileEntityRendererDispatcher) {
        super(tileEntityRendererDispatcher);
    }

    public void func_225616_a_(LogicPylonBlockEntity tileEntity, float partialTicks,
                               MatrixStack stack, IRenderTypeBuffer renderTypeBuffer,
                               int combinedLightIn, int combinedOverlayIn) {
        // Increments before the items are read, so the angle moves even on calls where nothing is
        // drawn.
        ++this.degrees;
        NonNullList<ItemStack> items = tileEntity.getItems();
        ItemStack core = items.get(0);
        // The test reads slot 0 of getItems(), but the stack handed to the item renderer comes
        // from getCore(). The check and the draw therefore use two different getters, and they
        // must agree for the test to guard what is drawn.
        if (core != ItemStack.field_190927_a) {
            stack.func_227860_a_();
            stack.func_227861_a_(0.5D, 1.5D, 0.5D);
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(this.degrees));
            stack.func_227862_a_(0.66F, 0.66F, 0.66F);
            Minecraft.func_71410_x().func_175599_af().
                    func_229110_a_(tileEntity.getCore(), ItemCameraTransforms.TransformType.FIXED,
                            combinedLightIn, combinedOverlayIn, stack, renderTypeBuffer);
            stack.func_227865_b_();
        }

        ItemStack processors = items.get(1);
        // Reference comparison with ItemStack.field_190927_a: a stack is skipped only when it is
        // that exact object.
        if (processors != ItemStack.field_190927_a) {
            stack.func_227860_a_();
            // Height 1.0 puts this item half a block below the slot 0 item at 1.5. Both are
            // centred on x and z at 0.5.
            stack.func_227861_a_(0.5D, 1.0D, 0.5D);
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90));
            stack.func_227862_a_(0.55F, 0.55F, 0.55F);
            Minecraft.func_71410_x().func_175599_af().
                    func_229110_a_(processors, ItemCameraTransforms.TransformType.FIXED, combinedLightIn,
                            combinedOverlayIn, stack, renderTypeBuffer);
            stack.func_227865_b_();
        }
    }
}
