/*
 * Adds four extra blueprint category names to Immersive Engineering's shared static category set.
 * The names are added at the start of registerDefaultCategories, so they are in the set alongside
 * the defaults that method then adds.
 */
package com.raldalix.decursiomod.core.mixins;

import blusunrize.immersiveengineering.api.crafting.BlueprintCraftingRecipe;

import java.util.Set;
import java.util.TreeSet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlueprintCraftingRecipe.class)
public class IEBlueprintCategories {

    @Inject(at = @At("HEAD"), method = "registerDefaultCategories", remap = false)
    private static void registerDefaultCategories(CallbackInfo ci) {
        // The target is a Set, so adding a name that is already present leaves it unchanged.
        recipeCategories.add("backpack_upgrades");
        recipeCategories.add("tools_attachments_i");
        recipeCategories.add("tools_attachments_ii");
        recipeCategories.add("scanner_modules");
    }

    /**
     * Refers to the target class's static set. remap is off, as on the injection, so the name is
     * used exactly as written.
     */
    @Shadow(remap = false)
    public static Set<String> recipeCategories = new TreeSet<>();
}
