/*
 * Bootstraps the mod. The constructor fills the deferred registers for blocks, items, fluids, tile
 * entities and recipe serializers and attaches them to the mod event bus. It also registers the
 * common config and adds a common-setup listener plus an Events handler on the Forge game bus.
 * Setup runs later in loading, starts the network channel and registers the CreatorNBT capability
 * that CapabilityProvider exposes on players. Block items are queued into the item register from
 * the block register's entries before either register is attached, so each block entry gets an
 * item entry under the same id.
 */
package com.raldalix.decursiomod;

import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.core.DEConfig;
import com.raldalix.decursiomod.core.Util.Events;
import com.raldalix.decursiomod.core.init.BlockInit;
import com.raldalix.decursiomod.core.init.DMItemGroup;
import com.raldalix.decursiomod.core.init.FluidInit;
import com.raldalix.decursiomod.core.init.ItemInit;
import com.raldalix.decursiomod.core.init.RecipesInit;
import com.raldalix.decursiomod.core.network.Network;
import com.raldalix.decursiomod.items.creatoritem.CreatorNBT;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("decursiomod")
public class DecursioMod {

    public DecursioMod() {
        // The mod bus carries registry and lifecycle events such as the registers and setup; game
        // events go to MinecraftForge.EVENT_BUS instead, as with Events below.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each block gets its item under the same id, in the mod's tab.
        BlockInit.BLOCKS.getEntries().forEach(block -> ItemInit.ITEMS.register(block.getId().func_110623_a(),
                () -> new BlockItem(block.get(), new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD))));

        // The item supplier above calls block.get() only when items are registered, which Forge
        // does after blocks, so the block exists by then whatever order these register calls take.
        BlockInit.BLOCKS.register(bus);
        ItemInit.ITEMS.register(bus);
        FluidInit.FLUIDS.register(bus);
        TileEntities.TILE_ENTITIES.register(bus);
        RecipesInit.RECIPE_SERIALIZERS.register(bus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DEConfig.COMMON_CONFIG);
        // setup runs on FMLCommonSetupEvent, after the registers above have been filled.
        bus.addListener(this::setup);
        MinecraftForge.EVENT_BUS.register(new Events());
    }

    private void setup(final FMLCommonSetupEvent event) {
        Network.init();
        // The storage saves a CreatorNBT by writing it into a new compound and loads it back from
        // one; CreatorNBT::new makes the default instances.
        CapabilityManager.INSTANCE.register(CreatorNBT.class, new Capability.IStorage<CreatorNBT>() {
            @Override
            public INBT writeNBT(Capability<CreatorNBT> capability, CreatorNBT instance, Direction side) {
                CompoundNBT compound = new CompoundNBT();
                instance.saveNBTData(compound);
                return compound;
            }

            @Override
            public void readNBT(Capability<CreatorNBT> capability, CreatorNBT instance, Direction side, INBT nbt) {
                // The cast assumes the tag is a CompoundNBT, as writeNBT produces; any other tag
                // type throws ClassCastException.
                instance.loadNBTData((CompoundNBT) nbt);
            }
        }, CreatorNBT::new);
    }
}
