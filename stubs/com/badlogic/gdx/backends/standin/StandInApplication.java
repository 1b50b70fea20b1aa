// Stand-in for libGDX Lwjgl3Application/AndroidApplication (the backend): sets Gdx.app/graphics/input/net/gl, creates the listener and steps it one frame per frame(dt) call.
package com.badlogic.gdx.backends.standin;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.t0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInApplication implements Application, Graphics, Input, Net, GL20 {
    /** Screen size of the stand-in phone (the game's minimum world size). */
    public static final int WIDTH = 640, HEIGHT = 1280;

    private final ApplicationListener listener;
    private final List<Runnable> runnables = new ArrayList<>();
    private final Map<String, c.a.a.p> preferences = new HashMap<>();
    private int logLevel = LOG_INFO;
    private float deltaTime;

    /** Installs itself as Gdx.app, graphics, input, net and gl, then calls create() and resize(). */
    public StandInApplication(ApplicationListener listener) {
        this.listener = listener;
        c.a.a.i.a = this;
        c.a.a.i.b = this;
        c.a.a.i.d = this;
        c.a.a.i.f = this;
        c.a.a.i.g = this;
        listener.create();
        listener.resize(WIDTH, HEIGHT);
    }

    /** One frame of dt seconds: advances the clock, runs the runnables posted before it, then renders. */
    public void frame(float dt) {
        deltaTime = dt;
        t0.standInAdvance(dt);
        List<Runnable> due = new ArrayList<>(runnables);
        runnables.clear();
        for (Runnable runnable : due) runnable.run();
        listener.render();
    }

    @Override
    public void e(String tag, String message) {
        if (logLevel >= LOG_INFO) System.out.println("[" + tag + "] " + message);
    }

    @Override
    public void f(String tag, String message) {
        if (logLevel >= LOG_DEBUG) System.out.println("[" + tag + "] " + message);
    }

    @Override
    public void h(String tag, String message) {
        if (logLevel >= LOG_ERROR) System.err.println("[" + tag + "] " + message);
    }

    @Override
    public void i(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_ERROR) {
            System.err.println("[" + tag + "] " + message);
            exception.printStackTrace(System.err);
        }
    }

    @Override
    public c.a.a.p j(String name) {
        return preferences.computeIfAbsent(name, c.a.a.p::new);
    }

    @Override
    public void k(Runnable runnable) {
        runnables.add(runnable);
    }

    @Override
    public void q(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public ApplicationListener s() {
        return listener;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }

    @Override
    public int getWidth() {
        // Always 640 by 1280 here, unlike libGDX, which reports the current window size.
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    /**
     * The processor is dropped, while libGDX keeps it and sends it input events.
     */
    @Override
    public void b(InputProcessor processor) {
    }

    /** openURI: only prints the link, whatever the log level. */
    @Override
    public boolean a(String uri) {
        System.out.println("[NET] open " + uri);
        return true;
    }
}
