// Stand-in for libGDX Gdx: the static engine handles (app, graphics, input, net, gl), set by the stand-in backend.
package c.a.a;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.GL20;

/**
 * Unlike Gdx, there is no audio or files handle here.
 */
public class i {
    public static Application a;
    public static Graphics b;
    public static Input d;
    public static Net f;
    public static GL20 g;
}
