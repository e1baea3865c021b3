// Stand-in for Minecraft's StringNBT: an immutable string tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements INBT {
    private final String value;

    private StringNBT(String value) {
        this.value = value;
    }

    public static StringNBT valueOf(String value) {
        // Accepts null, which Minecraft rejects with an exception.
        return new StringNBT(value);
    }

    public String getString() {
        return value;
    }

    @Override
    public byte getId() {
        return 8;
    }

    @Override
    public INBT copy() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeUTF(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringNBT s && s.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Quotes without escaping, unlike Minecraft.
        return '"' + value + '"';
    }
}
