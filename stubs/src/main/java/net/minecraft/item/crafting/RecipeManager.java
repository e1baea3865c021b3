// Stand-in for Minecraft's RecipeManager: reads data/<ns>/recipes/*.json from the class path through the registered serializers.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.inventory.IInventory;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Recipes load again whenever the set of registered serializers changes, not on a data reload as
 * in Minecraft.
 */
public class RecipeManager {
    private static final Pattern RECIPE_FILE = Pattern.compile("data/([a-z0-9_.-]+)/recipes/(.+)\\.json");

    private final Map<ResourceLocation, IRecipe<?>> recipes = new LinkedHashMap<>();
    /** Serializers the recipes were read with; a new set (a fresh load) makes it read again. */
    private List<IRecipeSerializer<?>> loadedWith;

    public Collection<IRecipe<?>> func_199510_b() {
        ensureLoaded();
        return Collections.unmodifiableCollection(recipes.values());
    }

    /** Recipes of the type matching the inventory, sorted by output translation key. */
    @SuppressWarnings("unchecked")
    public <C extends IInventory, T extends IRecipe<C>> List<T> func_215370_b(IRecipeType<T> type, C inv, World world) {
        ensureLoaded();
        List<T> out = new ArrayList<>();
        for (IRecipe<?> r : recipes.values()) {
            if (r.func_222127_g() == type && ((T) r).func_77569_a(inv, world)) out.add((T) r);
        }
        out.sort(Comparator.comparing(r -> r.func_77571_b().func_77973_b().getTranslationKey()));
        return out;
    }

    private synchronized void ensureLoaded() {
        List<IRecipeSerializer<?>> current = new ArrayList<>(ForgeRegistries.RECIPE_SERIALIZERS.getValues());
        if (loadedWith != null && loadedWith.size() == current.size() && loadedWith.containsAll(current)) return;
        loadedWith = current;
        recipes.clear();
        try {
            Enumeration<URL> roots = RecipeManager.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    Path base = Paths.get(root.toURI()).getParent();
                    try (Stream<Path> walk = Files.walk(base.resolve("data"))) {
                        for (Path p : (Iterable<Path>) walk::iterator) {
                            load(base.relativize(p).toString().replace(File.separatorChar, '/'), p.toUri().toURL());
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    URL jarUrl = ((JarURLConnection) root.openConnection()).getJarFileURL();
                    try (JarFile jar = new JarFile(new File(jarUrl.toURI()))) {
                        for (String name : Collections.list(jar.entries()).stream().map(e -> e.getName()).toList()) {
                            load(name, new URL("jar:" + jarUrl + "!/" + name));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list recipes on the class path", e);
        }
    }

    private void load(String name, URL url) throws Exception {
        Matcher m = RECIPE_FILE.matcher(name);
        if (!m.matches()) return;
        ResourceLocation id = new ResourceLocation(m.group(1), m.group(2));
        // The first file found for an id is kept, while in Minecraft a higher-priority data pack
        // replaces a recipe with the same id.
        if (recipes.containsKey(id)) return;
        JsonObject json;
        try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(r).getAsJsonObject();
        }
        // Forge's conditions key and names starting with an underscore are not honoured here,
        // unlike Forge's recipe loading, which skips such entries.
        IRecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(JSONUtils.getString(json, "type")));
        if (serializer == null) {
            System.err.println("Skipping recipe " + id + ": unknown type " + json.get("type"));
            return;
        }
        try {
            recipes.put(id, serializer.func_199425_a_(id, json));
        } catch (RuntimeException e) {
            System.err.println("Parsing error loading recipe " + id + ": " + e);
        }
    }
}
