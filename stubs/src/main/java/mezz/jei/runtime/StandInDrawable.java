// Stand-in JEI drawable (JEI's internal drawables): a texture region or an ingredient icon, kept as data; drawing it records it.
package mezz.jei.runtime;

import com.mojang.blaze3d.matrix.MatrixStack;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import net.minecraft.util.ResourceLocation;

/** Either texture != null (a region u/v/width/height of it) or ingredient != null (a 16x16 icon). */
public record StandInDrawable(ResourceLocation texture, int u, int v, int width, int height, Object ingredient)
        implements IDrawableStatic {
    @Override
    public void draw(MatrixStack matrixStack) {
        StandInJeiRuntime.DRAWN.add(this);
    }
}
