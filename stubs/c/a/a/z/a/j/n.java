// Stand-in for libGDX SequenceAction: runs its actions one after another.
package c.a.a.z.a.j;

public class n extends h {
    int index;

    @Override
    public boolean act(float delta) {
        if (index >= actions.size()) return true;
        if (actions.get(index).act(delta)) {
            if (actor == null) return true;
            index++;
            return index >= actions.size();
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
