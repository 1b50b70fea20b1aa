// Stand-in for libGDX GL20: the two GL calls the game makes, no-ops here.
package com.badlogic.gdx.graphics;

public interface GL20 {
    /** glClearColor */
    default void d(float red, float green, float blue, float alpha) {
    }

    /** glClear */
    default void o0(int mask) {
    }
}
