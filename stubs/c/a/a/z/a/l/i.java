// Stand-in for libGDX NinePatchDrawable: wraps a nine-patch.
package c.a.a.z.a.l;

public class i implements g {
    final com.badlogic.gdx.graphics.g2d.e patch;

    public i(com.badlogic.gdx.graphics.g2d.e patch) {
        this.patch = patch;
    }

    public i(i drawable) {
        this(drawable.patch);
    }

    /** getPatch */
    public com.badlogic.gdx.graphics.g2d.e q() {
        return patch;
    }
}
