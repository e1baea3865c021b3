/*
 * Loads the mod on the client side and checks that its registrations landed: each block paired
 * with its own block item, each RegistryObject field of ItemInit registered under its id, tile
 * entity types bound to renderers, fluids, the crucible recipe serializer, config values, a client
 * property, and the creative tab's icon and contents. fromMod narrows a Forge registry to entries
 * in the decursiomod namespace, so the fixed counts ignore vanilla and other mods.
 */
package com.raldalix.decursiomod;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.core.DEConfig;
import com.raldalix.decursiomod.core.Util.ClientProperties;
import com.raldalix.decursiomod.core.init.BlockInit;
import com.raldalix.decursiomod.core.init.DMItemGroup;
import com.raldalix.decursiomod.core.init.ItemInit;
import com.raldalix.decursiomod.core.init.RecipesInit;
import com.raldalix.decursiomod.recipes.crucible.CrucibleRecipeSerializer;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadingTest {

    /**
     * Filters by the namespace of each entry's key. The counts asserted below (11 blocks, 6 tile
     * entity types, 4 fluids) therefore count only this mod's entries.
     */
    private static <T> List<T> fromMod(IForgeRegistry<T> registry) {
        return registry.getValues().stream()
                .filter(value -> registry.getKey(value).func_110624_b().equals("decursiomod"))
                .collect(Collectors.toList());
    }

    @Test
    void loadingRegistersEveryPartOfTheMod() throws Exception {
        StandInLoader.load(Dist.CLIENT);

        List<Block> blocks = fromMod(ForgeRegistries.BLOCKS);
        assertEquals(11, blocks.size());
        for (Block block : blocks) {
            // Looks up the item registered under the block's own key. A block item registered
            // under another name fails, and so does one that is not the same instance the block
            // reports.
            Item item = ForgeRegistries.ITEMS.getValue(ForgeRegistries.BLOCKS.getKey(block));
            assertTrue(item instanceof BlockItem && block.func_199767_j() == item, block.toString());
        }
        // getFields returns public fields only. Fields holding something other than a
        // RegistryObject are skipped, and field.get(null) works only on static fields.
        for (var field : ItemInit.class.getFields()) {
            if (field.get(null) instanceof RegistryObject<?> item) {
                assertSame(item.get(), ForgeRegistries.ITEMS.getValue(item.getId()));
            }
        }

        List<TileEntityType<?>> types = fromMod(ForgeRegistries.TILE_ENTITIES);
        assertEquals(6, types.size());
        // Only the crucible and charging pylon types are checked against their blocks; the other
        // four are checked only for renderers below.
        assertTrue(TileEntities.CRUCIBLE.get().validBlocks.contains(BlockInit.CRUCIBLE.get()));
        assertTrue(TileEntities.CHARGING_PYLON.get().validBlocks.contains(BlockInit.CHARGING_PYLON.get()));
        // Each of the mod's tile entity types needs both a client binding and a renderer from the
        // dispatcher.
        for (TileEntityType<?> type : types) {
            assertTrue(ClientRegistry.getBindings().containsKey(type));
            assertNotNull(TileEntityRendererDispatcher.instance.getRenderer(type));
        }

        assertEquals(4, fromMod(ForgeRegistries.FLUIDS).size());
        assertTrue(RecipesInit.CRUCIBLE_RECIPE_SERIALIZER.get() instanceof CrucibleRecipeSerializer);
        assertSame(RecipesInit.CRUCIBLE_RECIPE_SERIALIZER.get(),
                ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("decursiomod", "crucible")));

        // Values as read right after loading: all four switches are expected on and the pylon
        // capacity at 1000000.
        assertTrue(DEConfig.COMMON.scytheNetherPortal.get());
        assertTrue(DEConfig.COMMON.dolphinSling.get());
        assertTrue(DEConfig.COMMON.coldSweatNoDeath.get());
        assertTrue(DEConfig.COMMON.showItemStagesAdvancedTooltips.get());
        assertEquals(1000000, DEConfig.COMMON.chargingPylonCapacity.get());

        assertNotNull(ClientProperties.CREATOR_HAS_ITEM);

        // The tab icon must be the prime ingot. The filled tab must then list both a block's item
        // (the crucible) and a plain item.
        assertSame(ItemInit.PRIME_INGOT.get(), DMItemGroup.DECURSIO_MOD.func_78016_d().func_77973_b());
        NonNullList<ItemStack> tab = NonNullList.create();
        DMItemGroup.DECURSIO_MOD.fill(tab);
        assertTrue(tab.stream().anyMatch(stack -> stack.func_77973_b() == BlockInit.CRUCIBLE.get().func_199767_j()));
        assertTrue(tab.stream().anyMatch(stack -> stack.func_77973_b() == ItemInit.PRIME_INGOT.get()));
    }
}
