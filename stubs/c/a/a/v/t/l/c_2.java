// Stand-in for libGDX DirectionalLight: colour and direction.
package c.a.a.v.t.l;

public class c_2 {
    public final c.a.a.v.b_2 color = new c.a.a.v.b_2();
    public final com.badlogic.gdx.math.m direction = new com.badlogic.gdx.math.m();

    /** set(r, g, b, dirX, dirY, dirZ) */
    public c_2 b(float r, float g, float b, float dirX, float dirY, float dirZ) {
        color.g(r, g, b, 1);
        float len = (float) Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (len == 0) direction.q(dirX, dirY, dirZ);
        else direction.q(dirX / len, dirY / len, dirZ / len);
        return this;
    }
}
