// Stand-in for JEI's IDrawable: something a category draws.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
