// Stand-in for libGDX RunnableAction: runs a Runnable once.
package c.a.a.z.a.j;

public class l extends c.a.a.z.a.a_2 {
    Runnable runnable;
    boolean ran;

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    @Override
    public void restart() {
        ran = false;
    }
}
