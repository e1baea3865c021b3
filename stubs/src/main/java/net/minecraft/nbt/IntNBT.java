// Stand-in for Minecraft's IntNBT: an immutable int tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntNBT extends NumberNBT {
    private final int value;

    private IntNBT(int value) {
        this.value = value;
    }

    public static IntNBT valueOf(int value) {
        // Makes a new tag each call; Minecraft caches small values.
        return new IntNBT(value);
    }

    @Override
    public Number getAsNumber() {
        return value;
    }

    @Override
    public byte getId() {
        return 3;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeInt(value);
    }
}
