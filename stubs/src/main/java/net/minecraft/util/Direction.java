// Stand-in for Minecraft's Direction: the six block faces with offsets, opposite and horizontal rotation.
package net.minecraft.util;

public enum Direction implements IStringSerializable {
    DOWN(0, -1, 0, -1),
    UP(0, 1, 0, -1),
    NORTH(0, 0, -1, 2),
    SOUTH(0, 0, 1, 0),
    WEST(-1, 0, 0, 1),
    EAST(1, 0, 0, 3);

    private static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final int x;
    private final int y;
    private final int z;
    private final int horizontalIndex;

    Direction(int x, int y, int z, int horizontalIndex) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.horizontalIndex = horizontalIndex;
    }

    public int getXOffset() {
        return x;
    }

    public int getYOffset() {
        return y;
    }

    public int getZOffset() {
        return z;
    }

    public Axis getAxis() {
        return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
    }

    public Direction func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    /** Quarter turn clockwise seen from above (NORTH to EAST). */
    public Direction rotateY() {
        return HORIZONTALS[(horizontal() + 1) % 4];
    }

    public Direction rotateYCCW() {
        return HORIZONTALS[(horizontal() + 3) % 4];
    }

    private int horizontal() {
        if (horizontalIndex < 0) throw new IllegalStateException("No horizontal rotation of " + this);
        return horizontalIndex;
    }

    @Override
    public String func_176610_l() {
        return name().toLowerCase();
    }

    @Override
    public String toString() {
        return func_176610_l();
    }

    public enum Axis {
        X, Y, Z
    }
}
