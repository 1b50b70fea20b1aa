// Stand-in for libGDX NinePatch: a region split into nine parts, with a tint colour.
package com.badlogic.gdx.graphics.g2d;

import c.a.a.v.b_2;

public class e {
    final m region;
    final int left, right, top, bottom;
    private final b_2 color = new b_2(1, 1, 1, 1);

    public e(m region, int left, int right, int top, int bottom) {
        this.region = region;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    /** setColor */
    public void r(b_2 color) {
        this.color.b(color);
    }
}
