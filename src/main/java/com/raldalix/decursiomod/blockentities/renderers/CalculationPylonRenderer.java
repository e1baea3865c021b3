/*
 * Draws up to two items from the pylon's item list above the block each time the renderer is
 * called. Slot 0 sits higher and is turned by a counter the renderer keeps for itself. Slot 1 sits
 * lower at a fixed angle of 90. Each item's offset, turn and scale are wrapped in a matching pair
 * of stack calls, so they stay local to that item.
 */
package com.raldalix.decursiomod.blockentities.renderers;

import com.raldalix.decursiomod.blockentities.pylons.entities.CalculationPylonBlockEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.vector.Vector3f;

public class CalculationPylonRenderer extends TileEntityRenderer<CalculationPylonBlockEntity> {
    /**
     * Counts render calls, not time: every call adds one. The field lives on the renderer rather
     * than the block entity, so every pylon drawn through this instance advances it and shares its
     * value. After 360 calls it holds 360, and past Integer.MAX_VALUE it wraps to negative
     * numbers.
     */
    private int degrees;

    public CalculationPylonRenderer(TileEntityRendererDispatcher tileEntityRendererDispatcher) {
        super(tileEntityRendererDispatcher);
    }

    public void func_225616_a_(CalculationPylonBlockEntity tileEntity, float partialTicks,
                               MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, int combinedLightIn, int combinedOverlayIn) {
        NonNullList<ItemStack> items = tileEntity.getItems();
        // The counter rises before the empty check, so it keeps advancing even when the slot holds
        // nothing to draw.
        ++this.degrees;
        ItemStack core = items.get(0);
        // This is a reference comparison: a stack is drawn only when it is not the very same
        // object as ItemStack.field_190927_a.
        if (core != ItemStack.field_190927_a) {
            // Pairs with the last stack call of this block, so the offset, turn and scale set
            // between them do not carry over to the slot 1 item.
            stack.func_227860_a_();
            // The x and z values of 0.5 centre the item on the block, and y of 1.5 puts it half a
            // block above the slot 1 item.
            stack.func_227861_a_(0.5D, 1.5D, 0.5D);
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(this.degrees));
            stack.func_227862_a_(0.66F, 0.66F, 0.66F);
            Minecraft.func_71410_x().func_175599_af().
                    func_229110_a_(core, ItemCameraTransforms.TransformType.FIXED, combinedLightIn,
                            combinedOverlayIn, stack, renderTypeBuffer);
            stack.func_227865_b_();
        }

        // Reads the list again instead of reusing items, then draws slot 1 without regard to slot
        // 0, at a fixed 90 and scale 0.55.
        ItemStack processors = tileEntity.getItems().get(1);
        if (processors != ItemStack.field_190927_a) {
            stack.func_227860_a_();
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
