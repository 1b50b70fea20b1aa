// Stand-in for libGDX Image: an actor showing a drawable (nothing is drawn, so the drawable is not kept).
package c.a.a.z.a.k;

public class e extends y {
    public e(c.a.a.z.a.l.g drawable) {
    }

    /** setDrawable */
    public void F0(c.a.a.z.a.l.g drawable) {
    }

    public e(com.badlogic.gdx.graphics.g2d.m region) {
        this(new c.a.a.z.a.l.l(region));
    }

    public e(com.badlogic.gdx.graphics.g2d.e patch) {
        this(new c.a.a.z.a.l.i(patch));
    }
}
