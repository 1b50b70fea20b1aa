// Stand-in for libGDX ButtonGroup: keeps at most maxCheckCount and at least minCheckCount of its buttons checked.
package c.a.a.z.a.k;

import java.util.ArrayList;
import java.util.List;

public class b_2<T extends a_2> {
    final List<T> buttons = new ArrayList<>();
    final List<T> checkedButtons = new ArrayList<>();
    int minCheckCount = 1, maxCheckCount = 1;
    boolean uncheckLast = true;
    T lastChecked;

    /** add */
    @SafeVarargs
    public final void b(T... toAdd) {
        for (T button : toAdd) a(button);
    }

    /** add */
    public void a(T button) {
        // A null button fails here with a NullPointerException, and a null varargs array fails in
        // b. libGDX's ButtonGroup rejects both with an IllegalArgumentException.
        button.group = null;
        boolean shouldCheck = button.checked || buttons.size() < minCheckCount;
        button.J1(false);
        button.group = this;
        buttons.add(button);
        button.J1(shouldCheck);
    }

    @SuppressWarnings("unchecked")
    boolean canCheck(a_2 button, boolean newState) {
        if (button.checked == newState) return false;
        if (!newState) {
            if (checkedButtons.size() <= minCheckCount) return false;
            checkedButtons.remove(button);
        } else {
            if (maxCheckCount != -1 && checkedButtons.size() >= maxCheckCount) {
                if (!uncheckLast) return false;
                int old = minCheckCount;
                minCheckCount = 0;
                lastChecked.J1(false);
                minCheckCount = old;
            }
            checkedButtons.add((T) button);
            lastChecked = (T) button;
        }
        return true;
    }

    /** getChecked */
    public T d() {
        return checkedButtons.isEmpty() ? null : checkedButtons.get(0);
    }

    /** setMaxCheckCount */
    public void e(int max) {
        if (max == 0) max = -1;
        maxCheckCount = max;
    }

    /** setMinCheckCount */
    public void f(int min) {
        minCheckCount = min;
    }

    /** setUncheckLast */
    public void g(boolean uncheckLast) {
        this.uncheckLast = uncheckLast;
    }
}
