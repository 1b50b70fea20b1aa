// Stand-in for libGDX ColorAttribute: a colour of a given attribute type (s = AmbientLight).
package c.a.a.v.t.k;

public class b_2 extends com.badlogic.gdx.graphics.g3d.Attribute {
    /** AmbientLight type */
    public static final long s = 1L << 5;
    public final c.a.a.v.b_2 color = new c.a.a.v.b_2();

    public b_2(long type, float r, float g, float b, float a) {
        super(type);
        color.g(r, g, b, a);
    }
}
