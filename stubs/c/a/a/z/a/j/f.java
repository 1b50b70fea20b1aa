// Stand-in for libGDX MoveByAction: moves the actor by an amount.
package c.a.a.z.a.j;

public class f extends i {
    float amountX, amountY;

    @Override
    protected void updateRelative(float percentDelta) {
        actor.l0(actor.K() + amountX * percentDelta, actor.M() + amountY * percentDelta);
    }
}
