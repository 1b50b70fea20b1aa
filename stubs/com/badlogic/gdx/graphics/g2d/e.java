// Stand-in for libGDX NinePatch: a region split into nine parts; neither parts nor tint colour are kept.
package com.badlogic.gdx.graphics.g2d;

import c.a.a.v.b_2;

public class e {
    public e(m region, int left, int right, int top, int bottom) {
    }

    /** setColor */
    public void r(b_2 color) {
    }
}
