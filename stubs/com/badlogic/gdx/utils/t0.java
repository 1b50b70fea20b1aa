// Stand-in for libGDX TimeUtils: millis() on the stand-in clock, which the backend advances by each frame's delta.
package com.badlogic.gdx.utils;

public final class t0 {
    private static final long start = System.currentTimeMillis();
    private static double elapsed;

    /** millis */
    public static long a() {
        // libGDX reads System.currentTimeMillis() here; real time between frames is ignored.
        return start + (long) (elapsed * 1000);
    }

    /** Stand-in backend hook: moves the clock on by one frame. */
    public static void standInAdvance(float seconds) {
        elapsed += seconds;
    }
}
