/*
 * Plays whole races through Launcher.run on a save that play writes, then checks the printed
 * output and the saved properties. play joins fixed defaults, the test's own pairs and 49
 * opponents as space-separated key=value pairs turned into lines, so no value may contain a space,
 * and a pair given by the test replaces a default with the same key, because Properties keeps the
 * last one loaded. finishPoints reads the player's finishing place from the output and converts it
 * with ShootingTables.rankPoints, the number every reward assertion is built from.
 */
package nl.evtevel.biathlon2020.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.evtevel.biathlon2020.Launcher;
import nl.evtevel.biathlon2020.data.ShootingTables;

/**
 * Races played through the launcher from the first map card (1.0.3): its popup's "Start race",
 * then the setup panel's. 49 equal opponents are far slower than the player.
 */
class RaceScreenTest {

    @TempDir
    Path dir;

    /** Saves the state (plus a started season and the opponents) and plays the script. */
    private String play(String state, String script) throws IOException {
        // Trained speed and accuracy of 60 against opponents' 10s are what keep the player far
        // ahead.
        StringBuilder save = new StringBuilder("locale=en introductionStep=10 totalRaces=5 seasonFlag=true"
                + " tournamentFlag=true ratePopupShown=true paramsUpdatedToNewScale=true paramsUpdatedToNewScale1=true"
                + " speed0to5=60 speed5to10=60 speed10to20=60 accuracyProne=60 accuracyStanding=60 " + state);
        for (int i = 0; i < 49; i++) {
            // Ten comma-separated fields per opponent; index 8 is the gap read back in the
            // championship test.
            save.append(" opponent").append(i).append("=Rival").append(i).append(",10,10,10,10,10,9.0,0,0,0");
        }
        System.setProperty("biathlon2020.prefs.dir", dir.toString());
        // Turning spaces into newlines makes each pair one properties line.
        Files.writeString(dir.resolve("biathlon2020.game-state.properties"), save.toString().replace(' ', '\n'));
        // Every script begins on the map with the first card and its popup's Start race, so the
        // test's script starts on the setup panel.
        return Launcher.run("click 1.0.3\nclick Start race\n" + script);
    }

    private String saved(String key) throws IOException {
        Properties saved = new Properties();
        try (Reader in = Files.newBufferedReader(dir.resolve("biathlon2020.game-state.properties"))) {
            saved.load(in);
        }
        return saved.getProperty(key);
    }

    private static int finishPoints(String out) {
        // Takes the number on the label line right after the "Position" label, that is, the
        // player's place.
        Matcher place = Pattern.compile("Label \"Position\"\n\\S+ Label \"(\\d+)\"").matcher(out);
        assertTrue(place.find(), out);
        return ShootingTables.rankPoints(Integer.parseInt(place.group(1)));
    }

    @Test
    void seasonRaceRunsEveryRoundToTheRewardsAndBackToTheMap() throws IOException {
        // One Go! followed by a five-second wait per round, five times, then a look before and
        // after collecting rewards.
        String out = play("money=300 seasonScore=0", "click Start race\nwait 2\n"
                + "click Go!\nwait 5\n".repeat(5) + "look\nclick Collect rewards\nlook");
        int points = finishPoints(out);
        assertTrue(out.contains("Label \"+" + points + " season points\""), out);
        assertTrue(out.contains("\"Collect rewards\"\nscreen WorldScreen\n"), out);
        assertTrue(out.contains("Biathlete  " + points + " (+" + points + ")"), out);
        // Money is 300 + 10 + round(20 * points / 60): 60 points give 300 + 10 + 20 = 330.
        assertEquals(Integer.toString(300 + 10 + Math.round(20 * points / 60f)), saved("money"));
        assertEquals(Integer.toString(points), saved("seasonScore"));
        assertEquals("6", saved("totalRaces"));
        assertEquals("9", saved("totalDistanceCovered"));
        assertEquals("1", saved("race"));
    }

    @Test
    void lastChampionshipStageIsScoredAsChampionship() throws IOException {
        // Stage 3 of championship type 1 is the last stage, so the race is scored as a
        // championship and not for the season.
        String out = play("level=11 tournament=5 isChallengeDone=true seasonScore=100 fame=0"
                + " championshipType=1 championshipStage=3", "click Start race\nwait 2\n"
                + "click Go!\nwait 5\n".repeat(9) + "look\nclick Collect rewards");
        int points = finishPoints(out);
        assertTrue(out.contains("Label \"20 km Individual\""), out);
        assertEquals(Integer.toString(points), saved("europeanPoints"));
        // Fame is round(points / 20): 50 points give 2.5, which rounds to 3.
        assertEquals(Integer.toString(Math.round(points / 20f)), saved("fame"));
        assertEquals("100", saved("seasonScore"));
        // Type and stage both go back to 0 once the last stage is scored.
        assertEquals("0", saved("championshipType"));
        assertEquals("0", saved("championshipStage"));
        // the rivals' gaps are saved with the player's for a pursuit started after a restart; only
        // the winner's gap is 0, so one of two rivals has a gap
        assertTrue(Integer.parseInt(saved("opponent0").split(",")[8])
                + Integer.parseInt(saved("opponent1").split(",")[8]) > 0, saved("opponent1"));
    }

    @Test
    void cardsNeedTheirEnergyDecksEightCardsAndExtrasTheMoney() throws IOException {
        // Deck 1 has eight copies of card 37 and deck 2 only two cards; 115 coins pay exactly for
        // the two extras bought in the second run.
        String state = "level=2 skiingCoachLevel=2 physioLevel=1 money=115 deck0=37,37,37,37,37,37,37,37 deck1=1,6 ";
        // The script clicks deck 2 before starting, yet the assertions expect card 37 from deck 1
        // in play.
        String play = "click 2\nclick Start race\nwait 2\nclick 37\nlook";
        String out = play(state, play);
        assertTrue(out.contains("CardTable name=37"), out);
        // Without extras the label reads 88 and no speed gain in km/h is shown.
        assertTrue(out.contains("Label \"88\""), out);
        assertFalse(out.contains(" km/h)"), out);

        out = play(state, "click Fast start\nclick Warm-up massage\n" + play);
        // With Fast start and the massage the label reads 98 and the massage adds 0.30 km/h.
        assertTrue(out.contains("Label \"98\""), out);
        assertTrue(out.contains("Label \"(+0.30 km/h)\""), out);
        assertEquals("0", saved("money"));
        assertEquals("1", saved("treatmentsDoneTotal"));
    }
}
