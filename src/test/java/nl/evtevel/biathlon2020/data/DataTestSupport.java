/*
 * Gives data tests an engine, the game's store and the English text bundle without running the
 * game. start() points the preferences folder at the given directory and creates a new
 * StandInApplication around an empty c.a.a.h. Calling start() again makes the store be read anew,
 * which is how tests check what was saved.
 */
package nl.evtevel.biathlon2020.data;

import java.nio.file.Path;
import java.util.Locale;

import com.badlogic.gdx.backends.standin.StandInApplication;
import com.badlogic.gdx.utils.m;

/** Starts the stand-in engine with no game and hands out the game's store and English bundle. */
final class DataTestSupport {
    private DataTestSupport() {
    }

    /** A fresh engine: each start reads the store again from the given folder. */
    static void start(Path prefsDir) {
        System.setProperty("biathlon2020.prefs.dir", prefsDir.toString());
        new StandInApplication(new c.a.a.h() {
            @Override
            public void create() {
            }
        });
    }

    /** The store the game loads its progress and opponents from. */
    static c.a.a.p store() {
        return c.a.a.i.a.j("biathlon2020.game-state");
    }

    static m bundle() {
        return m.createBundle("i18n/language", Locale.ENGLISH, "UTF-8");
    }
}
