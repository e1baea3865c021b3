// Stand-in for Minecraft's NetworkManager: the connection a packet arrived on (no real connection here; callers pass null).
package net.minecraft.network;

public class NetworkManager {
}
