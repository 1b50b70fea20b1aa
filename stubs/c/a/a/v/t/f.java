// Stand-in for libGDX ModelBatch: begin/render/end with the camera; nothing is drawn.
package c.a.a.v.t;

public class f {
    private com.badlogic.gdx.graphics.Camera camera;

    /** begin */
    public void l(com.badlogic.gdx.graphics.Camera camera) {
        if (this.camera != null) throw new IllegalStateException("Call end() first.");
        this.camera = camera;
    }

    /** render(instances, environment) */
    public void p(Iterable<? extends g> instances, c_2 environment) {
    }

    /** end */
    public void d() {
        camera = null;
    }

    /** dispose */
    public void a() {
    }
}
