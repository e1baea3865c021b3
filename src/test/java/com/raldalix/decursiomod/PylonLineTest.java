/*
 * Runs the pylon line end to end on a server world and a synced client world from PylonWorld.
 * Tests place a five-pylon line with line or loadedLine, advance both worlds with tick, read slots
 * with tile and items, and check what render draws and what drops collects. The first four
 * positions are logic pylons with a core slot 0 and a processor slot 1; the fifth charges and
 * drops the result. start runs before each test, so each one begins with a new pair of worlds.
 */
package com.raldalix.decursiomod;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.decursiomod.blockentities.pylons.entities.LogicPylonBlockEntity;
import com.raldalix.decursiomod.core.DEConfig;
import com.raldalix.decursiomod.core.init.ItemInit;
import com.raldalix.decursiomod.core.network.Network;
import com.raldalix.decursiomod.core.network.messages.TileEntityInventoryUpdate;

import java.util.List;

import net.minecraft.client.renderer.ItemRenderer.RenderedItem;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The pylon line as a player runs it: right-clicks, energy each tick, the synced client and its renderers. */
class PylonLineTest extends PylonWorld {
    /**
     * Base position for every line in this class.
     */
    static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    @BeforeEach
    void load() {
        start();
    }

    @Test
    void theLinePassesTheCoreAlongAndEndsInAController() {
        // 500 at 50 a tick gives the charging pylon 10 ticks.
        DEConfig.COMMON.chargingPylonCapacity.set(500);
        BlockPos[] at = loadedLine(ORIGIN, Direction.NORTH, 2);
        Item core = ItemInit.ME_UNSTABLE_CORE.get();
        int ticks = 0;
        // Each pylon spends 50 a tick; the core moves on after 10000, in the same tick the next one starts.
        int[] arrives = {0, 200, 399, 598, 797};
        for (int i = 0; i < 5; i++) {
            // The 1000-tick cap ends the wait if the core never arrives, so the assert reports the
            // wrong count instead of hanging.
            while (items(tile(server, at[i])).get(0).func_190926_b() && ticks < 1000) {
                tick(1);
                ticks++;
            }
            assertEquals(arrives[i], ticks, "core reaches pylon " + i);
            // The client was sent the hand-off and draws the core spinning and the processors fixed above the pylon.
            assertSame(core, items(tile(client, at[i])).get(0).func_77973_b(), "client sees the core at pylon " + i);
            List<RenderedItem> drawn = render(at[i]);
            // Logic pylons draw the core and their processor, the charging pylon the core alone;
            // render returns two draws, hence 2 * perDraw entries.
            int perDraw = i < 4 ? 2 : 1;
            assertEquals(2 * perDraw, drawn.size());
            assertSame(core, drawn.get(0).stack().func_77973_b());
            // first and second are the core in each of the two draws; its x differs between them
            // while y stays at 1.5.
            Vector3f first = drawn.get(0).pose().transform(1, 0, 0), second = drawn.get(perDraw).pose().transform(1, 0, 0);
            assertEquals(1.5F, first.y(), 1e-4);
            assertNotEquals(first.x(), second.x(), 1e-4);
            if (i < 4) {
                assertSame(processors()[i], drawn.get(1).stack().func_77973_b());
                // The processor at index 1 and at index 3 has the same position in both draws, at
                // y 1.0.
                Vector3f fixed = drawn.get(1).pose().transform(1, 0, 0), again = drawn.get(3).pose().transform(1, 0, 0);
                assertArrayEquals(new float[]{fixed.x(), 1.0F, fixed.z()}, new float[]{again.x(), again.y(), again.z()}, 1e-4F);
            }
        }
        while (drops().isEmpty() && ticks < 1000) {
            tick(1);
            ticks++;
        }
        // The charging pylon spends chargingPylonCapacity (500 = 10 ticks), uses up the core and drops the controller.
        assertEquals(806, ticks);
        assertEquals(1, drops().size());
        assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("appliedenergistics2:controller")), drops().get(0).func_77973_b());
        // Every slot 0 ends empty and every logic pylon keeps one processor in slot 1.
        for (int i = 0; i < 5; i++) {
            assertTrue(items(tile(server, at[i])).get(0).func_190926_b());
            if (i < 4) assertEquals(1, items(tile(server, at[i])).get(1).func_190916_E());
        }
    }

    @Test
    void rightClickPlacesItemsAndSneakingWithAnEmptyHandTakesThemOut() {
        BlockPos[] at = line(ORIGIN, Direction.EAST);
        PlayerEntity creative = holding(new ItemStack(ItemInit.ME_UNSTABLE_CORE.get()));
        // With field_75098_d set, the click places the core without reducing the held stack.
        creative.field_71075_bZ.field_75098_d = true;
        assertEquals(ActionResultType.SUCCESS, click(creative, at[0]));
        assertEquals(1, creative.func_184614_ca().func_190916_E());
        PlayerEntity player = holding(new ItemStack(processors()[0], 3));
        // Two clicks move two of three processors, one per click.
        click(player, at[0]);
        click(player, at[0]);
        assertEquals(1, player.func_184614_ca().func_190916_E());
        // Slot 0 already holds a core, so a second one is refused with CONSUME and stays in hand.
        assertEquals(ActionResultType.CONSUME, click(holding(new ItemStack(ItemInit.ME_UNSTABLE_CORE.get())), at[0]));
        LogicPylonBlockEntity logic = tile(server, at[0]), seen = tile(client, at[0]);
        assertEquals(1, logic.getItems().get(0).func_190916_E());
        assertEquals(2, logic.getItems().get(1).func_190916_E());
        // The client copy shows the same count, so each placement is synced.
        assertEquals(2, seen.getItems().get(1).func_190916_E());

        PlayerEntity empty = holding(ItemStack.field_190927_a);
        // An empty hand without sneaking does nothing and sends no message.
        assertEquals(ActionResultType.CONSUME, click(empty, at[0]));
        assertTrue(empty.statusMessages.isEmpty());
        empty.setSneaking(true);
        // The first sneaking click takes slot 0 out; the next takes slot 1 with both processors.
        assertEquals(ActionResultType.SUCCESS, click(empty, at[0]));
        assertSame(ItemInit.ME_UNSTABLE_CORE.get(), empty.func_184614_ca().func_77973_b());
        empty.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        assertEquals(ActionResultType.SUCCESS, click(empty, at[0]));
        assertEquals(2, empty.func_184614_ca().func_190916_E());
        assertTrue(logic.getItems().get(0).func_190926_b() && logic.getItems().get(1).func_190926_b());
        assertTrue(seen.getItems().get(0).func_190926_b() && seen.getItems().get(1).func_190926_b());
        assertTrue(render(at[0]).isEmpty());

        // Removing a pylon breaks the line, so the next click reports the gap instead.
        server.func_217377_a(at[3], false);
        PlayerEntity idle = holding(ItemStack.field_190927_a);
        assertEquals(ActionResultType.CONSUME, click(idle, at[0]));
        assertEquals("You're missing some pylons!", idle.statusMessages.get(0).text().getString());
        assertTrue(idle.statusMessages.get(0).actionBar());
    }

    @Test
    void theSyncMessageEmptiesTheClientsSlotsBeforeTheUpdateRefillsThem() {
        BlockPos[] at = loadedLine(ORIGIN, Direction.SOUTH, 2);
        // One tick before the 200-tick hand-off the client still shows the core.
        tick(199);
        assertFalse(((LogicPylonBlockEntity) tile(client, at[0])).getItems().get(0).func_190926_b());
        tick(1);
        // The last message sent in the hand-off tick is the inventory update.
        assertTrue(Network.CHANNEL.delivered.get(Network.CHANNEL.delivered.size() - 1) instanceof TileEntityInventoryUpdate);
        LogicPylonBlockEntity seen = tile(client, at[0]);
        assertTrue(seen.getItems().get(0).func_190926_b());
        assertEquals(1, seen.getItems().get(1).func_190916_E());
        assertFalse(seen.isActive());
        List<RenderedItem> drawn = render(at[0]);
        // Two draws of the processor alone, since slot 0 is empty and the pylon is inactive.
        assertEquals(2, drawn.size());
        assertSame(processors()[0], drawn.get(0).stack().func_77973_b());
    }
}
