// Stand-in vertex sink (no host counterpart): keeps every finished vertex, already transformed by its matrix.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;

public class RecordingVertexBuilder implements IVertexBuilder {
    /** One finished vertex: position after the pose matrix, colour 0-255, texture u/v and packed light. */
    public record Vertex(float x, float y, float z, int red, int green, int blue, int alpha,
                         float u, float v, int light) {
    }

    public final List<Vertex> vertices = new ArrayList<>();

    private boolean started;
    private Vector3f pos;
    private int red = 255, green = 255, blue = 255, alpha = 255;
    private float u, v;
    private int light;

    @Override
    public IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
        if (started) {
            throw new IllegalStateException("vertex not finished with endVertex before the next pos");
        }
        started = true;
        pos = matrix.transform(x, y, z);
        return this;
    }

    @Override
    public IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    @Override
    public IVertexBuilder func_225583_a_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public IVertexBuilder func_227886_a_(int packedLight) {
        this.light = packedLight;
        return this;
    }

    /**
     * Normals are dropped here, because a recorded Vertex has no normal field, unlike Minecraft's
     * BufferBuilder, which writes the normal into its buffer when the vertex format includes one.
     */
    @Override
    public IVertexBuilder func_225584_a_(float x, float y, float z) {
        return this;
    }

    @Override
    public void func_181675_d() {
        if (!started) {
            throw new IllegalStateException("endVertex without pos");
        }
        vertices.add(new Vertex(pos.x(), pos.y(), pos.z(), red, green, blue, alpha, u, v, light));
        started = false;
        red = green = blue = alpha = 255;
        u = v = 0;
        light = 0;
    }
}
