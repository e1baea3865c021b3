/*
 * Adds a creative item group labelled "decursio_mod" at the next free group index, showing a
 * freshly built PRIME_INGOT stack as its icon.
 */
package com.raldalix.decursiomod.core.init;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class DMItemGroup extends ItemGroup {

    public static final DMItemGroup DECURSIO_MOD = new DMItemGroup(ItemGroup.getGroupCountSafe(), "decursio_mod");

    public DMItemGroup(int index, String label) {
        super(index, label);
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ItemInit.PRIME_INGOT.get());
    }
}
