/*
 * Binds a renderer factory to each of six tile entity types during client setup, so every pylon
 * type and the crucible are drawn by their own renderer. Each factory is a constructor reference
 * that the registry calls whenever it needs a renderer for that type.
 */
package com.raldalix.decursiomod.core.Util;

import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.renderers.CalculationPylonRenderer;
import com.raldalix.decursiomod.blockentities.renderers.ChargingPylonRenderer;
import com.raldalix.decursiomod.blockentities.renderers.CrucibleRenderer;
import com.raldalix.decursiomod.blockentities.renderers.EngineeringPylonRenderer;
import com.raldalix.decursiomod.blockentities.renderers.LogicPylonRenderer;
import com.raldalix.decursiomod.blockentities.renderers.MasterPylonRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Listens on the mod event bus and only in the client distribution, so this setup runs only on a
 * client.
 */
@Mod.EventBusSubscriber(modid = "decursiomod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventBusSubscriber {

    @SubscribeEvent
    public static void clientSetup(final FMLClientSetupEvent event) {
        // The tile entity types must already be registered when this event fires, since get()
        // resolves each registry object here.
        ClientRegistry.bindTileEntityRenderer(TileEntities.LOGIC_PYLON.get(), LogicPylonRenderer::new);
        ClientRegistry.bindTileEntityRenderer(TileEntities.CALCULATION_PYLON.get(), CalculationPylonRenderer::new);
        ClientRegistry.bindTileEntityRenderer(TileEntities.ENGINEERING_PYLON.get(), EngineeringPylonRenderer::new);
        ClientRegistry.bindTileEntityRenderer(TileEntities.MASTER_PYLON.get(), MasterPylonRenderer::new);
        ClientRegistry.bindTileEntityRenderer(TileEntities.CHARGING_PYLON.get(), ChargingPylonRenderer::new);
        ClientRegistry.bindTileEntityRenderer(TileEntities.CRUCIBLE.get(), CrucibleRenderer::new);
    }
}
