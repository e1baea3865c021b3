// Stand-in for Minecraft's ArmorItem: armour for one equipment slot, its durability from the material.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties);
        this.maxDamage = material.func_200896_a(slot);
    }
}
