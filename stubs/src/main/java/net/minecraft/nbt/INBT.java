// Stand-in for Minecraft's INBT: one NBT tag, with its type id and binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface INBT {
    byte getId();

    INBT copy();

    void write(DataOutput out) throws IOException;

    static INBT read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> ByteNBT.valueOf(in.readByte());
            case 3 -> IntNBT.valueOf(in.readInt());
            case 4 -> LongNBT.valueOf(in.readLong());
            case 5 -> FloatNBT.valueOf(in.readFloat());
            case 6 -> DoubleNBT.valueOf(in.readDouble());
            case 8 -> StringNBT.valueOf(in.readUTF());
            case 9 -> ListNBT.readPayload(in);
            case 10 -> CompoundNBT.readPayload(in);
            // Ids 0, 2, 7, 11 and 12 throw here, though Minecraft reads those types.
            default -> throw new IOException("Unknown NBT type id " + id);
        };
    }
}
