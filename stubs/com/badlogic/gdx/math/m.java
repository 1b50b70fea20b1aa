// Stand-in for libGDX Vector3: x,y,z (p,q,r).
package com.badlogic.gdx.math;

public class m {
    public float p, q, r;

    /** set */
    public m q(float x, float y, float z) {
        p = x;
        q = y;
        r = z;
        return this;
    }
}
