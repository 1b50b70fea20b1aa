// Stand-in for libGDX PerspectiveCamera: a Camera with a field of view.
package c.a.a.v;

public class k extends com.badlogic.gdx.graphics.Camera {
    public float fieldOfView;

    public k(float fieldOfView, float viewportWidth, float viewportHeight) {
        this.fieldOfView = fieldOfView;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }
}
