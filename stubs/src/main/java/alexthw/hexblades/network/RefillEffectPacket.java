// Stand-in for Hexblades' refill effect packet: clients show smoke particles at a position, the float giving the height.
package alexthw.hexblades.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

import java.util.function.Supplier;

public class RefillEffectPacket {
    final BlockPos pos;
    final float height;

    public RefillEffectPacket(BlockPos pos, float height) {
        this.pos = pos;
        this.height = height;
    }

    public static void encode(RefillEffectPacket msg, PacketBuffer buf) {
        buf.func_179255_a(msg.pos);
        buf.writeFloat(msg.height);
    }

    public static RefillEffectPacket decode(PacketBuffer buf) {
        return new RefillEffectPacket(buf.func_179259_c(), buf.readFloat());
    }

    public static void consume(RefillEffectPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            World world = Minecraft.func_71410_x().field_71441_e;
            if (world != null) world.func_195594_a(ParticleTypes.field_197601_L,
                    msg.pos.func_177958_n() + 0.5, msg.pos.func_177956_o() + msg.height, msg.pos.func_177952_p() + 0.5, 0, 0.05, 0);
        });
        ctx.get().setPacketHandled(true);
    }
}
