// Stand-in for Minecraft's EquipmentSlotType: the hand and armour slots with their index in their group (hands 0-1, armour feet to head 0-3).
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(0),
    OFFHAND(1),
    FEET(0),
    LEGS(1),
    CHEST(2),
    HEAD(3);

    private final int index;

    EquipmentSlotType(int index) {
        this.index = index;
    }

    public int func_188454_b() {
        return index;
    }
}
