// Stand-in for Netty's ByteBuf: a byte buffer read and written in order; subclasses supply single-byte access.
package io.netty.buffer;

/**
 * Multi-byte reads here take one byte at a time, so a short buffer throws after consuming some
 * bytes, while Netty checks the length first.
 */
public abstract class ByteBuf {
    public abstract byte readByte();

    public abstract ByteBuf writeByte(int value);

    public abstract int readableBytes();

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public ByteBuf writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public int readInt() {
        int v = 0;
        for (int i = 0; i < 4; i++) {
            v = (v << 8) | (readByte() & 0xFF);
        }
        return v;
    }

    public ByteBuf writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) {
            writeByte(value >> shift);
        }
        return this;
    }

    public long readLong() {
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    public ByteBuf writeLong(long value) {
        writeInt((int) (value >> 32));
        return writeInt((int) value);
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public ByteBuf writeFloat(float value) {
        return writeInt(Float.floatToIntBits(value));
    }

    public ByteBuf readBytes(byte[] dst) {
        for (int i = 0; i < dst.length; i++) {
            dst[i] = readByte();
        }
        return this;
    }

    public ByteBuf writeBytes(byte[] src) {
        for (byte b : src) {
            writeByte(b);
        }
        return this;
    }
}
