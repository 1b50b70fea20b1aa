// Stand-in for libGDX Actor: keeps bounds, colour, name, visibility, parent, listeners and actions; nothing is drawn.
package c.a.a.z.a;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    float x, y, width, height;
    final c.a.a.v.b_2 color = new c.a.a.v.b_2(1, 1, 1, 1);
    String name;
    boolean visible = true;
    e parent;
    final List<d> listeners = new ArrayList<>();
    final List<a_2> actions = new ArrayList<>();

    /** act: runs the actions; a finished action is removed. */
    public void j(float delta) {
        for (int i = 0; i < actions.size(); i++) {
            a_2 action = actions.get(i);
            if (action.act(delta) && i < actions.size()) {
                int index = actions.get(i) == action ? i : actions.indexOf(action);
                if (index != -1) {
                    actions.remove(index);
                    action.setActor(null);
                    i--;
                }
            }
        }
    }

    /** addAction */
    public void k(a_2 action) {
        action.setActor(this);
        actions.add(action);
    }

    /** addListener */
    public boolean m(d listener) {
        // A null listener is accepted and only fails when an event reaches it; libGDX's Actor
        // throws IllegalArgumentException here.
        if (listeners.contains(listener)) return false;
        listeners.add(listener);
        return true;
    }

    /** removeListener */
    public boolean b0(d listener) {
        return listeners.remove(listener);
    }

    /** clearListeners */
    public void q() {
        listeners.clear();
    }

    /** clear: actions and listeners */
    public void o() {
        p();
        q();
    }

    /** clearActions */
    public void p() {
        for (a_2 action : actions) action.setActor(null);
        actions.clear();
    }

    /** fire: the event goes to the listeners of this actor, then of each ancestor; false as nothing cancels events. */
    public boolean w(c_2 event) {
        event.target = this;
        List<b_2> chain = new ArrayList<>();
        for (b_2 a = this; a != null; a = a.parent) chain.add(a);
        // Every listener on the chain always runs, in one bubbling pass up from this actor; libGDX
        // first runs capture listeners from the root down and stops once the event is stopped.
        for (b_2 a : chain) {
            event.listenerActor = a;
            for (d listener : new ArrayList<>(a.listeners)) listener.handle(event);
        }
        return false;
    }

    /** getName */
    public String A() {
        return name;
    }

    /** setName */
    public void j0(String name) {
        this.name = name;
    }

    /** getX */
    public float K() {
        return x;
    }

    /** getY */
    public float M() {
        return y;
    }

    /** getWidth */
    public float J() {
        return width;
    }

    /** getHeight */
    public float z() {
        return height;
    }

    /** setX */
    public void v0(float x) {
        this.x = x;
    }

    /** setY */
    public void w0(float y) {
        this.y = y;
    }

    /** setWidth */
    public void u0(float width) {
        this.width = width;
    }

    /** setHeight */
    public void i0(float height) {
        this.height = height;
    }

    /** setPosition */
    public void l0(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setBounds */
    public void e0(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** getColor */
    public c.a.a.v.b_2 x() {
        return color;
    }

    /** setColor */
    public void g0(c.a.a.v.b_2 c) {
        f0(c.J, c.K, c.L, c.M);
    }

    /** setColor */
    public void f0(float r, float g, float b, float a) {
        // No clamping here, so values outside 0 to 1 stay as given; libGDX's Actor sets its colour
        // through Color.set, which clamps.
        color.J = r;
        color.K = g;
        color.L = b;
        color.M = a;
    }

    /** isVisible */
    public boolean S() {
        return visible;
    }

    /** setVisible */
    public void t0(boolean visible) {
        this.visible = visible;
    }

    /** setScale */
    public void o0(float scale) {
    }

    /** getZIndex: the index among the parent's children, -1 without a parent. */
    public int O() {
        return parent == null ? -1 : parent.children.indexOf(this);
    }

    /** setZIndex */
    public boolean x0(int index) {
        if (index < 0) throw new IllegalArgumentException("ZIndex cannot be < 0.");
        if (parent == null) return false;
        java.util.List<b_2> children = parent.children;
        if (children.size() == 1) return false;
        index = Math.min(index, children.size() - 1);
        if (children.get(index) == this) return false;
        children.remove(this);
        children.add(index, this);
        return true;
    }

    /** toFront */
    public void A0() {
        x0(Integer.MAX_VALUE);
    }

    /** remove: from the parent. */
    public boolean a0() {
        return parent != null && parent.O0(this, true);
    }

    /**
     * Stand-in hook: clicks this actor (an input event fired at it, so its and its ancestors' click
     * listeners run; a button toggles unless disabled). False, and nothing fired, if it or an ancestor
     * is hidden (the game never makes an actor untouchable).
     */
    public boolean standInClick() {
        for (b_2 a = this; a != null; a = a.parent) if (!a.visible) return false;
        f event = new f();
        event.x = width / 2;
        event.y = height / 2;
        w(event);
        return true;
    }

    /** Stand-in hook: the text of a Label, TextButton or TextField; null for other actors. */
    public String standInText() {
        return null;
    }
}
