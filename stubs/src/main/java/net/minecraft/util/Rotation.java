// Stand-in for Minecraft's Rotation: quarter turns about the vertical axis.
package net.minecraft.util;

public enum Rotation {
    NONE(0),
    CLOCKWISE_90(1),
    CLOCKWISE_180(2),
    COUNTERCLOCKWISE_90(3);

    private final int quarterTurns;

    Rotation(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }

    public Direction func_185831_a(Direction facing) {
        if (facing.getAxis() == Direction.Axis.Y) return facing;
        Direction d = facing;
        for (int i = 0; i < quarterTurns; i++) d = d.rotateY();
        return d;
    }
}
