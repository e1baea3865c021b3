/*
 * Checks the crucible recipe category as a JEI runtime reports it after the mod loads on the
 * client: its title, icon, catalyst and full recipe set, then the slot layout and fire background
 * of two of its recipes. The slots helper flattens a layout into one string, so a whole layout is
 * compared in a single assertion. Before the runtime starts, the test loads the mod, resets the
 * client and gives it a fresh client world.
 */
package com.raldalix.decursiomod;

import static com.raldalix.decursiomod.CrucibleTest.recipe;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.decursiomod.core.init.BlockInit;
import com.raldalix.decursiomod.core.jei.recipecategories.CrucibleRecipeCategory;
import com.raldalix.decursiomod.recipes.crucible.CrucibleRecipe;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import mezz.jei.runtime.StandInDrawable;
import mezz.jei.runtime.StandInJeiRuntime;
import mezz.jei.runtime.StandInJeiRuntime.LaidOutRecipe;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.Test;

class JeiTest {

    /**
     * Writes each slot as its index, in or out, its x,y position, then its stacks as count and
     * registry path, and joins the slots with "; ". The uru layout, for example, gives "0 in
     * 36,105 [1 flint]; ...". Slots appear in the layout map's iteration order, so the expected
     * strings depend on that order.
     */
    static String slots(LaidOutRecipe laid) {
        return laid.layout().slots.values().stream().map(s -> s.index + (s.input ? " in " : " out ") + s.x + "," + s.y + " "
                + s.stacks.stream().map(st -> st.func_190916_E() + " " + st.func_77973_b().getRegistryName().func_110623_a()).toList())
                .collect(Collectors.joining("; "));
    }

    @Test
    void theCrucibleCategoryListsAndLaysOutEveryCrucibleRecipe() {
        StandInLoader.load(Dist.CLIENT);
        Minecraft.func_71410_x().reset();
        Minecraft.func_71410_x().field_71441_e = new ClientWorld();
        StandInJeiRuntime jei = StandInJeiRuntime.start();

        ResourceLocation uid = CrucibleRecipeCategory.UID;
        assertEquals("Crucible", jei.getCategory(uid).getTitle());
        assertSame(BlockInit.CRUCIBLE.get().func_199767_j(), ((ItemStack) ((StandInDrawable) jei.getCategory(uid).getIcon()).ingredient()).func_77973_b());
        // Exactly one catalyst is expected, and it must be the crucible's own item.
        assertEquals(List.of(BlockInit.CRUCIBLE.get().func_199767_j()), jei.getCatalysts(uid).stream().map(ItemStack::func_77973_b).toList());
        CrucibleRecipe uru = recipe("uru_ingot"), singularity = recipe("shattered_singularity");
        // Comparing as sets ignores the order the runtime returns recipes in. These four recipes
        // must be all that the category holds.
        assertEquals(Set.of(uru, singularity, recipe("uru_block"), recipe("prime_ingot_block")), Set.copyOf(jei.getRecipes(uid)));

        // The map is keyed by recipe id. toMap throws on a duplicate key, so two layouts for one
        // recipe would fail here.
        Map<ResourceLocation, LaidOutRecipe> laid = jei.getLayouts(uid).stream()
                .collect(Collectors.toMap(l -> ((CrucibleRecipe) l.recipe()).func_199560_c(), l -> l));
        LaidOutRecipe u = laid.get(uru.func_199560_c()), s = laid.get(singularity.func_199560_c());
        // Inputs run along y 105 at x 36, 53, 70, 87 (17 apart) and the fifth wraps to 36,122.
        // Outputs sit at 41,32 and 83,32. The singularity's slot 4 holds two alternative stacks.
        assertEquals("0 in 36,105 [1 flint]; 1 in 53,105 [1 prime_ingot]; 2 out 41,32 [1 emerald_block]; 3 out 83,32 [2 uru_ingot]", slots(u));
        assertEquals("0 in 36,105 [1 alfheim_flux]; 1 in 53,105 [1 alfheim_flux]; 2 in 70,105 [1 flint]; 3 in 87,105 [1 prime_ingot]; "
                + "4 in 36,122 [1 unmolded_iron_mix, 1 unmolded_lead_mix]; 5 out 41,32 [1 flint]; 6 out 83,32 [1 shattered_singularity]", slots(s));
        // Laid out together, each recipe is drawn with its own fire on top.
        assertEquals(new StandInDrawable(new ResourceLocation("decursiomod", "textures/gui/jei/crucible_normal_fire_recipe.png"), 0, 0, 138, 172, null), u.drawn().get(u.drawn().size() - 1));
        // Only the texture is compared for the soul-fire recipe; the last drawable is the one
        // drawn on top.
        assertEquals(new ResourceLocation("decursiomod", "textures/gui/jei/crucible_soul_fire_recipe.png"), ((StandInDrawable) s.drawn().get(s.drawn().size() - 1)).texture());
    }
}
