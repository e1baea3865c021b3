// Stand-in for Minecraft's BlockPos: an immutable block position with real offset arithmetic.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** The block containing the point. */
    public BlockPos(double x, double y, double z) {
        super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
    }

    public BlockPos offset(Direction d, int n) {
        return n == 0 ? this : func_177982_a(d.getXOffset() * n, d.getYOffset() * n, d.getZOffset() * n);
    }

    public BlockPos func_177972_a(Direction d) {
        return offset(d, 1);
    }

    public BlockPos up() {
        return offset(Direction.UP, 1);
    }

    public BlockPos func_177981_b(int n) {
        return offset(Direction.UP, n);
    }

    public BlockPos func_177977_b() {
        return offset(Direction.DOWN, 1);
    }

    public BlockPos func_177978_c() {
        return offset(Direction.NORTH, 1);
    }

    public BlockPos func_177964_d(int n) {
        return offset(Direction.NORTH, n);
    }

    public BlockPos func_177968_d() {
        return offset(Direction.SOUTH, 1);
    }

    public BlockPos func_177970_e(int n) {
        return offset(Direction.SOUTH, n);
    }

    public BlockPos func_177976_e() {
        return offset(Direction.WEST, 1);
    }

    public BlockPos func_177985_f(int n) {
        return offset(Direction.WEST, n);
    }

    public BlockPos func_177974_f() {
        return offset(Direction.EAST, 1);
    }

    public BlockPos func_177965_g(int n) {
        return offset(Direction.EAST, n);
    }

    /** x, z in 26 bits each and y in 12, for the wire. */
    public long toLong() {
        return ((long) func_177958_n() & 0x3FFFFFFL) << 38 | ((long) func_177952_p() & 0x3FFFFFFL) << 12 | ((long) func_177956_o() & 0xFFFL);
    }

    public static BlockPos fromLong(long packed) {
        int x = (int) (packed >> 38);
        int z = (int) (packed << 26 >> 38);
        int y = (int) (packed << 52 >> 52);
        return new BlockPos(x, y, z);
    }
}
