// Stand-in for libGDX Application: logging, preferences, listener and runnable queue behind Gdx.app.
package com.badlogic.gdx;

public interface Application {
    int LOG_NONE = 0, LOG_ERROR = 1, LOG_INFO = 2, LOG_DEBUG = 3;

    /** log */
    void e(String tag, String message);

    /** debug */
    void f(String tag, String message);

    /** error */
    void h(String tag, String message);

    /** error with exception */
    void i(String tag, String message, Throwable exception);

    /** getPreferences */
    c.a.a.p j(String name);

    /** postRunnable */
    void k(Runnable runnable);

    /** setLogLevel */
    void q(int logLevel);

    /** getApplicationListener */
    ApplicationListener s();
}
