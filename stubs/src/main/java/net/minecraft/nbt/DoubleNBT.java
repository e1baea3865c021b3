// Stand-in for Minecraft's DoubleNBT: an immutable double tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleNBT extends NumberNBT {
    private final double value;

    private DoubleNBT(double value) {
        this.value = value;
    }

    public static DoubleNBT valueOf(double value) {
        // Makes a new tag each call; Minecraft reuses one zero tag.
        return new DoubleNBT(value);
    }

    @Override
    public Number getAsNumber() {
        return value;
    }

    @Override
    public byte getId() {
        return 6;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeDouble(value);
    }
}
