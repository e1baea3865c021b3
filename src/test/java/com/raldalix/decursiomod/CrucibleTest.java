/*
 * Fixture and end-to-end tests for the crucible. setUp builds a fresh server World linked to a
 * ClientWorld it mirrors to, plus a player. place, use, filled and drop drive the crucible the way
 * the game does: block placement, a right-click on the top face, and item entities handled on
 * World.tick. held, items and recipe read back slot contents, ingredient matches and recipes with
 * the decursiotest namespace. CrucibleRulesTest reuses these helpers through an instance.
 */
package com.raldalix.decursiomod;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.crucible.CrucibleBlock.State;
import com.raldalix.decursiomod.blockentities.crucible.CrucibleTileEntity;
import com.raldalix.decursiomod.core.init.*;
import com.raldalix.decursiomod.recipes.crucible.CrucibleRecipe;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.RecordingVertexBuilder.Vertex;
import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.stream.*;
import net.minecraft.block.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.*;

/** The crucible's jobs, started as the game reaches them: right-click, dropped items on the world's tick, sync, render, HUD. */
class CrucibleTest {
    /**
     * Every helper works on this one position, so each test holds a single crucible.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Hit at the centre of the top face of POS: y 65 is one above the block's y of 64, facing UP.
     */
    static final BlockRayTraceResult HIT = new BlockRayTraceResult(new Vector3d(0.5, 65, 0.5), Direction.UP, POS, false);
    World server;
    ClientWorld client;
    PlayerEntity player;

    @BeforeEach
    void setUp() {
        // Runs before each test, so each test starts with the client dist loaded and a reset game
        // instance.
        StandInLoader.load(Dist.CLIENT);
        Minecraft.func_71410_x().reset();
        server = new World(false);
        client = new ClientWorld();
        // Linking the worlds lets tests read the client's copy of the tile, as the sync and render
        // tests do.
        server.client = client;
        player = new PlayerEntity(server, "Steve");
    }

    /** A crucible placed on the given block (the server mirrors both to its client world). */
    CrucibleTileEntity place(Block below) {
        // The block below is set before the crucible; the cast assumes placing the crucible block
        // created a CrucibleTileEntity at POS.
        server.func_175656_a(POS.func_177977_b(), below.func_176223_P());
        server.func_175656_a(POS, BlockInit.CRUCIBLE.get().func_176223_P());
        return (CrucibleTileEntity) server.func_175625_s(POS);
    }

    ActionResultType use(ItemStack held) {
        // Puts the stack in the main hand and right-clicks at HIT; what the interaction leaves in
        // the hand stays there for the caller to check.
        player.func_184611_a(Hand.MAIN_HAND, held);
        return player.rightClickBlock(Hand.MAIN_HAND, HIT);
    }

    /** A crucible on the block below, filled from a water bucket. */
    CrucibleTileEntity filled(Block below) {
        CrucibleTileEntity tile = place(below);
        // Asserting here makes a failed fill stop the test at setup rather than at a later, less
        // clear assertion.
        assertEquals(ActionResultType.SUCCESS, use(new ItemStack(Items.field_151131_as)));
        return tile;
    }

    /** Drops a stack into the crucible and ticks the world once. */
    ItemEntity drop(ItemStack stack) {
        // Spawns at y 64.4, inside POS's block space just above its floor and centred on x and z,
        // so the crucible sees it on this tick; one tick takes at most one item, so callers tick
        // again for larger stacks.
        ItemEntity entity = new ItemEntity(server, 0.5, 64.4, 0.5, stack);
        server.func_217376_c(entity);
        server.tick();
        return entity;
    }

    /**
     * Reads the eight slots in order and drops empty ones, so slots [a, empty, b] give [a, b].
     */
    static List<Item> held(CrucibleTileEntity tile) {
        return IntStream.range(0, 8).mapToObj(i -> tile.getItemHandler().func_70301_a(i))
                .filter(s -> !s.func_190926_b()).map(ItemStack::func_77973_b).toList();
    }

    /**
     * The items of the ingredient's matching stacks, in listed order, so two ingredients compare
     * by content rather than identity.
     */
    static List<Item> items(Ingredient ingredient) {
        return Arrays.stream(ingredient.func_193365_a()).map(ItemStack::func_77973_b).toList();
    }

    /**
     * Searches a fresh world's recipe manager by id in the decursiotest namespace and casts the
     * match; an unknown path throws from orElseThrow.
     */
    static CrucibleRecipe recipe(String path) {
        return (CrucibleRecipe) new World(false).func_199532_z().func_199510_b().stream()
                .filter(r -> r.func_199560_c().equals(new ResourceLocation("decursiotest", path))).findFirst().orElseThrow();
    }

