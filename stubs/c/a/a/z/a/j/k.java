// Stand-in for libGDX RotateByAction: runs its duration; the turn is not kept (nothing is drawn).
package c.a.a.z.a.j;

public class k extends i {
    @Override
    protected void updateRelative(float percentDelta) {
    }
}
