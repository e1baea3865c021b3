/*
 * Checks the pylon line's rules one at a time on the server and client worlds from PylonWorld.
 * Each test calls start itself, since one passes a mod name to run without appliedenergistics2,
 * and then sets core. Lines come from line, which only places the five pylons, or loadedLine,
 * which also fills them so they run; fed holds the positions that are given energy, and tick
 * advances both worlds together. Drops, particles, sounds, saved chunk data and delivered network
 * messages are read back afterwards.
 */
package com.raldalix.decursiomod;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.decursiomod.blockentities.pylons.entities.ChargingPylonBlockEntity;
import com.raldalix.decursiomod.blockentities.pylons.entities.LogicPylonBlockEntity;
import com.raldalix.decursiomod.core.DEConfig;
import com.raldalix.decursiomod.core.init.ItemInit;
import com.raldalix.decursiomod.core.network.Network;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** The rules the pylon line rests on: directions, a broken line, energy, the INVERTED state, drops and slots. */
class PylonRulesTest extends PylonWorld {
    Item core;

    /**
     * Reads the block's boolean property field_208188_o; true is what these tests call inverted.
     */
    boolean inverted(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(BlockStateProperties.field_208188_o);
    }

    @Test
    void theLineRunsTowardsEachOtherDirection() {
        start();
        core = ItemInit.ME_UNSTABLE_CORE.get();
        DEConfig.COMMON.chargingPylonCapacity.set(500);
        // PylonLineTest covers NORTH; these are the other three directions.
        Direction[] dirs = {Direction.SOUTH, Direction.EAST, Direction.WEST};
        BlockPos[] charging = new BlockPos[3];
        // Lines sit 100 blocks apart on x and z so they cannot touch; index 4 of each is the
        // charging pylon.
        for (int d = 0; d < 3; d++) charging[d] = loadedLine(new BlockPos(100 * d, 64, 100 * d), dirs[d], 1)[4];
        // 806 ticks is when a line with capacity 500 drops its controller.
        tick(806);
        Item controller = ForgeRegistries.ITEMS.getValue(new ResourceLocation("appliedenergistics2:controller"));
        assertEquals(List.of(controller, controller, controller), drops().stream().map(ItemStack::func_77973_b).toList());
        // The positions built from every server entity's three coordinates equal the charging
        // pylons' positions, in line order, so each controller drops where it was made.
        assertEquals(List.of(charging), server.entities.stream().map(e -> new BlockPos(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_())).toList());
    }

    @Test
    void breakingTheLineMidRunCostsOneItemFromEachSlotWithSmokeAndSound() {
        start();
        core = ItemInit.ME_UNSTABLE_CORE.get();
        BlockPos[] at = loadedLine(new BlockPos(0, 64, 0), Direction.EAST, 2);
        // Tick 50 falls inside pylon 0's 200-tick run.
        tick(50);
        LogicPylonBlockEntity logic = tile(server, at[0]);
        assertTrue(logic.isActive());
        // Removing at[1] while pylon 0 runs costs the core in slot 0 and one of the two processors
        // in slot 1 on the next tick.
        server.func_217377_a(at[1], false);
        tick(1);
        assertTrue(logic.getItems().get(0).func_190926_b());
        assertEquals(1, logic.getItems().get(1).func_190916_E());
        assertFalse(logic.isActive());
        // Three smoke particles one block above the logic pylon and one explosion sound at the
        // pylon itself, both seen on the client.
        assertEquals(3, client.particles.stream().filter(p -> p.startsWith("minecraft:smoke at 0.00,65.00,0.00")).count());
        assertEquals(List.of("minecraft:entity.generic.explode BLOCKS volume 1.00 pitch 1.00 at 0.00,64.00,0.00"), client.sounds);
        // Put back, the line does not start again without its core.
        place(at[1], pylons()[1]);
        tick(1);
        assertFalse(logic.isActive());
    }

    @Test
    void aLineBrokenMidRunIsSyncedByTheServerAlone() {
        start();
        core = ItemInit.ME_UNSTABLE_CORE.get();
        // 1000 at 50 a tick keeps the charging pylon running from tick 797 to 816, so tick 805
        // falls inside it.
        DEConfig.COMMON.chargingPylonCapacity.set(1000);
        // Line k is broken while its pylon k runs, on the client as well as on the server.
        int[] breakAt = {100, 300, 500, 700, 805};
        BlockPos[][] lines = new BlockPos[5][];
        for (int k = 0; k < 5; k++) lines[k] = loadedLine(new BlockPos(0, 64, 100 * k), Direction.EAST, 1);
        int ticks = 0;
        for (int k = 0; k < 5; k++) {
            // ticks also counts the extra tick below: tick(100) leaves ticks at 101, then
            // tick(199) brings the total to 300.
            tick(breakAt[k] - ticks);
            ticks = breakAt[k] + 1;
            // Breaks the pylon before pylon k, or pylon 1 when k is 0, so the running pylon loses
            // its line.
            server.func_217377_a(lines[k][k == 0 ? 1 : k - 1], false);
            // Cleared first so that only the next tick's sound and messages are counted.
            Network.CHANNEL.delivered.clear();
            client.sounds.clear();
            tick(1);
            // The client's pylon stops with its sound, but only the server sends the sync message.
            assertEquals(List.of(1, 1), List.of(client.sounds.size(), Network.CHANNEL.delivered.size()), "pylon " + k);
        }
    }

