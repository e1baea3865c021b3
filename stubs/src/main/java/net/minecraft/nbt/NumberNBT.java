// Stand-in for Minecraft's NumberNBT: an immutable numeric tag.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    public abstract Number getAsNumber();

    @Override
    public INBT copy() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Unlike Minecraft's ==, this separates -0.0 from 0.0 and matches NaN.
        return o != null && o.getClass() == getClass() && ((NumberNBT) o).getAsNumber().equals(getAsNumber());
    }

    @Override
    public int hashCode() {
        return getAsNumber().hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(getAsNumber());
    }
}
