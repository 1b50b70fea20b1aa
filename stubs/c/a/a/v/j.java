// Stand-in for libGDX OrthographicCamera: a Camera (the viewport size is not kept).
package c.a.a.v;

public class j extends com.badlogic.gdx.graphics.Camera {
    public j(float viewportWidth, float viewportHeight) {
        h = 0;
    }
}
