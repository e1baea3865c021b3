// Stand-in for Botania's VanillaPacketDispatcher: syncs a tile entity to clients through the world's block-update path.
package vazkii.botania.api.internal;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public final class VanillaPacketDispatcher {
    public static void dispatchTEToNearbyPlayers(TileEntity tile) {
        World world = tile.func_145831_w();
        if (world == null || world.func_201670_d()) return;
        BlockState state = world.func_180495_p(tile.func_174877_v());
        world.func_184138_a(tile.func_174877_v(), state, state, 3);
    }
}
