// Stand-in for libGDX TextButton: a button holding a label with its text.
package c.a.a.z.a.k;

public class r extends a_2 {
    final h label;
    final c_2<h> labelCell;

    public r(String text, a_2 style) {
        super(style);
        label = new h(text, new h.a_2(style.p, style.q));
        labelCell = a1(label);
    }

    /** setText */
    public void Q1(String text) {
        label.N0(text);
    }

    /** getLabelCell */
    public c_2<h> P1() {
        return labelCell;
    }

    /** setStyle */
    public void M1(a_2 style) {
    }

    @Override
    public String standInText() {
        return label.standInText();
    }

    /** TextButtonStyle */
    public static class a_2 extends c.a.a.z.a.k.a_2.b_2 {
        /** font */
        public com.badlogic.gdx.graphics.g2d.b_2 p;
        /** fontColor, downFontColor, checkedFontColor */
        public c.a.a.v.b_2 q, r, v;
    }
}
