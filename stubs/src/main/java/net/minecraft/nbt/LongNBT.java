// Stand-in for Minecraft's LongNBT: an immutable long tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongNBT extends NumberNBT {
    private final long value;

    private LongNBT(long value) {
        this.value = value;
    }

    public static LongNBT valueOf(long value) {
        // Makes a new tag each call; Minecraft caches small values.
        return new LongNBT(value);
    }

    @Override
    public Number getAsNumber() {
        return value;
    }

    @Override
    public byte getId() {
        return 4;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeLong(value);
    }
}
