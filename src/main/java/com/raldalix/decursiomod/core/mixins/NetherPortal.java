/*
 * Changes what happens when fire is placed. With the scytheNetherPortal option on, vanilla onPlace
 * is cancelled: fire that cannot stay is removed, and a portal lights only if the nearest player
 * holds the age_2 stage. With the option off, vanilla runs unchanged.
 */
package com.raldalix.decursiomod.core.mixins;

import com.raldalix.decursiomod.core.DEConfig;
import com.raldalix.thitemstages.utils.StageUtil;

import java.util.Optional;

import net.minecraft.block.AbstractFireBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.PortalSize;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractFireBlock.class)
public class NetherPortal {
    /**
     * Mixin binds this to the target class's own method, which decides the worlds where portals
     * may light; the body here is not what runs.
     */
    @Shadow
    private static boolean func_242649_a(World world) {
        return world.func_234923_W_() == World.field_234918_g_ || world.func_234923_W_() == World.field_234919_h_;
    }

    @Inject( at = @At("HEAD"), method = "onPlace", cancellable = true)
        public void onPlace(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving, CallbackInfo info) {
        if(DEConfig.COMMON.scytheNetherPortal.get()) {
            info.cancel();

            // A distance of -1 searches without limit, so this is the closest player in the world,
            // not necessarily whoever lit the fire.
            PlayerEntity nearestPlayer = world.func_217366_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), -1.0D, false);
            Optional<PortalSize> optional = PortalSize.func_242964_a(world, pos, Direction.Axis.X);
            // With no player in this world, no portal is lit and nobody is told.
            if (!newState.func_203425_a(state.func_177230_c()) && !state.func_196955_c(world, pos)) {
                world.func_217377_a(pos, false);
            }
            // Portals only light for players who have reached the second age
            if (func_242649_a(world) && nearestPlayer != null && StageUtil.hasStage(nearestPlayer, "age_2")) {
                // Forge may cancel the portal through this event, leaving the optional empty so
                // nothing is built.
                optional = ForgeEventFactory.onTrySpawnPortal(world, pos, optional);
                optional.ifPresent(PortalSize::func_150859_c);
            } else if (optional.isPresent() && nearestPlayer != null) {
                // Sent only when a frame was found, and shown on the action bar because the flag
                // is true.
                nearestPlayer.func_146105_b(new StringTextComponent("You need to have access to the 2nd age to do this."), true);
            }
        }
    }
    }
