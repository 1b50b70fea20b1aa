// Stand-in for libGDX Widget: an actor with layout (no layout is computed here).
package c.a.a.z.a.k;

public class y extends c.a.a.z.a.b_2 {
    /** setFillParent */
    public void D0(boolean fill) {
    }
}
