// Stand-in for libGDX PerspectiveCamera: a Camera (the field of view is not kept).
package c.a.a.v;

public class k extends com.badlogic.gdx.graphics.Camera {
    public k(float fieldOfView, float viewportWidth, float viewportHeight) {
    }
}
