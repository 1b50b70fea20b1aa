// Stand-in for libGDX ScrollPane: holds one actor and a scroll position (no touch scrolling happens).
package c.a.a.z.a.k;

public class k extends z {
    c.a.a.z.a.b_2 widget;
    float scrollX;

    public k(c.a.a.z.a.b_2 actor) {
        v1(actor);
    }

    public k(c.a.a.z.a.b_2 actor, d style) {
        this(actor);
    }

    /** setActor */
    public void v1(c.a.a.z.a.b_2 actor) {
        if (widget != null) O0(widget);
        widget = actor;
        if (actor != null) B0(actor);
    }

    /** getScrollX */
    public float l1() {
        return scrollX;
    }

    /** getMaxX: the actor's width beyond the pane's */
    public float g1() {
        return widget == null ? 0 : Math.max(0, widget.J() - J());
    }

    /** setScrollX */
    public void z1(float pixels) {
        scrollX = Math.max(0, Math.min(pixels, g1()));
    }

    /** scrollTo: brings the rectangle into view */
    public void r1(float x, float y, float width, float height) {
        // Only the horizontal part is applied, unlike libGDX, whose scrollTo also scrolls
        // vertically to bring y and height into view.
        float amountX = scrollX;
        if (x + width > amountX + J()) amountX = x + width - J();
        if (x < amountX) amountX = x;
        z1(amountX);
    }

    /** isDragging (never: nothing touches the stand-in) */
    public boolean o1() {
        return false;
    }

    /** isFlinging */
    public boolean p1() {
        return false;
    }

    /** isPanning */
    public boolean q1() {
        return false;
    }

    /** setScrollingDisabled */
    public void C1(boolean x, boolean y) {
    }

    /** a float setting (fling time) */
    public void w1(float value) {
    }

    /** cancel (touch scrolling) */
    public void b1() {
    }

    /** ScrollPaneStyle */
    public static class d {
    }
}
