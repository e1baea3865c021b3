// Stand-in for Minecraft's ModelRenderer: a model part with real cubes, pivot, rotation and children; rendering is recorded.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;

public class ModelRenderer {
    /** A cube in pixels relative to the pivot, grown by delta on each side, with its texture offset. */
    public record Box(float x, float y, float z, float width, float height, float depth, float delta, boolean mirror,
                      int textureU, int textureV) {
    }

    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78806_j = true;

    public final Model model;
    public final List<Box> boxes = new ArrayList<>();
    public final List<ModelRenderer> children = new ArrayList<>();
    private int textureOffsetX;
    private int textureOffsetY;

    public ModelRenderer(Model model) {
        this.model = model;
    }

    public ModelRenderer func_78784_a(int u, int v) {
        this.textureOffsetX = u;
        this.textureOffsetY = v;
        return this;
    }

    public ModelRenderer func_228303_a_(float x, float y, float z, float width, float height, float depth, float delta, boolean mirror) {
        boxes.add(new Box(x, y, z, width, height, depth, delta, mirror, textureOffsetX, textureOffsetY));
        return this;
    }

    public void func_78792_a(ModelRenderer child) {
        children.add(child);
    }

    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    /** Records this part's cubes and then its children's into the model's drawn list, unless the part is hidden. */
    public void render(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
                       float red, float green, float blue, float alpha) {
        if (!field_78806_j || (boxes.isEmpty() && children.isEmpty())) {
            return;
        }
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(field_78800_c / 16.0F, field_78797_d / 16.0F, field_78798_e / 16.0F);
        if (field_78808_h != 0) {
            matrixStack.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), field_78808_h, false));
        }
        if (field_78796_g != 0) {
            matrixStack.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), field_78796_g, false));
        }
        if (field_78795_f != 0) {
            matrixStack.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), field_78795_f, false));
        }
        Matrix4f pose = matrixStack.func_227866_c_().func_227870_a_();
        // A render leaves only one DrawnBox per cube, holding a copy of the pose and the light;
        // Minecraft writes each cube's quads into buffer, tinted and with the overlay, whereas
        // here buffer, packedOverlay and the colour arguments are ignored.
        for (int i = 0; i < boxes.size(); i++) {
            model.drawn.add(new Model.DrawnBox(this, new Matrix4f(pose), packedLight));
        }
        for (ModelRenderer child : children) {
            child.render(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        matrixStack.func_227865_b_();
    }
}
