/*
 * Carries an inventory compound and a block position from the server to the client. encode writes
 * the compound and then the position, and the buffer constructor reads them back in that same
 * order, so the two must change together. handle queues the work through the network context and
 * runs the client handler only on the client dist.
 */
package com.raldalix.decursiomod.core.network.messages;

import com.raldalix.decursiomod.core.network.ClientPacketHandler;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class TileEntityInventoryUpdate {
    CompoundNBT inventory;
    BlockPos blockPos;

    public TileEntityInventoryUpdate(CompoundNBT inventory, BlockPos blockPos) {
        this.inventory = inventory;
        this.blockPos = blockPos;
    }

    public TileEntityInventoryUpdate(PacketBuffer buffer) {
        this.inventory = buffer.func_150793_b();
        this.blockPos = buffer.func_179259_c();
    }

    public static void encode(TileEntityInventoryUpdate msg, PacketBuffer buffer) {
        buffer.func_150786_a(msg.inventory);
        buffer.func_179255_a(msg.blockPos);
    }

    public static void handle(TileEntityInventoryUpdate msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandler.tileEntityInventoryUpdateHandler(msg, contextSupplier, msg.inventory, msg.blockPos)));
        // The packet is marked handled immediately, before the queued work has run.
        context.setPacketHandled(true);
    }
}
