// Stand-in for libGDX Stage: a root group of actors in a viewport; act() acts the tree, nothing is drawn.
package c.a.a.z.a;

public class h implements com.badlogic.gdx.InputProcessor {
    final com.badlogic.gdx.utils.y0.a_2 viewport;
    final e root = new e();

    public h(com.badlogic.gdx.utils.y0.a_2 viewport) {
        this.viewport = viewport;
    }

    /** addActor */
    public void T(b_2 actor) {
        root.B0(actor);
    }

    /** Stand-in hook: the root group holding the stage's actors (for the launcher's look/click/type). */
    public e standInRoot() {
        return root;
    }

    /** getWidth */
    public float k0() {
        return viewport.getWorldWidth();
    }

    /** getHeight */
    public float h0() {
        return viewport.getWorldHeight();
    }

    /** setKeyboardFocus (typing goes through the text field's stand-in hook) */
    public boolean o0(b_2 actor) {
        // The actor is ignored and no focus is kept, unlike libGDX, which stores the keyboard
        // focus and fires focus events.
        return true;
    }

    /** act */
    public void S(float delta) {
        root.j(delta);
    }

    /** draw (nothing is drawn) */
    public void b0() {
    }

    /** dispose: clears the actors */
    public void a() {
        root.o();
    }
}
