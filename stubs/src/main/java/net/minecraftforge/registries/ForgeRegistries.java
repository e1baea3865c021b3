// Stand-in for Forge's ForgeRegistries: the game registries the mod and the stand-ins use.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.fluid.Fluid;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;

/**
 * Holds only five registries, each a new ForgeRegistry named under "minecraft"; real Forge exposes
 * many more, such as entities and sounds.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class);
    public static final IForgeRegistry<Item> ITEMS = make("item", Item.class);
    public static final IForgeRegistry<Fluid> FLUIDS = make("fluid", Fluid.class);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = make("block_entity_type", TileEntityType.class);
    public static final IForgeRegistry<IRecipeSerializer<?>> RECIPE_SERIALIZERS = make("recipe_serializer", IRecipeSerializer.class);

    /** The registries in the order their registry events fire. */
    public static List<IForgeRegistry<?>> inLoadOrder() {
        // Forge has no such method.
        return List.of(BLOCKS, ITEMS, FLUIDS, TILE_ENTITIES, RECIPE_SERIALIZERS);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <V> IForgeRegistry<V> make(String name, Class type) {
        return new ForgeRegistry<V>(new ResourceLocation("minecraft", name), (Class<V>) type);
    }
}
