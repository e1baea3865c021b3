// Stand-in for Minecraft's IInventoryChangedListener: told when an Inventory's contents change.
package net.minecraft.inventory;

public interface IInventoryChangedListener {
    void onInventoryChanged(IInventory inventory);
}
