// Stand-in for Immersive Engineering's mod class: sets up the blueprint categories.
package blusunrize.immersiveengineering;

import blusunrize.immersiveengineering.api.crafting.BlueprintCraftingRecipe;
import net.minecraftforge.fml.common.Mod;

@Mod("immersiveengineering")
public class ImmersiveEngineering {
    public ImmersiveEngineering() { BlueprintCraftingRecipe.registerDefaultCategories(); }
}
