// Stand-in for libGDX ClickListener: clicked() runs when a (stand-in) click reaches its actor.
package c.a.a.z.a.l;

import c.a.a.z.a.c_2;
import c.a.a.z.a.f;

public class d extends c.a.a.z.a.g {
    @Override
    public boolean handle(c_2 event) {
        // Any input event clicks; libGDX waits for touch up over the actor.
        if (!(event instanceof f)) return false;
        f input = (f) event;
        l(input, input.x, input.y);
        return true;
    }

    /** clicked */
    public void l(f event, float x, float y) {
    }
}
