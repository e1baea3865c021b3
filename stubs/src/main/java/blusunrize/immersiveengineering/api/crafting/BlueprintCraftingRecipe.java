// Stand-in for Immersive Engineering's BlueprintCraftingRecipe: the sorted set of blueprint categories.
package blusunrize.immersiveengineering.api.crafting;

import java.util.Set;
import java.util.TreeSet;

public class BlueprintCraftingRecipe {
    public static Set<String> recipeCategories = new TreeSet<>();

    public static void registerDefaultCategories() {
        recipeCategories.add("components");
        recipeCategories.add("molds");
    }
}
