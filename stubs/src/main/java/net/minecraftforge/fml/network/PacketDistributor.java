// Stand-in for FML's PacketDistributor: who receives a sent packet.
package net.minecraftforge.fml.network;

public class PacketDistributor<T> {
    /** Every connected client. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("all", NetworkDirection.PLAY_TO_CLIENT);

    private final String name;
    private final NetworkDirection direction;

    private PacketDistributor(String name, NetworkDirection direction) {
        this.name = name;
        this.direction = direction;
    }

    public PacketTarget noArg() {
        return new PacketTarget(this);
    }

    /**
     * Holds only the distributor here; Forge's target also holds the function that sends the
     * packet.
     */
    public static final class PacketTarget {
        private final PacketDistributor<?> distributor;

        PacketTarget(PacketDistributor<?> distributor) {
            this.distributor = distributor;
        }

        public NetworkDirection getDirection() {
            return distributor.direction;
        }

        @Override
        public String toString() {
            return "PacketTarget[" + distributor.name + "]";
        }
    }
}
