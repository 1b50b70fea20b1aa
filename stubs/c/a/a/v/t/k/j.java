// Stand-in for libGDX TextureAttribute: a diffuse texture (region) for a material.
package c.a.a.v.t.k;

import com.badlogic.gdx.graphics.g2d.m;

public class j extends com.badlogic.gdx.graphics.g3d.Attribute {
    /** Diffuse type */
    public static final long Diffuse = 1L << 9;

    /**
     * The region is dropped; libGDX's TextureAttribute keeps it for drawing.
     */
    public j(long type, m region) {
        super(type);
    }

    /** createDiffuse(Texture) */
    public static j i(c.a.a.v.n texture) {
        return new j(Diffuse, new m(texture));
    }

    /** createDiffuse(TextureRegion) */
    public static j j(m region) {
        return new j(Diffuse, region);
    }
}
