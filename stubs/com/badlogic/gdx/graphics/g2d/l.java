// Stand-in for libGDX TextureAtlas: a blank atlas that answers any region, regions or nine-patch name with blank ones.
package com.badlogic.gdx.graphics.g2d;

public class l {
    /** How many indexed regions findRegions gives for any name (blank art). */
    static final int REGIONS_PER_NAME = 8;
    private final c.a.a.v.n texture = new c.a.a.v.n(64, 64);

    /** AtlasRegion: a region of the atlas page (name and index are not kept). */
    public static class a_2 extends m {
        public a_2(c.a.a.v.n texture, String name, int index) {
            super(texture);
        }
    }

    public a_2 findRegion(String name) {
        return new a_2(texture, name, -1);
    }

    /** findRegions */
    public com.badlogic.gdx.utils.a_2<a_2> u(String name) {
        com.badlogic.gdx.utils.a_2<a_2> regions = new com.badlogic.gdx.utils.a_2<>();
        for (int i = 0; i < REGIONS_PER_NAME; i++) regions.e(new a_2(texture, name, i));
        return regions;
    }

    /** createPatch */
    public e l(String name) {
        // Fixed 8-pixel borders; libGDX uses the region's splits and returns null for unknown
        // names.
        return new e(findRegion(name), 8, 8, 8, 8);
    }
}
