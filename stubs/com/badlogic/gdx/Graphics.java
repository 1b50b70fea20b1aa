// Stand-in for libGDX Graphics: frame delta time and screen size behind Gdx.graphics.
package com.badlogic.gdx;

public interface Graphics {
    float getDeltaTime();

    int getWidth();

    int getHeight();
}
