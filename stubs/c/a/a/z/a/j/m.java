// Stand-in for libGDX ScaleToAction: runs its duration; the scale is not kept (nothing is drawn).
package c.a.a.z.a.j;

public class m extends o {
    @Override
    protected void update(float percent) {
    }
}
