// Stand-in for libGDX Button: a table that toggles its checked state when clicked (unless disabled) and fires a change event.
package c.a.a.z.a.k;

public class a_2 extends q {
    boolean checked, disabled;
    c.a.a.z.a.k.b_2<?> group;

    public a_2(b_2 style) {
        m(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                if (!disabled) J1(!checked);
            }
        });
    }

    /** adds an actor (the button's icon) in a cell */
    public c_2<c.a.a.z.a.b_2> C1(c.a.a.z.a.b_2 actor) {
        return a1(actor);
    }

    /** isChecked */
    public boolean F1() {
        return checked;
    }

    /** setChecked: within the group's limits; a change fires a change event */
    public void J1(boolean isChecked) {
        if (checked == isChecked) return;
        if (group != null && !group.canCheck(this, isChecked)) return;
        checked = isChecked;
        // The new state stays even if a listener cancels the change event, unlike libGDX, whose
        // Button then undoes the check.
        w(new c.a.a.z.a.l.c_2.a_2());
    }

    /** setDisabled */
    public void L1(boolean isDisabled) {
        disabled = isDisabled;
    }

    /** ButtonStyle */
    public static class b_2 {
        /** up, down, checked */
        public c.a.a.z.a.l.g a, b, f;
        /** pressedOffsetX/Y, unpressedOffsetX/Y, checkedOffsetX/Y */
        public float j, k, l, m, n, o;
    }
}
