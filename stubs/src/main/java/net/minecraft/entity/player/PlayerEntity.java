// Stand-in for Minecraft's PlayerEntity: a named player with inventory, abilities and recorded status messages; it logs in, right-clicks and respawns by posting the Forge events.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public PlayerAbilities field_71075_bZ = new PlayerAbilities();
    private final String name;
    public final List<StatusMessage> statusMessages = new ArrayList<>();

    public PlayerEntity(World world, String name) {
        super(EntityType.PLAYER, world);
        this.name = name;
        this.entityUniqueID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String func_195047_I_() {
        return name;
    }

    @Override
    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        return switch (slot) {
            case MAINHAND -> field_71071_by.getCurrentItem();
            case OFFHAND -> field_71071_by.offHandInventory.get(0);
            default -> field_71071_by.armorInventory.get(slot.func_188454_b());
        };
    }

    @Override
    public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> field_71071_by.mainInventory.set(field_71071_by.currentItem, stack);
            case OFFHAND -> field_71071_by.offHandInventory.set(0, stack);
            default -> field_71071_by.armorInventory.set(slot.func_188454_b(), stack);
        }
    }

    /**
     * This only records the message, while Minecraft's base PlayerEntity ignores it and its server
     * and client subclasses send or show it.
     */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        statusMessages.add(new StatusMessage(message, actionBar));
    }

    /**
     * This returns allowEdit alone and ignores the other arguments, while Minecraft also allows
     * the edit when the stack's CanPlaceOn tag names the block.
     */
    public boolean func_175151_a(BlockPos pos, Direction face, ItemStack stack) {
        return field_71075_bZ.allowEdit;
    }

    public PlayerEntity respawnCopy() {
        PlayerEntity copy = new PlayerEntity(world, name);
        copy.field_71075_bZ = field_71075_bZ;
        this.func_70106_y();
        if (world != null && world.entities.remove(this)) world.func_217376_c(copy);
        this.reviveCaps();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(copy, this, true));
        this.invalidateCaps();
        return copy;
    }

    public void logIn() {
        if (world != null) world.func_217376_c(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(this));
    }

    public ActionResultType rightClickBlock(Hand hand, BlockRayTraceResult hit) {
        BlockPos pos = hit.func_216350_a();
        // Here only the block's activation runs, while Minecraft falls back to the held item's use
        // when the block passes.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand, pos, hit))) return ActionResultType.PASS;
        BlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_225533_a_(state, world, pos, this, hand, hit);
    }

    public boolean rightClickEntity(Hand hand, Entity target) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(this, hand, target));
    }

    public record StatusMessage(ITextComponent text, boolean actionBar) {
    }
}
