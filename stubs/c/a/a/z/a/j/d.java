// Stand-in for libGDX DelayAction: waits a duration, then runs its action if any.
package c.a.a.z.a.j;

public class d extends e {
    float duration, time;

    @Override
    protected boolean delegate(float delta) {
        if (time < duration) {
            time += delta;
            if (time < duration) return false;
            delta = time - duration;
        }
        return action == null || action.act(delta);
    }

    @Override
    public void restart() {
        super.restart();
        time = 0;
    }
}
