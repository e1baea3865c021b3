// Stand-in for JEI's IDrawable: something a category draws.
package mezz.jei.api.gui.drawable;

import com.mojang.blaze3d.matrix.MatrixStack;

public interface IDrawable {
    void draw(MatrixStack matrixStack);
}
