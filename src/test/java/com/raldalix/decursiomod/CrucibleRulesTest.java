/*
 * Checks the crucible's rules by driving a CrucibleTest fixture: each test places or fills a
 * crucible, drops item entities that are taken in on the world's tick, and asserts on the held
 * slots, the fluid state, output entities and sounds. A recipe runs only on the fire block it asks
 * for and only when its catalyst falls in; a wrong fire or a non-matching item empties the
 * crucible; only water on a fire takes items, one per tick into eight slots; containers and
 * crucible output stay out; only a single-count water container fills it.
 */
package com.raldalix.decursiomod;

import static com.raldalix.decursiomod.CrucibleTest.held;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.decursiomod.blockentities.crucible.CrucibleBlock.State;
import com.raldalix.decursiomod.blockentities.crucible.CrucibleTileEntity;
import com.raldalix.decursiomod.core.init.BlockInit;
import com.raldalix.decursiomod.core.init.ItemInit;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the crucible's jobs rest on: fire, catalyst, slots, what it refuses, what fills it. */
class CrucibleRulesTest {
    /**
     * A fresh fixture per test instance; tests that call t.setUp() again start over with new
     * worlds and a new crucible partway through.
     */
    final CrucibleTest t = new CrucibleTest();

    @BeforeEach
    void setUp() {
        t.setUp();
    }

    /**
     * Scans every entity in the server world, including stacks the test dropped itself, so it only
     * shows crafting for items the test never drops.
     */
    boolean made(Item item) {
        return t.server.entities.stream().anyMatch(e -> e instanceof ItemEntity i && i.func_92059_d().func_77973_b() == item);
    }

    /**
     * Five drops, each ticking the world once, with the flux twice; on an accepting crucible each
     * lands in its own slot, giving the five held items checked later.
     */
    void holdSoulRecipe() {
        for (Item item : List.of(ItemInit.ALFHEIM_FLUX.get(), ItemInit.ALFHEIM_FLUX.get(), ItemInit.PRIME_INGOT.get(),
                Items.field_151145_ak, ItemInit.UNMOLDED_LEAD_MIX.get())) {
            t.drop(new ItemStack(item));
        }
    }

    @Test
    void aRecipeCraftsOnlyOnTheFireItAsksFor() {
        // On field_235367_mf_ this recipe is refused when its catalyst falls in: the catalyst
        // keeps its one item, ingredients and water are lost, nothing is made and the extinguish
        // sound plays.
        CrucibleTileEntity tile = t.filled(Blocks.field_235367_mf_);
        t.drop(new ItemStack(Items.field_151145_ak));
        t.drop(new ItemStack(ItemInit.PRIME_INGOT.get()));
        ItemEntity catalyst = t.drop(new ItemStack(Items.field_221739_dF));
        assertEquals(1, catalyst.func_92059_d().func_190916_E());
        assertEquals(List.of(), held(tile));
        assertEquals(State.EMPTY, tile.getFluid());
        assertFalse(made(ItemInit.URU_INGOT.get()));
        assertTrue(t.server.sounds.stream().anyMatch(s -> s.startsWith("minecraft:block.fire.extinguish")));

        // Removes the leftover catalyst so later ticks cannot take it into the refilled crucible.
        catalyst.func_70106_y();
        t.use(new ItemStack(Items.field_151131_as));
        holdSoulRecipe();
        assertEquals(5, held(tile).size());
        // This drop completes the soul-fire recipe on this block, so its output appears.
        t.drop(new ItemStack(Items.field_151145_ak));
        assertTrue(made(ItemInit.SHATTERED_SINGULARITY.get()));

        t.setUp();
        tile = t.filled(Blocks.field_222433_lV);
        holdSoulRecipe();
        // On field_222433_lV the soul-fire recipe is refused the same way: the dropped catalyst
        // stays alive while contents and water are gone.
        ItemEntity flint = t.drop(new ItemStack(Items.field_151145_ak));
        assertTrue(flint.func_70089_S());
        assertEquals(List.of(), held(tile));
        assertEquals(State.EMPTY, tile.getFluid());
        assertFalse(made(ItemInit.SHATTERED_SINGULARITY.get()));
    }

    @Test
    void ofRecipesHoldingTheSameIngredientsOnlyTheOneWhoseCatalystFallsInRuns() {
        CrucibleTileEntity tile = t.filled(Blocks.field_222433_lV);
        // Both ingredients are shared by two recipes; the catalyst decides which runs, so only the
        // prime ingot block appears.
        t.drop(new ItemStack(ItemInit.URU_INGOT.get()));
        t.drop(new ItemStack(ItemInit.PRIME_INGOT.get()));
        ItemEntity catalyst = t.drop(new ItemStack(Items.field_221739_dF, 2));
        assertTrue(catalyst.func_70089_S());
        // A two-item catalyst stack loses exactly one and stays in the world.
        assertEquals(1, catalyst.func_92059_d().func_190916_E());
        assertTrue(made(BlockInit.PRIME_INGOT_BLOCK.get().func_199767_j()));
        assertFalse(made(BlockInit.URU_BLOCK.get().func_199767_j()));
        assertEquals(List.of(), held(tile));
    }

