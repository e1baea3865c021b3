// Stand-in for Minecraft's InventoryHelper: drops stacks into the world as item entities.
package net.minecraft.inventory;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        // Minecraft drops random 10-30 pieces with random offset and motion; here pieces are
        // stack-sized, centred and still.
        while (!stack.func_190926_b()) {
            ItemStack part = stack.func_77979_a(Math.max(1, Math.min(stack.func_190916_E(), stack.func_77976_d())));
            world.func_217376_c(new ItemEntity(world, x + 0.5D, y + 0.5D, z + 0.5D, part));
        }
    }

    public static void func_219961_a(World world, BlockPos pos, NonNullList<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack);
        }
    }
}
