// Stand-in for Minecraft's CompoundNBT: a string-keyed map of tags with typed getters (defaults when absent).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    /**
     * Keys keep insertion order here, so write and toString list them as added; Minecraft's
     * compound uses a HashMap, whose order is unspecified.
     */
    private final Map<String, INBT> map = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public INBT put(String key, INBT value) {
        // Null values are stored here, whereas Forge's put throws IllegalArgumentException for
        // them.
        return map.put(key, value);
    }

    public INBT get(String key) {
        return map.get(key);
    }

    public boolean contains(String key) {
        return map.containsKey(key);
    }

    /** Present with that type id; 99 matches any number. */
    public boolean contains(String key, int type) {
        INBT t = map.get(key);
        return t != null && (t.getId() == type || (type == 99 && t instanceof NumberNBT));
    }

    private Number number(String key) {
        return map.get(key) instanceof NumberNBT n ? n.getAsNumber() : 0;
    }

    public void func_74757_a(String key, boolean value) {
        putByte(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74767_n(String key) {
        return getByte(key) != 0;
    }

    public void func_74768_a(String key, int value) {
        put(key, IntNBT.valueOf(value));
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public void putByte(String key, byte value) {
        put(key, ByteNBT.valueOf(value));
    }

    public byte getByte(String key) {
        return number(key).byteValue();
    }

    public void putFloat(String key, float value) {
        put(key, FloatNBT.valueOf(value));
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    public void putString(String key, String value) {
        put(key, StringNBT.valueOf(value));
    }

    public String getString(String key) {
        return map.get(key) instanceof StringNBT s ? s.getString() : "";
    }

    public CompoundNBT getCompound(String key) {
        return map.get(key) instanceof CompoundNBT c ? c : new CompoundNBT();
    }

    /** The list under key if its elements have the given type id, else a new empty list. */
    public ListNBT getList(String key, int type) {
        return map.get(key) instanceof ListNBT l && (l.isEmpty() || l.getTagType() == type) ? l : new ListNBT();
    }

    @Override
    public CompoundNBT copy() {
        CompoundNBT c = new CompoundNBT();
        map.forEach((k, v) -> c.map.put(k, v.copy()));
        return c;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, INBT> e : map.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    static CompoundNBT readPayload(DataInput in) throws IOException {
        CompoundNBT c = new CompoundNBT();
        for (byte id; (id = in.readByte()) != 0; ) {
            String key = in.readUTF();
            c.map.put(key, INBT.read(id, in));
        }
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT c && c.map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        // Gives Java map text such as {a=1}, not Minecraft's SNBT form.
        return map.toString();
    }
}
