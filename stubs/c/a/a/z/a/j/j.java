// Stand-in for libGDX RepeatAction: runs its action a number of times.
package c.a.a.z.a.j;

public class j extends e {
    int repeatCount, executedCount;

    @Override
    protected boolean delegate(float delta) {
        if (executedCount == repeatCount) return true;
        if (action.act(delta)) {
            if (repeatCount > 0) executedCount++;
            if (executedCount == repeatCount) return true;
            action.restart();
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        executedCount = 0;
    }
}
