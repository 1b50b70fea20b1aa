// Stand-in for libGDX TemporalAction: an action running over a duration, updated with linear progress 0..1.
package c.a.a.z.a.j;

public abstract class o extends c.a.a.z.a.a_2 {
    float duration, time;
    boolean began, complete;

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        // There is no reverse flag and no end() call here; libGDX's TemporalAction has both.
        update(complete ? 1 : time / duration);
        return complete;
    }

    protected void begin() {
    }

    protected abstract void update(float percent);

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }
}
