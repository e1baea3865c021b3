/*
 * Connects the crucible recipes to JEI. JEI finds the class through its annotation and identifies
 * it by the plugin uid. It then calls the registration hooks: the crucible category is added,
 * every loaded CrucibleRecipe is handed to it, and the crucible block is shown as the station that
 * makes them. All three steps use CrucibleRecipeCategory.UID, so they stay linked only while they
 * share that id.
 */
package com.raldalix.decursiomod.core.jei;

import com.raldalix.decursiomod.core.init.BlockInit;
import com.raldalix.decursiomod.core.jei.recipecategories.CrucibleRecipeCategory;
import com.raldalix.decursiomod.recipes.crucible.CrucibleRecipe;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.ResourceLocation;

@JeiPlugin
public class JEIPlugin implements IModPlugin {

    @Nonnull
    @Override
    public ResourceLocation getPluginUid() {
        // The uid names this plugin to JEI and has to differ from those of other loaded plugins.
        return new ResourceLocation("decursiomod", "main");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration recipeCategoryRegistration) {
        recipeCategoryRegistration.addRecipeCategories(
                new CrucibleRecipeCategory(recipeCategoryRegistration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration recipeRegistration) {
        // The recipe manager is reached through a field that must be non-null at this point. The
        // assert checks this only when the JVM runs with assertions enabled.
        assert Minecraft.func_71410_x().field_71441_e != null;
        RecipeManager recipeManager = Minecraft.func_71410_x().field_71441_e.func_199532_z();
        // An instanceof test keeps every recipe that is a CrucibleRecipe, including subclasses. If
        // none are loaded, an empty list is registered.
        List<IRecipe<?>> crucibleRecipes = recipeManager.func_199510_b().stream().filter(recipe -> recipe instanceof CrucibleRecipe).collect(Collectors.toList());
        recipeRegistration.addRecipes(crucibleRecipes, CrucibleRecipeCategory.UID);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Uses the same UID as the category, so the crucible block item is listed as the catalyst
        // for exactly these recipes.
        registration.addRecipeCatalyst(new ItemStack(BlockInit.CRUCIBLE.get()), CrucibleRecipeCategory.UID);
    }
}
