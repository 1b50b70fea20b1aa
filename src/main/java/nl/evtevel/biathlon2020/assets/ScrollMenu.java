package nl.evtevel.biathlon2020.assets;

import c.a.a.z.a.k.k;
import c.a.a.z.a.k.q;
import c.a.a.z.a.l.c_2;

import com.badlogic.gdx.math.f;

/** Horizontal scrollable menu */
public class ScrollMenu extends k {
    /** Signals for the state of the menu */
    private boolean autoCenter = false, centerPending = false;

    /** Space between the menu items */
    private float spacing;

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
        float width = J();
        float scrollX = l1();
        float maxX = g1();
        com.badlogic.gdx.utils.a_2<c.a.a.z.a.b_2> children = content.M0();
        if (children.l <= 0) {
            selected = null;
            return;
        }

        c.a.a.z.a.b_2 newSel = null;
        for (c.a.a.z.a.b_2 child : children) {
            if (!child.S())
                continue;

            float childX = child.K(), childWidth = child.J();
            if (scrollX < childX + childWidth * 0.25) {
                z1(f.a(childX - (width - childWidth) / 2, 0, maxX));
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
        // Uses the spacing last given to setSpacing.
        content.p1(child).I(-spacing);
    }

    /** Refreshes the layout and fixes the selection */
    public void refresh() {
        // Layout runs before updateSelection so child positions are current.
        content.W0();
        X0();
        updateSelection();
    }

    /** Sets the space between the menu items */
    public void setSpacing(float spacing) {
        if (content != null) {
            this.spacing = spacing;
            content.j1().F(spacing);
            for (c.a.a.z.a.k.c_2 cell: content.q1()) {
                cell.F(this.spacing);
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
    public void u0(float width) {
        super.u0(width);
        if (content != null) {
            // Runs on every call, so each cell tracks the latest width.
            for (c.a.a.z.a.k.c_2 cell: content.q1()) {
                cell.I(width);
            }
            content.W0();
        }
    }
}
