// Stand-in for Minecraft's Items: the vanilla items the mod and the stand-ins use, registered as minecraft:<name>.
package net.minecraft.item;

import net.minecraft.fluid.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item field_151145_ak = register("flint", new Item(new Item.Properties()));
    /**
     * This is a plain Item here, while Minecraft's emerald block item is a BlockItem that places
     * the block.
     */
    public static final Item field_221739_dF = register("emerald_block", new Item(new Item.Properties()));
    public static final Item field_151133_ar = register("bucket", new BucketItem(Fluids.EMPTY, new Item.Properties().func_200917_a(16)));
    public static final Item field_151131_as = register("water_bucket", new BucketItem(Fluids.field_204546_a, new Item.Properties().func_200917_a(1)));

    private static Item register(String name, Item item) {
        item.setRegistryName("minecraft", name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
