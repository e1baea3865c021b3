// Stand-in for Minecraft's ItemRenderer: records the items drawn in the world and on the HUD.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Matrix4f;

public class ItemRenderer {
    /** An item drawn in the world: a copy of the stack, its light and the pose it was drawn with. */
    public record RenderedItem(ItemStack stack, int light, Matrix4f pose) {
    }

    /** An item icon drawn on the HUD: a copy of the stack and its screen position after RenderSystem.translated. */
    public record GuiItem(ItemStack stack, double screenX, double screenY) {
    }

    public final List<RenderedItem> rendered = new ArrayList<>();
    public final List<GuiItem> guiItems = new ArrayList<>();

    public void func_229110_a_(ItemStack stack, ItemCameraTransforms.TransformType transform, int light, int overlay,
                               MatrixStack matrixStack, IRenderTypeBuffer buffer) {
        rendered.add(new RenderedItem(stack.func_77946_l(), light, new Matrix4f(matrixStack.func_227866_c_().func_227870_a_())));
    }

    public void func_175042_a(ItemStack stack, int x, int y) {
        guiItems.add(new GuiItem(stack.func_77946_l(), x + RenderSystem.translateX, y + RenderSystem.translateY));
    }
}
