// Stand-in for libGDX Model: a blank model with one material; every animation id exists and lasts ANIMATION_DURATION.
package c.a.a.v.t;

public class e {
    /** Length in seconds of any (blank) animation of a stand-in model. */
    public static final float ANIMATION_DURATION = 1f;
    final int materialCount = 1;
}
