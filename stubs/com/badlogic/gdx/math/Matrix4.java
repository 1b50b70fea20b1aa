// Stand-in for libGDX Matrix4: a column-major 4x4 transform with the rotation/translation calls the game makes.
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        idt();
    }

    public Matrix4 idt() {
        java.util.Arrays.fill(val, 0);
        val[0] = val[5] = val[10] = val[15] = 1;
        return this;
    }

    /** setToRotation(axis, degrees) */
    public Matrix4 z(float axisX, float axisY, float axisZ, float degrees) {
        idt();
        float len = (float) Math.sqrt(axisX * axisX + axisY * axisY + axisZ * axisZ);
        if (degrees == 0 || len == 0) return this;
        float x = axisX / len, y = axisY / len, z = axisZ / len;
        double rad = Math.toRadians(degrees);
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad), t = 1 - c;
        val[0] = t * x * x + c;     val[4] = t * x * y - s * z; val[8] = t * x * z + s * y;
        val[1] = t * x * y + s * z; val[5] = t * y * y + c;     val[9] = t * y * z - s * x;
        val[2] = t * x * z - s * y; val[6] = t * y * z + s * x; val[10] = t * z * z + c;
        return this;
    }

    /** rotate(axis, degrees): post-multiplies by that rotation */
    public Matrix4 j(float axisX, float axisY, float axisZ, float degrees) {
        if (degrees == 0) return this;
        return mul(new Matrix4().z(axisX, axisY, axisZ, degrees));
    }

    /** setTranslation */
    public Matrix4 A(float x, float y, float z) {
        val[12] = x;
        val[13] = y;
        val[14] = z;
        return this;
    }

    /** getTranslation */
    public m c(m position) {
        return position.q(val[12], val[13], val[14]);
    }

    public Matrix4 mul(Matrix4 other) {
        float[] res = new float[16];
        for (int col = 0; col < 4; col++)
            for (int row = 0; row < 4; row++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) sum += val[k * 4 + row] * other.val[col * 4 + k];
                res[col * 4 + row] = sum;
            }
        System.arraycopy(res, 0, val, 0, 16);
        return this;
    }
}
