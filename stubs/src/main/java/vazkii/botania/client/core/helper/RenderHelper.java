// Stand-in for Botania's RenderHelper: records each textured rectangle in RenderSystem.calls.
package vazkii.botania.client.core.helper;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

public final class RenderHelper {
    public static void drawTexturedModalRect(MatrixStack ms, int x, int y, int u, int v, int w, int h) {
        RenderSystem.calls.add("texturedRect " + x + " " + y + " uv " + u + " " + v + " size " + w + " " + h);
    }
}
