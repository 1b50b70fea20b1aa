// Stand-in for libGDX Actions: static factories of actions (linear timing, no interpolation curves).
package c.a.a.z.a.j;

public class a_2 {
    /** alpha */
    public static b_2 b(float alpha) {
        return c(alpha, 0);
    }

    /** alpha over a duration */
    public static b_2 c(float alpha, float duration) {
        b_2 action = new b_2();
        action.end = alpha;
        action.duration = duration;
        return action;
    }

    /** color over a duration */
    public static c_2 e(c.a.a.v.b_2 color, float duration) {
        c_2 action = new c_2();
        // The colour is kept by reference, so changing it later changes the target here; libGDX
        // copies it into the action's own end colour.
        action.end = color;
        action.duration = duration;
        return action;
    }

    /** delay */
    public static d g(float duration) {
        d action = new d();
        action.duration = duration;
        return action;
    }

    /** moveBy */
    public static f h(float amountX, float amountY) {
        return i(amountX, amountY, 0);
    }

    /** moveBy over a duration */
    public static f i(float amountX, float amountY, float duration) {
        f action = new f();
        action.amountX = amountX;
        action.amountY = amountY;
        action.duration = duration;
        return action;
    }

    /** moveTo */
    public static g k(float x, float y) {
        return l(x, y, 0);
    }

    /** moveTo over a duration */
    public static g l(float x, float y, float duration) {
        g action = new g();
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        return action;
    }

    /** parallel */
    public static h n(c.a.a.z.a.a_2 action1, c.a.a.z.a.a_2 action2) {
        return fill(new h(), action1, action2);
    }

    /** parallel */
    public static h o(c.a.a.z.a.a_2 action1, c.a.a.z.a.a_2 action2, c.a.a.z.a.a_2 action3) {
        return fill(new h(), action1, action2, action3);
    }

    /** repeat */
    public static j p(int count, c.a.a.z.a.a_2 repeatedAction) {
        j action = new j();
        action.repeatCount = count;
        action.action = repeatedAction;
        return action;
    }

    /** rotateBy */
    public static k q(float amount) {
        // The amount is dropped, unlike libGDX, whose rotateBy stores it on the action.
        k action = new k();
        return action;
    }

    /** run */
    public static l s(Runnable runnable) {
        l action = new l();
        action.runnable = runnable;
        return action;
    }

    /** scaleTo */
    public static m t(float x, float y) {
        return u(x, y, 0);
    }

    /** scaleTo over a duration */
    public static m u(float x, float y, float duration) {
        // The x and y targets are dropped and only the duration is kept, unlike libGDX, whose
        // scaleTo stores them.
        m action = new m();
        action.duration = duration;
        return action;
    }

    /** sequence */
    public static n w(c.a.a.z.a.a_2 action1, c.a.a.z.a.a_2 action2) {
        return fill(new n(), action1, action2);
    }

    /** sequence */
    public static n x(c.a.a.z.a.a_2 action1, c.a.a.z.a.a_2 action2, c.a.a.z.a.a_2 action3) {
        return fill(new n(), action1, action2, action3);
    }

    /** sequence */
    public static n y(c.a.a.z.a.a_2 action1, c.a.a.z.a.a_2 action2, c.a.a.z.a.a_2 action3, c.a.a.z.a.a_2 action4) {
        return fill(new n(), action1, action2, action3, action4);
    }

    /** sequence */
    public static n z(c.a.a.z.a.a_2 action1, c.a.a.z.a.a_2 action2, c.a.a.z.a.a_2 action3, c.a.a.z.a.a_2 action4,
            c.a.a.z.a.a_2 action5) {
        return fill(new n(), action1, action2, action3, action4, action5);
    }

    /** sequence */
    public static n A(c.a.a.z.a.a_2... actions) {
        return fill(new n(), actions);
    }

    private static <T extends h> T fill(T group, c.a.a.z.a.a_2... actions) {
        for (c.a.a.z.a.a_2 action : actions) group.actions.add(action);
        return group;
    }
}
