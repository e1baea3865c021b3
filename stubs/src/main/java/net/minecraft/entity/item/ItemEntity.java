// Stand-in for Minecraft's ItemEntity: a dropped item stack in the world; it disappears once its stack is empty.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.field_190927_a;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
        super(type, world);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, world);
        this.func_70107_b(x, y, z);
        this.setItem(stack);
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    @Override
    public void tick() {
        super.tick();
        if (item.func_190926_b()) this.func_70106_y();
    }
}
