// Stand-in for libGDX AlphaAction: fades the actor's colour alpha to a value.
package c.a.a.z.a.j;

public class b_2 extends o {
    float start, end;

    @Override
    protected void begin() {
        start = actor.x().M;
    }

    @Override
    protected void update(float percent) {
        actor.x().M = start + (end - start) * percent;
    }
}
