// Stand-in for libGDX TextureRegion: a texture (the u/v rectangle in use is not kept).
package com.badlogic.gdx.graphics.g2d;

import c.a.a.v.n;

public class m {
    n texture;

    public m(n texture) {
        this.texture = texture;
    }

    /** setRegion(u, v, u2, v2) */
    public void k(float u, float v, float u2, float v2) {
    }

    /** setRegion(x, y, width, height) in texels */
    public void l(int x, int y, int width, int height) {
    }

    /** getTexture */
    public n f() {
        return texture;
    }
}
