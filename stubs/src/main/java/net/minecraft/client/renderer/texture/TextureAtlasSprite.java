// Stand-in for Minecraft's TextureAtlasSprite: one sprite's square region (u/v bounds) in its atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    public final ResourceLocation atlas;
    public final ResourceLocation name;
    public final float minU, minV, maxU, maxV;

    public TextureAtlasSprite(ResourceLocation atlas, ResourceLocation name, float minU, float minV, float maxU, float maxV) {
        this.atlas = atlas;
        this.name = name;
        this.minU = minU;
        this.minV = minV;
        this.maxU = maxU;
        this.maxV = maxV;
    }

    public float func_94214_a(double u) {
        return minU + (maxU - minU) * (float) u / 16.0F;
    }

    public float func_94207_b(double v) {
        return minV + (maxV - minV) * (float) v / 16.0F;
    }

    @Override
    public String toString() {
        return "TextureAtlasSprite[" + name + " in " + atlas + "]";
    }
}
