// Stand-in for Minecraft's PacketBuffer: a byte buffer with var-ints, positions, NBT and item stacks.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketBuffer extends ByteBuf {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf wrapped) {
        this.buf = wrapped;
    }

    @Override
    public byte readByte() {
        return buf.readByte();
    }

    @Override
    public ByteBuf writeByte(int value) {
        buf.writeByte(value);
        return this;
    }

    @Override
    public int readableBytes() {
        return buf.readableBytes();
    }

    public PacketBuffer func_150787_b(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) writeByte((value & 0x7F) | 0x80);
        writeByte(value);
        return this;
    }

    public int func_150792_a() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }

    public PacketBuffer func_179255_a(BlockPos pos) {
        writeLong(pos.toLong());
        return this;
    }

    public BlockPos func_179259_c() {
        return BlockPos.fromLong(readLong());
    }

    /** Binary NBT (type 10, empty name, payload); null is a single 0 byte. */
    public PacketBuffer func_150786_a(@Nullable CompoundNBT tag) {
        if (tag == null) {
            writeByte(0);
            return this;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeByte(10);
            out.writeUTF("");
            tag.write(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        writeBytes(bytes.toByteArray());
        return this;
    }

    @Nullable
    public CompoundNBT func_150793_b() {
        // The tag is read with no size limit, unlike Minecraft's capped read.
        if (readByte() == 0) return null;
        DataInputStream in = new DataInputStream(new InputStream() {
            @Override
            public int read() {
                return readByte() & 0xFF;
            }
        });
        try {
            in.readUTF();
            return (CompoundNBT) net.minecraft.nbt.INBT.read((byte) 10, in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Presence flag, item id, count and tag. */
    public PacketBuffer writeItemStack(ItemStack stack, boolean limitedTag) {
        writeBoolean(!stack.func_190926_b());
        if (stack.func_190926_b()) return this;
        // Items go as their registry name in text with a var-int length, whereas Minecraft sends
        // the numeric registry id as a var-int.
        byte[] id = stack.func_77973_b().getRegistryName().toString().getBytes(StandardCharsets.UTF_8);
        func_150787_b(id.length);
        writeBytes(id);
        writeByte(stack.func_190916_E());
        // limitedTag is ignored and the stack's own tag is always sent, whereas Forge may send a
        // share tag or no tag.
        return func_150786_a(stack.getTag());
    }

    public ItemStack func_150791_c() {
        if (!readBoolean()) return ItemStack.field_190927_a;
        byte[] id = new byte[func_150792_a()];
        readBytes(id);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(new String(id, StandardCharsets.UTF_8)));
        ItemStack stack = item == null || item == Items.AIR ? ItemStack.field_190927_a : new ItemStack(item, readByte());
        CompoundNBT tag = func_150793_b();
        if (!stack.func_190926_b()) stack.setTag(tag);
        return stack;
    }
}
