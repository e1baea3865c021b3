// Stand-in for Minecraft's ItemStackHelper: saves and loads a slot list as the NBT list "Items" with a "Slot" byte each.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
    public static CompoundNBT func_191282_a(CompoundNBT tag, NonNullList<ItemStack> stacks) {
        ListNBT list = new ListNBT();
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack stack = stacks.get(i);
            if (!stack.func_190926_b()) {
                CompoundNBT entry = new CompoundNBT();
                entry.putByte("Slot", (byte) i);
                stack.write(entry);
                list.add(entry);
            }
        }
        tag.put("Items", list);
        return tag;
    }

    public static void func_191283_b(CompoundNBT tag, NonNullList<ItemStack> stacks) {
        ListNBT list = tag.getList("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT entry = list.getCompound(i);
            int slot = entry.getByte("Slot") & 255;
            if (slot < stacks.size()) {
                stacks.set(slot, ItemStack.read(entry));
            }
        }
    }
}
