// Stand-in for Minecraft's ItemUseContext: who used which stack on which block face.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    private final World world;
    @Nullable
    private final PlayerEntity player;
    private final ItemStack item;
    private final BlockRayTraceResult hit;

    /**
     * The hand only picks the held stack; unlike Minecraft's ItemUseContext, this stub keeps no
     * hand to return.
     */
    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this.world = player.func_130014_f_();
        this.player = player;
        this.item = player.func_184586_b(hand);
        this.hit = hit;
    }

    public World func_195991_k() {
        return world;
    }

    public BlockPos func_195995_a() {
        return hit.func_216350_a();
    }

    public Direction func_196000_l() {
        return hit.getFace();
    }

    public ItemStack func_195996_i() {
        return item;
    }

    @Nullable
    public PlayerEntity func_195999_j() {
        return player;
    }
}
