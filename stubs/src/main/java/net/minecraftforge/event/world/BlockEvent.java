// Stand-in for Forge's BlockEvent: events about a block in a world; PortalSpawnEvent lets handlers stop a nether portal.
package net.minecraftforge.event.world;

import net.minecraft.block.PortalSize;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final IWorld world;
    private final BlockPos pos;

    public BlockEvent(IWorld world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    public IWorld getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    @Cancelable
    public static class PortalSpawnEvent extends BlockEvent {
        private final PortalSize size;

        public PortalSpawnEvent(IWorld world, BlockPos pos, PortalSize size) {
            super(world, pos);
            this.size = size;
        }
    }
}
