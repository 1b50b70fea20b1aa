// Stand-in for libGDX TextureRegion: a texture and the u/v rectangle of it in use.
package com.badlogic.gdx.graphics.g2d;

import c.a.a.v.n;

public class m {
    n texture;
    float u, v, u2, v2;
    int regionWidth, regionHeight;

    public m(n texture) {
        this.texture = texture;
        l(0, 0, texture.S(), texture.e0());
    }

    /** setRegion(u, v, u2, v2) */
    public void k(float u, float v, float u2, float v2) {
        this.u = u;
        this.v = v;
        this.u2 = u2;
        this.v2 = v2;
        regionWidth = Math.round(Math.abs(u2 - u) * texture.S());
        regionHeight = Math.round(Math.abs(v2 - v) * texture.e0());
    }

    /** setRegion(x, y, width, height) in texels */
    public void l(int x, int y, int width, int height) {
        float invTexWidth = 1f / texture.S(), invTexHeight = 1f / texture.e0();
        k(x * invTexWidth, y * invTexHeight, (x + width) * invTexWidth, (y + height) * invTexHeight);
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }

    /** getTexture */
    public n f() {
        return texture;
    }
}
