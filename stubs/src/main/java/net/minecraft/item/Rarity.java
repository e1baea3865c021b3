// Stand-in for Minecraft's Rarity: item rarity, which colours the item's name.
package net.minecraft.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
