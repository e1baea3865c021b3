// Stand-in for Eidolon's Networking: its packet channel; with no chunk tracking, "tracking" clients are all clients.
package elucent.eidolon.network;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public final class Networking {
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("eidolon", "main"),
            () -> "1", "1"::equals, "1"::equals);

    public static <MSG> void sendToTracking(World world, BlockPos pos, MSG msg) {
        if (!world.func_201670_d()) INSTANCE.send(PacketDistributor.ALL.noArg(), msg);
    }
}
