// Stand-in for libGDX OrthographicCamera: a Camera of the given viewport size.
package c.a.a.v;

public class j extends com.badlogic.gdx.graphics.Camera {
    public j(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        h = 0;
    }
}
