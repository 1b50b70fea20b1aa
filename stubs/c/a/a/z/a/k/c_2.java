// Stand-in for libGDX Cell: a table cell holding one actor; the layout setters chain and are not laid out.
package c.a.a.z.a.k;

public class c_2<T extends c.a.a.z.a.b_2> {
    T actor;
    float padBottom;

    /** getActor */
    public T l() {
        return actor;
    }

    /** getPadBottom */
    public float m() {
        return padBottom;
    }

    /** padBottom */
    public c_2<T> w(float pad) {
        padBottom = pad;
        return this;
    }

    /** pad(top, left, bottom, right) */
    public c_2<T> t(float top, float left, float bottom, float right) {
        // Only the bottom pad is kept, unlike libGDX, whose Cell stores all four pads.
        padBottom = bottom;
        return this;
    }

    /** width */
    public c_2<T> I(float width) {
        return this;
    }

    /** height */
    public c_2<T> o(float height) {
        return this;
    }

    /** size */
    public c_2<T> D(float width, float height) {
        return this;
    }

    /** padTop */
    public c_2<T> z(float pad) {
        // The pad is dropped, as in padLeft and padRight below, unlike libGDX, whose Cell stores
        // each of these pads.
        return this;
    }

    /** padLeft */
    public c_2<T> x(float pad) {
        return this;
    }

    /** padRight */
    public c_2<T> y(float pad) {
        return this;
    }

    /** a float size setter (min/max height) */
    public c_2<T> s(float value) {
        return this;
    }

    /** space */
    public c_2<T> F(float space) {
        return this;
    }

    /** colspan */
    public c_2<T> e(int colspan) {
        return this;
    }

    /** bottom */
    public c_2<T> b() {
        return this;
    }

    /** center */
    public c_2<T> c() {
        return this;
    }

    /** expandX */
    public c_2<T> g() {
        return this;
    }

    /** expandY */
    public c_2<T> h() {
        return this;
    }

    /** fill */
    public c_2<T> i() {
        return this;
    }

    /** fillY */
    public c_2<T> k() {
        return this;
    }

    /** grow */
    public c_2<T> n() {
        return this;
    }

    /** left */
    public c_2<T> q() {
        return this;
    }

    /** right */
    public c_2<T> A() {
        return this;
    }

    /** top */
    public c_2<T> H() {
        return this;
    }
}
