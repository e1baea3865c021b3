// Stand-in for Minecraft's Vector3d: the hit point a BlockRayTraceResult is built with (nothing reads it back).
package net.minecraft.util.math.vector;

public class Vector3d {
    public Vector3d(double x, double y, double z) {
    }
}
