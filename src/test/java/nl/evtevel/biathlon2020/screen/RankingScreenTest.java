/*
 * Opens the ranking screen through MainMenu child 2 from career saves built by
 * StatsScreenTest.career, where rival i gets points from a function, and checks the listed order
 * and the player's place in it. path comes from ShopScreenTest and returns the last matching actor
 * line, with "$" anchoring the match to the line's end.
 */
package nl.evtevel.biathlon2020.screen;

import static nl.evtevel.biathlon2020.screen.ShopScreenTest.path;
import static nl.evtevel.biathlon2020.screen.StatsScreenTest.career;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.evtevel.biathlon2020.Launcher;

class RankingScreenTest {

    @TempDir
    Path prefs;

    @Test
    void standingsHoldThePlayerInTheMapsPlace() throws IOException {
        // Rival i has 200 - 4i points: Rival0 200, Rival20 120 and Rival48 8, against the player's
        // 120.
        Launcher game = career(prefs, i -> 200 - 4 * i, "seasonScore=120");
        String look = game.send("click " + path(game.send("look"), " MainMenu$") + ".2\nlook");
        assertTrue(look.contains("screen RankingScreen"), look);
        assertTrue(look.contains("Label \"1.  Rival0  200\"\n"), look);
        assertTrue(look.contains("Label \"2.  Rival1  196 (+1)\"\n"), look);
        // With 120 points each, Rival20 stands 21st and the player comes directly after, 22nd, on
        // the next label.
        assertTrue(look.contains("Label \"21.  Rival20  120\"\n0.2.0.21 Label \"22.  Anna  120\"\n"), look);
        assertTrue(look.contains("Label \"50.  Rival48  8\"\n"), look);
    }

    @Test
    void aLeaderWithoutPointsStandsLast() throws IOException {
        // Every rival has -1, yet the map shows the player 50th with 0 and the ranking keeps
        // Rival0 first.
        Launcher game = career(prefs, i -> -1, "seasonScore=0");
        String map = game.send("look");
        assertTrue(map.contains("\"50.  Anna  0\""), map);
        String look = game.send("click " + path(map, " MainMenu$") + ".2\nlook");
        assertTrue(look.contains("Label \"1.  Rival0  -1\"\n"), look);
        assertTrue(look.contains("Label \"50.  Anna  0\"\n"), look);
    }

    @Test
    void aPlayerInLastPlaceLeavesTheLeaderFirst() throws IOException {
        // rival i has step * (49 - i) points: 343 down to 7 against the player's 3, then a season start at 0
        for (int[] stepAndPlayer : new int[][]{{7, 3}, {0, 0}}) {
            int step = stepAndPlayer[0];
            String player = "50.  Anna  " + stepAndPlayer[1] + "\"";
            // step is copied into a local because the lambda may only capture an effectively final
            // variable.
            Launcher game = career(prefs, i -> step * (49 - i), "seasonScore=" + stepAndPlayer[1]);
            String map = game.send("look");
            assertTrue(map.contains(player), map);
            String look = game.send("click " + path(map, " MainMenu$") + ".2\nlook");
            // Rival0 has 49 * step points: 343 with step 7 and 0 with step 0.
            assertTrue(look.contains("Label \"1.  Rival0  " + 49 * step + "\"\n"), look);
            assertTrue(look.contains("Label \"" + player + "\n"), look);
        }
    }
}
