// Stand-in for libGDX Array: a growable ordered list with public size l.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds elements in a private ArrayList, unlike libGDX Array, whose items array is public; l
 * tracks the count.
 */
public class a_2<T> implements Iterable<T> {
    private final List<T> items = new ArrayList<>();
    /** size */
    public int l;

    /** add */
    public void e(T value) {
        items.add(value);
        l++;
    }

    public T get(int index) {
        if (index >= l) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + l);
        return items.get(index);
    }

    public T first() {
        if (l == 0) throw new IllegalStateException("Array is empty.");
        return items.get(0);
    }

    public void clear() {
        items.clear();
        l = 0;
    }

    @Override
    public Iterator<T> iterator() {
        return items.subList(0, l).iterator();
    }
}
