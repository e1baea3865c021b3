// Stand-in for Forge's CraftingHelper: reads an item stack from recipe JSON ({"item": id, "count": n}).
package net.minecraftforge.common.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class CraftingHelper {
    public static ItemStack getItemStack(JsonObject json, boolean readNBT) {
        if (!json.has("item")) {
            throw new JsonSyntaxException("Missing item, expected to find a string");
        }
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("item").getAsString()));
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + json.get("item").getAsString() + "'");
        }
        // Forge's getItemStack parses an "nbt" field into the stack's tag when readNBT is set;
        // this stub throws instead.
        if (readNBT && json.has("nbt")) {
            throw new JsonSyntaxException("the stand-in reads no item NBT from recipes");
        }
        return new ItemStack(item, json.has("count") ? json.get("count").getAsInt() : 1);
    }
}
