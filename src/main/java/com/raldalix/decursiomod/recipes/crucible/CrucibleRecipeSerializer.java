/*
 * Converts crucible recipes from datapack JSON and to and from network buffers. JSON supplies an
 * ingredients array, a result item object, a soulFire boolean and a catalyst ingredient object,
 * with inputs kept in array order. The buffer holds a varint input count, each input, the result
 * stack, the flag and then the catalyst. The reader must consume these fields in exactly the order
 * the writer emits them, or every later field is misread.
 */
package com.raldalix.decursiomod.recipes.crucible;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.jetbrains.annotations.Nullable;

public class CrucibleRecipeSerializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<CrucibleRecipe> {

    @Override
    @Nonnull
    public CrucibleRecipe func_199425_a_(@Nonnull ResourceLocation recipeID, @Nonnull JsonObject json) {
        List<Ingredient> inputs = new ArrayList<>();

        JsonArray ingredients = JSONUtils.func_151214_t(json, "ingredients");

        for (JsonElement e : ingredients){
            inputs.add(Ingredient.func_199802_a(e));
        }

        // The true argument lets the result object carry NBT data.
        ItemStack itemstack = CraftingHelper.getItemStack(JSONUtils.func_152754_s(json, "result"), true);

        boolean soulFire = JSONUtils.func_151212_i(json, "soulFire");
        Ingredient catalyst = Ingredient.func_199802_a(JSONUtils.func_152754_s(json, "catalyst"));

        return new CrucibleRecipe(recipeID, catalyst, itemstack, soulFire, inputs.toArray(new Ingredient[0]));
    }

    @Override
    @Nullable
    public CrucibleRecipe func_199426_a_(@Nonnull ResourceLocation recipeID, PacketBuffer buffer) {
        // The array length is the varint count that the writer method emits first.
        Ingredient[] inputs = new Ingredient[buffer.func_150792_a()];

        for (int i = 0; i < inputs.length; ++i) {
            inputs[i] = Ingredient.func_199566_b(buffer);
        }

        ItemStack result = buffer.func_150791_c();

        boolean soulFire = buffer.readBoolean();
        // Catalyst is read last because the writer emits it after the flag.
        Ingredient catalyst = Ingredient.func_199566_b(buffer);

        return new CrucibleRecipe(recipeID, catalyst, result, soulFire, inputs);
    }

    @Override
    public void func_199427_a_(PacketBuffer buffer, CrucibleRecipe recipe) {
        // Input count goes first so the reader can size its array before reading the ingredients.
        buffer.func_150787_b(recipe.func_192400_c().size());

        for (Ingredient input : recipe.func_192400_c()) {
            input.func_199564_a(buffer);
        }

        buffer.writeItemStack(recipe.func_77571_b(), true);

        buffer.writeBoolean(recipe.soulFire());

        recipe.getCatalyst().func_199564_a(buffer);
    }
}
