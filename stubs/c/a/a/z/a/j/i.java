// Stand-in for libGDX RelativeTemporalAction: a temporal action applying the progress made since the last update.
package c.a.a.z.a.j;

public abstract class i extends o {
    float lastPercent;

    @Override
    protected void begin() {
        lastPercent = 0;
    }

    @Override
    protected void update(float percent) {
        updateRelative(percent - lastPercent);
        lastPercent = percent;
    }

    protected abstract void updateRelative(float percentDelta);
}
