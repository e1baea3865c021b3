/*
 * Tells JEI how to show a crucible recipe. The constructor prepares the title, icon and a default
 * background. setIngredients turns a recipe into input and output lists, setRecipe places those
 * lists into slots, and draw paints the fire texture each recipe needs. Inputs are ordered as the
 * recipe's ingredients followed by one catalyst list, and setRecipe reads them back by that index,
 * so both methods must keep the same order. The background field is shared by every recipe and
 * replaced by setIngredients, which is why draw repaints per recipe.
 */
package com.raldalix.decursiomod.core.jei.recipecategories;

import com.raldalix.decursiomod.core.init.BlockInit;
import com.raldalix.decursiomod.recipes.crucible.CrucibleRecipe;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

@SuppressWarnings("removal")
public class CrucibleRecipeCategory implements IRecipeCategory<CrucibleRecipe> {

    /**
     * JEIPlugin registers recipes and the catalyst under this same id, which is what attaches them
     * to this category.
     */
    public static final ResourceLocation UID = new ResourceLocation("decursiomod", "crucible_recipe_category");

    private final String title;
    /**
     * Not final, because setIngredients replaces it with the fire texture of whichever recipe it
     * handled last.
     */
    private IDrawableStatic background;
    private final IDrawable icon;
    private final IGuiHelper guiHelper;

    public CrucibleRecipeCategory(@Nonnull IGuiHelper guiHelper) {
        this.guiHelper = guiHelper;
        ResourceLocation location = new ResourceLocation("decursiomod", "textures/gui/jei/crucible_recipe.png");
        // All three textures are cut as 138 by 172 pixels from the top-left corner, and the slot
        // coordinates in setRecipe sit inside that area.
        background = guiHelper.createDrawable(location, 0, 0, 138, 172);
        // The title is looked up through I18n once, when the category is built, from the crucible
        // block's key.
        title = I18n.func_135052_a("block.decursiomod.crucible");
        icon = guiHelper.createDrawableIngredient(new ItemStack(BlockInit.CRUCIBLE.get()));
    }

    @Nonnull
    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Nonnull
    @Override
    public Class<? extends CrucibleRecipe> getRecipeClass() {
        return CrucibleRecipe.class;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Nonnull
    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Nonnull
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setIngredients(@Nonnull CrucibleRecipe crucibleRecipe, @Nonnull IIngredients ingredients) {
        // The category holds a single background, so it shows the fire texture of the recipe most
        // recently passed here; draw puts each recipe's own over it.
        if (!crucibleRecipe.soulFire()) {
            ResourceLocation location = new ResourceLocation("decursiomod", "textures/gui/jei/crucible_normal_fire_recipe.png");
            background = guiHelper.createDrawable(location, 0, 0, 138, 172);
        }
        else {
            ResourceLocation location = new ResourceLocation("decursiomod", "textures/gui/jei/crucible_soul_fire_recipe.png");
            background = guiHelper.createDrawable(location, 0, 0, 138, 172);
        }

        ImmutableList.Builder<List<ItemStack>> inputBuilder = ImmutableList.builder();
        ImmutableList.Builder<ItemStack> outputBuilder = ImmutableList.builder();

        // Each of the recipe's ingredients becomes one input list holding all the stacks it
        // matches, so JEI can cycle through alternatives. List i here is read back for slot i in
        // setRecipe.
        for (int i = 0; i < crucibleRecipe.func_192400_c().size(); i++) {
            inputBuilder.add(Arrays.asList(crucibleRecipe.func_192400_c().get(i).func_193365_a()));
        }
        // The catalyst is appended last, at index n, where n is the ingredient count. setRecipe
        // reads it from that index.
        inputBuilder.add(Arrays.asList(crucibleRecipe.getCatalyst().func_193365_a()));
        // The single output stack is wrapped into a one-element list of lists, so
        // getOutputs(...).get(0) in setRecipe returns it.
        outputBuilder.add(crucibleRecipe.func_77571_b());

        ingredients.setInputLists(VanillaTypes.ITEM, inputBuilder.build());
        ingredients.setOutputLists(VanillaTypes.ITEM, ImmutableList.of(outputBuilder.build()));
    }

    @Override
    public void draw(@Nonnull CrucibleRecipe crucibleRecipe, @Nonnull MatrixStack matrixStack, double mouseX, double mouseY) {
        // JEI draws the one background for every recipe it shows, so each draws its own fire texture.
        String fire = crucibleRecipe.soulFire() ? "soul" : "normal";
        // A true soulFire gives crucible_soul_fire_recipe.png, otherwise
        // crucible_normal_fire_recipe.png. These are the same files setIngredients picks.
        ResourceLocation location = new ResourceLocation("decursiomod", "textures/gui/jei/crucible_" + fire + "_fire_recipe.png");
        // Drawn at the category origin with the full 138 by 172 size, this covers the shared
        // background with this recipe's own texture.
        guiHelper.createDrawable(location, 0, 0, 138, 172).draw(matrixStack);
    }

    @Override
    public void setRecipe(@Nonnull IRecipeLayout recipeLayout, @Nonnull CrucibleRecipe crucibleRecipe, @Nonnull IIngredients ingredients) {
        // Ingredients
        int offsetX = 0;
        int offsetY = 0;
        // Slots are placed 17 pixels apart in rows of four, starting at x 36, y 105. Ingredients 0
        // to 3 land at x 36, 53, 70 and 87. Index 4 resets x and drops to y 122. From index 8 on,
        // x keeps growing along that second row, so index 8 sits at (104, 122).
        for (int i = 0; i < crucibleRecipe.func_192400_c().size(); i++) {
            if (i >= 4) {
                offsetY = 17;
            }
            if (i == 4) {
                offsetX = 0;
            }
            recipeLayout.getItemStacks().init(i, true, 36 + offsetX, 105 + offsetY);
            recipeLayout.getItemStacks().set(i, ingredients.getInputs(VanillaTypes.ITEM).get(i));
            offsetX += 17;
        }

        // Output
        recipeLayout.getItemStacks().init(crucibleRecipe.func_192400_c().size() + 1, false, 83, 32);
        // The output takes slot n + 1 and the catalyst takes slot n below, where n is the
        // ingredient count. Neither collides with ingredient slots 0 to n - 1.
        recipeLayout.getItemStacks().set(crucibleRecipe.func_192400_c().size() + 1, ingredients.getOutputs(VanillaTypes.ITEM).get(0));

        // Catalyst
        recipeLayout.getItemStacks().init(crucibleRecipe.func_192400_c().size(), false, 41, 32);
        // The catalyst's stacks come from input index n, the list setIngredients appended after
        // the ingredients.
        recipeLayout.getItemStacks().set(crucibleRecipe.func_192400_c().size(), ingredients.getInputs(VanillaTypes.ITEM).get(crucibleRecipe.func_192400_c().size()));
    }
}
