// Stand-in for libGDX Label: keeps its text (the style only matters to drawing).
package c.a.a.z.a.k;

public class h extends y {
    final StringBuilder text = new StringBuilder();

    public h(CharSequence text, a_2 style) {
        // The style is neither checked nor kept, unlike libGDX, whose Label throws when the
        // style's font is missing.
        if (text != null) this.text.append(text);
    }

    /** setText */
    public void N0(CharSequence newText) {
        if (newText == text) return;
        text.setLength(0);
        if (newText != null) text.append(newText);
    }

    /** setText(int) */
    public void O0(int value) {
        N0(Integer.toString(value));
    }

    /** setAlignment */
    public void I0(int alignment) {
    }

    /** setFontScale */
    public void K0(float scale) {
    }

    /** setWrap */
    public void P0(boolean wrap) {
    }

    /** getText */
    public StringBuilder G0() {
        return text;
    }

    @Override
    public String standInText() {
        return text.toString();
    }

    /** LabelStyle */
    public static class a_2 {
        /** font */
        public com.badlogic.gdx.graphics.g2d.b_2 a;
        /** fontColor */
        public c.a.a.v.b_2 b;

        public a_2() {
        }

        public a_2(com.badlogic.gdx.graphics.g2d.b_2 font, c.a.a.v.b_2 fontColor) {
            a = font;
            b = fontColor;
        }
    }
}
