/*
 * Checks OpponentManager on a level 5 career: generated opponents and their storage, race ranking
 * with points, and the player's season place. Each test starts on a fresh store, loads progress
 * and opponents from it, and calls initOpponents. The resulting list holds getCount() opponents
 * plus the player, who has id 50 at index 49.
 */
package nl.evtevel.biathlon2020.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OpponentManagerTest {
    @TempDir
    Path dir;
    private GameProgress game;
    private OpponentManager opponents;

    @BeforeEach
    void newCareer() {
        DataTestSupport.start(dir);
        game = new GameProgress();
        game.load(DataTestSupport.store());
        game.setLevel(5);
        opponents = new OpponentManager();
        opponents.loadOpponents(DataTestSupport.store(), game);
        opponents.initOpponents(game);
    }

    @Test
    void opponentsMatchTheLevelAndAreStored() {
        List<OpponentManager.Opponent> all = opponents.getOpponents();
        assertEquals(opponents.getCount() + 1, all.size());
        assertEquals(50, all.get(49).id);
        for (OpponentManager.Opponent o : all.subList(0, 49)) {
            // level 5: speed base 18/19/20 +-7, accuracy 14 +-5, 7.5 < seconds per shot <= 8
            assertTrue(o.crossCountrySkill >= 11 && o.techniqueSkill <= 27, o.name);
            assertTrue(o.proneSkill >= 9 && o.standingSkill <= 19, o.name);
            assertTrue(o.shootingTime > 7.5 && o.shootingTime <= 8.0, o.name);
        }

        // Restarting the engine re-reads the store, so the second manager's 50 entries come from
        // disk; the first 49 are compared field by field.
        DataTestSupport.start(dir);
        OpponentManager back = new OpponentManager();
        back.loadOpponents(DataTestSupport.store(), game);
        List<OpponentManager.Opponent> loaded = back.getOpponents();
        assertEquals(50, loaded.size());
        for (int i = 0; i < 49; i++) {
            assertEquals(all.get(i).name, loaded.get(i).name);
            assertEquals(all.get(i).powerSkill, loaded.get(i).powerSkill);
            assertEquals(all.get(i).shootingTime, loaded.get(i).shootingTime);
        }
    }

    @Test
    void raceRankingPaysPointsIntoTheStandings() {
        opponents.prepareRace();
        List<OpponentManager.Opponent> byId = opponents.getOpponents();
        for (int i = 0; i < 49; i++) {
            // Opponent i finishes in 1000 + 2i s, so the six times from 1000 to 1010 beat the
            // player's 1011.
            byId.get(i).time = 1000 + 2 * i;
        }
        opponents.setPlayerTime(1011);
        List<OpponentManager.Opponent> ranking = opponents.getRanking();
        // Rank 6 is the player's index in the ranking, which is why the 36 points at index 6 are
        // the player's.
        assertEquals(6, opponents.getPlayerRank());
        // The winner gets 60 points.
        assertEquals(60, ranking.get(0).racePoints);
        assertEquals(36, ranking.get(6).racePoints);

        opponents.getOpponents();
        opponents.saveResults();
        assertEquals(6, opponents.setPlayerPointsAndRank(36));
        DataTestSupport.start(dir);
        // opponent0 won with time 1000, and its stored line ends in 60,0,60 after saving.
        assertTrue(DataTestSupport.store().e("opponent0", "").endsWith(",60,0,60"));
    }

    @Test
    void pointlessLeaderIsPlacedLast() {
        opponents.prepareRace();
        for (OpponentManager.Opponent o : opponents.getOpponents()) {
            // Every entry, the player's included, gets 2000 s, then setPlayerTime sets the player
            // to 1000, so the player wins the race.
            o.time = 2000;
        }
        opponents.setPlayerTime(1000);
        opponents.getRanking();
        // With 0 season points the leading player is placed last, at index 49 of 50; RankingScreen
        // mirrors this by moving its first row to the end.
        assertEquals(49, opponents.setPlayerPointsAndRank(0));
    }
}
