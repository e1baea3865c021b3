// Stand-in for Minecraft's Quaternion: a unit rotation quaternion built from an axis and an angle.
package net.minecraft.util.math.vector;

public class Quaternion {
    public final float x;
    public final float y;
    public final float z;
    public final float w;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        double rad = degrees ? Math.toRadians(angle) : angle;
        double len = Math.sqrt(axis.x() * axis.x() + axis.y() * axis.y() + axis.z() * axis.z());
        double s = Math.sin(rad / 2.0D) / (len == 0 ? 1 : len);
        this.x = (float) (axis.x() * s);
        this.y = (float) (axis.y() * s);
        this.z = (float) (axis.z() * s);
        this.w = (float) Math.cos(rad / 2.0D);
    }
}
