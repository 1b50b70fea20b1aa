package nl.evtevel.biathlon2020.hud;

import nl.evtevel.biathlon2020.assets.GameAssets;

/**
 * Marker built from a tinted inner image and an outer image. It also carries the map x and y of
 * its pointer, stored as given (null included), for callers to read back.
 */
public class Indicator extends c.a.a.z.a.e {
    private final Float mapX;
    private final Float mapY;

    public Indicator(GameAssets assets, c.a.a.v.b_2 color, Float mapX, Float mapY) {
        c.a.a.z.a.k.e indicatorInside = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "indicatorInner"));
        indicatorInside.g0(color);
        // Offset by (2, 2) relative to the outer image, which is added after it.
        indicatorInside.l0(2f, 2f);
        B0(indicatorInside);
        c.a.a.z.a.k.e indicatorOutside = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "indicatorOuter"));
        B0(indicatorOutside);
        this.mapX = mapX;
        this.mapY = mapY;
    }

    public Float getMapX() {
        return mapX;
    }

    public Float getMapY() {
        return mapY;
    }
}
