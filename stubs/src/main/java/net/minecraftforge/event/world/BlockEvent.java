// Stand-in for Forge's BlockEvent: events about a block in a world; PortalSpawnEvent lets handlers stop a nether portal.
package net.minecraftforge.event.world;

import net.minecraft.block.PortalSize;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final BlockPos pos;

    public BlockEvent(IWorld world, BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    @Cancelable
    public static class PortalSpawnEvent extends BlockEvent {
        public PortalSpawnEvent(IWorld world, BlockPos pos, PortalSize size) {
            super(world, pos);
        }
    }
}
