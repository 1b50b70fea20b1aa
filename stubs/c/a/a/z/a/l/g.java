// Stand-in for libGDX Drawable: something a widget would draw; its edge sizes only matter to drawing, so they are not kept.
package c.a.a.z.a.l;

public interface g {
    /** setLeftWidth */
    default void e(float v) {
    }

    /** setTopHeight */
    default void f(float v) {
    }

    /** setRightWidth */
    default void j(float v) {
    }

    /** setBottomHeight */
    default void l(float v) {
    }
}
