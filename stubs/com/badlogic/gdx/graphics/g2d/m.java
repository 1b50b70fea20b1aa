// Stand-in for libGDX TextureRegion: a texture (the u/v rectangle in use is not kept).
package com.badlogic.gdx.graphics.g2d;

import c.a.a.v.n;

public class m {
    n texture;

    public m(n texture) {
        this.texture = texture;
    }

    /** setRegion(x, y, width, height) in texels */
    public void l(int x, int y, int width, int height) {
    }

    /** getTexture */
    public n f() {
        return texture;
    }
}
