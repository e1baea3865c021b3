// Stand-in for Minecraft's PickaxeItem.
package net.minecraft.item;

public class PickaxeItem extends ToolItem {
    public PickaxeItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        // The attack damage and speed are dropped here, while Minecraft turns them into the item's
        // attack modifiers.
        super((float) attackDamage, attackSpeed, tier, properties);
    }
}
