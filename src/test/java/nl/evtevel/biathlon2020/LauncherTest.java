/*
 * Drives whole sessions through the Launcher's commands, with the preferences folder set to a
 * JUnit temp directory through a system property, so each test starts on an empty store. One test
 * types a name on the first start and expects a second game, reading the same store, to show it.
 * The other checks that wrong commands only print errors and leave the session running.
 */
package nl.evtevel.biathlon2020;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LauncherTest {

    @TempDir
    Path prefs;

    /** The look line of the first actor of that type: "PATH Type ...". */
    private static String pathOf(String look, String type) {
        // Relies on look printing one actor per line with the path first and the type second; the
        // AssertionError carries the whole look output.
        for (String line : look.split("\n")) {
            String[] words = line.split(" ");
            if (words.length > 1 && words[1].equals(type)) {
                return words[0];
            }
        }
        throw new AssertionError("no " + type + " in\n" + look);
    }

    @Test
    void secondStartShowsWhatTheFirstSaved() {
        System.setProperty("biathlon2020.prefs.dir", prefs.toString());
        Launcher first = new Launcher();
        String map = first.send("look");
        assertTrue(map.contains("screen WorldScreen"), map);
        // The starting money of 300, from a new store, shows on the map as a quoted text.
        assertTrue(map.contains("\"300\""), map);
        first.send("type " + pathOf(map, "TextField") + " Tester\nclick Next");

        String second = Launcher.run("look");
        assertTrue(second.contains("Tester"), second);
        assertFalse(second.contains("TextField"), second);
    }

    @Test
    void mistypedCommandsOnlyPrintAnError() {
        System.setProperty("biathlon2020.prefs.dir", prefs.toString());
        String out = Launcher.run("jump\nclick 9.9.9\nwait soon\nlook");
        assertTrue(out.contains("error: unknown command 'jump'"), out);
        assertTrue(out.contains("error: no actor at path or with text '9.9.9'"), out);
        // The failed wait prints only its error, and the following look still names WorldScreen,
        // so the earlier errors did not end the session.
        assertTrue(out.contains("error: wait takes seconds, e.g. wait 1.5\nscreen WorldScreen\n"), out);
    }
}
