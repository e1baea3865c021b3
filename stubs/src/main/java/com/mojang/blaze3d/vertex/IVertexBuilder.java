// Stand-in for Mojang's IVertexBuilder: the vertex-building calls a renderer chains per vertex.
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix4f;

public interface IVertexBuilder {
    IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z);

    IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha);

    IVertexBuilder func_225583_a_(float u, float v);

    IVertexBuilder func_227886_a_(int packedLight);

    IVertexBuilder func_225584_a_(float x, float y, float z);

    void func_181675_d();
}
