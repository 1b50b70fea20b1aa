// Stand-in for libGDX ScaleToAction: scales the actor to a scale (kept, never drawn).
package c.a.a.z.a.j;

public class m extends o {
    float startX, startY, endX, endY;

    @Override
    protected void begin() {
        startX = actor.scaleX;
        startY = actor.scaleY;
    }

    @Override
    protected void update(float percent) {
        actor.scaleX = startX + (endX - startX) * percent;
        actor.scaleY = startY + (endY - startY) * percent;
    }
}
