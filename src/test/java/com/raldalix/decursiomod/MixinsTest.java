/*
 * Drives each patched behaviour through a small World: the illumination wand's charge and
 * placement, perk experience capped by item stages, the flux field's output rate, the everfull urn
 * filling crucibles, blueprint categories, fluid ingredients, the mana infuser platform, and the
 * age_2 gates on nether portals, golems and the slime sling. Helpers place blocks, add players
 * with stages, and read back blocks and the status messages a player received. Sink is a tile that
 * soaks up energy and fluid, so tests can measure what a block pushes out. Top-level tests cover
 * the main case of each behaviour, and the nested Rules class walks its branches.
 */
package com.raldalix.decursiomod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import alexthw.hexblades.Hexblades;
import blusunrize.immersiveengineering.api.crafting.BlueprintCraftingRecipe;
import blusunrize.immersiveengineering.common.crafting.fluidaware.IngredientFluidStack;
import com.raldalix.decursiomod.blockentities.crucible.*;
import com.raldalix.decursiomod.core.DEConfig;
import com.raldalix.decursiomod.core.init.BlockInit;
import com.raldalix.thitemstages.utils.StageUtil;
import hellfirepvp.astralsorcery.common.auxiliary.charge.AlignmentChargeHandler;
import hellfirepvp.astralsorcery.common.data.research.PlayerPerkData;
import hellfirepvp.astralsorcery.common.item.base.ItemBlockStorage;
import hellfirepvp.astralsorcery.common.lib.RegistriesAS;
import hellfirepvp.astralsorcery.common.perk.PerkLevelManager;
import hellfirepvp.astralsorcery.common.tile.*;
import mythicbotany.MythicBotany;
import mythicbotany.infuser.TileManaInfuser;
import net.minecraft.block.*;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.passive.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.*;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.*;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.*;
import net.minecraftforge.fml.*;
import org.junit.jupiter.api.*;
import slimeknights.tconstruct.TConstruct;
import vazkii.botania.common.block.ModBlocks;
import vazkii.botania.common.block.tile.mana.TileRFGenerator;

/** Each mixin, applied by the Mixin agent, on its stand-in target, started as the game starts it; then the branches of its rules. */
class MixinsTest {
    /**
     * The refusal text, asserted word for word by the portal and golem gates.
     */
    static final String MSG = "You need to have access to the 2nd age to do this.";
    /**
     * JUnit creates a new instance for each test, and nested Rules tests get their own enclosing
     * instance, so every test starts with an empty world.
     */
    final World world = new World(false);

    @BeforeEach
    void load() {
        // BeforeEach in the outer class also runs before each test in Rules.
        StandInLoader.load(Dist.CLIENT);
    }

    /**
     * Appended to each name, so every call makes a distinct player (the first Steve becomes
     * Steve#1). It is static, so it keeps counting across tests.
     */
    static int players;

