// Stand-in for libGDX Action: a step of an actor's animation, advanced by the actor's act().
package c.a.a.z.a;

public abstract class a_2 {
    protected b_2 actor;

    /** Advances the action; true when it is done (the actor then removes it). */
    public abstract boolean act(float delta);

    public void restart() {
    }

    public void setActor(b_2 actor) {
        this.actor = actor;
    }
}
