// Stand-in for libGDX ModelInstance: a model's materials (b) and its transform (f).
package c.a.a.v.t;

import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.a_2;

public class g {
    /** materials */
    public final a_2<Material> b = new a_2<>();
    /** transform */
    public Matrix4 f = new Matrix4();

    public g(e model) {
        for (int i = 0; i < model.materialCount; i++) b.e(new Material());
    }
}