    /** A new player; stages and charge are kept per name, so each name is used once. */
    static PlayerEntity player(World world, String name, BlockPos at, String... stages) {
        PlayerEntity player = new PlayerEntity(world, name + "#" + ++players);
        player.func_70107_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5);
        world.func_217376_c(player);
        for (String stage : stages) StageUtil.addStage(player, stage);
        return player;
    }

    static void set(World world, BlockPos pos, Block block) {
        world.func_175656_a(pos, block.func_176223_P());
    }

    static Block block(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c();
    }

    static List<String> messages(PlayerEntity player) {
        // Keeps only each message's text, in arrival order, so tests can compare whole lists.
        return player.statusMessages.stream().map(m -> m.text().getString()).toList();
    }

    /** Obsidian frame, 2x3 opening from (0,1,0) in the x plane. */
    static void portalFrame(World world) {
        // Puts obsidian wherever x is -1 or 2 or y is 0 or 4, corners included. That leaves a
        // 2-wide, 3-tall opening at x 0..1, y 1..3.
        for (int x = -1; x <= 2; x++)
            for (int y = 0; y <= 4; y++)
                if (x == -1 || x == 2 || y == 0 || y == 4) set(world, new BlockPos(x, y, 0), Blocks.field_150343_Z);
    }

    /** Iron golem body under (x,2,0). */
    static void golemBody(World world, int x) {
        set(world, new BlockPos(x, 0, 0), Blocks.field_150339_S);
        // One block at y 0 and three across at y 1 form a T, so a head at (x,2,0) completes the
        // golem pattern.
        for (int dx = -1; dx <= 1; dx++) set(world, new BlockPos(x + dx, 1, 0), Blocks.field_150339_S);
    }

    static ActionResultType useWand(PlayerEntity player, BlockPos pos, Direction face) {
        // The hit vector is the block's minimum corner, not the centre of the clicked face.
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vector3d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), face, pos, false);
        ItemUseContext ctx = new ItemUseContext(player, Hand.MAIN_HAND, hit);
        // Calls whichever item the context reports for the main hand, so the wand must be held
        // there first.
        return ctx.func_195996_i().func_77973_b().func_195939_a(ctx);
    }

    /** A tile that takes energy and fluid and gives water without end. */
    static final class Sink extends TileEntity implements IFluidHandlerItem {
        /**
         * An anonymous block that reports a tile entity and creates a Sink, so placing BLOCK gives
         * a Sink at that spot.
         */
        static final Block BLOCK = new Block(AbstractBlock.Properties.create(Material.field_151576_e)) {
            public boolean hasTileEntity(BlockState state) { return true; }
            public TileEntity createTileEntity(BlockState state, IBlockReader world) { return new Sink(); }
        };
        static final TileEntityType<Sink> TYPE = TileEntityType.Builder.func_223042_a(Sink::new, BLOCK).func_206865_a(null);
        /**
         * A capacity of 100000 is far above the 128 per tick and 200 in total that the tests push,
         * so it never limits them.
         */
        final EnergyStorage energy = new EnergyStorage(100000);
        /**
         * Running total of fluid accepted with EXECUTE. Simulated fills leave it unchanged.
         */
        int filled;

        Sink() { super(TYPE); }

        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // Every side gets the same energy storage.
            if (cap == CapabilityEnergy.ENERGY) return LazyOptional.of(() -> energy).cast();
            // Both the block and the item fluid capability resolve to this tile, which lets SPRING
            // use a Sink as its item capability provider. Any other capability falls through to
            // the base tile.
            boolean fluid = cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY || cap == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY;
            return fluid ? LazyOptional.of(() -> this).cast() : super.getCapability(cap, side);
        }

        public int fill(FluidStack resource, FluidAction action) {
            // Takes the whole amount on every call, so the tank never fills up.
            if (action == FluidAction.EXECUTE) filled += resource.getAmount();
            return resource.getAmount();
        }

        public FluidStack getFluidInTank(int tank) { return FluidStack.EMPTY; }
        /**
         * Draining by stack hands back a copy of exactly what was asked for, which is the endless
         * water. Draining by amount gives nothing.
         */
        public FluidStack drain(FluidStack resource, FluidAction action) { return resource.copy(); }
        public ItemStack getContainer() { return ItemStack.field_190927_a; }
        public FluidStack drain(int maxDrain, FluidAction action) { return FluidStack.EMPTY; }
    }

    /** An item whose fluid handler ignores the stack's count, unlike a bucket. */
    static final Item SPRING = new Item(new Item.Properties()) {
        public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) { return new Sink(); }
    };

    @Test
    void wandPlacesItsLightForCharge() {
        BlockPos floor = BlockPos.ZERO;
        set(world, floor, Blocks.field_150343_Z);
        PlayerEntity player = player(world, "Steve", new BlockPos(3, 1, 3));
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(RegistriesAS.ILLUMINATION_WAND.get()));
        // 1000 charge to start. The placement below costs 300, leaving 700.
        AlignmentChargeHandler.INSTANCE.setCharge(player, LogicalSide.SERVER, 1000F);
        assertEquals(ActionResultType.SUCCESS, useWand(player, floor, Direction.UP));
        // The light goes on the clicked face, one block above the obsidian.
        assertSame(RegistriesAS.WAND_LIGHT.get(), block(world, floor.up()));
        assertEquals(700F, AlignmentChargeHandler.INSTANCE.getCharge(player, LogicalSide.SERVER));
        // sneaking reverts the player's block; the sound's pitch comes from the shared random (0.9 + 0.2 * 0.73)
        BlockPos pos = new BlockPos(0, 5, 0);
        set(world, pos, RegistriesAS.TRANSLUCENT_BLOCK.get());
        ((TileTranslucentBlock) world.func_175625_s(pos)).setFakedState(Blocks.field_150339_S.func_176223_P());
        player.setSneaking(true);
        // The seed must be set just before the use, because any earlier draw from the same random
        // would change the pitch.
        ItemBlockStorage.random.setSeed(0);
        assertEquals(ActionResultType.SUCCESS, useWand(player, pos, Direction.UP));
        assertSame(Blocks.field_150339_S, block(world, pos));
        // Only the newest sound is checked.
        assertTrue(world.sounds.get(world.sounds.size() - 1).contains("pitch 1.05"), world.sounds.toString());
    }

    @Test
    void perkGainsStopAtTheStageCap() {
        PlayerEntity player = player(world, "Steve", BlockPos.ZERO);
        PlayerPerkData perks = new PlayerPerkData();
        // With no stages the cap is level 1, so none of the 5000 is kept.
        perks.modifyExp(5000, player);
        assertEquals(0, perks.getPerkExp());
    }

    @Test
    void fluxFieldSends128ATick() {
        BlockPos pos = BlockPos.ZERO;
        set(world, pos, ModBlocks.RF_GENERATOR.get());
        set(world, pos.func_177974_f(), Sink.BLOCK);
        TileRFGenerator field = (TileRFGenerator) world.func_175625_s(pos);
        // 1000 mana in. One tick moves 128 into the Sink to the east, leaving 872.
        field.receiveMana(1000);
        world.tick();
        assertEquals(128, ((Sink) world.func_175625_s(pos.func_177974_f())).energy.getEnergyStored());
        assertEquals(872, field.getCurrentMana());
    }

    @Test
    void everfullUrnFillsCrucibles() {
        // The client world must be in place before the tick, since the urn's effect adds particles
        // to it.
        Minecraft.func_71410_x().field_71441_e = new ClientWorld();
        set(world, BlockPos.ZERO, Hexblades.EVERFULL_URN.get());
        // (2,1,-2) lies on the edge of the urn's reach, which urnRules shows as 2 blocks on x and
        // z and 1 on y.
        BlockPos at = new BlockPos(2, 1, -2);
        set(world, at, BlockInit.CRUCIBLE.get());
        world.tick();
        assertEquals(CrucibleBlock.State.WATER, ((CrucibleTileEntity) world.func_175625_s(at)).getFluid());
        assertFalse(Minecraft.func_71410_x().field_71441_e.particles.isEmpty());
    }

    @Test
    void blueprintCategoriesJoinIEs() {
        // containsAll allows other categories as well; only these five must be present.
        assertTrue(BlueprintCraftingRecipe.recipeCategories.containsAll(List.of(
                "backpack_upgrades", "tools_attachments_i", "tools_attachments_ii", "scanner_modules", "components")));
    }

    @Test
    void fluidIngredientWantsACountOfOne() {
        IngredientFluidStack ingredient = new IngredientFluidStack(new FluidStack(Fluids.field_204546_a, 1000));
        // Count 1 passes and count 2 fails, even though SPRING's handler would give the full 1000
        // for either stack.
        assertTrue(ingredient.test(new ItemStack(SPRING, 1)));
        assertFalse(ingredient.test(new ItemStack(SPRING, 2)));
    }

    @Test
    void manaInfuserWantsRunedMarbleAndElementium() {
        BlockPos infuser = new BlockPos(0, 1, 0);
        set(world, infuser, MythicBotany.MANA_INFUSER.get());
        // (x == 0) != (z == 0) is true only when exactly one coordinate is 0. So the four edge
        // centres such as (0,1) and (-1,0) get elementium, while the corners and the centre (0,0)
        // get runed marble.
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++)
                set(world, new BlockPos(x, 0, z), (x == 0) != (z == 0) ? ModBlocks.elementiumBlock : RegistriesAS.MARBLE_RUNED.get());
        assertTrue(((TileManaInfuser) world.func_175625_s(infuser)).hasValidPlatform());
    }

    @Test
    void portalLightsOnlyForAge2() {
        portalFrame(world);
        PlayerEntity player = player(world, "Steve", new BlockPos(0, 1, 3));
        set(world, new BlockPos(0, 1, 0), Blocks.FIRE);
        assertNotSame(Blocks.NETHER_PORTAL, block(world, new BlockPos(0, 2, 0)));
        assertEquals(List.of(MSG), messages(player));
        StageUtil.addStage(player, "age_2");
        set(world, new BlockPos(1, 1, 0), Blocks.FIRE);
        assertSame(Blocks.NETHER_PORTAL, block(world, new BlockPos(0, 2, 0)));
    }

    @Test
    void golemSpawnsOnlyForAge2() {
        golemBody(world, 0);
        PlayerEntity player = player(world, "Steve", new BlockPos(3, 0, 3));
        set(world, new BlockPos(0, 2, 0), Blocks.field_196625_cS);
        assertFalse(world.entities.stream().anyMatch(e -> e instanceof IronGolemEntity));
        assertTrue(messages(player).contains(MSG));
        set(world, new BlockPos(0, 2, 0), Blocks.field_150350_a);
        StageUtil.addStage(player, "age_2");
        set(world, new BlockPos(0, 2, 0), Blocks.field_196625_cS);
        assertTrue(world.entities.stream().anyMatch(e -> e instanceof IronGolemEntity));
    }

    @Test
    void slingStripsDolphinsGrace() {
        PlayerEntity player = player(world, "Steve", BlockPos.ZERO);
        ItemStack sling = new ItemStack(TConstruct.EARTH_SLIME_SLING.get());
        player.func_184611_a(Hand.MAIN_HAND, sling);
        // 200 ticks of the effect, so it is still active when the sling is used.
        player.addPotionEffect(new EffectInstance(Effects.field_206827_D, 200));
        assertEquals(ActionResultType.FAIL, sling.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND).getType());
        assertFalse(player.func_70644_a(Effects.field_206827_D));
        assertEquals(List.of("The sling scarred the dolphin's grace off of you!"), messages(player));
    }

    @Nested
    class Rules {
        final BlockPos origin = BlockPos.ZERO;

        @Test
        void wandRules() {
            AlignmentChargeHandler charge = AlignmentChargeHandler.INSTANCE;
            PlayerEntity steve = player(world, "Steve", new BlockPos(5, 1, 5));
            steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(RegistriesAS.ILLUMINATION_WAND.get()));
            // 400 charge is enough for one 300 placement. That leaves 100, too little for a
            // second.
            charge.setCharge(steve, LogicalSide.SERVER, 400F);
            // an illuminator is fed, nothing is placed and no charge is drained
            set(world, origin, RegistriesAS.ILLUMINATOR.get());
            assertEquals(ActionResultType.SUCCESS, useWand(steve, origin, Direction.UP));
            // The illuminator counts the wand use instead of a light being placed.
            assertEquals(1, ((TileIlluminator) world.func_175625_s(origin)).getWandUses());
            assertEquals(400F, charge.getCharge(steve, LogicalSide.SERVER));
            // a replaceable clicked block is replaced itself, for 300
            BlockPos air = new BlockPos(0, 3, 0);
            assertEquals(ActionResultType.SUCCESS, useWand(steve, air, Direction.UP));
            assertSame(RegistriesAS.WAND_LIGHT.get(), block(world, air));
            assertEquals(100F, charge.getCharge(steve, LogicalSide.SERVER));
            // too little charge: nothing placed
            assertEquals(ActionResultType.SUCCESS, useWand(steve, origin.func_177974_f(), Direction.UP));
            assertSame(Blocks.field_150350_a, block(world, origin.func_177974_f()));
            // used on its own light: removed, free
            assertEquals(ActionResultType.SUCCESS, useWand(steve, air, Direction.UP));
            assertSame(Blocks.field_150350_a, block(world, air));
            assertEquals(100F, charge.getCharge(steve, LogicalSide.SERVER));
            // sneaking reverts the player's own or an unowned translucent block, not another's
            steve.setSneaking(true);
            PlayerEntity alex = player(world, "Alex", new BlockPos(6, 1, 6));
            // Each index is also the x position of its block: 0 is Steve's, 1 has no owner, 2 is
            // Alex's. So i < 2 expects iron back and index 2 keeps the translucent block.
            UUID[] owners = {steve.func_110124_au(), null, alex.func_110124_au()};
            for (int i = 0; i < owners.length; i++) {
                BlockPos pos = new BlockPos(i, 5, 0);
                set(world, pos, RegistriesAS.TRANSLUCENT_BLOCK.get());
                TileTranslucentBlock tile = (TileTranslucentBlock) world.func_175625_s(pos);
                tile.setFakedState(Blocks.field_150339_S.func_176223_P());
                tile.setPlayerUUID(owners[i]);
                assertEquals(ActionResultType.SUCCESS, useWand(steve, pos, Direction.UP));
                assertSame(i < 2 ? Blocks.field_150339_S : RegistriesAS.TRANSLUCENT_BLOCK.get(), block(world, pos));
            }
        }

        @Test
        void perkRules() {
            // Each stage set pairs with a level cap: none gives 1, age_2 gives 20, age_3 gives 30,
            // and age_2 with age_4 gives 40, so the highest stage decides.
            String[][] stages = {{}, {"age_2"}, {"age_3"}, {"age_2", "age_4"}};
            int[] caps = {1, 20, 30, 40};
            for (int i = 0; i < stages.length; i++) {
                PlayerEntity player = player(world, "P", origin, stages[i]);
                PlayerPerkData perks = new PlayerPerkData();
                // 1000 gains of 5000 go far past any cap, so the level read back is the cap
                // itself.
                for (int n = 0; n < 1000; n++) perks.modifyExp(5000, player);
                assertEquals(caps[i], PerkLevelManager.getLevel(perks.getPerkExp(), player, LogicalSide.SERVER), "cap " + i);
            }
            PlayerEntity player = player(world, "Q", origin, "age_2");
            PlayerPerkData perks = new PlayerPerkData();
            double[][] steps = {{1000, 80}, {30, 110}, {-60, 50}, {-500, 0}}; // gains: 8% of the 1000 to level 2 at most
            // Gains are limited to 80 per call, so 1000 gives 80 and then 30 is kept whole (110).
            // Losses are taken in full but stop at 0: 50 - 500 gives 0, not -450.
            for (double[] step : steps) {
                perks.modifyExp(step[0], player);
                assertEquals(step[1], perks.getPerkExp(), "after " + step[0]);
            }
        }

        @Test
        void fluxFieldRules() {
            set(world, origin, ModBlocks.RF_GENERATOR.get());
            TileRFGenerator field = (TileRFGenerator) world.func_175625_s(origin);
            // The capacity is 1280. 1200 is not yet full, and adding 200 clamps to 1280, dropping
            // the extra 120.
            field.receiveMana(1200);
            assertFalse(field.isFull());
            field.receiveMana(200);
            assertEquals(1280, field.getCurrentMana());
            assertTrue(field.isFull());
            world.tick(); // no neighbour takes it: all kept
            assertEquals(1280, field.getCurrentMana());
            // A new world with the Sink below. 200 mana sends 128 on the first tick and the
            // remaining 72 on the next, so output is held to 128 per tick.
            World w = new World(false);
            set(w, origin, ModBlocks.RF_GENERATOR.get());
            set(w, origin.func_177977_b(), Sink.BLOCK);
            field = (TileRFGenerator) w.func_175625_s(origin);
            Sink sink = (Sink) w.func_175625_s(origin.func_177977_b());
            field.receiveMana(200);
            w.tick();
            assertEquals(List.of(72, 128), List.of(field.getCurrentMana(), sink.energy.getEnergyStored()));
            w.tick();
            assertEquals(List.of(0, 200), List.of(field.getCurrentMana(), sink.energy.getEnergyStored()));
        }

        @Test
        void urnRules() {
            ClientWorld client = new ClientWorld();
            Minecraft.func_71410_x().field_71441_e = client;
            set(world, origin, Hexblades.EVERFULL_URN.get());
            // two inside the box, three outside, one already full
            BlockPos[] at = {new BlockPos(-2, -1, -2), new BlockPos(2, 1, 2), new BlockPos(-3, 0, 0), new BlockPos(0, -2, 0), new BlockPos(0, 0, 4), new BlockPos(1, 0, 1)};
            for (BlockPos pos : at) set(world, pos, BlockInit.CRUCIBLE.get());
            ((CrucibleTileEntity) world.func_175625_s(at[5])).setFluid(CrucibleBlock.State.WATER);
            set(world, origin.func_177978_c(), Sink.BLOCK);
            world.tick();
            // Only the first five are checked. at[0] and at[1] sit at opposite corners of the
            // reach (x and z within 2, y within 1), while at[2..4] each break one bound by a
            // single block.
            for (int i = 0; i < 5; i++) assertEquals(i < 2 ? "WATER" : "EMPTY", ((CrucibleTileEntity) world.func_175625_s(at[i])).getFluid().name());
            // the refill effect shows on the client at each crucible filled (and only there)
            String shown = client.particles.toString();
            // Particles sit at the block centre, so the crucible at (-2,-1,-2) shows at
            // -1.50,-0.50,-1.50, each coordinate plus 0.5.
            assertTrue(shown.contains(" at -1.50,-0.50,-1.50") && shown.contains(" at 2.50,1.50,2.50") && !shown.contains(" at 1.50,0.50,1.50"), shown);
            // the urn's own tick goes on: it still pours into the fluid handler beside it
            assertTrue(((Sink) world.func_175625_s(origin.func_177978_c())).filled > 0);
        }

        @Test
        void manaInfuserRules() {
            BlockPos infuserPos = new BlockPos(0, 1, 0);
            set(world, infuserPos, MythicBotany.MANA_INFUSER.get());
            TileManaInfuser infuser = (TileManaInfuser) world.func_175625_s(infuserPos);
            Block marble = RegistriesAS.MARBLE_RUNED.get(), elementium = ModBlocks.elementiumBlock;
            for (int x = -1; x <= 1; x++)
                for (int z = -1; z <= 1; z++)
                    set(world, new BlockPos(x, 0, z), (x == 0) != (z == 0) ? elementium : marble);
            assertTrue(infuser.hasValidPlatform());
            // Each case breaks one rule and is undone before the next: an empty corner, elementium
            // on a corner, marble on an edge, and elementium in the centre.
            Object[][] breaks = {{new BlockPos(1, 0, 1), Blocks.field_150350_a}, {new BlockPos(-1, 0, -1), elementium},
                    {new BlockPos(0, 0, 1), marble}, {new BlockPos(0, 0, 0), elementium}};
            for (Object[] b : breaks) {
                BlockPos pos = (BlockPos) b[0];
                Block before = block(world, pos);
                set(world, pos, (Block) b[1]);
                assertFalse(infuser.hasValidPlatform(), pos.toString());
                set(world, pos, before);
            }
            for (int x = -1; x <= 1; x++)
                for (int z = -1; z <= 1; z++) set(world, new BlockPos(x, 0, z), elementium);
            assertFalse(infuser.hasValidPlatform()); // the addon's own all-elementium platform
        }

        /**
         * Frames the world and lights fire at (0,1,0). It reports success if (1,3,0), the opposite
         * top cell of the opening, has become a portal.
         */
        boolean lightPortal(World world) {
            portalFrame(world);
            set(world, new BlockPos(0, 1, 0), Blocks.FIRE);
            return block(world, new BlockPos(1, 3, 0)) == Blocks.NETHER_PORTAL;
        }

        @Test
        void portalRules() {
            PlayerEntity steve = player(world, "Steve", new BlockPos(0, 1, 3));
            // no frame: no portal, nobody told
            set(world, new BlockPos(9, 1, 9), Blocks.field_150343_Z);
            set(world, new BlockPos(9, 2, 9), Blocks.FIRE);
            assertTrue(messages(steve).isEmpty());
            // option off: the fire's own behaviour lights it for anyone
            DEConfig.COMMON.scytheNetherPortal.set(false);
            assertTrue(lightPortal(world));
            assertTrue(messages(steve).isEmpty());
            DEConfig.COMMON.scytheNetherPortal.set(true);
            // age_2 in the nether lights; in the end it does not, and the player is told
            World nether = new World(false, World.field_234919_h_);
            player(nether, "N", new BlockPos(0, 1, 3), "age_2");
            assertTrue(lightPortal(nether));
            World end = new World(false, World.THE_END);
            PlayerEntity e = player(end, "E", new BlockPos(0, 1, 3), "age_2");
            assertFalse(lightPortal(end));
            assertEquals(List.of(MSG), messages(e));
            // nobody in the overworld: no portal, and the fire stays
            World empty = new World(false);
            assertFalse(lightPortal(empty));
            assertSame(Blocks.FIRE, block(empty, new BlockPos(0, 1, 0)));
        }

        @Test
        void golemRules() {
            // no stage, no pattern: nothing, nobody told
            PlayerEntity steve = player(world, "Steve", new BlockPos(3, 0, 3));
            set(world, new BlockPos(5, 0, 5), Blocks.field_196625_cS);
            assertTrue(messages(steve).isEmpty());
            // no stage, snow golem pattern: told, no golem
            set(world, new BlockPos(0, 0, 0), Blocks.field_196604_cC);
            set(world, new BlockPos(0, 1, 0), Blocks.field_196604_cC);
            set(world, new BlockPos(0, 2, 0), Blocks.field_196625_cS);
            assertEquals(List.of(MSG), messages(steve));
            assertTrue(world.entities.stream().noneMatch(en -> en instanceof SnowGolemEntity));
            // age_2: the snow golem comes
            set(world, new BlockPos(0, 2, 0), Blocks.field_150350_a);
            StageUtil.addStage(steve, "age_2");
            set(world, new BlockPos(0, 2, 0), Blocks.field_196625_cS);
            assertTrue(world.entities.stream().anyMatch(en -> en instanceof SnowGolemEntity));
            // a player with age_2 farther than 10 blocks: no golem
            World far = new World(false);
            golemBody(far, 0);
            // The player stands 11 blocks out on x and 2 below the head, about 11.2 blocks away,
            // which is past the 10-block limit.
            player(far, "Far", new BlockPos(11, 0, 0), "age_2");
            set(far, new BlockPos(0, 2, 0), Blocks.field_196625_cS);
            assertTrue(far.entities.stream().noneMatch(en -> en instanceof IronGolemEntity));
            // away from the world's origin, a player with age_2 near the one nearest brings the golem
            World away = new World(false);
            // The body is built at x 100, so distances are measured from the head and not from the
            // world's origin.
            golemBody(away, 100);
            player(away, "Near", new BlockPos(101, 0, 1));
            player(away, "Aged", new BlockPos(104, 0, 4), "age_2");
            set(away, new BlockPos(100, 2, 0), Blocks.field_196625_cS);
            assertTrue(away.entities.stream().anyMatch(en -> en instanceof IronGolemEntity));
        }

        @Test
        void slingRules() {
            PlayerEntity steve = player(world, "Steve", origin);
            ItemStack sling = new ItemStack(TConstruct.EARTH_SLIME_SLING.get());
            steve.func_184611_a(Hand.MAIN_HAND, sling);
            // on, without the effect: drawn, SUCCESS
            assertEquals(ActionResultType.SUCCESS, sling.func_77973_b().func_77659_a(world, steve, Hand.MAIN_HAND).getType());
            // The main hand becomes the active hand, meaning the sling is being drawn.
            assertEquals(Hand.MAIN_HAND, steve.getActiveHand());
            // off: the sling's own use, the effect kept
            DEConfig.COMMON.dolphinSling.set(false);
            steve.addPotionEffect(new EffectInstance(Effects.field_206827_D, 200));
            assertEquals(ActionResultType.CONSUME, sling.func_77973_b().func_77659_a(world, steve, Hand.MAIN_HAND).getType());
            assertTrue(steve.func_70644_a(Effects.field_206827_D));
            assertTrue(messages(steve).isEmpty());
        }
    }
}
