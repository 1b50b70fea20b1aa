/*
 * Checks the race arithmetic of Athlete: speed by distance zone, hit chance and its clamp,
 * heart-rate penalties, the 0 to 4 energy range, one energy card, and penalties in a shooting
 * round. Most tests share one Athlete built with 90 and 5. The last test builds its own athletes
 * against a GameProgress loaded from a temp-folder store, with prone accuracy pushed down so that
 * every shot misses.
 */
package nl.evtevel.biathlon2020.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AthleteTest {
    private final Athlete athlete = new Athlete(90, 5);

    @Test
    void speedFollowsTheZoneWhereTheLegIsSkied() {
        assertEquals(18.98, athlete.getSpeed(0, 0, 0, 0, 3, 0), 1e-9);
        // legs ending exactly on 5 or 10 km stay in their zone
        assertEquals(18.98 + 0.2, athlete.getSpeed(10, 30, 30, 0, 5, 0), 1e-9);
        assertEquals(16.98, athlete.getSpeed(0, 0, 0, 8, 2, 0), 1e-9);
        // a leg across a border is weighted per km: 2 km at 18.98, 2 km at 16.98
        assertEquals(17.98, athlete.getSpeed(0, 0, 0, 3, 4, 0), 1e-9);
        // A leg from 10 to 15 km is in the third zone at 14.98. The 20 in the third argument adds
        // 20 * 0.02 = 0.4, the same rate as the 10 that added 0.2 above, and the last argument is
        // added as is.
        assertEquals(14.98 + 0.4 + 1.5, athlete.getSpeed(0, 0, 20, 10, 5, 1.5), 1e-9);
    }

    @Test
    void hitChanceDependsOnPositionAndIsClamped() {
        // 100 with 1 gives 79.7, and 10 with 2 gives 44.7 plus 3; the third argument is added
        // directly.
        assertEquals(79.7, athlete.getAccuracy(100, 1, 0), 1e-9);
        assertEquals(44.7 + 3 - 5.5, athlete.getAccuracy(10, 2, -5.5), 1e-9);
        // Results are clamped to 1 to 99: 500 would exceed 99, and 0 with -80 would fall below 1.
        assertEquals(99, athlete.getAccuracy(500, 1, 0), 1e-9);
        assertEquals(1, athlete.getAccuracy(0, 2, -80), 1e-9);
    }

    @Test
    void heartRateCostsAccuracyAndSpeedWhenHigh() {
        // heartRate starts at 85 for an Athlete built with 90 and 5.
        assertEquals(85, athlete.heartRate);
        assertEquals(0, athlete.getHeartRateExtraAccuracy(100, 0), 1e-9);
        // At 150 the accuracy penalty is -11, and 0.5 as the second argument halves it to -5.5; at
        // 100 there is no penalty.
        assertEquals(-11, athlete.getHeartRateExtraAccuracy(150, 0), 1e-9);
        assertEquals(-5.5, athlete.getHeartRateExtraAccuracy(150, 0.5), 1e-9);
        assertEquals(0, athlete.getHeartRateExtraSpeed(170, 0), 1e-9);
        // Speed loses nothing at 170 but 1.5 at 200.
        assertEquals(-1.5, athlete.getHeartRateExtraSpeed(200, 0), 1e-9);
    }

    @Test
    void energyStaysBetweenZeroAndFour() {
        assertEquals(2, athlete.getEnergy());
        // 2 + 5 would be 7, so energy stops at 4; 4 - 9 would be -5, so it stops at 0.
        athlete.addEnergy(5);
        assertEquals(4, athlete.getEnergy());
        athlete.addEnergy(-9);
        assertEquals(0, athlete.getEnergy());
    }

    @Test
    void lastRoundEnergyCardPaysWhenItsOwnSignSaysSo() {
        // card 49: shooting half kind 14 with 3 energy now and a negative carry
        LevelFactory.Level card = new LevelFactory().create(49, 1);
        athlete.playCard(new int[] {1, -1}, card, 30, 0, 0, 40);
        // Energy rises from 2 to the cap of 4, and heart rate climbs 35 above its starting 85.
        assertEquals(4, athlete.getEnergy());
        assertEquals(85 + 35, athlete.heartRate);
    }

    @Test
    void missesCostAMinuteInTheIndividualAndALoopElsewhere(@TempDir Path dir) {
        DataTestSupport.start(dir);
        GameProgress game = new GameProgress();
        game.load(DataTestSupport.store());
        game.setLevel(5);
        game.addAccuracyProne(-500); // hit chance clamps to 1: every shot misses
        int[] none = new int[5];
        int[] sequence = {1, 1, -1, -1};

        Athlete individual = new Athlete(90, 0);
        individual.playRound(game, new RaceDistances.Distance(1, "", 0, 0, 1, sequence), 0, 0, 0, none, none);
        // 5 shots of 10.1 - 0.1 s plus 5 minutes
        assertEquals(350, individual.time);
        assertEquals(5, individual.penalties);
        assertEquals(1, individual.shootingRounds);

        Athlete sprint = new Athlete(90, 0);
        sprint.playRound(game, new RaceDistances.Distance(0, "", 0, 3, 1, sequence), 0, 0, 0, none, none);
        // 5 loops of 150 m at 18.98 + 0.02 km/h
        assertEquals(Math.round(50 + 5 * 0.15 * 3600 / 19.0), sprint.time);

        Athlete sure = new Athlete(90, 0);
        // Five guaranteed hits beat the clamped hit chance, so only the 50 s of shooting remain,
        // and game records the 5 hits as prone hits.
        sure.guaranteedHits = 5;
        sure.playRound(game, new RaceDistances.Distance(1, "", 0, 0, 1, sequence), 0, 0, 0, none, none);
        assertEquals(50, sure.time);
        assertEquals(5, game.getTotalHitsProne());
    }
}
