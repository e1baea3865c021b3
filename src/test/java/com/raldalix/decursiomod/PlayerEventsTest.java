/*
 * Covers the working path of the three player events and holds the static helpers that
 * PlayerEventRulesTest imports. A creator's login gift must be given once and survive saving and
 * respawn, a held scythe on an obsidian frame must fill it with portal and strike one bolt, and a
 * sneaking player right-clicking the alien with sixty-four of one item must empty the hand, drop a
 * press and send an action-bar message. The loader runs once for the whole class.
 */
package com.raldalix.decursiomod;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.decursiomod.core.init.ItemInit;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import net.mrscauthd.boss_tools.entity.alien.AlienEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayerEventsTest {

    @BeforeAll
    static void load() {
        StandInLoader.load(Dist.CLIENT);
    }

    /**
     * Adds up func_190916_E over main-inventory stacks whose func_77973_b is the same item object;
     * stacks of 64 and 10 of it give 74, and no match gives 0.
     */
    static int count(PlayerEntity player, Item item) {
        return player.field_71071_by.mainInventory.stream().filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
    }

    /** An empty 2x3 obsidian frame on the X axis whose bottom bar runs from (0,0,0) to (3,0,0). */
    static void buildFrame(World world) {
        // i runs 0 to 3: rows y 0 and y 4 cover x 0 to 3, columns x 0 and x 3 cover y 0 to 3,
        // leaving x 1 to 2, y 1 to 3 open; for example i = 3 places (3,0), (3,4), (0,3) and (3,3).
        BlockState obsidian = Blocks.field_150343_Z.func_176223_P();
        for (int i = 0; i < 4; i++) {
            world.func_175656_a(new BlockPos(i, 0, 0), obsidian);
            world.func_175656_a(new BlockPos(i, 4, 0), obsidian);
            world.func_175656_a(new BlockPos(0, i, 0), obsidian);
            world.func_175656_a(new BlockPos(3, i, 0), obsidian);
        }
    }

    static void click(PlayerEntity player, BlockPos pos) {
        // Hits the centre of the block's top face; z is fixed at 0.5, so it fits only blocks at z
        // 0, which is where every caller clicks.
        player.rightClickBlock(Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, 0.5), Direction.UP, pos, false));
    }

    static <T> List<T> entities(World world, Class<T> type) {
        // Filters by runtime class and casts, so instances of subclasses of type are included.
        return world.entities.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    @Test
    void creatorGetsTheItemOnceAcrossLoginsAndDeath() {
        World world = new World(false);
        PlayerEntity creator = new PlayerEntity(world, "CreatorOne");
        creator.logIn();
        assertEquals(1, count(creator, ItemInit.LITTLE_DEADPINE.get()));

        // The gift record must travel in the saved data: a new object that reads it gets nothing
        // at login.
        CompoundNBT saved = creator.writeWithoutTypeId(new CompoundNBT());
        PlayerEntity loaded = new PlayerEntity(world, "CreatorOne");
        loaded.read(saved);
        loaded.logIn();
        assertEquals(0, count(loaded, ItemInit.LITTLE_DEADPINE.get()));

        // The respawn copy keeps the record as well.
        PlayerEntity respawned = loaded.respawnCopy();
        respawned.logIn();
        assertEquals(0, count(respawned, ItemInit.LITTLE_DEADPINE.get()));
    }

    @Test
    void reaperScytheOnObsidianLightsThePortal() {
        World world = new World(false);
        buildFrame(world);
        PlayerEntity player = new PlayerEntity(world, "Steve");
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(elucent.eidolon.Registry.REAPER_SCYTHE.get()));

        click(player, new BlockPos(1, 0, 0));

        // All six interior cells, x 1 to 2 and y 1 to 3.
        for (int x = 1; x <= 2; x++) {
            for (int y = 1; y <= 3; y++) {
                assertSame(Blocks.NETHER_PORTAL, world.func_180495_p(new BlockPos(x, y, 0)).func_177230_c());
            }
        }
        List<LightningBoltEntity> bolts = entities(world, LightningBoltEntity.class);
        assertEquals(1, bolts.size());
        // func_226277_ct_ and func_226278_cu_ read 1.0 and 0.0, the clicked block's first two
        // coordinates.
        assertEquals(1.0, bolts.get(0).func_226277_ct_());
        assertEquals(0.0, bolts.get(0).func_226278_cu_());
    }

    @Test
    void sneakingWithSixtyFourEmeraldBlocksTradesWithTheAlien() {
        World world = new World(false);
        PlayerEntity player = new PlayerEntity(world, "Steve");
        player.setSneaking(true);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_221739_dF, 64));
        AlienEntity alien = new AlienEntity(world);
        // Called with 5, 64, 5; the drop below is expected at 5.5 on func_226277_ct_.
        alien.func_70107_b(5, 64, 5);
        world.func_217376_c(alien);

        player.rightClickEntity(Hand.MAIN_HAND, alien);

        assertTrue(player.func_184614_ca().func_190926_b());
        List<ItemEntity> drops = entities(world, ItemEntity.class);
        assertEquals(1, drops.size());
        assertSame(ItemInit.ME_CONTROLLER_FRAME_PRESS.get(), drops.get(0).func_92059_d().func_77973_b());
        assertEquals(5.5, drops.get(0).func_226277_ct_());
        // The text is compared verbatim and must go to the action bar.
        assertEquals("Sknaht rof gnidart htiw em!", player.statusMessages.get(0).text().getString());
        assertTrue(player.statusMessages.get(0).actionBar());
    }
}
