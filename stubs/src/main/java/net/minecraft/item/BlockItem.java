// Stand-in for Minecraft's BlockItem: the item form of a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/**
 * Using it on a block passes here, while Minecraft places the block.
 */
public class BlockItem extends Item {
    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        BLOCK_TO_ITEM.put(block, this);
    }

    @Override
    public String getTranslationKey() {
        ResourceLocation id = getRegistryName();
        return id == null ? "block.unregistered" : "block." + id.func_110624_b() + "." + id.func_110623_a().replace('/', '.');
    }
}
