// Stand-in for JEI's IRecipeCatalystRegistration: where plugins name the items that make a category's recipes.
package mezz.jei.api.registration;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(ItemStack catalyst, ResourceLocation... categoryUids);
}
