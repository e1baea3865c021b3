// Stand-in for Minecraft's FloatNBT: an immutable float tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatNBT extends NumberNBT {
    private final float value;

    private FloatNBT(float value) {
        this.value = value;
    }

    public static FloatNBT valueOf(float value) {
        // Makes a new tag each call; Minecraft reuses one zero tag.
        return new FloatNBT(value);
    }

    @Override
    public Number getAsNumber() {
        return value;
    }

    @Override
    public byte getId() {
        return 5;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeFloat(value);
    }
}
