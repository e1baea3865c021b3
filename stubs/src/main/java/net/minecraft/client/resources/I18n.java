// Stand-in for Minecraft's I18n: translates keys from the assets/<ns>/lang/en_us.json files on the class path.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Minecraft loads language files from resource packs on reload and logs failures; this stub reads
 * en_us.json from the class path on demand, per dot-separated key part, and throws
 * IllegalStateException on an unreadable or malformed file.
 */
public final class I18n {
    private static final Map<String, String> translations = new HashMap<>();
    private static final Set<String> namespacesRead = new HashSet<>();

    private I18n() {
    }

    /** The translation of key (the key itself when missing), formatted with String.format. */
    public static String func_135052_a(String key, Object... args) {
        String pattern = translate(key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }

    // Keys look like "<kind>.<namespace>.<path>": each dot-separated part is tried as a namespace once.
    private static synchronized String translate(String key) {
        for (String part : key.split("\\.")) {
            if (namespacesRead.add(part)) {
                read(part);
            }
        }
        return translations.getOrDefault(key, key);
    }

    private static void read(String namespace) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = I18n.class.getClassLoader();
        }
        try {
            for (URL url : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        translations.putIfAbsent(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("cannot read the language file of namespace " + namespace, e);
        }
    }
}
