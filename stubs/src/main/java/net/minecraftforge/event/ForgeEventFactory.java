// Stand-in for Forge's ForgeEventFactory: helpers that fire Forge events for engine actions.
package net.minecraftforge.event;

import java.util.Optional;

import net.minecraft.block.PortalSize;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ForgeEventFactory {
    /** Fires PortalSpawnEvent for a found frame; empty when there is no frame or a handler canceled it. */
    public static Optional<PortalSize> onTrySpawnPortal(IWorld world, BlockPos pos, Optional<PortalSize> size) {
        if (size.isEmpty()) {
            return size;
        }
        BlockEvent.PortalSpawnEvent event = new BlockEvent.PortalSpawnEvent(world, pos, size.get());
        return MinecraftForge.EVENT_BUS.post(event) ? Optional.empty() : size;
    }
}
