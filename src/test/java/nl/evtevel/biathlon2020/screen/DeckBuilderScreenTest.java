/*
 * Drives the deck builder through the Launcher's text commands on a save written into a JUnit
 * temporary directory, then checks the printed actor tree and the saved properties file. Every
 * test calls openDeckBuilder first: it writes the save, points the prefs directory property at it,
 * starts the game and clicks the main menu's child 3. pathOf and toggle turn look output into
 * actor paths to click, and saved rereads the file so assertions see only what the game has
 * persisted.
 */
package nl.evtevel.biathlon2020.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.evtevel.biathlon2020.Launcher;

class DeckBuilderScreenTest {

    @TempDir
    Path prefs;

    /** Owns deck 1's cards and 31 (energy 2, common), 50 (energy 3, legendary), 81 (energy 2, rare). */
    private Launcher openDeckBuilder(int introductionStep) throws IOException {
        // 87 slots make ids 0 to 86 valid; the array becomes the cardLevel entry, one level per
        // card id, where 1 marks an owned card, so levels[31] = 1 owns card 31.
        int[] levels = new int[87];
        for (int id : new int[] {1, 3, 5, 6, 10, 13, 14, 17, 31, 50, 81}) {
            levels[id] = 1;
        }
        // Arrays.toString gives "[0, 1, 0, ...]"; removing brackets and spaces leaves "0,1,0,...",
        // the comma list the save holds.
        String cards = Arrays.toString(levels).replaceAll("[\\[\\] ]", "");
        Files.writeString(prefs.resolve("biathlon2020.game-state.properties"),
                "name=Tester\nlocale=en\nintroductionStep=" + introductionStep + "\ncardLevel=" + cards + "\n");
        // Set before the Launcher is built, so the game started on the next line reads the save
        // just written.
        System.setProperty("biathlon2020.prefs.dir", prefs.toString());
        Launcher launcher = new Launcher();
        // The leading space keeps the match to the menu's own line; child 3 of that menu opens the
        // deck builder.
        launcher.send("click " + pathOf(launcher.send("look"), " MainMenu") + ".3");
        return launcher;
    }

    /** Path of the first look line containing text. */
    private static String pathOf(String look, String text) {
        for (String line : look.split("\n")) {
            if (line.contains(text)) {
                // A look line starts with the actor path, so "0.2.1 Label ..." yields "0.2.1".
                return line.split(" ")[0];
            }
        }
        // The whole look goes into the message so a failed lookup shows the tree it searched.
        throw new AssertionError("no " + text + " in\n" + look);
    }

    /** Path of the add/remove toggle in deck n's row. */
    private static String toggle(String look, int n) {
        String button = pathOf(look, "ImageTextButton \"" + n + "\"");
        return button.substring(0, button.lastIndexOf('.')) + ".3";
    }

    private Properties saved() throws IOException {
        Properties saved = new Properties();
        try (Reader in = Files.newBufferedReader(prefs.resolve("biathlon2020.game-state.properties"))) {
            saved.load(in);
        }
        return saved;
    }

    @Test
    void selectedCardMovesBetweenDecksAndDecksAreSavedOnLeaving() throws IOException {
        Launcher launcher = openDeckBuilder(8);
        String look = launcher.send("look");
        // One send with two newline-separated clicks: deck 2's toggle adds the selected card 1 and
        // deck 1's toggle removes it, leaving deck 1 with 7 cards.
        launcher.send("click " + toggle(look, 2) + "\nclick " + toggle(look, 1));
        look = launcher.send("look");
        // Dropping the trailing ".N" from the deck button's path leaves the row path, whose
        // children 0 and 2 are checked below.
        String row1 = pathOf(look, "ImageTextButton \"1\"").replaceAll("\\.\\d+$", "");
        assertTrue(look.contains(row1 + ".2 Label \"7\""), look);
        assertTrue(look.contains(row1 + ".0 Image"), "pointer of a deck under 8 cards\n" + look);
        // deck0 is absent from the starting save, so the default makes this pass while nothing has
        // been written yet; a written deck0 would have to equal it.
        assertEquals("1,6,10,13,14,17,5,3", saved().getProperty("deck0", "1,6,10,13,14,17,5,3"));

        // MainMenu child 4 leaves the screen, and only then are the decks expected in the file:
        // deck 1 without card 1, deck 2 holding it.
        launcher.send("click " + pathOf(look, " MainMenu") + ".4");
        assertEquals("3,5,6,10,13,14,17", saved().getProperty("deck0"));
        assertEquals("1", saved().getProperty("deck1"));
    }

    @Test
    void filtersByEnergyRarityAndCheckedDecks() throws IOException {
        Launcher launcher = openDeckBuilder(8);
        // the six filter toggles are the only image buttons first in their table
        String filters = pathOf(launcher.send("look"), ".0 ImageButton").replaceAll("\\.0$", "");
        String look = launcher.send("click " + filters + ".1\nlook");
        // The "\n" after name=1 keeps name=13, name=14 and name=17 from counting as card 1.
        assertTrue(look.contains("name=31") && look.contains("name=81") && !look.contains("name=1\n"), look);
        // Filter 4 on top of filter 1 narrows the energy-2 cards 31 and 81 down to the rare 81.
        look = launcher.send("click " + filters + ".4\nlook");
        assertTrue(look.contains("name=81") && !look.contains("name=31"), look);
        launcher.send("click " + toggle(look, 2)); // the selection follows the filter to card 81
        // Turns filters 4 and 1 off again and 0 and 2 on, after which cards 50 and 1 show and 81
        // does not.
        look = launcher.send("click " + filters + ".4\nclick " + filters + ".1\nclick " + filters + ".0\nclick "
                + filters + ".2\nlook");
        assertTrue(look.contains("name=50") && look.contains("name=1\n") && !look.contains("name=81"), look);

        // deck 3 is empty: no card is left to add, so the toggles are gone
        String toggle3 = toggle(look, 3);
        // Deck 3's button is clicked first, then the toggle path taken before, which by then no
        // longer exists.
        look = launcher.send("click " + pathOf(look, "ImageTextButton \"3\"") + "\nclick " + toggle3 + "\nlook");
        assertFalse(look.contains("CardTable"), look);
        assertTrue(look.contains("error: no actor at path or with text '" + toggle3 + "'"), look);
        launcher.send("click " + pathOf(look, " MainMenu") + ".4");
        // Card 81, selected while the filters were on, is what deck 2 holds after leaving.
        assertEquals("81", saved().getProperty("deck1"));
    }

    @Test
    void introStepSevenExplainsDecksOnce() throws IOException {
        Launcher launcher = openDeckBuilder(7);
        String look = launcher.send("look");
        assertTrue(look.contains("A deck needs at least 8 cards"), look);
        // The step is already saved as 8 while the explanation is showing, before Next is clicked.
        assertEquals("8", saved().getProperty("introductionStep"));
        launcher.send("click Next");
        launcher.send("click " + pathOf(look, " MainMenu") + ".4");
        // Returns to the deck builder through MainMenu child 3 to show the explanation does not
        // come again.
        look = launcher.send("click " + pathOf(launcher.send("look"), " MainMenu") + ".3\nlook");
        assertTrue(look.contains("screen DeckBuilderScreen") && !look.contains("at least 8 cards"), look);
    }
}
