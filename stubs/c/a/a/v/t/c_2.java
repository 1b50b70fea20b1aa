// Stand-in for libGDX Environment: attributes (ambient light) plus added lights.
package c.a.a.v.t;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends com.badlogic.gdx.graphics.g3d.Attributes {
    final List<c.a.a.v.t.l.c_2> lights = new ArrayList<>();

    /** add(DirectionalLight) */
    public c_2 x(c.a.a.v.t.l.c_2 light) {
        lights.add(light);
        return this;
    }
}
