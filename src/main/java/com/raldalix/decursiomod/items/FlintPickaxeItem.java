package com.raldalix.decursiomod.items;

import net.minecraft.item.IItemTier;
import net.minecraft.item.PickaxeItem;

/**
 * Pickaxe of its tier; takes the modifiers before the tier, as ItemInit builds it.
 */
public class FlintPickaxeItem extends PickaxeItem {
    public FlintPickaxeItem(float attackDamage, float attackSpeed, IItemTier tier, Properties properties) {
        super(tier, (int) attackDamage, attackSpeed, properties);
    }
}
