/*
 * Applies inventory updates sent from the server to pylon block entities on the client.
 * TileEntityInventoryUpdate.handle queues a call to tileEntityInventoryUpdateHandler on the client
 * side. The handler decodes the message's compound into a two-slot list. It then copies those
 * slots into whichever pylon type sits at the message's position. The static mc field is read
 * fresh on each call, so the handler always uses the current mc.field_71441_e.
 */
package com.raldalix.decursiomod.core.network;

import com.raldalix.decursiomod.blockentities.pylons.entities.CalculationPylonBlockEntity;
import com.raldalix.decursiomod.blockentities.pylons.entities.ChargingPylonBlockEntity;
import com.raldalix.decursiomod.blockentities.pylons.entities.EngineeringPylonBlockEntity;
import com.raldalix.decursiomod.blockentities.pylons.entities.LogicPylonBlockEntity;
import com.raldalix.decursiomod.blockentities.pylons.entities.MasterPylonBlockEntity;
import com.raldalix.decursiomod.core.network.messages.TileEntityInventoryUpdate;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

public class ClientPacketHandler {

    /**
     * Set once when the class loads, so every later handler call goes through this same instance.
     */
    public static Minecraft mc = Minecraft.func_71410_x();

    public static void tileEntityInventoryUpdateHandler
            (TileEntityInventoryUpdate message, Supplier<NetworkEvent.Context> contextSupplier, CompoundNBT inventory, BlockPos blockPos) {
        // Two slots because the largest pylon inventory written below uses indices 0 and 1; the
        // charging pylon only reads index 0.
        NonNullList<ItemStack> items = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
        // Reads the stacks stored in the message's compound into items; this must happen before
        // any slot copy below.
        ItemStackHelper.func_191283_b(inventory, items);

        // Checked only when assertions are enabled; without them, a null mc.field_71441_e makes
        // the first lookup below throw a NullPointerException.
        assert mc.field_71441_e != null;
        // Independent checks, not else-if. A position holding none of these pylon types is
        // ignored. The charging pylon has a single slot.
        if(mc.field_71441_e.func_175625_s(blockPos) instanceof LogicPylonBlockEntity){
            // Each copy looks up the block entity at blockPos again and writes the decoded stack
            // into the same slot index.
            Objects.requireNonNull(((LogicPylonBlockEntity) mc.field_71441_e.func_175625_s(blockPos))).getItems().set(0, items.get(0));
            Objects.requireNonNull(((LogicPylonBlockEntity) mc.field_71441_e.func_175625_s(blockPos))).getItems().set(1, items.get(1));
        }
        if(mc.field_71441_e.func_175625_s(blockPos) instanceof CalculationPylonBlockEntity){
            Objects.requireNonNull(((CalculationPylonBlockEntity) mc.field_71441_e.func_175625_s(blockPos))).getItems().set(0, items.get(0));
            Objects.requireNonNull(((CalculationPylonBlockEntity) mc.field_71441_e.func_175625_s(blockPos))).getItems().set(1, items.get(1));
        }
        if(mc.field_71441_e.func_175625_s(blockPos) instanceof EngineeringPylonBlockEntity){
            Objects.requireNonNull(((EngineeringPylonBlockEntity) mc.field_71441_e.func_175625_s(blockPos))).getItems().set(0, items.get(0));
            Objects.requireNonNull(((EngineeringPylonBlockEntity) mc.field_71441_e.func_175625_s(blockPos))).getItems().set(1, items.get(1));
        }
        if(mc.field_71441_e.func_175625_s(blockPos) instanceof MasterPylonBlockEntity){
            Objects.requireNonNull(((MasterPylonBlockEntity) mc.field_71441_e.func_175625_s(blockPos))).getItems().set(0, items.get(0));
            Objects.requireNonNull(((MasterPylonBlockEntity) mc.field_71441_e.func_175625_s(blockPos))).getItems().set(1, items.get(1));
        }
        if(mc.field_71441_e.func_175625_s(blockPos) instanceof ChargingPylonBlockEntity){
            Objects.requireNonNull(((ChargingPylonBlockEntity) mc.field_71441_e.func_175625_s(blockPos))).getItems().set(0, items.get(0));
        }
    }

}
