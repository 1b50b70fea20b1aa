// Stand-in for libGDX Input: holds the input processor behind Gdx.input.
package com.badlogic.gdx;

public interface Input {
    /** setInputProcessor */
    void b(InputProcessor processor);
}
