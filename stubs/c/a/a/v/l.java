// Stand-in for libGDX Pixmap: a size and format with a drawing colour; no pixels are kept.
package c.a.a.v;

public class l {
    /** Format */
    public enum c_2 {Alpha, Intensity, LuminanceAlpha, RGB565, RGBA4444, RGB888, RGBA8888}

    final int width, height;
    final c_2 format;
    private final b_2 color = new b_2(0, 0, 0, 0);

    public l(int width, int height, c_2 format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    /** setColor */
    public void t(b_2 color) {
        this.color.b(color);
    }

    /** fill (nothing to fill) */
    public void p() {
    }

    /** dispose */
    public void a() {
    }
}
