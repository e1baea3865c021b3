// Stand-in for Forge's IItemHandler: an inventory of slots that items can be inserted into.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {
    ItemStack getStackInSlot(int slot);

    /** Returns what did not fit (the whole stack when nothing fits); simulate changes nothing. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
