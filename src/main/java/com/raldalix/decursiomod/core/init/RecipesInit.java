/*
 * Declares the mod's deferred register for recipe serializers in the "decursiomod" namespace and
 * queues one entry named "crucible". Forge fills a DeferredRegister's entries only after the
 * register is attached to the mod event bus and the registry events run.
 */
package com.raldalix.decursiomod.core.init;

import com.raldalix.decursiomod.recipes.crucible.CrucibleRecipeSerializer;

import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipesInit {

    // Recipe serializers
    public static final DeferredRegister<IRecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "decursiomod");

    /**
     * CrucibleRecipeSerializer::new is only a supplier here. It runs during the registry event, so
     * get() on this object yields a serializer only after that event.
     */
    public static final RegistryObject<IRecipeSerializer<?>> CRUCIBLE_RECIPE_SERIALIZER = RECIPE_SERIALIZERS.register("crucible", CrucibleRecipeSerializer::new);
}
