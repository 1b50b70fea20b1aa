// Stand-in for libGDX Camera: position (a), near (h), far (i_2); no direction is kept, nothing is projected.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.m;

public abstract class Camera {
    /** position */
    public final m a = new m();
    /** near */
    public float h = 1;
    /** far */
    public float i_2 = 100;

    /** lookAt */
    public void a(float x, float y, float z) {
    }

    /** update (no matrices in the stand-in) */
    public void e() {
    }
}