    @Test
    void aWrongItemLosesTheIngredientsTheWaterAndItself() {
        CrucibleTileEntity tile = t.filled(Blocks.field_222433_lV);
        t.drop(new ItemStack(Items.field_151145_ak));
        t.drop(new ItemStack(ItemInit.PRIME_INGOT.get()));
        // With two ingredients held, a five-stack that fits no recipe with them is destroyed
        // whole, not one item, and takes the contents and water with it.
        ItemEntity wrong = t.drop(new ItemStack(ItemInit.UNMOLDED_IRON_MIX.get(), 5));
        assertFalse(wrong.func_70089_S());
        assertEquals(List.of(), held(tile));
        assertEquals(State.EMPTY, tile.getFluid());
        assertFalse(made(ItemInit.URU_INGOT.get()));
    }

    @Test
    void itemsGoInOneASlotUpToEightOnlyIntoWaterOnAFire() {
        // Placed but not filled: nothing is taken in.
        CrucibleTileEntity tile = t.place(Blocks.field_222433_lV);
        t.drop(new ItemStack(ItemInit.UNMOLDED_IRON_MIX.get()));
        assertEquals(List.of(), held(tile));

        t.setUp();
        // Filled but standing on field_150339_S: still nothing is taken in, so both water and the
        // right block below are needed.
        tile = t.filled(Blocks.field_150339_S);
        t.drop(new ItemStack(ItemInit.UNMOLDED_IRON_MIX.get()));
        assertEquals(List.of(), held(tile));

        t.setUp();
        tile = t.filled(Blocks.field_222433_lV);
        // The drop's own tick takes one item (10 to 9); of the nine ticks after, seven fill slots
        // two to eight and the last two find no free slot, leaving 2 items on a living entity.
        ItemEntity stack = t.drop(new ItemStack(ItemInit.UNMOLDED_IRON_MIX.get(), 10));
        assertEquals(9, stack.func_92059_d().func_190916_E());
        for (int i = 0; i < 9; i++) t.server.tick();
        assertEquals(Collections.nCopies(8, ItemInit.UNMOLDED_IRON_MIX.get()), held(tile));
        assertEquals(2, stack.func_92059_d().func_190916_E());
        assertTrue(stack.func_70089_S());
    }

    @Test
    void containersAndCrucibleOutputAreNeverTakenIn() {
        CrucibleTileEntity tile = t.filled(Blocks.field_222433_lV);
        ItemEntity bucket = t.drop(new ItemStack(Items.field_151131_as));
        ItemEntity empty = t.drop(new ItemStack(Items.field_151133_ar));
        // Spawned directly rather than through drop so the tag can be set before the entity is
        // added; it is the tag crucible output carries, as CrucibleTest's crafting test asserts.
        ItemEntity output = new ItemEntity(t.server, 0.5, 64.4, 0.5, new ItemStack(ItemInit.URU_INGOT.get()));
        output.func_184211_a("cruciblespawned");
        t.server.func_217376_c(output);
        // drop already ticked for the two containers; this tick gives the tagged entity its chance
        // to be taken in.
        t.server.tick();
        assertEquals(List.of(), held(tile));
        for (ItemEntity e : List.of(bucket, empty, output)) assertEquals(1, e.func_92059_d().func_190916_E());
        assertEquals(State.WATER, tile.getFluid());
    }

    @Test
    void onlyOneContainerGivingABucketOfWaterFillsIt() {
        // On an unfilled crucible, use returns PASS for the empty container, for field_151145_ak
        // and for a two-count stack of the filling container, and that stack of two stays in hand:
        // only a count of one fills.
        CrucibleTileEntity tile = t.place(Blocks.field_222433_lV);
        assertEquals(ActionResultType.PASS, t.use(new ItemStack(Items.field_151133_ar)));
        assertEquals(ActionResultType.PASS, t.use(new ItemStack(Items.field_151145_ak)));
        assertEquals(ActionResultType.PASS, t.use(new ItemStack(Items.field_151131_as, 2)));
        assertEquals(2, t.player.func_184614_ca().func_190916_E());
        assertEquals(State.EMPTY, tile.getFluid());

        // With field_75098_d set, filling succeeds but the player keeps the full container.
        t.player.field_71075_bZ.field_75098_d = true;
        assertEquals(ActionResultType.SUCCESS, t.use(new ItemStack(Items.field_151131_as)));
        assertSame(Items.field_151131_as, t.player.func_184614_ca().func_77973_b());
        assertEquals(State.WATER, tile.getFluid());

        t.player.field_71075_bZ.field_75098_d = false;
        // Filling a crucible that already holds water returns the empty container and clears the
        // item just taken in, on the server tile and the client's synced tile alike, while the
        // fluid stays water.
        t.drop(new ItemStack(Items.field_151145_ak));
        assertEquals(ActionResultType.SUCCESS, t.use(new ItemStack(Items.field_151131_as)));
        assertSame(Items.field_151133_ar, t.player.func_184614_ca().func_77973_b());
        assertEquals(List.of(), held(tile));
        assertEquals(List.of(), held((CrucibleTileEntity) t.client.func_175625_s(CrucibleTest.POS)));
        assertEquals(State.WATER, tile.getFluid());
    }
}
