/*
 * Draws a tinted water surface inside the crucible, but only while the block entity reports the
 * WATER fluid state; any other state draws nothing. The water_still sprite, the biome colour at
 * the block's position and the current matrix feed four vertex chains. Those chains form one
 * square, inset by an eighth of a block on each side at three quarters height.
 */
package com.raldalix.decursiomod.blockentities.renderers;

import com.raldalix.decursiomod.blockentities.crucible.CrucibleBlock;
import com.raldalix.decursiomod.blockentities.crucible.CrucibleTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.ColorHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.world.biome.BiomeColors;

public class CrucibleRenderer extends TileEntityRenderer<CrucibleTileEntity> {

    public CrucibleRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn);
    }

    @Override
    public void func_225616_a_(CrucibleTileEntity tile, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn) {
        Minecraft mc = Minecraft.func_71410_x();
        // Every other CrucibleBlock.State value leaves the method without writing to the buffer.
        if (tile.getFluid() == CrucibleBlock.State.WATER) {
            // The sprite is looked up by name on every call, from the atlas at
            // AtlasTexture.field_110575_b.
            TextureAtlasSprite water = mc.func_228015_a_(AtlasTexture.field_110575_b).apply(new ResourceLocation("minecraft", "block/water_still"));

            IVertexBuilder builder = bufferIn.getBuffer(RenderType.func_228647_g_());
            Matrix4f mat = matrixStackIn.func_227866_c_().func_227870_a_();
            // Objects.requireNonNull throws a NullPointerException if the tile returns no world,
            // rather than passing null into BiomeColors.
            int color = BiomeColors.func_228363_c_(Objects.requireNonNull(tile.func_145831_w()), tile.func_174877_v());
            // Splits the packed biome colour into separate red, green and blue channels, which all
            // four vertices share.
            int r = ColorHelper.PackedColor.func_233007_b_(color);
            int g = ColorHelper.PackedColor.func_233008_c_(color);
            int b = ColorHelper.PackedColor.func_233009_d_(color);

            // The corners run (0.125, 0.125), (0.125, 0.875), (0.875, 0.875), (0.875, 0.125) in x
            // and z, so each step walks one edge of the square. Swapping two of them would cross
            // the face. The texture arguments 2 and 14 match the positions: 2/16 = 0.125 and 14/16
            // = 0.875. Alpha 192 out of 255 gives about 75% opacity.
            builder.func_227888_a_(mat, 0.125F, 0.75F, 0.125F).func_225586_a_(r, g, b, 192).func_225583_a_(water.func_94214_a(2), water.func_94207_b(2)).func_227886_a_(combinedLightIn).func_225584_a_(0, 1, 0).func_181675_d();
            builder.func_227888_a_(mat, 0.125F, 0.75F, 0.875F).func_225586_a_(r, g, b, 192).func_225583_a_(water.func_94214_a(14), water.func_94207_b(2)).func_227886_a_(combinedLightIn).func_225584_a_(0, 1, 0).func_181675_d();
            builder.func_227888_a_(mat, 0.875F, 0.75F, 0.875F).func_225586_a_(r, g, b, 192).func_225583_a_(water.func_94214_a(14), water.func_94207_b(14)).func_227886_a_(combinedLightIn).func_225584_a_(0, 1, 0).func_181675_d();
            builder.func_227888_a_(mat, 0.875F, 0.75F, 0.125F).func_225586_a_(r, g, b, 192).func_225583_a_(water.func_94214_a(2), water.func_94207_b(14)).func_227886_a_(combinedLightIn).func_225584_a_(0, 1, 0).func_181675_d();
        }
    }
}
