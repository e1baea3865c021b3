// Stand-in for Minecraft's ItemTags: item tags read from data/<ns>/tags/items/<path>.json on the class path, resolved against the item registry.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTags {
    public static ITagCollection<Item> func_199903_a() {
        // Every lookup and getAllElements call rereads the JSON on the class path; Minecraft uses
        // the tags loaded from data packs.
        return id -> entries(id) == null ? null : new ITag<Item>() {
            @Override
            public List<Item> getAllElements() {
                Set<Item> out = new LinkedHashSet<>();
                collect(id, out, new LinkedHashSet<>());
                return new ArrayList<>(out);
            }
        };
    }

    /** Entry ids ("#ns:tag" for a nested tag) from every file defining the tag; null when none does. */
    private static List<String> entries(ResourceLocation id) {
        List<String> entries = null;
        try {
            String name = "data/" + id.func_110624_b() + "/tags/items/" + id.func_110623_a() + ".json";
            for (URL url : Collections.list(ItemTags.class.getClassLoader().getResources(name))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    if (entries == null || (json.has("replace") && json.get("replace").getAsBoolean())) entries = new ArrayList<>();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        // Only the id of an object entry is read, so its required flag has no
                        // effect; unknown ids are skipped either way.
                        entries.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return entries;
    }

    /** Items now registered under the tag's ids; unknown ids are skipped. */
    private static void collect(ResourceLocation tag, Set<Item> out, Set<ResourceLocation> seen) {
        List<String> entries = seen.add(tag) ? entries(tag) : null;
        if (entries == null) return;
        for (String e : entries) {
            if (e.startsWith("#")) {
                collect(new ResourceLocation(e.substring(1)), out, seen);
            } else {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(e));
                if (item != null && item != Items.AIR) out.add(item);
            }
        }
    }
}
