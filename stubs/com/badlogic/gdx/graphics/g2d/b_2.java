// Stand-in for libGDX BitmapFont: a blank font on one texture region (z=getRegion), with its data's markup flag.
package com.badlogic.gdx.graphics.g2d;

public class b_2 {
    /** BitmapFontData */
    public static class a_2 {
        public boolean markupEnabled;
    }

    private final a_2 data = new a_2();
    private final m region = new m(new c.a.a.v.n(256, 256));

    /** getRegion */
    public m z() {
        return region;
    }

    public a_2 getData() {
        return data;
    }
}
