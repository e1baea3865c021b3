// Stand-in for Minecraft's ToolItem: a tool of a tier (durability from the tier).
package net.minecraft.item;

public class ToolItem extends TieredItem {
    public ToolItem(float attackDamageIn, float attackSpeedIn, IItemTier tier, Item.Properties properties) {
        super(tier, properties);
    }
}
