// Stand-in for Minecraft's ListNBT: an ordered list of tags that all share one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> tags = new ArrayList<>();

    @Override
    public byte getId() {
        return 9;
    }

    public int getTagType() {
        return tags.isEmpty() ? 0 : tags.get(0).getId();
    }

    private INBT check(INBT tag, boolean replacingOnly) {
        if (!tags.isEmpty() && !replacingOnly && tag.getId() != getTagType()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + getTagType());
        }
        return tag;
    }

    @Override
    public INBT get(int index) {
        return tags.get(index);
    }

    @Override
    public INBT set(int index, INBT tag) {
        // A one-element list accepts a tag of another type here, which then becomes the list's
        // type, whereas Minecraft's set rejects it.
        return tags.set(index, check(tag, tags.size() == 1));
    }

    @Override
    public void add(int index, INBT tag) {
        tags.add(index, check(tag, false));
    }

    @Override
    public INBT remove(int index) {
        return tags.remove(index);
    }

    @Override
    public int size() {
        return tags.size();
    }

    public CompoundNBT getCompound(int index) {
        return index >= 0 && index < tags.size() && tags.get(index) instanceof CompoundNBT c ? c : new CompoundNBT();
    }

    public String getString(int index) {
        // Non-string elements give "" here, whereas Minecraft gives their text form.
        return index >= 0 && index < tags.size() && tags.get(index) instanceof StringNBT s ? s.getString() : "";
    }

    @Override
    public ListNBT copy() {
        ListNBT l = new ListNBT();
        for (INBT t : tags) l.add(t.copy());
        return l;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(getTagType());
        out.writeInt(tags.size());
        for (INBT t : tags) t.write(out);
    }

    static ListNBT readPayload(DataInput in) throws IOException {
        byte type = in.readByte();
        int n = in.readInt();
        ListNBT l = new ListNBT();
        for (int i = 0; i < n; i++) l.add(INBT.read(type, in));
        return l;
    }
}
