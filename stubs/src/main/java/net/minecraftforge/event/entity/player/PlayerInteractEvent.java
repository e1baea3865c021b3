// Stand-in for Forge's PlayerInteractEvent: a player right-clicks a block or an entity; cancelable.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final BlockPos pos;

    /**
     * The hand is dropped here, though Forge's event keeps it for getHand(); RightClickBlock's hit
     * result is likewise ignored in this stub.
     */
    protected PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos) {
        super(player);
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    public World getWorld() {
        return getPlayer().func_130014_f_();
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, BlockRayTraceResult hitVec) {
            super(player, hand, pos);
        }
    }

    @Cancelable
    public static class EntityInteractSpecific extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteractSpecific(PlayerEntity player, Hand hand, Entity target) {
            super(player, hand, new BlockPos(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()));
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }
}
