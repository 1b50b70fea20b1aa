// Stand-in for libGDX ImageButton: a button showing an image.
package c.a.a.z.a.k;

public class f extends a_2 {
    public f(a_2 style) {
        // No Image child is added here, unlike libGDX.
        super(style);
    }

    /** toggle */
    public void N1() {
        J1(!checked);
    }

    /** ImageButtonStyle */
    public static class a_2 extends c.a.a.z.a.k.a_2.b_2 {
        /** imageUp, imageDown, imageChecked */
        public c.a.a.z.a.l.g p, q, t;
    }
}
