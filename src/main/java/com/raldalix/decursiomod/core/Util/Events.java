/*
 * Forge event handlers for one mod: a client HUD hook that lets a crucible under the crosshair
 * draw its own overlay, a trade with an alien, a per-player capability recording whether a named
 * player got a personal item, and a scythe-opened portal gated by DEConfig. The only state the
 * handlers share is that capability: onEntityConstructing attaches it, onPlayerLoggedIn reads and
 * sets it, and onPlayerClone copies it to the respawned player.
 */
package com.raldalix.decursiomod.core.Util;

import com.raldalix.decursiomod.blockentities.crucible.CrucibleTileEntity;
import com.raldalix.decursiomod.core.DEConfig;
import com.raldalix.decursiomod.core.init.ItemInit;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import elucent.eidolon.Registry;

import java.util.Optional;

import net.minecraft.block.Blocks;
import net.minecraft.block.PortalSize;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.profiler.IProfiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.mrscauthd.boss_tools.entity.alien.AlienEntity;

public class Events {
    /**
     * True when the world's key equals either of two World key constants; use() requires this
     * before it opens a portal.
     */
    private static boolean inPortalDimension(World world) {
        return world.func_234923_W_() == World.field_234918_g_ || world.func_234923_W_() == World.field_234919_h_;
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onDrawScreenPost(RenderGameOverlayEvent.Post event) {
        Minecraft mc = Minecraft.func_71410_x();
        IProfiler profiler = mc.func_213239_aq();
        assert mc.field_71439_g != null;
        ItemStack main = mc.field_71439_g.func_184614_ca();
        MatrixStack ms = event.getMatrixStack();
        // Reacting only to the ALL element draws the HUD once per overlay pass instead of once for
        // every element type.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
            // The profiler section opened here is closed by the pop after the hit test; both run
            // whether or not a crucible is found, so push and pop stay paired.
            profiler.func_76320_a("decursio-hud");
            RayTraceResult pos = mc.field_71476_x;
            if (pos != null) {
                // Only a block hit yields a position; an entity hit or a miss leaves bpos and
                // therefore tile null, and the instanceof check then fails.
                BlockPos bpos = pos.func_216346_c() == RayTraceResult.Type.BLOCK ? ((BlockRayTraceResult) pos).func_216350_a() : null;
                TileEntity tile;
                if (bpos != null) {
                    assert mc.field_71441_e != null;
                    tile = mc.field_71441_e.func_175625_s(bpos);
                } else {
                    tile = null;
                }
                if (tile instanceof CrucibleTileEntity) {
                    ((CrucibleTileEntity) tile).renderHUD(ms, mc, main);
                }
            }
            profiler.func_76319_b();
            // Resets the render colour to opaque white so later overlay drawing does not inherit
            // whatever colour the HUD code set.
            RenderSystem.color4f(1, 1, 1, 1);
        }
    }

    @SubscribeEvent
    public void interactWithAlien(PlayerInteractEvent.EntityInteractSpecific e)
    {
        if (e.getTarget() instanceof AlienEntity)
        {
            // All three must hold: the player check on func_213453_ef, a main-hand item equal to
            // that vanilla item, and a stack count of exactly 64, so 63 of it does nothing.
            if (e.getPlayer().func_213453_ef()
                    && e.getPlayer().func_184614_ca().func_77973_b().equals(Items.field_221739_dF)
                    && e.getPlayer().func_184614_ca().func_190916_E() == 64)
            {
                // Consumes the whole stack, then drops one ME_CONTROLLER_FRAME_PRESS at the
                // alien's coordinates in the alien's world.
                e.getPlayer().func_184614_ca().func_190918_g(64);
                InventoryHelper.func_180173_a(e.getTarget().func_130014_f_(),
                        e.getTarget().func_226277_ct_(), e.getTarget().func_226278_cu_(),
                        e.getTarget().func_226281_cx_(), new ItemStack(ItemInit.ME_CONTROLLER_FRAME_PRESS.get()));

                e.getPlayer().func_146105_b(new StringTextComponent("Sknaht rof gnidart htiw em!"), true);
            }
        }
    }

