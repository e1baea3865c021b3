// Stand-in for JEI's runtime: finds @JeiPlugin classes, runs their registration and lays out every recipe through its category, then draws it.
package mezz.jei.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.loading.ClassScan;

public class StandInJeiRuntime {
    /** One recipe laid out by its category: the layout it filled and what was drawn for it, the background first. */
    public record LaidOutRecipe(Object recipe, StandInRecipeLayout layout, List<IDrawable> drawn) {
    }

    /** What the drawing recipe has drawn so far. */
    static final List<IDrawable> DRAWN = new ArrayList<>();

    public static final IGuiHelper GUI_HELPER = new IGuiHelper() {
        @Override
        public IDrawableStatic createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
            return new StandInDrawable(texture, u, v, width, height, null);
        }

        @Override
        public <V> IDrawable createDrawableIngredient(V ingredient) {
            Object kept = ingredient instanceof ItemStack stack ? stack.func_77946_l() : ingredient;
            return new StandInDrawable(null, 0, 0, 16, 16, kept);
        }
    };

    public static final IJeiHelpers JEI_HELPERS = () -> GUI_HELPER;

    private final List<IModPlugin> plugins;
    private final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<LaidOutRecipe>> layouts = new LinkedHashMap<>();

    private StandInJeiRuntime(List<IModPlugin> plugins) {
        this.plugins = List.copyOf(plugins);
    }

    /** Finds the @JeiPlugin classes on the class path and starts the runtime with them. */
    public static StandInJeiRuntime start() {
        List<IModPlugin> found = new ArrayList<>();
        for (Class<?> type : findPluginClasses()) {
            if (!IModPlugin.class.isAssignableFrom(type)) {
                throw new IllegalStateException("@JeiPlugin class " + type.getName() + " does not implement IModPlugin");
            }
            try {
                found.add((IModPlugin) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot construct JEI plugin " + type.getName(), e);
            }
        }
        return start(found);
    }

    /** Runs the given plugins: categories, then recipes, then catalysts, then lays out every recipe. */
    public static StandInJeiRuntime start(List<IModPlugin> plugins) {
        List<IModPlugin> sorted = new ArrayList<>(plugins);
        sorted.sort(Comparator.comparing(p -> p.getPluginUid().toString()));
        StandInJeiRuntime runtime = new StandInJeiRuntime(sorted);
        runtime.run();
        return runtime;
    }

    private void run() {
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(IRecipeCategory<?>... added) {
                for (IRecipeCategory<?> category : added) {
                    ResourceLocation uid = category.getUid();
                    if (categories.containsKey(uid)) {
                        throw new IllegalArgumentException("duplicate JEI recipe category " + uid);
                    }
                    categories.put(uid, category);
                    recipes.put(uid, new ArrayList<>());
                    catalysts.put(uid, new ArrayList<>());
                }
            }

            @Override
            public IJeiHelpers getJeiHelpers() {
                return JEI_HELPERS;
            }
        };
        IRecipeRegistration recipeRegistration = (added, uid) -> category(uid, recipes).addAll(added);
        IRecipeCatalystRegistration catalystRegistration = (catalyst, uids) -> {
            for (ResourceLocation uid : uids) {
                category(uid, catalysts).add(catalyst.func_77946_l());
            }
        };
        // An exception from any plugin stops the whole start here, while JEI catches and logs a
        // plugin's error and goes on with the others.
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(categoryRegistration);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipes(recipeRegistration);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipeCatalysts(catalystRegistration);
        }
        // Every recipe of every category is laid out and drawn at start, while JEI does this only
        // for the recipes it is showing.
        for (Map.Entry<ResourceLocation, IRecipeCategory<?>> e : categories.entrySet()) {
            layouts.put(e.getKey(), layOut(e.getValue(), recipes.get(e.getKey())));
        }
    }

    private <T> List<T> category(ResourceLocation uid, Map<ResourceLocation, List<T>> map) {
        List<T> list = map.get(uid);
        if (list == null) {
            throw new IllegalArgumentException("no JEI recipe category registered with uid " + uid);
        }
        return list;
    }

    /** Lays out every recipe, then draws each, as JEI lays out a page of recipes before it draws them. */
    private static <T> List<LaidOutRecipe> layOut(IRecipeCategory<T> category, List<Object> recipes) {
        List<Map.Entry<T, StandInRecipeLayout>> laid = new ArrayList<>();
        Class<? extends T> recipeClass = category.getRecipeClass();
        for (Object recipe : recipes) {
            if (!recipeClass.isInstance(recipe)) {
                continue;
            }
            T typed = recipeClass.cast(recipe);
            StandInIngredients ingredients = new StandInIngredients();
            category.setIngredients(typed, ingredients);
            StandInRecipeLayout layout = new StandInRecipeLayout();
            category.setRecipe(layout, typed, ingredients);
            laid.add(Map.entry(typed, layout));
        }
        List<LaidOutRecipe> result = new ArrayList<>();
        for (Map.Entry<T, StandInRecipeLayout> entry : laid) {
            DRAWN.clear();
            MatrixStack matrixStack = new MatrixStack();
            category.getBackground().draw(matrixStack);
            // The mouse position is always 0,0 here, not the cursor position JEI passes.
            category.draw(entry.getKey(), matrixStack, 0, 0);
            result.add(new LaidOutRecipe(entry.getKey(), entry.getValue(), List.copyOf(DRAWN)));
        }
        return Collections.unmodifiableList(result);
    }

    public IRecipeCategory<?> getCategory(ResourceLocation uid) {
        return categories.get(uid);
    }

    /** Every recipe added to the category, including any its recipe class rejects. */
    public List<Object> getRecipes(ResourceLocation uid) {
        return Collections.unmodifiableList(recipes.getOrDefault(uid, List.of()));
    }

    public List<ItemStack> getCatalysts(ResourceLocation uid) {
        return Collections.unmodifiableList(catalysts.getOrDefault(uid, List.of()));
    }

    /** The recipes of the category that were laid out, in the order they were added. */
    public List<LaidOutRecipe> getLayouts(ResourceLocation uid) {
        return layouts.getOrDefault(uid, List.of());
    }

    /** Classes annotated @JeiPlugin, from FML's scan of the class path. */
    public static List<Class<?>> findPluginClasses() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (String name : ClassScan.get().annotated("L" + JeiPlugin.class.getName().replace('.', '/') + ";")) {
            try {
                classes.add(Class.forName(name, true, loader != null ? loader : StandInJeiRuntime.class.getClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("cannot load JEI plugin class " + name, e);
            }
        }
        return classes;
    }
}
