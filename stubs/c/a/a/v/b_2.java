// Stand-in for libGDX Color: r,g,b,a floats (J,K,L,M) with the rgba8888 and float setters the game uses.
package c.a.a.v;

public class b_2 {
    /** WHITE */
    public static final b_2 a = new b_2(1, 1, 1, 1);
    /** BLACK */
    public static final b_2 e = new b_2(0, 0, 0, 1);

    public float J, K, L, M;

    public b_2() {
    }

    public b_2(int rgba8888) {
        h(rgba8888);
    }

    public b_2(float r, float g, float b, float a) {
        g(r, g, b, a);
    }

    /** set(Color) */
    public b_2 b(b_2 color) {
        J = color.J;
        K = color.K;
        L = color.L;
        M = color.M;
        return this;
    }

    /** set(r, g, b, a), clamped to [0, 1] */
    public b_2 g(float r, float g, float b, float a) {
        J = Math.min(1, Math.max(0, r));
        K = Math.min(1, Math.max(0, g));
        L = Math.min(1, Math.max(0, b));
        M = Math.min(1, Math.max(0, a));
        return this;
    }

    /** set(rgba8888) */
    public b_2 h(int rgba) {
        J = ((rgba & 0xff000000) >>> 24) / 255f;
        K = ((rgba & 0x00ff0000) >>> 16) / 255f;
        L = ((rgba & 0x0000ff00) >>> 8) / 255f;
        M = (rgba & 0x000000ff) / 255f;
        return this;
    }
}
