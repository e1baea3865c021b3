// Stand-in for Netty's Unpooled: makes growable heap buffers.
package io.netty.buffer;

import java.util.Arrays;

public final class Unpooled {
    public static ByteBuf buffer() {
        return new ByteBuf() {
            // Starts at 64 bytes and grows without a maximum, while Netty's buffer() starts at 256
            // with a capped maximum.
            private byte[] data = new byte[64];
            private int readerIndex;
            private int writerIndex;

            @Override
            public byte readByte() {
                if (readerIndex >= writerIndex) {
                    throw new IndexOutOfBoundsException("no readable bytes left (" + writerIndex + " written)");
                }
                return data[readerIndex++];
            }

            @Override
            public ByteBuf writeByte(int value) {
                if (writerIndex == data.length) {
                    data = Arrays.copyOf(data, data.length * 2);
                }
                data[writerIndex++] = (byte) value;
                return this;
            }

            @Override
            public int readableBytes() {
                return writerIndex - readerIndex;
            }
        };
    }
}
