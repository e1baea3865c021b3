// Stand-in for Minecraft's IRecipeType: a named recipe kind.
package net.minecraft.item.crafting;

public interface IRecipeType<T extends IRecipe<?>> {
    static <T extends IRecipe<?>> IRecipeType<T> func_222147_a(String id) {
        return new IRecipeType<T>() {
            @Override
            public String toString() {
                return id;
            }
        };
    }
}