    @Test
    void whatAPylonTakesInIsSavedWithItsChunk() {
        start();
        core = ItemInit.ME_UNSTABLE_CORE.get();
        // The charging pylon (x 17) stands in the chunk next to the other four (x 9 to 15).
        BlockPos[] at = line(new BlockPos(9, 64, 0), Direction.EAST);
        // Only the logic pylon takes the core; each save follows a click so the reload reads the
        // latest state.
        click(holding(new ItemStack(core)), at[0]);
        server.save();
        for (int i = 0; i < 4; i++) {
            click(holding(new ItemStack(processors()[i])), at[i]);
            server.save();
            assertSame(processors()[i], reloaded(at[i]).get(1).func_77973_b(), "pylon " + i);
        }
        // At tick 797 the core reaches the charging pylon, the one in the other chunk.
        tick(797);
        server.save();
        assertSame(core, reloaded(at[4]).get(0).func_77973_b());
    }

    /** A new tile that reads what the saves wrote for pos, as when its chunk loads again. */
    NonNullList<ItemStack> reloaded(BlockPos pos) {
        // Builds a new tile from the type with func_200968_a and reads the saved tag for pos with
        // func_230337_a_, so only what was saved comes back.
        TileEntity te = tile(server, pos).getType().func_200968_a();
        te.func_230337_a_(server.func_180495_p(pos), server.saved.get(pos));
        return items(te);
    }

    @Test
    void aPylonWhoseEnergyRunsOutStartsItsCountAgain() {
        start();
        core = ItemInit.ME_UNSTABLE_CORE.get();
        BlockPos[] at = loadedLine(new BlockPos(0, 64, 0), Direction.WEST, 1);
        // Taken out of fed so the 1000 received below is all the energy pylon 0 gets.
        fed.remove(at[0]);
        LogicPylonBlockEntity logic = tile(server, at[0]);
        logic.getCapability(CapabilityEnergy.ENERGY, null).ifPresent(e -> e.receiveEnergy(1000, false));
        // 1000 at 50 a tick runs out after 20 ticks, so 30 ticks leave nothing.
        tick(30);
        assertEquals(0, logic.getStoredEnergy());
        fed.add(at[0]);
        // Fed again, the pylon needs the full 200 ticks: at 199 it still holds the core, at 200 it
        // passes it on, so the earlier 20 ticks did not count.
        tick(199);
        assertFalse(logic.getItems().get(0).func_190926_b());
        tick(1);
        assertTrue(logic.getItems().get(0).func_190926_b());
        assertSame(core, items(tile(server, at[1])).get(0).func_77973_b());
    }

    @Test
    void poweredPylonsWithoutTheirLineOrWithADoubleAxisAreInverted() {
        start();
        core = ItemInit.ME_UNSTABLE_CORE.get();
        BlockPos[] at = line(new BlockPos(0, 64, 0), Direction.NORTH);
        tick(1);
        // A whole line, freshly placed and ticked, is not inverted.
        for (BlockPos pos : at) assertFalse(inverted(server, pos));
        server.func_217377_a(at[2], false);
        tick(1);
        // With pylon 2 gone, each of the other four is inverted on both worlds.
        for (int i : new int[]{0, 1, 3, 4}) assertTrue(inverted(server, at[i]) && inverted(client, at[i]), "pylon " + i);
        place(at[2], pylons()[2]);
        tick(1);
        for (BlockPos pos : at) assertFalse(inverted(server, pos));
        // Unpowered, a pylon with its next pylon on two sides is inverted too.
        fed.clear();
        for (int i = 0; i < 4; i++) {
            BlockPos pos = new BlockPos(20 * i, 64, 40);
            place(pos, pylons()[i]);
            // Pylon type i+1 is placed on both sides of pylon type i, two blocks away at
            // func_177964_d(2) and func_177965_g(2).
            place(pos.func_177964_d(2), pylons()[i + 1]);
            place(pos.func_177965_g(2), pylons()[i + 1]);
            // Cleared again after the placements so that no new block is fed during the tick.
            fed.clear();
            tick(1);
            assertTrue(inverted(server, pos), "pylon " + i);
            // Only the middle pylon is inverted, not its neighbour.
            assertFalse(inverted(server, pos.func_177964_d(2)));
        }
    }

