/*
 * Provides a biped armor model whose standard parts carry no cubes, so a subclass can attach its
 * own geometry to them and only that geometry is drawn. The constructor swaps the head, body and
 * limb parts for empty copies with the same placement. Each render hides all of those parts and
 * the headwear, then shows only the parts for the model's slot before the biped render runs.
 */
package com.raldalix.decursiomod.items.creatoritem;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CreatorArmorModel extends BipedModel
{
    /**
     * A shared helmet-slot instance with the same 36 by 24 texture size that CrownOfDarknessModel
     * uses.
     */
    public static final CreatorArmorModel HELMET = new CreatorArmorModel(EquipmentSlotType.HEAD, 36, 24);

    final EquipmentSlotType slot;

    public CreatorArmorModel(EquipmentSlotType slot, int texWidth, int texHeight)
    {
        // Model size and y offset are zero; new parts built against this model inherit the texture
        // size.
        super(0f, 0f, texWidth, texHeight);
        this.slot = slot;

        // Replacing the parts rather than clearing them keeps the pivots and angles the base
        // constructor set, so subclass cubes attached to these parts line up with the body.
        this.field_78116_c = copyWithoutBoxes(this.field_78116_c);
        this.field_78115_e = copyWithoutBoxes(this.field_78115_e);
        this.field_178724_i = copyWithoutBoxes(this.field_178724_i);
        this.field_178722_k = copyWithoutBoxes(this.field_178722_k);
        this.field_178723_h = copyWithoutBoxes(this.field_178723_h);
        this.field_178721_j = copyWithoutBoxes(this.field_178721_j);
    }

    // Keeps the part's pivot, rotation, mirror and visibility but none of its cubes
    public ModelRenderer copyWithoutBoxes(ModelRenderer box)
    {
        // Built against this model, so the copy uses this model's texture size.
        ModelRenderer newbox = new ModelRenderer(this);
        newbox.func_78793_a(box.field_78800_c, box.field_78797_d, box.field_78798_e);
        setRotationAngle(newbox, box.field_78795_f, box.field_78796_g, box.field_78808_h);
        newbox.field_78809_i = box.field_78809_i;
        newbox.field_78806_j = box.field_78806_j;

        return newbox;
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
    {
        // The headwear part is never replaced and still has its cubes, so it is hidden on every
        // render instead.
        this.field_178720_f.field_78806_j = false;

        ModelRenderer body = this.field_78115_e;
        ModelRenderer leftArm = this.field_178724_i;
        ModelRenderer rightArm = this.field_178723_h;
        ModelRenderer head = this.field_78116_c;
        ModelRenderer leftLeg = this.field_178722_k;


        // All six parts start hidden, and the slot checks below switch on only the ones that slot
        // uses; for example, CHEST shows the body and both arms while the head and legs stay off.
        this.field_178721_j.field_78806_j = false;
        leftLeg.field_78806_j = false;
        head.field_78806_j = false;
        rightArm.field_78806_j = false;
        leftArm.field_78806_j = false;
        body.field_78806_j = false;

        if(this.slot == EquipmentSlotType.CHEST)
        {
            this.field_78115_e.field_78806_j = true;
            this.field_178724_i.field_78806_j = true;
            this.field_178723_h.field_78806_j = true;
        }

        if(this.slot == EquipmentSlotType.HEAD)
        {
            this.field_78116_c.field_78806_j = true;
        }

        if(this.slot == EquipmentSlotType.LEGS)
        {
            this.field_178722_k.field_78806_j = true;
            this.field_178721_j.field_78806_j = true;
        }
        // FEET shows the same two leg parts as LEGS.
        if(this.slot == EquipmentSlotType.FEET)
        {
            this.field_178722_k.field_78806_j = true;
            this.field_178721_j.field_78806_j = true;
        }

        super.func_225598_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
    {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
