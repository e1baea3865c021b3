// Stand-in for Minecraft's BipedModel: the humanoid model (head, hat, body, arms, legs) with real cubes and pivots.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * func_225597_a_ reads only netHeadYaw and headPitch, while Minecraft's version also swings the
 * arms and legs from limbSwing, limbSwingAmount and ageInTicks.
 */
public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_178720_f;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;

    public BipedModel(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        field_78116_c = part(0, 0, -4, -8, -4, 8, 8, 8, modelSize, false, 0, yOffset, 0);
        field_178720_f = part(32, 0, -4, -8, -4, 8, 8, 8, modelSize + 0.5F, false, 0, yOffset, 0);
        field_78115_e = part(16, 16, -4, 0, -2, 8, 12, 4, modelSize, false, 0, yOffset, 0);
        field_178723_h = part(40, 16, -3, -2, -2, 4, 12, 4, modelSize, false, -5, 2 + yOffset, 0);
        field_178724_i = part(40, 16, -1, -2, -2, 4, 12, 4, modelSize, true, 5, 2 + yOffset, 0);
        field_178721_j = part(0, 16, -2, 0, -2, 4, 12, 4, modelSize, false, -1.9F, 12 + yOffset, 0);
        field_178722_k = part(0, 16, -2, 0, -2, 4, 12, 4, modelSize, true, 1.9F, 12 + yOffset, 0);
    }

    private ModelRenderer part(int u, int v, float x, float y, float z, float w, float h, float d, float delta,
                               boolean mirror, float px, float py, float pz) {
        ModelRenderer part = new ModelRenderer(this);
        part.field_78809_i = mirror;
        part.func_78784_a(u, v).func_228303_a_(x, y, z, w, h, d, delta, mirror);
        part.func_78793_a(px, py, pz);
        return part;
    }

    /** Turns the head (and hat) to the given yaw and pitch in degrees; the limbs keep their pose. */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        field_78116_c.field_78796_g = (float) Math.toRadians(netHeadYaw);
        field_78116_c.field_78795_f = (float) Math.toRadians(headPitch);
        field_178720_f.field_78796_g = field_78116_c.field_78796_g;
        field_178720_f.field_78795_f = field_78116_c.field_78795_f;
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        ModelRenderer[] parts = {field_78116_c, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k, field_178720_f};
        for (ModelRenderer part : parts) {
            part.render(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
