// Stand-in for libGDX TextureRegionDrawable: a texture region to draw (nothing is drawn, so it is not kept).
package c.a.a.z.a.l;

public class l implements g {
    public l(com.badlogic.gdx.graphics.g2d.m region) {
    }

    public l(c.a.a.v.n texture) {
    }
}
