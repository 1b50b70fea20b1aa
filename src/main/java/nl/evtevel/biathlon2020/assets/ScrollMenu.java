package nl.evtevel.biathlon2020.assets;

import c.a.a.z.a.k.k;
import c.a.a.z.a.k.q;
import c.a.a.z.a.l.c_2;

import com.badlogic.gdx.math.f;

/** Vertical scrollable menu */
public class ScrollMenu extends k {
    /** Signals for the state of the menu */
    private boolean autoCenter = false, centerPending = false;

    /** Determines the scrolling */
    private float scrollOffset;

    /** Determines the currently selected item */
    private c.a.a.z.a.b_2 selected = null;

    /** Contains the menuitems */
    private final q content;

    /** Default constructor */
    public ScrollMenu() {
        super(null);
        this.content = new q();
        content.z1(10);
        v1(content);
    }

    /** Updates the selected actor */
    private void updateSelection() {
        float scrollPos = J();
        float y = l1();
        float groupHeight = g1();
        com.badlogic.gdx.utils.a_2<c.a.a.z.a.b_2> children = content.M0();
        if (children.l <= 0) {
            selected = null;
            return;
        }

        c.a.a.z.a.b_2 newSel = null;
        for (c.a.a.z.a.b_2 child : children) {
            if (!child.S())
                continue;

            float ay = child.K(), ah = child.J();
            if (y < ay + ah * 0.25) {
                z1(f.a(ay - (scrollPos - ah) / 2, 0, groupHeight));
                newSel = child;
                break;
            }
        }
        selected = newSel;
        w(new c_2.a_2());
    }

    /** Adds the actor to the menu */
    public void addItem(c.a.a.z.a.b_2 actor) {
        // The first item added becomes the selection until updateSelection runs.
        if (selected == null)
            selected = actor;
        content.a1(actor).i().k();
    }

    /** Gets the currently selected actor */
    public c.a.a.z.a.b_2 getSelected() {return selected;}

    /** Gets all scrollmenu items */
    public com.badlogic.gdx.utils.a_2<c.a.a.z.a.b_2> getItems() {return content.M0();}

    /** Hides the given actor */
    public void hideItem(c.a.a.z.a.b_2 child) {
        child.t0(false);
        // Uses the offset last given to setSpacing.
        content.p1(child).I(-scrollOffset);
    }

    /** Refreshes the layout and fixes the selection */
    public void refresh() {
        // Layout runs before updateSelection so child positions are current.
        content.W0();
        X0();
        updateSelection();
    }

    /** Sets the scroll offset of the menu */
    public void setSpacing(float offset) {
        if (content != null) {
            scrollOffset = offset;
            content.j1().F(offset);
            for (c.a.a.z.a.k.c_2 cell: content.q1()) {
                cell.F(scrollOffset);
            }
            content.W0();
        }
    }

    /** Enables or disables the auto center function of the scrollpane */
    public void setAutoCenter(boolean auto) {this.autoCenter = auto;}

    /** Sets the table margins */
    public void setMargins(float x, float y) {
        if(content != null) {
            content.x1(y, x, y, x);
        }
    }

    /** Makes the actor visible */
    public void showItem(c.a.a.z.a.b_2 child) {
        child.t0(true);
        content.p1(child).I(400f);
    }

    @Override
    public void j(float delta) {
        if (autoCenter)
            b1();
        super.j(delta);

        // centerPending makes the clear happen once while any of q1, o1 or p1 holds, and the
        // reselect happen once after all three are false again.
        if (!centerPending &&
            (q1() || o1() || p1())) {
            selected = null;
            w(new c_2.a_2());
            centerPending = true;
        }

        if (centerPending && !q1() && !o1() && !p1()) {
            updateSelection();
            centerPending = false;
        }
    }

    @Override
    public void u0(float parentAlpha) {
        super.u0(parentAlpha);
        if (content != null) {
            // Runs on every call, so each cell tracks the latest parentAlpha.
            for (c.a.a.z.a.k.c_2 cell: content.q1()) {
                cell.I(parentAlpha);
            }
            content.W0();
        }
    }
}
