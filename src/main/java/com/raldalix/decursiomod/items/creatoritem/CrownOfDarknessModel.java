/*
 * Builds the crown geometry on top of CreatorArmorModel's emptied parts, attaching every cube as a
 * child of the head part so the cubes follow the head. Only the HEAD slot gets cubes; any other
 * slot yields a model with nothing to draw. The pose hook is empty, so the cubes stay where the
 * constructor placed them.
 */
package com.raldalix.decursiomod.items.creatoritem;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;

public class CrownOfDarknessModel extends CreatorArmorModel
{
    private ModelRenderer armorHead;
    private ModelRenderer bb_main;
    private ModelRenderer cube_r1;

    public CrownOfDarknessModel(EquipmentSlotType slot)
    {
        super(slot, 36, 24);

        if(slot == EquipmentSlotType.HEAD)
        {
            armorHead = new ModelRenderer(this);
            armorHead.func_78793_a(0.0F, 0.5F, 0.0F);
            this.field_78116_c.func_78792_a(armorHead);
            // Each box is given as origin then size, so this first one spans x from -4.5 to 4.5
            // and y from -8.5 to -5.5 in armorHead's space, which sits 0.5 below the head pivot.
            armorHead.func_78784_a(0, 0).func_228303_a_(-4.5F, -8.5F, -4.5F, 9.0F, 3.0F, 9.0F, 0.0F, false);
            armorHead.func_78784_a(0, 12).func_228303_a_(-0.5F, -13.5F, -4.5F, 1.0F, 5.0F, 1.0F, 0.0F, false);
            armorHead.func_78784_a(0, 2).func_228303_a_(-1.5F, -12.6F, 3.525F, 3.0F, 1.0F, 1.0F, 0.0F, false);
            armorHead.func_78784_a(0, 12).func_228303_a_(-0.5F, -13.5F, 3.5F, 1.0F, 5.0F, 1.0F, 0.0F, false);
            armorHead.func_78784_a(0, 2).func_228303_a_(-1.5F, -12.6F, -4.525F, 3.0F, 1.0F, 1.0F, 0.0F, false);
            armorHead.func_78784_a(0, 12).func_228303_a_(-4.0F, -12.5F, -4.0F, 8.0F, 4.0F, 8.0F, 0.0F, false);
            armorHead.func_78784_a(0, 0).func_228303_a_(-0.5F, -15.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
            armorHead.func_78784_a(24, 13).func_228303_a_(-1.5F, -14.5F, -1.5F, 3.0F, 2.0F, 3.0F, 0.0F, false);

            bb_main = new ModelRenderer(this);
            // This pivot, 24 below the head, combined with cube_r1's -35.05 and its boxes' -1.05
            // puts those small bars at y -12.1, level with the bars on armorHead (0.5 - 12.6).
            bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
            this.field_78116_c.func_78792_a(bb_main);
            cube_r1 = new ModelRenderer(this);
            cube_r1.func_78793_a(-4.0F, -35.05F, -4.0125F);
            bb_main.func_78792_a(cube_r1);
            // A quarter turn about Y (-1.5708 rad) swings this part's pieces, which are spaced 8
            // apart along its own z, onto the left and right sides of the crown.
            setRotationAngle(cube_r1, 0.0F, -1.5708F, 0.0F);
            cube_r1.func_78784_a(0, 2).func_228303_a_(2.5F, -1.05F, -0.5125F, 3.0F, 1.0F, 1.0F, 0.0F, false);
            cube_r1.func_78784_a(0, 12).func_228303_a_(3.5F, -1.95F, -0.4875F, 1.0F, 5.0F, 1.0F, 0.0F, false);
            cube_r1.func_78784_a(0, 2).func_228303_a_(2.5F, -1.05F, -8.5125F, 3.0F, 1.0F, 1.0F, 0.0F, false);
            cube_r1.func_78784_a(0, 12).func_228303_a_(3.5F, -1.95F, -8.4875F, 1.0F, 5.0F, 1.0F, 0.0F, false);
        }
    }

    @Override
    public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
    {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
