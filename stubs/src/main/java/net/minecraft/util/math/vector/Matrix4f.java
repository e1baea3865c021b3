// Stand-in for Minecraft's Matrix4f: a 4x4 float matrix with real translate/scale/rotate products and point transforms.
package net.minecraft.util.math.vector;


public class Matrix4f {
    // row-major: m[row * 4 + col]
    private final float[] m = new float[16];

    /**
     * Gives the identity here, while Minecraft's no-argument constructor leaves every entry zero.
     */
    public Matrix4f() {
        m[0] = m[5] = m[10] = m[15] = 1.0F;
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    public Matrix4f(Quaternion q) {
        float xx = q.x * q.x, yy = q.y * q.y, zz = q.z * q.z;
        float xy = q.x * q.y, xz = q.x * q.z, yz = q.y * q.z;
        float wx = q.w * q.x, wy = q.w * q.y, wz = q.w * q.z;
        m[0] = 1 - 2 * (yy + zz); m[1] = 2 * (xy - wz);     m[2] = 2 * (xz + wy);
        m[4] = 2 * (xy + wz);     m[5] = 1 - 2 * (xx + zz); m[6] = 2 * (yz - wx);
        m[8] = 2 * (xz - wy);     m[9] = 2 * (yz + wx);     m[10] = 1 - 2 * (xx + yy);
        m[15] = 1.0F;
    }

    public static Matrix4f makeTranslate(float x, float y, float z) {
        Matrix4f r = new Matrix4f();
        r.m[3] = x;
        r.m[7] = y;
        r.m[11] = z;
        return r;
    }

    public static Matrix4f makeScale(float x, float y, float z) {
        Matrix4f r = new Matrix4f();
        r.m[0] = x;
        r.m[5] = y;
        r.m[10] = z;
        return r;
    }

    /** this = this * other (other is applied first to points). */
    public void mul(Matrix4f other) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                float s = 0;
                for (int k = 0; k < 4; k++) {
                    s += m[i * 4 + k] * other.m[k * 4 + j];
                }
                r[i * 4 + j] = s;
            }
        }
        System.arraycopy(r, 0, m, 0, 16);
    }

    /** The point (x, y, z, 1) multiplied by this matrix. */
    public Vector3f transform(float x, float y, float z) {
        // Unlike Minecraft's Vector4f.transform, which keeps w, this divides x, y and z by w
        // unless w is 0 or 1.
        float tx = m[0] * x + m[1] * y + m[2] * z + m[3];
        float ty = m[4] * x + m[5] * y + m[6] * z + m[7];
        float tz = m[8] * x + m[9] * y + m[10] * z + m[11];
        float tw = m[12] * x + m[13] * y + m[14] * z + m[15];
        if (tw != 1.0F && tw != 0.0F) {
            return new Vector3f(tx / tw, ty / tw, tz / tw);
        }
        return new Vector3f(tx, ty, tz);
    }
}
