// Stand-in for libGDX Screen: the lifecycle a Game drives.
package c.a.a;

public interface q {
    /** dispose */
    void a();

    /** resume */
    void b();

    /** pause */
    void c();

    /** show */
    void d();

    /** resize */
    void e(int width, int height);

    /** render */
    void f(float delta);

    /** hide */
    void g();
}
