// Stand-in for Minecraft's Ingredient: a recipe input matching listed items or the items of a tag.
package net.minecraft.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient field_193370_a = new Ingredient();

    /** Each source gives items (a fixed item, or a tag's current items). */
    private final List<Supplier<List<Item>>> sources = new ArrayList<>();
    private ItemStack[] matchingStacks;

    protected Ingredient() {
    }

    public ItemStack[] func_193365_a() {
        if (matchingStacks == null) {
            matchingStacks = sources.stream().flatMap(s -> s.get().stream()).map(ItemStack::new).toArray(ItemStack[]::new);
        }
        return matchingStacks;
    }

    /** With no matching items only an empty stack matches. */
    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        ItemStack[] stacks = func_193365_a();
        if (stacks.length == 0) return stack.func_190926_b();
        for (ItemStack s : stacks) {
            if (s.func_77973_b() == stack.func_77973_b()) return true;
        }
        return false;
    }

    public void func_199564_a(PacketBuffer buffer) {
        ItemStack[] stacks = func_193365_a();
        buffer.func_150787_b(stacks.length);
        for (ItemStack s : stacks) buffer.writeItemStack(s, true);
    }

    public static Ingredient func_199566_b(PacketBuffer buffer) {
        Ingredient in = new Ingredient();
        for (int n = buffer.func_150792_a(); n > 0; n--) {
            // Only each stack's item is kept, so the count and NBT that Minecraft keeps in the
            // ingredient's matching stacks are dropped here.
            Item item = buffer.func_150791_c().func_77973_b();
            in.sources.add(() -> List.of(item));
        }
        return in;
    }

    public static Ingredient func_199804_a(IItemProvider... items) {
        Ingredient in = new Ingredient();
        for (IItemProvider p : items) in.sources.add(() -> List.of(p.func_199767_j()));
        return in;
    }

    public static Ingredient func_199805_a(ITag<Item> tag) {
        Ingredient in = new Ingredient();
        in.sources.add(tag::getAllElements);
        return in;
    }

    /** From {"item": id}, {"tag": id} or a non-empty array of those. */
    public static Ingredient func_199802_a(@Nullable JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        Ingredient in = new Ingredient();
        if (json.isJsonObject()) {
            in.sources.add(source(json.getAsJsonObject()));
        } else if (json.isJsonArray() && json.getAsJsonArray().size() > 0) {
            for (JsonElement e : json.getAsJsonArray()) in.sources.add(source(e.getAsJsonObject()));
        } else {
            throw new JsonSyntaxException("Expected item to be an object or a non-empty array of objects");
        }
        return in;
    }

    private static Supplier<List<Item>> source(JsonObject json) {
        if (json.has("item") == json.has("tag")) throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
        if (json.has("item")) {
            ResourceLocation id = new ResourceLocation(JSONUtils.getString(json, "item"));
            Item item = ForgeRegistries.ITEMS.getValue(id);
            if (item == null || item == Items.AIR) throw new JsonSyntaxException("Unknown item '" + id + "'");
            return () -> List.of(item);
        }
        ResourceLocation id = new ResourceLocation(JSONUtils.getString(json, "tag"));
        ITag<Item> tag = ItemTags.func_199903_a().func_199910_a(id);
        if (tag == null) throw new JsonSyntaxException("Unknown item tag '" + id + "'");
        return tag::getAllElements;
    }
}
