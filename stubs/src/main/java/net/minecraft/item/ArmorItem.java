// Stand-in for Minecraft's ArmorItem: armour for one equipment slot, its durability from the material; right-click puts it on.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ArmorItem extends Item {
    private final EquipmentSlotType slot;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties);
        this.slot = slot;
        this.maxDamage = material.func_200896_a(slot);
    }

    /** Moves the held piece into its slot when that slot is empty. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack held = player.func_184586_b(hand);
        if (!player.getItemStackFromSlot(slot).func_190926_b()) return new ActionResult<>(ActionResultType.FAIL, held);
        player.setItemStackToSlot(slot, held.func_77946_l());
        held.func_190920_e(0);
        return new ActionResult<>(ActionResultType.SUCCESS, held);
    }
}
