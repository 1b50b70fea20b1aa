// Stand-in for libGDX ChangeListener: changed() runs for change events (button toggles, typing, selection).
package c.a.a.z.a.l;

import c.a.a.z.a.b_2;

public abstract class c_2 implements c.a.a.z.a.d {
    @Override
    public boolean handle(c.a.a.z.a.c_2 event) {
        if (!(event instanceof a_2)) return false;
        b((a_2) event, event.target);
        return false;
    }

    /** changed */
    public abstract void b(a_2 event, b_2 actor);

    /** ChangeEvent */
    public static class a_2 extends c.a.a.z.a.c_2 {
    }
}
