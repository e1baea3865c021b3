// Stand-in for Minecraft's Inventory: a plain list-backed inventory that tells its listeners about changes.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final NonNullList<ItemStack> items;
    private final List<IInventoryChangedListener> listeners = new ArrayList<>();

    public Inventory(int size) {
        this.items = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    public void func_110134_a(IInventoryChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public int func_70302_i_() {
        return items.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        items.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_()) {
            stack.func_190920_e(this.func_70297_j_());
        }
        this.func_70296_d();
    }

    @Override
    public void func_70296_d() {
        for (IInventoryChangedListener listener : listeners) {
            listener.onInventoryChanged(this);
        }
    }

    public List<ItemStack> func_233543_f_() {
        List<ItemStack> removed = new ArrayList<>();
        for (ItemStack stack : items) {
            if (!stack.func_190926_b()) removed.add(stack);
        }
        this.func_174888_l();
        return removed;
    }

    @Override
    public void func_174888_l() {
        items.clear();
        this.func_70296_d();
    }

}
