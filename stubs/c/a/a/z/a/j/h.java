// Stand-in for libGDX ParallelAction: runs its actions together; done when all are.
package c.a.a.z.a.j;

import java.util.ArrayList;
import java.util.List;

public class h extends c.a.a.z.a.a_2 {
    final List<c.a.a.z.a.a_2> actions = new ArrayList<>();
    boolean complete;

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        complete = true;
        for (int i = 0; i < actions.size() && actor != null; i++) {
            // Acted even if its actor was cleared; libGDX skips such actions and leaves them out
            // of the completion check.
            if (!actions.get(i).act(delta)) complete = false;
            if (actor == null) return true;
        }
        return complete;
    }

    @Override
    public void setActor(c.a.a.z.a.b_2 actor) {
        for (c.a.a.z.a.a_2 action : actions) action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public void restart() {
        complete = false;
        for (c.a.a.z.a.a_2 action : actions) action.restart();
    }
}
