// Stand-in for libGDX InputEvent: the event of a (stand-in) click at x, y in the target.
package c.a.a.z.a;

public class f extends c_2 {
    public float x, y;
}