    @Test
    void craftsOnACampfireWhenTheCatalystFallsIn() {
        CrucibleTileEntity tile = filled(Blocks.field_222433_lV);
        // Filling leaves the player holding the empty container.
        assertSame(Items.field_151133_ar, player.func_184614_ca().func_77973_b());
        assertEquals(State.WATER, tile.getFluid());

        drop(new ItemStack(Items.field_151145_ak));
        drop(new ItemStack(ItemInit.PRIME_INGOT.get()));
        // Items take slots in drop order.
        assertEquals(List.of(Items.field_151145_ak, ItemInit.PRIME_INGOT.get()), held(tile));
        // A stack of three: the craft uses one and leaves two on the entity.
        ItemEntity catalyst = drop(new ItemStack(Items.field_221739_dF, 3));

        assertEquals(2, catalyst.func_92059_d().func_190916_E());
        ItemEntity output = (ItemEntity) server.entities.stream()
                .filter(e -> e instanceof ItemEntity i && i.func_92059_d().func_77973_b() == ItemInit.URU_INGOT.get()).findFirst().orElseThrow();
        // The output is spawned at y 65.5, one and a half above POS's 64, and carries the
        // cruciblespawned tag that keeps it from being taken back in.
        assertEquals(2, output.func_92059_d().func_190916_E());
        assertEquals(65.5, output.func_226278_cu_());
        assertTrue(output.func_184216_O().contains("cruciblespawned"));
        assertEquals(State.EMPTY, tile.getFluid());
        assertEquals(List.of(), held(tile));
        assertTrue(server.sounds.stream().anyMatch(s -> s.startsWith("minecraft:entity.experience_orb.pickup")));
    }

    @Test
    void recipesLoadFromJsonAndCrossTheNetwork() {
        // Checks each parsed field of a recipe loaded from JSON: type, soul-fire flag, the fifth
        // ingredient accepting either of two mixes, and the catalyst.
        CrucibleRecipe recipe = recipe("shattered_singularity");
        assertSame(CrucibleRecipe.CRUCIBLE_RECIPE_TYPE, recipe.func_222127_g());
        assertTrue(recipe.soulFire());
        assertEquals(List.of(ItemInit.UNMOLDED_IRON_MIX.get(), ItemInit.UNMOLDED_LEAD_MIX.get()), items(recipe.func_192400_c().get(4)));
        assertEquals(List.of(Items.field_151145_ak), items(recipe.getCatalyst()));

        @SuppressWarnings("unchecked")
        IRecipeSerializer<CrucibleRecipe> serializer = (IRecipeSerializer<CrucibleRecipe>) recipe.func_199559_b();
        assertSame(RecipesInit.CRUCIBLE_RECIPE_SERIALIZER.get(), serializer);
        // Each recipe is written to a buffer and read back under the same id; ingredients,
        // catalyst, result item and count and the soul-fire flag must survive, for two different
        // recipes.
        for (CrucibleRecipe sent : List.of(recipe, recipe("uru_ingot"))) {
            PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
            serializer.func_199427_a_(buffer, sent);
            CrucibleRecipe read = serializer.func_199426_a_(sent.func_199560_c(), buffer);
            assertEquals(sent.func_192400_c().stream().map(CrucibleTest::items).toList(), read.func_192400_c().stream().map(CrucibleTest::items).toList());
            assertEquals(items(sent.getCatalyst()), items(read.getCatalyst()));
            assertSame(sent.func_77571_b().func_77973_b(), read.func_77571_b().func_77973_b());
            assertEquals(sent.func_77571_b().func_190916_E(), read.func_77571_b().func_190916_E());
            assertEquals(sent.soulFire(), read.soulFire());
        }
    }

    @Test
    void contentsSurviveSaveLoadAndTheUpdatePacket() {
        CrucibleTileEntity tile = filled(Blocks.field_222433_lV);
        // The first save holds an empty crucible; the second, after two drops, is the state the
        // load below must read.
        server.save();
        drop(new ItemStack(ItemInit.UNMOLDED_IRON_MIX.get()));
        drop(new ItemStack(Items.field_151145_ak));
        server.save();

        CrucibleTileEntity loaded = TileEntities.CRUCIBLE.get().func_200968_a();
        // A fresh tile from the type's factory reads the saved compound with the original's block
        // state.
        loaded.func_230337_a_(tile.func_195044_w(), server.saved.get(POS));
        assertEquals(held(tile), held(loaded));
        // filledslots counts the non-empty slots: two dropped items give 2, in the loaded tile's
        // update tag and in the client's.
        assertEquals(2, loaded.func_189517_E_().func_74762_e("filledslots"));

        // The client tile is never written directly here; its contents and fluid come from the
        // server tile's updates.
        CrucibleTileEntity synced = (CrucibleTileEntity) client.func_175625_s(POS);
        assertEquals(List.of(ItemInit.UNMOLDED_IRON_MIX.get(), Items.field_151145_ak), held(synced));
        assertEquals(2, synced.func_189517_E_().func_74762_e("filledslots"));
        assertEquals(State.WATER, synced.getFluid());
    }

