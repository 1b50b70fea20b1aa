// Stand-in for libGDX VerticalGroup: a group of children stacked vertically (no geometry is computed).
package c.a.a.z.a.k;

public class x extends z {
    /** left (alignment) */
    public x Z0() {
        return this;
    }
}
