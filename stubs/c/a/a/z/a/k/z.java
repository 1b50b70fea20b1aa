// Stand-in for libGDX WidgetGroup: a group with layout (no layout is computed here).
package c.a.a.z.a.k;

public class z extends c.a.a.z.a.e {
    /** invalidate */
    public void W0() {
    }

    /** validate */
    public void X0() {
    }

    /** setFillParent */
    public void Y0(boolean fill) {
    }

    /** pack: sizes the group to its preferred size (no layout is computed here) */
    public void e1() {
    }
}
