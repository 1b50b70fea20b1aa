// Stand-in for libGDX InputProcessor: marker for what Gdx.input hands events to (the Stage); no events here.
package com.badlogic.gdx;

public interface InputProcessor {
}
