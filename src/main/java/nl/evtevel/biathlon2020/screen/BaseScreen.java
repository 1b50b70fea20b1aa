/*
 * Abstract base for game screens that keeps the progress, opponent, asset, platform and purchase
 * objects handed in and builds one stage on a 640x1280 camera. Each call to f measures its own
 * elapsed time rather than using the value passed in, caps it and stores it in delta. Unless
 * dispose has run, it then clears, updates and draws the stage. Subclasses can override
 * updateStage and drawStage to change the per-frame work.
 */
package nl.evtevel.biathlon2020.screen;

import c.a.a.q;
import c.a.a.v.b_2;
import c.a.a.y.j;
import c.a.a.z.a.h;

import com.badlogic.gdx.utils.m;
import com.badlogic.gdx.utils.t0;
import com.badlogic.gdx.utils.y0.a_2;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.OpponentManager;

public abstract class BaseScreen implements q {

    final GameProgress game;
    final OpponentManager opponents;
    final GameAssets level;
    final PlatformBridge manager;
    final j purchaseManager;
    final h stage;
    final b_2 clearColor;
    /**
     * Both start at 0, and lastTime holds the previous call's reading of t0.a() divided by 1000.
     */
    private double lastTime, accumulator;
    /**
     * Written by f on each call and read by updateStage, so it always holds the latest capped
     * frame time.
     */
    float delta;
    m timer;
    boolean disposed = false;

    public BaseScreen(
        GameProgress game, OpponentManager opponents, GameAssets assets, PlatformBridge platform, j purchaseManager
    ) {
        clearColor = new b_2(0, 0, 0, 1);
        this.game = game;
        this.opponents = opponents;
        this.level = assets;
        this.manager = platform;
        this.purchaseManager = purchaseManager;
        {
            c.a.a.v.j camera = new c.a.a.v.j(640, 1280);
            // minimum world size 640x1280, may extend up to 960x1280
            a_2 viewport = new a_2(640, 1280, 960, 1280, camera);
            stage = new h(viewport);
        }
    }

    @Override
    public void a() {
        // Forwards to dispose so both entry points set the disposed flag.
        dispose();
    }

    public void dispose() {
        disposed = true;
        stage.a();
    }

    @Override
    public void b() {
        c.a.a.i.a.e("DEBUG", "resume game");
    }

    @Override
    public void c() {
        c.a.a.i.a.e("DEBUG", "pause game");
    }

    @Override
    public void d() {
    }

    @Override
    public void e(int width, int height) {
        c.a.a.i.a.e("DEBUG", "resize game");
    }

    @Override
    public void f(float deltaTime) {
        // The deltaTime parameter is ignored, and elapsed time comes from this reading instead.
        double currentTime = (double) t0.a() / 1000.0;
        // Gaps above 0.25 are clamped, so 0.4 becomes 0.25 while 0.02 stays 0.02.
        double frameTime = Math.min(currentTime - lastTime, 0.25);
        lastTime = currentTime;
        delta = (float) frameTime;
        // drain the accumulator in fixed steps of 1/60 s
        accumulator += frameTime;
        // The loop only subtracts whole steps, so an accumulator of 0.04 loses two steps and keeps
        // about 0.0067.
        while (accumulator >= 0.01666666753590107) {
            accumulator -= 0.01666666753590107;
        }

        // dispose() sets disposed before disposing the stage, so no clear, update or draw runs
        // after disposal.
        if (!disposed) {
            c.a.a.i.g.d(clearColor.J, clearColor.K, clearColor.L, clearColor.M);
            // clear color and depth buffers
            c.a.a.i.g.o0(16640);
            // updateStage() runs before drawStage() so each frame is drawn after updating with this
            // frame's capped delta.
            updateStage();
            drawStage();
        }
    }

    @Override
    public void g() {
        c.a.a.i.a.e("DEBUG", "hide game");
    }

    public void updateStage() {
        stage.S(delta);
    }

    public void drawStage() {
        stage.b0();
    }

    /**
     * Returns the single stage built in the constructor.
     */
    public h getStage(){
        return stage;
    }

}
