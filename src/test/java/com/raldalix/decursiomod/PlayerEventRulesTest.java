/*
 * Checks the edge cases of three player events: which logins get a gift, when a click with a held
 * item lights an obsidian frame, and which right-clicks on an entity trade. Counting, frame
 * building, clicking and entity lookup come from the static helpers of PlayerEventsTest. The
 * lights and trades helpers build a new World on each call, so no blocks or entities carry over
 * between their cases.
 */
package com.raldalix.decursiomod;

import static com.raldalix.decursiomod.PlayerEventsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.decursiomod.core.DEConfig;
import com.raldalix.decursiomod.core.init.ItemInit;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.StandInLoader;
import net.mrscauthd.boss_tools.entity.alien.AlienEntity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerEventRulesTest {

    /**
     * Runs before every test here, unlike the once-per-class setup in PlayerEventsTest.
     */
    @BeforeEach
    void load() {
        StandInLoader.load(Dist.CLIENT);
    }

    @Test
    void eachCreatorGetsTheirOwnItemOthersNothingAndAFullInventoryWaits() {
        World world = new World(false);
        // Map.of gives no iteration order, which does not matter here because each creator is a
        // separate player checked on their own.
        Map<String, Item> items = Map.of("CreatorOne", ItemInit.LITTLE_DEADPINE.get(), "CreatorTwo", ItemInit.RAVENS_FEATHER.get(),
                "CreatorThree", ItemInit.CROWN_OF_DARKNESS.get(), "CreatorFour", ItemInit.TRANS_FLAG.get());
        items.forEach((name, item) -> {
            PlayerEntity creator = new PlayerEntity(world, name);
            creator.logIn();
            // Exactly one main-inventory stack passes the filter, so the login adds a single stack
            // and nothing else; the name is the failure message.
            assertEquals(1, creator.field_71071_by.mainInventory.stream().filter(s -> !s.func_190926_b()).count(), name);
            assertEquals(1, count(creator, item), name);
        });

        PlayerEntity other = new PlayerEntity(world, "Steve");
        other.logIn();
        assertTrue(other.field_71071_by.mainInventory.stream().allMatch(ItemStack::func_190926_b));

        // A new object under CreatorTwo's name, not read from any save, so it is still due the
        // gift.
        PlayerEntity full = new PlayerEntity(world, "CreatorTwo");
        // Fills all 36 main slots, leaving no room for the gift.
        for (int i = 0; i < 36; i++) full.field_71071_by.mainInventory.set(i, new ItemStack(Items.field_151145_ak, 64));
        full.logIn();
        assertEquals(0, count(full, ItemInit.RAVENS_FEATHER.get()));
        // Freeing any one slot, here slot 7, lets the second login deliver, so a gift that found
        // no room is not counted as given.
        full.field_71071_by.mainInventory.set(7, ItemStack.field_190927_a);
        full.logIn();
        assertEquals(1, count(full, ItemInit.RAVENS_FEATHER.get()));
    }

    /** Clicks the frame's bottom bar in a fresh world; true when the portal was lit (and lightning struck). */
    private static boolean lights(World world, Item held, boolean frame) {
        // Without a frame only the clicked block is placed, so the click still hits the same block
        // but nothing surrounds it.
        if (frame) buildFrame(world);
        else world.func_175656_a(new BlockPos(1, 0, 0), Blocks.field_150343_Z.func_176223_P());
        PlayerEntity player = new PlayerEntity(world, "Steve");
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(held));
        click(player, new BlockPos(1, 0, 0));
        // (1,1,0) is the lowest interior cell, directly above the clicked bottom-bar block.
        boolean lit = world.func_180495_p(new BlockPos(1, 1, 0)).func_177230_c() == Blocks.NETHER_PORTAL;
        // Ties lightning to lighting, so every false result also proves that no bolt was spawned.
        assertEquals(lit, !entities(world, LightningBoltEntity.class).isEmpty());
        return lit;
    }

    @Test
    void theScytheLightsOnlyWithTheConfigInTheOverworldOrNetherAndAnUncanceledFrame() {
        Item scythe = elucent.eidolon.Registry.REAPER_SCYTHE.get();
        // A world built with World.field_234919_h_ lights, while one built with THE_END does not.
        assertTrue(lights(new World(false, World.field_234919_h_), scythe, true));
        assertFalse(lights(new World(false, World.THE_END), scythe, true));
        assertFalse(lights(new World(false), Items.field_151145_ak, true));
        assertFalse(lights(new World(false), scythe, false));

        // Switched off for one case and back on at once, so the last case fails only because of
        // the cancel.
        DEConfig.COMMON.scytheNetherPortal.set(false);
        assertFalse(lights(new World(false), scythe, true));
        DEConfig.COMMON.scytheNetherPortal.set(true);

        // Registered last, because the listener stays on the global bus and cancels every portal
        // spawn after it.
        MinecraftForge.EVENT_BUS.addListener((BlockEvent.PortalSpawnEvent e) -> e.setCanceled(true));
        assertFalse(lights(new World(false), scythe, true));
    }

    /** True when the trade happened: the stack is gone and the press dropped. */
    private static boolean trades(Item held, int count, boolean sneaking, boolean alien) {
        World world = new World(false);
        PlayerEntity player = new PlayerEntity(world, "Steve");
        player.setSneaking(sneaking);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(held, count));
        // The target is the only entity in the fresh world, so any second entity counts as a drop.
        Entity target = alien ? new AlienEntity(world) : new PlayerEntity(world, "Alex");
        world.func_217376_c(target);
        player.rightClickEntity(Hand.MAIN_HAND, target);
        boolean dropped = world.entities.size() > 1;
        assertEquals(dropped, player.func_184614_ca().func_190926_b());
        assertEquals(dropped, !player.statusMessages.isEmpty());
        return dropped;
    }

    @Test
    void theAlienTradesOnlySixtyFourEmeraldBlocksWhileSneaking() {
        // Each case changes one condition from the working trade in PlayerEventsTest: 63 instead
        // of 64, a different item, not sneaking, or a player instead of the alien.
        assertFalse(trades(Items.field_221739_dF, 63, true, true));
        assertFalse(trades(Items.field_151145_ak, 64, true, true));
        assertFalse(trades(Items.field_221739_dF, 64, false, true));
        assertFalse(trades(Items.field_221739_dF, 64, true, false));
    }
}
