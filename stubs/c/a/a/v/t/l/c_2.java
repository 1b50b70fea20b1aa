// Stand-in for libGDX DirectionalLight: colour and direction are not kept.
package c.a.a.v.t.l;

public class c_2 {
    /** set(r, g, b, dirX, dirY, dirZ) */
    public c_2 b(float r, float g, float b, float dirX, float dirY, float dirZ) {
        return this;
    }
}
