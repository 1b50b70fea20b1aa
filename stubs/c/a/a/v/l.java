// Stand-in for libGDX Pixmap: a size; no pixels or drawing colour are kept.
package c.a.a.v;

public class l {
    /** Format */
    public enum c_2 {RGB888}

    final int width, height;

    /**
     * The format is ignored, unlike libGDX's Pixmap, which allocates its pixels in it.
     */
    public l(int width, int height, c_2 format) {
        this.width = width;
        this.height = height;
    }

    /** setColor */
    public void t(b_2 color) {
    }

    /** fill (nothing to fill) */
    public void p() {
    }

    /** dispose */
    public void a() {
    }
}
