// Stand-in for libGDX ExtendViewport: the world size is the minimum one (what the stand-in's 640x1280 screen gives).
package com.badlogic.gdx.utils.y0;

import com.badlogic.gdx.graphics.Camera;

public class a_2 {
    private final float minWorldWidth, minWorldHeight;

    public a_2(float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight, Camera camera) {
        // Max sizes and camera are ignored; libGDX's ExtendViewport keeps them for update.
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
    }

    public float getWorldWidth() {
        return minWorldWidth;
    }

    public float getWorldHeight() {
        return minWorldHeight;
    }
}
