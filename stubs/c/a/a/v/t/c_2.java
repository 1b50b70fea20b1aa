// Stand-in for libGDX Environment: attributes (ambient light); added lights are not kept.
package c.a.a.v.t;

public class c_2 extends com.badlogic.gdx.graphics.g3d.Attributes {
    /** add(DirectionalLight) */
    public c_2 x(c.a.a.v.t.l.c_2 light) {
        return this;
    }
}