    @SubscribeEvent
    public void onEntityConstructing(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof PlayerEntity) {
            // The provider is added only when the entity does not already expose the capability,
            // under the key decursiomod:properties.
            if (!event.getObject().getCapability(ClientProperties.CREATOR_HAS_ITEM).isPresent()) {
                event.addCapability(new ResourceLocation("decursiomod", "properties"), new CapabilityProvider());
            }
        }
    }

    // Gives each creator their personal item once, tracked through the capability
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Each name is checked on its own; if the capability is absent, ifPresent skips it and
        // nothing is given. The flag is set only when the inventory add returned true, so a failed
        // add leaves it false and the grant is tried again at the next login.
        if (event.getPlayer().func_195047_I_().equals("CreatorOne")) {
            event.getPlayer().getCapability(ClientProperties.CREATOR_HAS_ITEM).ifPresent(item -> {
                if (!item.hasCreatorItem()) {
                    boolean success = event.getPlayer().field_71071_by.func_70441_a(new ItemStack(ItemInit.LITTLE_DEADPINE.get()));
                    if (success) {
                        item.setCreatorHasItem(true);
                    }
                }
            });
        }

        if (event.getPlayer().func_195047_I_().equals("CreatorTwo")) {
            event.getPlayer().getCapability(ClientProperties.CREATOR_HAS_ITEM).ifPresent(item -> {
                if (!item.hasCreatorItem()) {
                    boolean success = event.getPlayer().field_71071_by.func_70441_a(new ItemStack(ItemInit.RAVENS_FEATHER.get()));
                    if (success) {
                        item.setCreatorHasItem(true);
                    }
                }
            });
        }

        if (event.getPlayer().func_195047_I_().equals("CreatorThree")) {
            event.getPlayer().getCapability(ClientProperties.CREATOR_HAS_ITEM).ifPresent(item -> {
                if (!item.hasCreatorItem()) {
                    boolean success = event.getPlayer().field_71071_by.func_70441_a(new ItemStack(ItemInit.CROWN_OF_DARKNESS.get()));
                    if (success) {
                        item.setCreatorHasItem(true);
                    }
                }
            });
        }

        if (event.getPlayer().func_195047_I_().equals("CreatorFour")) {
            event.getPlayer().getCapability(ClientProperties.CREATOR_HAS_ITEM).ifPresent(item -> {
                if (!item.hasCreatorItem()) {
                    boolean success = event.getPlayer().field_71071_by.func_70441_a(new ItemStack(ItemInit.TRANS_FLAG.get()));
                    if (success) {
                        item.setCreatorHasItem(true);
                    }
                }
            });
        }
    }

    // The new player made on respawn keeps the flag, so a creator is not granted the item again
    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        // Copies only when both the old and the new player carry the capability; if either lacks
        // it, nothing is copied.
        event.getOriginal().getCapability(ClientProperties.CREATOR_HAS_ITEM).ifPresent(original ->
                event.getPlayer().getCapability(ClientProperties.CREATOR_HAS_ITEM).ifPresent(item -> item.copyFrom(original)));
    }

    @SubscribeEvent
    public void use(PlayerInteractEvent.RightClickBlock event) {
        World world = event.getWorld();

        BlockPos blockPos = event.getPos();
        PlayerEntity entity = (PlayerEntity) event.getEntity();

        // The bolt is built on every right-click, but it is only added to the world when a portal
        // is found; otherwise it is dropped.
        LightningBoltEntity lightning = new LightningBoltEntity(EntityType.field_200728_aG, world);

        // All four must hold: the clicked block is exactly that vanilla block's default state, the
        // main-hand stack matches a fresh REAPER_SCYTHE stack, the config toggle is on, and
        // inPortalDimension accepts the world.
        if (world.func_180495_p(blockPos) == Blocks.field_150343_Z.func_176223_P() && entity.func_184586_b(Hand.MAIN_HAND).func_185136_b(new ItemStack(Registry.REAPER_SCYTHE.get())) && DEConfig.COMMON.scytheNetherPortal.get() && inPortalDimension(world)) {
            Optional<PortalSize> optional = PortalSize.func_242964_a(world, blockPos.func_177981_b(1), Direction.Axis.X);
            // Forge's spawn-portal hook receives the found size and may return an empty Optional,
            // in which case neither lightning nor portal appears.
            optional = ForgeEventFactory.onTrySpawnPortal(world, blockPos.func_177981_b(1), optional);

            if (optional.isPresent()) {
                // The bolt takes the clicked block's integer coordinates, so clicking the block at
                // 10, 64, -3 places it at 10.0, 64.0, -3.0, the block's corner rather than its
                // centre.
                lightning.func_70107_b(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p());
                world.func_217376_c(lightning);
                // The bolt is spawned first, then the portal blocks are placed from the found
                // size.
                optional.get().func_150859_c();
            }
        }
    }
}
