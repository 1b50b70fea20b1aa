// Stand-in for libGDX Group: an actor keeping an ordered list of child actors, acted with it.
package c.a.a.z.a;

import java.util.ArrayList;
import java.util.List;

public class e extends b_2 {
    final List<b_2> children = new ArrayList<>();

    /** act: own actions, then the children's. */
    @Override
    public void j(float delta) {
        super.j(delta);
        for (b_2 child : new ArrayList<>(children)) child.j(delta);
    }

    /** addActor */
    public void B0(b_2 actor) {
        if (actor.parent != null) {
            if (actor.parent == this) return;
            actor.parent.O0(actor, false);
        }
        children.add(actor);
        actor.parent = this;
    }

    /** removeActor */
    public boolean O0(b_2 actor) {
        return O0(actor, true);
    }

    /** removeActor(actor, unfocus) */
    public boolean O0(b_2 actor, boolean unfocus) {
        // The unfocus flag is ignored here, unlike libGDX, where removeActor can also unfocus the
        // actor on its stage and clears the actor's stage.
        if (actor == null || !children.remove(actor)) return false;
        actor.parent = null;
        return true;
    }

    /** getChild */
    public b_2 L0(int index) {
        return children.get(index);
    }

    /** clearChildren */
    public void F0() {
        for (b_2 child : children) child.parent = null;
        children.clear();
    }

    /** clear: children, actions and listeners */
    @Override
    public void o() {
        F0();
        super.o();
    }

    /** setTransform (nothing is drawn) */
    public void U0(boolean transform) {
    }

    /** getChildren (a snapshot in the stand-in) */
    public com.badlogic.gdx.utils.n0<b_2> M0() {
        com.badlogic.gdx.utils.n0<b_2> out = new com.badlogic.gdx.utils.n0<>();
        for (b_2 child : children) out.e(child);
        return out;
    }
}
