// Stand-in for libGDX Table: a group whose children sit in cells, row by row (no geometry is computed).
package c.a.a.z.a.k;

import java.util.ArrayList;
import java.util.List;

public class q extends z {
    final List<c_2<?>> cells = new ArrayList<>();
    c_2<c.a.a.z.a.b_2> defaults = new c_2<>();
    c.a.a.z.a.l.g background;

    /** add */
    public <T extends c.a.a.z.a.b_2> c_2<T> a1(T actor) {
        // The new cell takes nothing from the defaults, so a padBottom set through them is not
        // seen; libGDX copies the defaults into each added cell.
        c_2<T> cell = new c_2<>();
        cell.actor = actor;
        if (actor != null) B0(actor);
        cells.add(cell);
        return cell;
    }

    /** add (an empty cell) */
    public c_2<c.a.a.z.a.b_2> Z0() {
        return a1(null);
    }

    /** row: ends the row (rows are not laid out); returns the row's defaults */
    public c_2<c.a.a.z.a.b_2> A1() {
        return new c_2<>();
    }

    /** defaults */
    public c_2<c.a.a.z.a.b_2> j1() {
        return defaults;
    }

    /** getCell */
    @SuppressWarnings("unchecked")
    public <T extends c.a.a.z.a.b_2> c_2<T> p1(T actor) {
        for (c_2<?> cell : cells) if (cell.actor == actor) return (c_2<T>) cell;
        return null;
    }

    /** getCells */
    public com.badlogic.gdx.utils.a_2<c_2<?>> q1() {
        com.badlogic.gdx.utils.a_2<c_2<?>> out = new com.badlogic.gdx.utils.a_2<>();
        for (c_2<?> cell : cells) out.e(cell);
        return out;
    }

    /** clearChildren: the cells too */
    @Override
    public void F0() {
        super.F0();
        cells.clear();
    }

    /** pad */
    public q w1(float pad) {
        // The pad is dropped, unlike libGDX, whose Table keeps it.
        return this;
    }

    /** pad(top, left, bottom, right) */
    public q x1(float top, float left, float bottom, float right) {
        return this;
    }

    /** align */
    public q z1(int align) {
        return this;
    }

    /** background */
    public q d1(c.a.a.z.a.l.g background) {
        B1(background);
        return this;
    }

    /** setBackground */
    public void B1(c.a.a.z.a.l.g background) {
        this.background = background;
    }

    /** getBackground */
    public c.a.a.z.a.l.g o1() {
        return background;
    }
}
