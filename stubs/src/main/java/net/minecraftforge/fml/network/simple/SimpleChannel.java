// Stand-in for FML's SimpleChannel: indexed messages encoded into a PacketBuffer, decoded on the receiving side and handed to their handler.
package net.minecraftforge.fml.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final String protocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    /** Messages delivered so far, as decoded by the receiver. */
    public final List<Object> delivered = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.protocolVersion = protocolVersion;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    /** Registering an index again (a fresh load) replaces it. */
    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
                                      Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        byIndex.put(index, new Message<>(index, messageType, encoder, decoder, messageConsumer));
    }

    /** Encodes the message; the receiver (in this process) decodes it and runs its handler. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        boolean toClient = target.getDirection().getReceptionSide() == LogicalSide.CLIENT;
        // Accepted versions are tested on every send here, while Forge tests them once, when the
        // connection is negotiated.
        if (!(toClient ? clientAcceptedVersions : serverAcceptedVersions).test(protocolVersion)) {
            throw new IllegalStateException("channel " + name + ": receiver rejects protocol version " + protocolVersion);
        }
        Message<?> type = byIndex.values().stream().filter(m -> m.type == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("channel " + name + ": unregistered message " + message.getClass()));
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeByte(type.index);
        type.encode(message, buffer);
        Message<?> received = byIndex.get(buffer.readByte() & 0xFF);
        received.receive(buffer, new NetworkEvent.Context(target.getDirection()), this);
    }

    private record Message<MSG>(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder,
                                Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
        void encode(Object message, PacketBuffer buffer) {
            encoder.accept(type.cast(message), buffer);
        }

        void receive(PacketBuffer buffer, NetworkEvent.Context context, SimpleChannel channel) {
            MSG message = decoder.apply(buffer);
            if (buffer.readableBytes() != 0) {
                throw new IllegalStateException(buffer.readableBytes() + " bytes left after decoding " + type.getName());
            }
            channel.delivered.add(message);
            consumer.accept(message, () -> context);
        }
    }
}
