// Stand-in for libGDX Net: opening a link behind Gdx.net.
package com.badlogic.gdx;

public interface Net {
    /** openURI */
    boolean a(String uri);
}
