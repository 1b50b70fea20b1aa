// Stand-in for libGDX TextField: keeps its text (up to the max length); typing fires a change event.
package c.a.a.z.a.k;

public class s extends y {
    String text = "";
    int maxLength;

    public s(String text, h style) {
        // Style ignored; libGDX's TextField stores it and rejects null.
        this.text = text == null ? "" : text;
    }

    /** setMaxLength */
    public void e1(int maxLength) {
        this.maxLength = maxLength;
    }

    /** getText */
    public String T0() {
        return text;
    }

    @Override
    public String standInText() {
        return text;
    }

    /** Stand-in hook: types the text (cut to the max length) and fires a change event. */
    public void standInType(String typed) {
        if (typed == null) typed = "";
        text = maxLength > 0 && typed.length() > maxLength ? typed.substring(0, maxLength) : typed;
        w(new c.a.a.z.a.l.c_2.a_2());
    }

    /** getOnscreenKeyboard */
    public f S0() {
        // Show does nothing; libGDX's default keyboard toggles it through Gdx.input.
        return visible -> {
        };
    }

    /** OnscreenKeyboard (there is none) */
    public interface f {
        /** show */
        void a(boolean visible);
    }

    /** TextFieldStyle */
    public static class h {
        /** font */
        public com.badlogic.gdx.graphics.g2d.b_2 a;
        /** fontColor */
        public c.a.a.v.b_2 b;
        /** cursor */
        public c.a.a.z.a.l.g h;
    }
}
