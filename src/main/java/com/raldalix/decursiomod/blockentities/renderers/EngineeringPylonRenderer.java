/*
 * Shows the pylon's two item slots above the block. Slot 0 sits at 1.5 height with scale 0.66 and
 * is turned by a call counter held on the renderer. Slot 1 sits at 1.0 with scale 0.55 and is
 * turned a fixed 90. Each slot's transforms are wrapped in a matching pair of stack calls, so
 * neither slot's placement affects the other.
 */
package com.raldalix.decursiomod.blockentities.renderers;

import com.raldalix.decursiomod.blockentities.pylons.entities.EngineeringPylonBlockEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.vector.Vector3f;

public class EngineeringPylonRenderer extends TileEntityRenderer<EngineeringPylonBlockEntity> {
    /**
     * Shared by every block entity this renderer instance draws, because the field lives on the
     * renderer. It goes up by one per call, so after 90 calls it is 90, whatever the frame timing
     * is.
     */
    private int degrees;

    public EngineeringPylonRenderer(TileEntityRendererDispatcher tileEntityRendererDispatcher) {
        super(tileEntityRendererDispatcher);
    }


    public void func_225616_a_(EngineeringPylonBlockEntity tileEntity, float partialTicks,
                               MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, int combinedLightIn, int combinedOverlayIn) {
        NonNullList<ItemStack> items = tileEntity.getItems();
        // Incremented ahead of the slot checks, so it advances even when both slots are empty.
        ++this.degrees;
        ItemStack core = items.get(0);
        // The test compares references with ItemStack.field_190927_a, so any other stack object is
        // drawn.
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

        // Uses the same list fetched at the start. The slot 1 item is drawn whether or not slot 0
        // was drawn.
        ItemStack processors = items.get(1);
        if (processors != ItemStack.field_190927_a) {
            stack.func_227860_a_();
            stack.func_227861_a_(0.5D, 1.0D, 0.5D);
            // The angle is a constant 90, unlike the counter-driven turn for slot 0, so this item
            // never spins.
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90));
            stack.func_227862_a_(0.55F, 0.55F, 0.55F);
            Minecraft.func_71410_x().func_175599_af().
                    func_229110_a_(processors, ItemCameraTransforms.TransformType.FIXED, combinedLightIn,
                            combinedOverlayIn, stack, renderTypeBuffer);
            stack.func_227865_b_();
        }
    }
}
