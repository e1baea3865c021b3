/*
 * Defines a crucible recipe with an id, input ingredients, a catalyst ingredient, an output stack
 * and a soul-fire flag, all fixed at construction. Matching checks an inventory's leading
 * non-empty slots against the inputs as an unordered set, one ingredient per slot. The catalyst
 * and flag are only exposed through getters for other code to check. The serializer comes from a
 * registry object looked up on each request.
 */
package com.raldalix.decursiomod.recipes.crucible;

import com.raldalix.decursiomod.core.init.RecipesInit;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

public class CrucibleRecipe implements IRecipe<IInventory> {
    /**
     * Shared type key, created once from the namespaced id string, that groups every recipe of
     * this class.
     */
    public static final IRecipeType<CrucibleRecipe> CRUCIBLE_RECIPE_TYPE = IRecipeType.func_222147_a("decursiomod:crucible");
    private final NonNullList<Ingredient> inputs;
    private final ItemStack output;
    private final ResourceLocation id;
    private final Ingredient catalyst;
    private final boolean soulFire;

    public CrucibleRecipe(@Nonnull ResourceLocation id, @Nonnull Ingredient catalyst, @Nonnull ItemStack output, @Nonnull boolean soulFire, @Nonnull Ingredient... inputs) {
        this.id = id;
        // Wraps the varargs ingredients in a list whose default element is the empty ingredient.
        this.inputs = NonNullList.func_193580_a(Ingredient.field_193370_a, inputs);
        this.soulFire = soulFire;
        this.output = output;
        this.catalyst = catalyst;
    }

    @Override
    @Nonnull
    public ResourceLocation func_199560_c() {
        return id;
    }

    @Override
    @Nonnull
    public IRecipeSerializer<?> func_199559_b() {
        return RecipesInit.CRUCIBLE_RECIPE_SERIALIZER.get();
    }

    @Override
    @Nonnull
    public IRecipeType<?> func_222127_g() {
        return CRUCIBLE_RECIPE_TYPE;
    }

    @NotNull
    public ItemStack func_77571_b() {
        return this.output;
    }

    @Nonnull
    public NonNullList<Ingredient> func_192400_c() {
        return this.inputs;
    }

    /**
     * Grid dimensions are ignored, so the recipe reports that it fits any size.
     */
    public boolean func_194133_a(int width, int height) {
        return true;
    }

    public boolean func_77569_a(@Nonnull IInventory inv, @Nonnull World worldIn) {
        // Working copy, so removals leave the recipe's own list intact; each ingredient can be
        // consumed by at most one slot.
        List<Ingredient> ingredientsMissing = new ArrayList<>(inputs);

        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack input = inv.func_70301_a(i);
            // Scanning stops at the first empty slot, so items placed after a gap are never
            // checked.
            if (input.func_190926_b()) {
                break;
            }

            int stackIndex = -1;

            for (int j = 0; j < ingredientsMissing.size(); j++) {
                Ingredient ingr = ingredientsMissing.get(j);

                // The first still-unused ingredient that accepts the stack is taken, with no
                // backtracking.
                if (ingr.test(input)) {
                    stackIndex = j;
                    break;
                }
            }

            // A stack that no remaining ingredient accepts fails the whole match; inputs [A, B]
            // against slots A, A fail at the second A.
            if (stackIndex == -1) {
                return false;
            } else {
                ingredientsMissing.remove(stackIndex);
            }
        }

        // True only if every ingredient was used; slots A then empty against [A, B] leave B
        // unmatched and fail.
        return ingredientsMissing.isEmpty();
    }

    @Nonnull
    public ItemStack func_77572_b(@Nonnull IInventory inv) {
        // Returns a copy so callers can change the crafted stack without altering the stored
        // output, which the plain getter hands out directly.
        return this.getRecipeOutput().func_77946_l();
    }

    @Nonnull
    public boolean soulFire() {return this.soulFire;}

    private ItemStack getRecipeOutput() {
        return this.output;
    }

    @Nonnull
    public Ingredient getCatalyst() {
        return catalyst;
    }
}
