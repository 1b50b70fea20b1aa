// Stand-in for libGDX InputListener: receives input events.
package c.a.a.z.a;

public class g implements d {
    @Override
    public boolean handle(c_2 event) {
        // Always false here, unlike libGDX, whose InputListener hands input events on to its touch
        // and key methods.
        return false;
    }
}