    @Test
    void breakingAPylonDropsWhatItsCodeDrops() {
        start();
        core = ItemInit.ME_UNSTABLE_CORE.get();
        BlockPos[] at = loadedLine(new BlockPos(0, 64, 0), Direction.EAST, 2);
        tick(1);
        for (int i = 1; i < 4; i++) {
            // Cleared before each break so only that break's drops are seen.
            server.entities.clear();
            server.func_217377_a(at[i], false);
            // Each of pylons 1 to 3 drops its two processors.
            assertEquals(List.of(processors()[i] + " x2"), dropped(), "pylon " + i);
        }
        // Active, the logic pylon loses its core and drops its processors.
        server.entities.clear();
        server.func_217377_a(at[0], false);
        assertEquals(List.of(processors()[0] + " x2"), dropped());
        // Idle, it drops both slots; the charging pylon drops nothing.
        BlockPos idle = new BlockPos(50, 64, 50);
        place(idle, pylons()[0]);
        click(holding(new ItemStack(core)), idle);
        click(holding(new ItemStack(processors()[0])), idle);
        // loadSaved gives the charging pylon a core, as it exposes no item capability to insert
        // one through.
        loadSaved(at[4], new ItemStack(core));
        server.entities.clear();
        server.func_217377_a(idle, false);
        server.func_217377_a(at[4], false);
        // The idle logic pylon gives its core and then its processor, one each; the charging pylon
        // adds nothing.
        assertEquals(List.of(core + " x1", processors()[0] + " x1"), dropped());
    }

    List<String> dropped() {
        // Joins item and count as "item xN", so one list compare checks item, count and order
        // together.
        return drops().stream().map(s -> s.func_77973_b() + " x" + s.func_190916_E()).toList();
    }

    @Test
    void theItemCapabilityKeepsEachSlotsRule() {
        start();
        core = ItemInit.ME_UNSTABLE_CORE.get();
        BlockPos[] at = line(new BlockPos(0, 64, 0), Direction.SOUTH);
        // insertItem returns what the slot could not take.
        IItemHandler logic = tile(server, at[0]).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null);
        // Slot 0 takes one core of two.
        assertEquals(1, logic.insertItem(0, new ItemStack(core, 2), false).func_190916_E());
        // Slot 0 refuses a processor entirely.
        assertEquals(1, logic.insertItem(0, new ItemStack(processors()[0]), false).func_190916_E());
        // Slot 1 stops at 64: 70 minus 64 leaves 6.
        assertEquals(6, logic.insertItem(1, new ItemStack(processors()[0], 70), false).func_190916_E());
        // Simulated, slot 1 refuses a core and stays at 64.
        assertEquals(1, logic.insertItem(1, new ItemStack(core), true).func_190916_E());
        assertEquals(64, logic.getStackInSlot(1).func_190916_E());
        for (int i = 1; i < 4; i++) {
            IItemHandler handler = tile(server, at[i]).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(null);
            // Slot 0 of pylons 1 to 3 refuses a core even when empty, and slot 1 takes only the
            // pylon's own processor, not the one before it.
            assertEquals(1, handler.insertItem(0, new ItemStack(core), false).func_190916_E());
            assertEquals(1, handler.insertItem(1, new ItemStack(processors()[i - 1]), false).func_190916_E());
            assertEquals(6, handler.insertItem(1, new ItemStack(processors()[i], 70), false).func_190916_E());
            assertEquals(64, items(tile(server, at[i])).get(1).func_190916_E());
        }
        // The charging pylon exposes no item handler at all.
        assertFalse(tile(server, at[4]).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).isPresent());
    }

    @Test
    void withoutAe2TheChargingPylonMakesNoController() {
        // The name passed to start is left out, so ModList reports it as not loaded.
        start("appliedenergistics2");
        core = ItemInit.ME_UNSTABLE_CORE.get();
        assertFalse(ModList.get().isLoaded("appliedenergistics2"));
        DEConfig.COMMON.chargingPylonCapacity.set(500);
        BlockPos[] at = line(new BlockPos(0, 64, 0), Direction.NORTH);
        loadSaved(at[4], new ItemStack(core));
        tick(20);
        ChargingPylonBlockEntity charging = tile(server, at[4]);
        assertTrue(charging.isActive());
        // 20 ticks at 50 give 1000 consumed, twice the 500 capacity, yet the core stays and
        // nothing drops.
        assertEquals(1000, charging.getEnergyConsumed());
        assertSame(core, charging.getItems().get(0).func_77973_b());
        assertTrue(drops().isEmpty());
    }
}
