// Stand-in for libGDX EventListener.
package c.a.a.z.a;

public interface d {
    boolean handle(c_2 event);
}
