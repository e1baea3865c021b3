package com.raldalix.decursiomod.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ContainerItem extends Item {

    public ContainerItem(Item.Properties builderIn) {
        super(builderIn);
    }

    @Override
    public boolean hasContainerItem(ItemStack itemStack){
        return true;
    }

@Override
    public ItemStack getContainerItem(ItemStack itemStack){
// Returns a one-item copy of the stack, so crafting leaves the same item in the grid.
ItemStack copy = itemStack.func_77946_l();
copy.func_190920_e(1);
return copy;
 }

}
