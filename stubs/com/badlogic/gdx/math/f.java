// Stand-in for libGDX MathUtils: clamp.
package com.badlogic.gdx.math;

public final class f {
    /** clamp */
    public static float a(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
