/*
 * Tests the settings popup on a save opened with ShopScreenTest.open: menu slot 4 keeps the map on
 * screen and slot 5 opens the upgrade screen. settings finds the HUD panel's path in a fresh look,
 * clicks its child 3 and runs the rest of the script in the same send. printed from
 * WorldScreenTest collects what goes to System.out during a call, so platform events and opened
 * addresses can be asserted.
 */
package nl.evtevel.biathlon2020.screen;

import static nl.evtevel.biathlon2020.screen.ShopScreenTest.open;
import static nl.evtevel.biathlon2020.screen.ShopScreenTest.path;
import static nl.evtevel.biathlon2020.screen.ShopScreenTest.saved;
import static nl.evtevel.biathlon2020.screen.WorldScreenTest.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.evtevel.biathlon2020.Launcher;

/** The settings popup, opened from the HUD's settings button (the HudPanel's child 3). */
class SettingsPanelTest {

    private static final String SAVE = "name=Anna locale=en ratePopupShown=true introductionStep=8 seasonFlag=true"
            + " tournamentFlag=true level=3";

    @TempDir
    Path prefs;

    private static String settings(Launcher game, String script) {
        // The "$" anchors the match to the HUD panel's own line rather than its children's.
        return game.send("click " + path(game.send("look"), " HudPanel$") + ".3\n" + script);
    }

    @Test
    void aChosenLanguageRebuildsTheScreenInItsTextsAndHoldsAfterARestart() throws IOException {
        Launcher game = open(prefs, SAVE, 4);
        String look = settings(game, "click de\nclick OK\nlook");
        assertTrue(look.contains("screen WorldScreen"), look);
        assertTrue(look.contains("TextButton \"Regionalpokal\""), look);
        assertEquals("de", saved(prefs).getProperty("locale"));

        // A new Launcher reads the save again, so the German texts prove the locale was persisted.
        game = new Launcher();
        assertTrue(game.send("look").contains("TextButton \"Regionalpokal\""));
        look = settings(game, "look");
        assertTrue(look.contains("Label \"Einstellungen\""), look);

        // A second start on the same save, this time on the upgrade screen, shows a language
        // change rebuilds whatever screen is open.
        game = open(prefs, SAVE, 5);
        look = settings(game, "click fr\nclick OK\nlook");
        assertTrue(look.contains("screen UpgradeScreen"), look);
        assertTrue(look.contains("Label \" (5 à 10 km)\""), look);
        assertEquals("fr", saved(prefs).getProperty("locale"));
    }

    @Test
    void linksAreOpenedAndCancelOrTheSameLanguageChangesNothing() throws IOException {
        Launcher game = open(prefs, SAVE, 4);
        // The current screen object is kept so that later it can be shown to be the same instance,
        // not rebuilt.
        Object world = ((c.a.a.h) c.a.a.i.a.s()).getScreen();
        String out = printed(() -> settings(game, "click Rate the game\n"));
        assertTrue(out.contains("[PLATFORM] event: Rate the game: from Settings\n[PLATFORM] open url: https://"), out);
        // Settings are reopened to read the popup's path; its children 1.1.7 to 1.1.9 are clicked
        // below.
        String popup = path(settings(game, "look"), " PopupDialog$");
        out = printed(() -> game.send("click Privacy policy\n"));
        assertTrue(out.contains("[PLATFORM] event: Privacy Policy\n[PLATFORM] open url: https://"), out);
        settings(game, "");
        out = printed(() -> game.send("click " + popup + ".1.1.7\nclick " + popup + ".1.1.8\nclick " + popup + ".1.1.9"));
        // With limit -1 split keeps trailing empty pieces, so the piece count minus one is the
        // number of opened addresses: three.
        assertEquals(3, out.split("\\[NET\\] open https://", -1).length - 1, out);

        // Cancel after choosing Russian and OK on the already active English must both leave the
        // screen and locale unchanged.
        settings(game, "click ru\nclick Cancel\n");
        settings(game, "click en\nclick OK\n");
        assertSame(world, ((c.a.a.h) c.a.a.i.a.s()).getScreen());
        assertEquals("en", saved(prefs).getProperty("locale"));
        assertTrue(game.send("look").contains("TextButton \"Regional Cup\""));
    }
}
