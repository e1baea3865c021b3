// Stand-in for Minecraft's JSONUtils: typed access to required JSON members, failing with JsonSyntaxException.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JSONUtils {
    private static JsonElement member(JsonObject json, String name) {
        if (!json.has(name)) throw new JsonSyntaxException("Missing " + name);
        return json.get(name);
    }

    public static boolean func_151212_i(JsonObject json, String name) {
        JsonElement e = member(json, name);
        // Only a JSON boolean passes; Minecraft accepts any primitive here.
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        throw new JsonSyntaxException("Expected " + name + " to be a Boolean, was " + e);
    }

    public static JsonArray func_151214_t(JsonObject json, String name) {
        JsonElement e = member(json, name);
        if (e.isJsonArray()) return e.getAsJsonArray();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonArray, was " + e);
    }

    public static JsonObject func_152754_s(JsonObject json, String name) {
        JsonElement e = member(json, name);
        if (e.isJsonObject()) return e.getAsJsonObject();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + e);
    }

    /** Required string member. */
    public static String getString(JsonObject json, String name) {
        JsonElement e = member(json, name);
        // Only a JSON string passes; Minecraft also returns the text of a number or boolean.
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return e.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + e);
    }
}