    @Test
    void waterIsDrawnTintedOnlyWhileTheCrucibleHoldsWater() {
        // Placed without water, the client tile renders nothing, not even an empty buffer.
        place(Blocks.field_222433_lV);
        CrucibleTileEntity clientTile = (CrucibleTileEntity) client.func_175625_s(POS);
        RecordingRenderTypeBuffer empty = new RecordingRenderTypeBuffer();
        TileEntityRendererDispatcher.instance.render(TileEntities.CRUCIBLE.get(), clientTile, 0, new MatrixStack(), empty);
        assertTrue(empty.buffers.isEmpty());

        use(new ItemStack(Items.field_151131_as));
        RecordingRenderTypeBuffer buffer = new RecordingRenderTypeBuffer();
        // After filling, rendering draws one quad of 4 vertices, tinted by the listed RGB with
        // alpha 192, at height 0.75 and with full-bright light.
        assertTrue(TileEntityRendererDispatcher.instance.render(TileEntities.CRUCIBLE.get(), clientTile, 0, new MatrixStack(), buffer));
        List<Vertex> quad = buffer.buffers.get(RenderType.func_228647_g_()).vertices;
        TextureAtlasSprite water = Minecraft.func_71410_x().func_228015_a_(AtlasTexture.field_110575_b)
                .apply(new ResourceLocation("minecraft", "block/water_still"));
        assertEquals(4, quad.size());
        for (Vertex v : quad) {
            assertEquals(List.of(0x3F, 0x76, 0xE4, 192), List.of(v.red(), v.green(), v.blue(), v.alpha()));
            assertEquals(0.75F, v.y());
            assertEquals(TileEntityRendererDispatcher.FULL_BRIGHT, v.light());
        }
        // The third vertex sits at 0.875 on x and z, which is 14/16, and its u and v are the water
        // sprite's values at 14, so the texture covers the same span as the geometry.
        assertEquals(List.of(0.875F, 0.875F), List.of(quad.get(2).x(), quad.get(2).z()));
        assertEquals(List.of(water.func_94214_a(14), water.func_94207_b(14)), List.of(quad.get(2).u(), quad.get(2).v()));
    }

    @Test
    void hudShowsTheIngredientsAndEachMatchingRecipe() {
        // Two held ingredients, a client player with the catalyst in hand and the crosshair on the
        // crucible set up the overlay drawing.
        filled(Blocks.field_222433_lV);
        drop(new ItemStack(Items.field_151145_ak));
        drop(new ItemStack(ItemInit.PRIME_INGOT.get()));
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = client;
        mc.field_71439_g = new ClientPlayerEntity(client, "Alex");
        mc.field_71476_x = HIT;

        mc.field_71439_g.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_221739_dF));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), RenderGameOverlayEvent.ElementType.ALL));

        // Exactly one texture is bound: the HUD sheet.
        assertEquals(List.of(new ResourceLocation("decursiomod", "textures/gui/crucible_hud.png")), mc.field_71446_o.bound);
        // The frame at u 0 is drawn at 246,112, 22 by 15 pixels.
        assertTrue(RenderSystem.calls.contains("texturedRect 246 112 uv 0 0 size 22 15"));
        var drawn = mc.func_175599_af().guiItems;
        // Drawn order is the output, the held catalyst, then the ingredients; positions pair as
        // (269,112) just past the frame's right edge at 246+22=268, (253,126), then (205,88) and
        // (205,136), 24 above and below the frame's y.
        assertEquals(List.of(ItemInit.URU_INGOT.get(), Items.field_221739_dF, Items.field_151145_ak, ItemInit.PRIME_INGOT.get()),
                drawn.stream().map(g -> g.stack().func_77973_b()).toList());
        assertEquals(List.of(269.0, 112.0, 253.0, 126.0, 205.0, 88.0, 205.0, 136.0),
                drawn.stream().flatMap(g -> Stream.of(g.screenX(), g.screenY())).toList());
        // "+" is the first text drawn, and the profiler log shows the overlay runs inside its own
        // named section.
        assertEquals("+", mc.field_71466_p.drawn.get(0).text());
        assertEquals(List.of("start decursio-hud", "end"), mc.profilerLog);

        // Holding field_151145_ak instead draws the frame at u 22, the next 22-pixel frame on the
        // sheet.
        mc.field_71439_g.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151145_ak));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), RenderGameOverlayEvent.ElementType.ALL));
        assertTrue(RenderSystem.calls.contains("texturedRect 246 112 uv 22 0 size 22 15"));
    }
}
