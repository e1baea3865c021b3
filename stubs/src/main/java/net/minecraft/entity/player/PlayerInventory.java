// Stand-in for Minecraft's PlayerInventory: the 36 main slots (hotbar 0-8), 4 armour slots and the off-hand slot.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
    public final NonNullList<ItemStack> mainInventory = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> armorInventory = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> offHandInventory = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int currentItem;

    public PlayerInventory(PlayerEntity player) {
    }

    public ItemStack getCurrentItem() {
        return mainInventory.get(currentItem);
    }

    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int before = stack.func_190916_E();
        // Stacks merge into main slots in index order here, while Minecraft first tries the
        // selected hotbar stack and then the off-hand stack.
        for (ItemStack slot : mainInventory) {
            if (stack.func_190926_b()) break;
            if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b() && ItemStack.func_77970_a(slot, stack)) {
                int move = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                if (move > 0) {
                    slot.grow(move);
                    stack.func_190918_g(move);
                }
            }
        }
        for (int i = 0; i < mainInventory.size() && !stack.func_190926_b(); i++) {
            if (mainInventory.get(i).func_190926_b()) {
                mainInventory.set(i, stack.func_77979_a(Math.min(stack.func_190916_E(), stack.func_77976_d())));
            }
        }
        return stack.func_190916_E() < before;
    }
}
