// Stand-in for libGDX ColorAttribute: an attribute type (s = AmbientLight); the colour is not kept.
package c.a.a.v.t.k;

public class b_2 extends com.badlogic.gdx.graphics.g3d.Attribute {
    /** AmbientLight type */
    public static final long s = 1L << 5;

    public b_2(long type, float r, float g, float b, float a) {
        super(type);
    }
}
