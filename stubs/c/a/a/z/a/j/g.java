// Stand-in for libGDX MoveToAction: moves the actor to a position.
package c.a.a.z.a.j;

public class g extends o {
    float startX, startY, endX, endY;

    @Override
    protected void begin() {
        startX = actor.K();
        startY = actor.M();
    }

    @Override
    protected void update(float percent) {
        actor.l0(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
