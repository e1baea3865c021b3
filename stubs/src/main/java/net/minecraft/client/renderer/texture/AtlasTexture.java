// Stand-in for Minecraft's AtlasTexture: an atlas that gives every requested sprite its own 16x16 cell.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class AtlasTexture {
    public static final ResourceLocation field_110575_b = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    /** Atlas side in pixels; cells are 16x16, so it holds 64 x 64 sprites. */
    public static final int SIZE = 1024;

    public final ResourceLocation location;
    public final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();

    public AtlasTexture(ResourceLocation location) {
        this.location = location;
    }

    /** The sprite for a texture name, placed in the next free cell on first request. */
    public TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.computeIfAbsent(name, n -> {
            int index = sprites.size();
            int cells = SIZE / 16;
            float u0 = (index % cells) * 16.0F / SIZE;
            float v0 = (index / cells) * 16.0F / SIZE;
            return new TextureAtlasSprite(location, n, u0, v0, u0 + 16.0F / SIZE, v0 + 16.0F / SIZE);
        });
    }
}
