// Stand-in for libGDX Game: an ApplicationListener that hands the lifecycle to the current Screen.
package c.a.a;

import com.badlogic.gdx.ApplicationListener;

public abstract class h implements ApplicationListener {
    protected q screen;

    /** setScreen: hides the old screen, shows the new one and sizes it. */
    public void h(q screen) {
        if (this.screen != null) this.screen.g();
        this.screen = screen;
        if (this.screen != null) {
            this.screen.d();
            this.screen.e(i.b.getWidth(), i.b.getHeight());
        }
    }

    public q getScreen() {
        return screen;
    }

    @Override
    public void render() {
        if (screen != null) screen.f(i.b.getDeltaTime());
    }

    @Override
    public void resize(int width, int height) {
        if (screen != null) screen.e(width, height);
    }

    @Override
    public void pause() {
        if (screen != null) screen.c();
    }

    @Override
    public void resume() {
        if (screen != null) screen.b();
    }

    @Override
    public void dispose() {
        if (screen != null) screen.g();
    }
}
