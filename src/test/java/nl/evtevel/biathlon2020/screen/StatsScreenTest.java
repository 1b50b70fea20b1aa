/*
 * Checks the profile screen reached through the HUD panel's child 0 and its Back button, and holds
 * career, the save builder the ranking tests share. career writes a level-3 save at the second
 * tournament with 49 rivals whose season points come from a function of their index, sets the
 * prefs directory and returns a Launcher already on the map.
 */
package nl.evtevel.biathlon2020.screen;

import static nl.evtevel.biathlon2020.screen.ShopScreenTest.path;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.IntUnaryOperator;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.evtevel.biathlon2020.Launcher;

class StatsScreenTest {

    @TempDir
    Path prefs;

    /** A level-3 career at its second tournament among 49 rivals, with the rival i at points(i); starts on the map. */
    static Launcher career(Path prefs, IntUnaryOperator points, String save) throws IOException {
        StringBuilder pairs = new StringBuilder("name=Anna locale=en paramsUpdatedToNewScale=true paramsUpdatedToNewScale1=true"
                + " ratePopupShown=true introductionStep=8 seasonFlag=true tournamentFlag=true level=3 tournament=1 " + save);
        for (int i = 0; i < 49; i++) {
            // Rival i's fields are its name, five 1s, 9.0, its points, 0 and i % 2, so the last
            // field alternates 0, 1, 0, ...
            pairs.append(" opponent").append(i).append("=Rival").append(i).append(",1,1,1,1,1,9.0,")
                    .append(points.applyAsInt(i)).append(",0,").append(i % 2);
        }
        // Spaces become newlines, so each pair is one properties line and no value may contain a
        // space.
        Files.writeString(prefs.resolve("biathlon2020.game-state.properties"), pairs.toString().replace(' ', '\n'));
        System.setProperty("biathlon2020.prefs.dir", prefs.toString());
        return new Launcher();
    }

    @Test
    void profileShowsTheCareerAndBackLeadsToTheMap() throws IOException {
        Launcher game = career(prefs, i -> 200 - 4 * i, "seasonScore=120 europeanPoints=7 winterGamesPoints=3 totalRaces=12"
                + " totalDistanceCovered=95 totalHitsProne=40 totalHitsStand=33 maxEfficiencyReached=81");
        // With 200 - 4i points, Rival20 also has 120, and the player stands 22nd behind it.
        assertTrue(game.send("look").contains("\"22.  Anna  120\""));

        String look = game.send("click " + path(game.send("look"), " HudPanel$") + ".0\nlook");
        // Collects every quoted text of the look joined by " | ", so one contains check verifies
        // the labels and their order.
        String shown = Pattern.compile("\"(.*)\"").matcher(look).results().map(r -> r.group(1)).collect(Collectors.joining(" | "));
        assertTrue(shown.contains("Name | Anna | Regional Cup | 120 points | Season position | 22 | Current tournament"
                + " | Mountain Pass Cup | European Championship | 7 points | World Championship | 0 points | Winter Games"
                + " | 3 points | Races | 12 races | Distance covered | 95 km | Hits prone | 40 hits | Hits standing | 33 hits"
                + " | Best deck efficiency | 81 | Back"), look);
        // Back returns to the map.
        assertTrue(game.send("click Back").contains("screen WorldScreen"));
    }
}
