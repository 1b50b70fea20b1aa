// Stand-in for libGDX ImageTextButton: a button showing an image and a label.
package c.a.a.z.a.k;

public class g extends a_2 {
    /**
     * The image starts with no drawable, unlike libGDX, whose ImageTextButton takes it from the
     * style.
     */
    final e image = new e((c.a.a.z.a.l.g) null);
    final h label;
    final c_2<h> labelCell;

    public g(String text, a_2 style) {
        super(style);
        a1(image);
        label = new h(text, new h.a_2(style.p, style.q));
        labelCell = a1(label);
    }

    /** getImage */
    public e P1() {
        return image;
    }

    /** getLabelCell */
    public c_2<h> R1() {
        return labelCell;
    }

    @Override
    public String standInText() {
        return label.standInText();
    }

    /** ImageTextButtonStyle */
    public static class a_2 extends r.a_2 {
        /** imageUp, imageDown, imageChecked */
        public c.a.a.z.a.l.g z, A, D;
    }
}
