// Stand-in for libGDX Texture: a blank texture with a size (wrap and filter are not kept).
package c.a.a.v;

public class n {
    /** TextureFilter */
    public enum b_2 {Linear}

    /** TextureWrap */
    public enum c_2 {Repeat}

    private final int width, height;

    /** A blank texture of the given size (what the stand-in AssetManager hands out for an image file). */
    public n(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Only the pixmap's size is taken; libGDX's Texture uploads its pixels.
     */
    public n(l pixmap) {
        this(pixmap.width, pixmap.height);
    }

    /** setWrap */
    public void U(c_2 u, c_2 v) {
    }

    /** setFilter */
    public void T(b_2 minFilter, b_2 magFilter) {
    }

    /** getWidth */
    public int S() {
        return width;
    }

    /** getHeight */
    public int e0() {
        return height;
    }

    /** dispose: a blank texture holds nothing to release */
    public void a() {
    }
}
