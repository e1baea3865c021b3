// Stand-in for JEI's VanillaTypes: the item-stack ingredient type.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.item.ItemStack;

public final class VanillaTypes {
    /**
     * Reports no ingredient class, unlike JEI's ITEM, which gives ItemStack.
     */
    public static final IIngredientType<ItemStack> ITEM = new IIngredientType<>() {
        @Override
        public String toString() {
            return "VanillaTypes.ITEM";
        }
    };

    private VanillaTypes() {
    }
}
