/*
 * Creates the decursiomod:main channel and registers TileEntityInventoryUpdate on it under id 0;
 * init must run before the message is sent or received.
 */
package com.raldalix.decursiomod.core.network;

import com.raldalix.decursiomod.core.network.messages.TileEntityInventoryUpdate;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class Network {
    /**
     * Both version predicates require an exact match with this string, so a peer with any other
     * value is rejected.
     */
    private static final String NETWORK_VERSION = "0.1.0";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("decursiomod", "main"),
            () -> NETWORK_VERSION,
            version -> NETWORK_VERSION.equals(version),
            version -> NETWORK_VERSION.equals(version)
    );

    public static void init() {
        CHANNEL.registerMessage(0,
                TileEntityInventoryUpdate.class,
                TileEntityInventoryUpdate::encode,
                TileEntityInventoryUpdate::new,
                TileEntityInventoryUpdate::handle);

    }
}
