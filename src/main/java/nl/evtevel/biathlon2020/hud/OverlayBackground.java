/*
 * Shows the "overlay" texture over a width by height region, with Repeat passed for both axes and
 * sizes cast to int (99.9 becomes 99), then passes alpha to x().M.
 */
package nl.evtevel.biathlon2020.hud;

import c.a.a.v.n;

import com.badlogic.gdx.graphics.g2d.m;

import nl.evtevel.biathlon2020.assets.GameAssets;

public class OverlayBackground extends c.a.a.z.a.e {
    public OverlayBackground(GameAssets assets, float width, float height, float alpha) {
        n fillTexture = assets.getTexture("overlay");
        fillTexture.U(n.c_2.Repeat, n.c_2.Repeat);
        m fillRegion = new m(fillTexture);
        fillRegion.l(0, 0, (int) width, (int) height);
        B0(new c.a.a.z.a.k.e(fillRegion));
        x().M = alpha;
        t0(false);
    }
}
