// Stand-in for Minecraft's ItemGroup: a creative tab listing the registered items that name it.
package net.minecraft.item;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemGroup {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public ItemGroup(int index, String label) {
        COUNT.accumulateAndGet(index + 1, Math::max);
    }

    public static int getGroupCountSafe() {
        return COUNT.get();
    }

    public abstract ItemStack func_78016_d();

    /** One stack of each registered item in this tab, in registration order. */
    public void fill(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item.getGroup() == this) items.add(new ItemStack(item));
        }
    }
}
