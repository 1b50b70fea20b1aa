// Stand-in for libGDX Camera: position (a), direction, near (h), far (i_2) and viewport size; nothing is projected.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.m;

public abstract class Camera {
    /** position */
    public final m a = new m();
    public final m direction = new m(0, 0, -1);
    /** near */
    public float h = 1;
    /** far */
    public float i_2 = 100;
    public float viewportWidth, viewportHeight;

    /** lookAt */
    public void a(float x, float y, float z) {
        float dx = x - a.p, dy = y - a.q, dz = z - a.r;
        float len = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len != 0) direction.q(dx / len, dy / len, dz / len);
    }

    /** update (no matrices in the stand-in) */
    public void e() {
    }
}
