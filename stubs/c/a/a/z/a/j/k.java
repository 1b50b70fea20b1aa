// Stand-in for libGDX RotateByAction: turns the actor by an amount (kept, never drawn).
package c.a.a.z.a.j;

public class k extends i {
    float amount;

    @Override
    protected void updateRelative(float percentDelta) {
        actor.rotation += amount * percentDelta;
    }
}
