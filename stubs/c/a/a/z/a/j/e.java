// Stand-in for libGDX DelegateAction: wraps another action.
package c.a.a.z.a.j;

public abstract class e extends c.a.a.z.a.a_2 {
    c.a.a.z.a.a_2 action;

    @Override
    public boolean act(float delta) {
        // Calls delegate directly, while libGDX's DelegateAction detaches the action's pool for
        // the duration of the call.
        return delegate(delta);
    }

    protected abstract boolean delegate(float delta);

    @Override
    public void setActor(c.a.a.z.a.b_2 actor) {
        if (action != null) action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public void restart() {
        if (action != null) action.restart();
    }
}
