/*
 * Drives pylon tests on a server World linked to a ClientWorld. start links the worlds that the
 * other helpers use, so it comes first. place and line set blocks down and record them in fed, and
 * loadedLine fills pylons through simulated right-clicks. tick feeds energy to each fed position
 * before ticking both worlds. render and drops read back what the client drew and which item
 * entities the server world holds.
 */
package com.raldalix.decursiomod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import appeng.items.materials.MaterialType;
import com.raldalix.decursiomod.core.init.BlockInit;
import com.raldalix.decursiomod.core.init.ItemInit;
import com.raldalix.decursiomod.core.network.Network;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemRenderer.RenderedItem;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.StandInLoader;

/** A server world linked to a client world where pylons stand, are clicked, fed energy and ticked. */
abstract class PylonWorld {
    final World server = new World(false);
    final ClientWorld client = new ClientWorld();
    /** Pylons fed energy each tick, as a generator would. */
    final List<BlockPos> fed = new ArrayList<>();

    /**
     * Clearing Network.CHANNEL.delivered drops packets recorded before this start, so a test's
     * assertions see only its own traffic.
     */
    void start(String... modsLeftOut) {
        StandInLoader.load(Dist.CLIENT, modsLeftOut);
        server.client = client;
        // Puts client into field_71441_e of the instance Minecraft.func_71410_x() returns, which
        // is the world RefillEffectPacket.consume spawns its particles in.
        Minecraft.func_71410_x().field_71441_e = client;
        Network.CHANNEL.delivered.clear();
    }

    static Block[] pylons() {
        return new Block[]{BlockInit.LOGIC_PYLON.get(), BlockInit.CALCULATION_PYLON.get(),
                BlockInit.ENGINEERING_PYLON.get(), BlockInit.MASTER_PYLON.get(), BlockInit.CHARGING_PYLON.get()};
    }

    /** Places the five pylons two blocks apart from the logic pylon towards dir, all fed. */
    BlockPos[] line(BlockPos logic, Direction dir) {
        // Example: logic at (0,64,0) with dir EAST puts the pylons at x = 0, 2, 4, 6 and 8, in the
        // order pylons() gives.
        BlockPos[] at = new BlockPos[5];
        for (int i = 0; i < 5; i++) {
            at[i] = logic.offset(dir, 2 * i);
            place(at[i], pylons()[i]);
        }
        return at;
    }

    /**
     * Processor i belongs to pylon i of pylons(), and the charging pylon at index 4 has none.
     */
    static Item[] processors() {
        return new Item[]{MaterialType.LOGIC_PROCESSOR.getItemInstance(), MaterialType.CALCULATION_PROCESSOR.getItemInstance(),
                MaterialType.ENGINEERING_PROCESSOR.getItemInstance(), ItemInit.MASTER_CONTROL_PROCESSOR.get()};
    }

    @SuppressWarnings("unchecked")
    static NonNullList<ItemStack> items(TileEntity te) {
        try {
            // Calls a public no-argument getItems on the tile's runtime class, and a tile without
            // one fails the test with an AssertionError.
            return (NonNullList<ItemStack>) te.getClass().getMethod("getItems").invoke(te);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Loads the line's items and processors by right-click, as a player does. */
    BlockPos[] loadedLine(BlockPos origin, Direction dir, int processors) {
        BlockPos[] at = line(origin, dir);
        assertEquals(ActionResultType.SUCCESS, click(holding(new ItemStack(ItemInit.ME_UNSTABLE_CORE.get())), at[0]));
        for (int i = 0; i < 4; i++) {
            // Example: processors = 3 means each of at[0] to at[3] is clicked three times by a
            // player holding three of its processor, while the charging pylon at[4] gets none.
            PlayerEntity player = holding(new ItemStack(processors()[i], processors));
            for (int n = 0; n < processors; n++) assertEquals(ActionResultType.SUCCESS, click(player, at[i]));
        }
        return at;
    }

    /** The server tile at pos reads a saved tag holding these stacks, as when its chunk loads. */
    void loadSaved(BlockPos pos, ItemStack... stacks) {
        // Starts from the tile's own func_189517_E_ tag, writes the stacks into it, and has the
        // same server tile read it back with the block state at pos.
        CompoundNBT tag = tile(server, pos).func_189517_E_();
        ItemStackHelper.func_191282_a(tag, NonNullList.func_193580_a(ItemStack.field_190927_a, stacks));
        tile(server, pos).func_230337_a_(server.func_180495_p(pos), tag);
    }

    void place(BlockPos pos, Block block) {
        // Every placed position joins fed whatever the block, and nothing here removes it, so a
        // position placed twice is fed twice per tick.
        server.func_175656_a(pos, block.func_176223_P());
        fed.add(pos);
    }

    @SuppressWarnings("unchecked")
    <T extends TileEntity> T tile(World world, BlockPos pos) {
        return (T) world.func_175625_s(pos);
    }

    /** Game ticks: each fed pylon takes what it can of 1000 energy through its capability, then both worlds tick. */
    void tick(int n) {
        for (int i = 0; i < n; i++) {
            for (BlockPos pos : fed) {
                // A position with no tile is skipped, one without the energy capability on DOWN is
                // left alone, and false makes receiveEnergy a real transfer rather than a
                // simulation.
                TileEntity te = server.func_175625_s(pos);
                if (te != null) te.getCapability(CapabilityEnergy.ENERGY, Direction.DOWN).ifPresent(e -> e.receiveEnergy(1000, false));
            }
            client.tick();
            server.tick();
        }
    }

    PlayerEntity holding(ItemStack stack) {
        // loadedLine reuses one such player for all clicks on a pylon, so all those clicks see one
        // held stack.
        PlayerEntity player = new PlayerEntity(server, "player");
        player.func_184611_a(Hand.MAIN_HAND, stack);
        return player;
    }

    ActionResultType click(PlayerEntity player, BlockPos pos) {
        // Hits the top face centre: for example, pos (2,64,0) gives the hit point (2.5,65,0.5) on
        // face UP.
        return player.rightClickBlock(Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5), Direction.UP, pos, false));
    }

    List<ItemStack> drops() {
        return server.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).func_92059_d()).toList();
    }

    /** Draws the client's tile at pos twice through its bound renderer and returns what the item renderer recorded. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<RenderedItem> render(BlockPos pos) {
        // This is the item renderer's own list, cleared first and returned uncopied, so a later
        // render call empties what an earlier one returned.
        List<RenderedItem> rendered = Minecraft.func_71410_x().func_175599_af().rendered;
        rendered.clear();
        TileEntity te = client.func_175625_s(pos);
        // Both passes add to the list, so a renderer recording one item per pass leaves two
        // entries.
        for (int i = 0; i < 2; i++) {
            TileEntityRendererDispatcher.instance.render((TileEntityType) te.getType(), te, 0, new MatrixStack(), type -> null);
        }
        return rendered;
    }
}
