/*
 * Checks the season, tournament, distance and card tables against the English bundle. It walks
 * levels 0 to 14 and resolves every stage target and challenge id to a tournament, then checks
 * that each of its stages exists as a distance. It also checks that all 87 cards, at stages 1 to
 * 5, find their effect texts.
 */
package nl.evtevel.biathlon2020.data;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.badlogic.gdx.utils.m;

class TablesTest {
    private final m bundle = DataTestSupport.bundle();
    private final Seasons seasons = new Seasons(bundle);
    private final TournamentFactory tournaments = new TournamentFactory(bundle);
    private final RaceDistances distances = new RaceDistances(bundle);

    @Test
    void seasonsLookUpTheirNameAndStopAtTheLast() {
        assertEquals("Club Races", seasons.getSeason(0).nameKey);
        // Levels past 14 return the season of level 14.
        assertEquals(seasons.getSeason(14).nameKey, seasons.getSeason(20).nameKey);
        // Level 10 has no championship (-1), while level 11 has one.
        assertEquals(-1, seasons.getSeason(10).championshipIndex);
        assertTrue(seasons.getSeason(11).championshipIndex >= 0);
    }

    @Test
    void everySeasonEventResolvesToRaceableStages(@TempDir Path dir) {
        DataTestSupport.start(dir); // unknown numbers are logged
        for (int level = 0; level <= 14; level++) {
            Seasons.Season season = seasons.getSeason(level);
            for (int id : season.stageTargets) {
                // Negative ids mark empty slots and are skipped.
                if (id >= 0) {
                    assertStagesExist(tournaments.getTournament(id), 0);
                }
            }
            for (int id : season.challengeIds) {
                if (id >= 0) {
                    TournamentFactory.TournamentConfig challenge = tournaments.getTournament(id);
                    // skiing challenges race formats 10-14, shooting challenges 20-24
                    assertEquals(challenge.kind * 10, challenge.nextStages[0] / 10 * 10, "challenge " + id);
                    assertStagesExist(challenge, challenge.kind);
                }
            }
        }
        TournamentFactory.TournamentConfig winterGames = tournaments.getTournament(172);
        assertEquals(3, winterGames.kind);
        // After the last stage, the 6-slot list is filled with -1.
        assertArrayEquals(new int[] {1, 4, 2, 3, -1, -1}, winterGames.nextStages);
        // Id 60 has no tournament and gives null.
        assertNull(tournaments.getTournament(60));
    }

    private void assertStagesExist(TournamentFactory.TournamentConfig event, int kind) {
        assertEquals(kind, event.kind, event.raceName);
        // The stage list must contain a -1, which ends this loop.
        for (int i = 0; event.nextStages[i] != -1; i++) {
            assertNotNull(distances.getDistance(event.nextStages[i]), event.raceName);
        }
    }

    @Test
    void everyCardHasItsTexts() {
        LevelFactory cards = new LevelFactory();
        for (int id = 0; id < 87; id++) {
            for (int stage = 1; stage <= 5; stage++) {
                LevelFactory.Level card = cards.create(id, stage);
                // Each card's skiing and shooting effect kinds must have skiingType and
                // shootingType texts in the bundle.
                assertNotNull(bundle.f("skiingType" + card.skiingEffect.kind));
                assertNotNull(bundle.f("shootingType" + card.shootingEffect.kind));
            }
        }
    }
}
