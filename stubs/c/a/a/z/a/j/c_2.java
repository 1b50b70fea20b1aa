// Stand-in for libGDX ColorAction: changes the actor's colour to a colour.
package c.a.a.z.a.j;

public class c_2 extends o {
    float startR, startG, startB, startA;
    c.a.a.v.b_2 end;

    @Override
    protected void begin() {
        c.a.a.v.b_2 color = actor.x();
        startR = color.J;
        startG = color.K;
        startB = color.L;
        startA = color.M;
    }

    @Override
    protected void update(float percent) {
        c.a.a.v.b_2 color = actor.x();
        // Each component is written directly, so it is not clamped to [0, 1], unlike libGDX's
        // ColorAction, which sets the colour through Color.set and that clamps.
        color.J = startR + (end.J - startR) * percent;
        color.K = startG + (end.K - startG) * percent;
        color.L = startB + (end.L - startB) * percent;
        color.M = startA + (end.M - startA) * percent;
    }
}
