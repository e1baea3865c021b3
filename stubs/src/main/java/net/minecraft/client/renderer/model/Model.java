// Stand-in for Minecraft's Model: a textured model whose drawn cubes are recorded instead of drawn.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Matrix4f;

public abstract class Model {
    /** A cube drawn by one of this model's parts, with the pose (in blocks, pivots and rotations applied) and light it was drawn in. */
    public record DrawnBox(ModelRenderer part, Matrix4f pose, int light) {
    }

    public int textureWidth = 64;
    public int textureHeight = 32;

    /** Every cube drawn by this model's parts, in drawing order. */
    public final List<DrawnBox> drawn = new ArrayList<>();

    public abstract void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
                                        float red, float green, float blue, float alpha);
}
