/*
 * Supplies the tuning values for one numbered level of a five-stage table. create(number,
 * stageCount) switches on number, fills two arrays with one Checkpoint and one Obstacle per stage,
 * and passes them with three level-wide ints (difficulty, energyCost, shots) to the Level
 * constructor. That constructor keeps only the checkpoint and obstacle at index stageCount minus
 * one, as skiingEffect and shootingEffect, beside the raw number and stageCount. Level, Checkpoint
 * and Obstacle have only final fields filled in their constructors, so the object create returns
 * does not change afterwards. A number with no case yields null rather than a Level.
 */
package nl.evtevel.biathlon2020.data;

/**
 * Declares no fields. create reads nothing from this, and the nested Level types are public and
 * static, so they can also be constructed without a factory instance.
 */
public class LevelFactory {
    /**
     * This empty constructor is the only one declared; there is nothing to set because create
     * keeps every value in locals and in the Level it returns.
     */
    public LevelFactory() {
    }

    /**
     * Builds level 0 to 87 narrowed to one stage. Each call allocates new arrays and new objects,
     * and the factory holds no state, so two calls never share a Level. stageCount above 5 throws
     * in the Level constructor, and stageCount below 1 gives the first stage. Example: create(7, 3)
     * returns difficulty 2, energyCost 1, shots 99, checkpoint (4, 9, 0.35, 0, 0, 0) and obstacle
     * (4, -6, 5.5, 0.0, 0, 0, 0).
     */
    public Level create(int number, int stageCount) {
        // one checkpoint and one obstacle per stage
        Level.Checkpoint[] checkpoints = new Level.Checkpoint[Level.maxCheckpoints];
        // Both arrays are sized by maxCheckpoints, which is 5, and every case from 0 to 87 writes
        // all five slots of each before returning, so the Level constructor never picks a null
        // slot for a stageCount of 1 to 5. If a case is edited to fill fewer slots, that stage
        // would hand null to skiingEffect or shootingEffect with no error raised here.
        Level.Obstacle[] obstacles = new Level.Obstacle[Level.maxCheckpoints];

        // Level(number, stageCount, difficulty, energyCost, shots, checkpoints, obstacles)
        // Checkpoint(kind, heartRateChange, speedBonus, raceSpeedBonus, energy, nextRoundEnergyCost)
        // Obstacle(kind, heartRateChange, accuracyBonus, raceAccuracyBonus, guaranteedHits, energy,
        //          nextRoundEnergyCost)

        switch (number) {
            // create(0, 5) takes index 4 and returns checkpoint (2, 11, 0.5, 0, 0, 0) and obstacle
            // (0, -3, 0, 0.0, 0, 0, 0) with difficulty 0, energyCost 1 and shots 0; create(0, 1)
            // takes index 0, which has speedBonus 0.2 and obstacle heartRateChange -4.
            case 0:
                // The checkpoint kind is 2 at every stage, and only speedBonus and the last
                // heartRateChange change from stage to stage.
                checkpoints[0] = new Level.Checkpoint(2, 10, 0.2, 0, 0, 0);
                // The int 0 passed for accuracyBonus widens to 0.0, the same value written for
                // raceAccuracyBonus, so every obstacle in this level has both doubles at zero.
                obstacles[0] = new Level.Obstacle(0, -4, 0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(2, 10, 0.25, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -5, 0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(2, 10, 0.3, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -5, 0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(2, 10, 0.4, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -3, 0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(2, 11, 0.5, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -3, 0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 0, checkpoints, obstacles);

            // Checkpoints have kind 0, no speed bonus and a heartRateChange of 2 or 3, so most
            // stage-to-stage change comes from the kind 1 obstacle: accuracyBonus climbs 4.5, 5.5,
            // 6.5, 7.5, 9.0 as heartRateChange goes -2, -3, -3, -5, -5. create(1, 4) gives
            // obstacle (1, -5, 7.5, 0.0, 0, 0, 0), difficulty 0, energyCost 1 and shots 0.
            case 1:
                checkpoints[0] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(1, -2, 4.5, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(1, -3, 5.5, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(1, -3, 6.5, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 3, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(1, -5, 7.5, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(1, -5, 9.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 0, checkpoints, obstacles);

            // The int accuracyBonus values 4, 5, 6 and 7 widen to doubles, and index 4 uses 8.5.
            case 2:
                checkpoints[0] = new Level.Checkpoint(1, 12, 0.25, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(1, -4, 4, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(1, 12, 0.3, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(1, -4, 5, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(1, 12, 0.35, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(1, -4, 6, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(1, 12, 0.4, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(1, -4, 7, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(1, 15, 0.5, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(1, -3, 8.5, 0.0, 0, 0, 0);
                // Level 2 returns difficulty 1, energyCost 1 and shots 1; create(2, 5) pairs
                // checkpoint (1, 15, 0.5, 0, 0, 0) with obstacle (1, -3, 8.5, 0.0, 0, 0, 0).
                return new Level(number, stageCount, 1, 1, 1, checkpoints, obstacles);

            // Checkpoints start like level 2 at index 0 (1, 12, 0.25), then heartRateChange goes
            // 13, 13, 12, 18 while speedBonus steps from 0.3 to 0.5; every obstacle is kind 0 with
            // heartRateChange -4 and no accuracy bonus. create(3, 5) yields checkpoint (1, 18,
            // 0.5, 0, 0, 0), difficulty 0, energyCost 1, shots 0.
            case 3:
                checkpoints[0] = new Level.Checkpoint(1, 12, 0.25, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -4, 0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(1, 13, 0.3, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -4, 0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(1, 13, 0.35, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -4, 0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(1, 12, 0.4, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -4, 0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(1, 18, 0.5, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -4, 0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 0, checkpoints, obstacles);

            // Checkpoints are (0, 5, 0, 0, 0, 0) at every stage, so stageCount changes only the
            // kind 2 obstacle: heartRateChange -4, -3, -4, -4, -4 and accuracyBonus 3.5, 5.0, 6.0,
            // 7.5, 9.5. create(4, 2) gives obstacle (2, -3, 5.0, 0.0, 0, 0, 0) with difficulty 0,
            // energyCost 1, shots 1.
            case 4:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(2, -4, 3.5, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(2, -3, 5.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(2, -4, 6.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(2, -4, 7.5, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(2, -4, 9.5, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 1, checkpoints, obstacles);

            // Checkpoint kind 3 starts with speedBonus 0 and adds 0.05 per stage up to 0.2, while
            // heartRateChange goes 5, 8, 10, 10, 8; every obstacle is (0, -3, 0, 0.0, 0, 0, 0).
            // create(5, 3) gives checkpoint (3, 10, 0.1, 0, 0, 0), difficulty 0, energyCost 1,
            // shots 0.
            case 5:
                checkpoints[0] = new Level.Checkpoint(3, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -3, 0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(3, 8, 0.05, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -3, 0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(3, 10, 0.1, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -3, 0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(3, 10, 0.15, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -3, 0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(3, 8, 0.2, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -3, 0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 0, checkpoints, obstacles);

            // The kind 3 obstacle at index 0 has accuracyBonus 0.0 and the checkpoint has
            // speedBonus 0, so stage 1 carries no bonus on either side; from stage 2 accuracyBonus
            // runs 1.0, 1.5, 2.0, 4.0. create(6, 4) gives obstacle (3, -4, 2.0, 0.0, 0, 0, 0),
            // difficulty 0, energyCost 1, shots 0.
            case 6:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(3, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(3, -2, 1.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(3, -3, 1.5, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(3, -4, 2.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(3, -4, 4.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 0, checkpoints, obstacles);

            // Both kinds are 4. Going from stage 1 to stage 5 raises speedBonus from 0.25 to 0.55
            // and accuracyBonus from 3.0 to 9.0 while obstacle heartRateChange moves from -4 to
            // -7. shots is 99, the largest shots value passed anywhere in the table.
            case 7:
                checkpoints[0] = new Level.Checkpoint(4, 8, 0.25, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(4, -4, 3.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(4, 8, 0.3, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(4, -6, 4.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(4, 9, 0.35, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(4, -6, 5.5, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(4, 12, 0.45, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(4, -6, 7.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(4, 13, 0.55, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(4, -7, 9.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 2, 1, 99, checkpoints, obstacles);

            // Kind 5 on both sides; checkpoint heartRateChange stays 7 while speedBonus rises 0.05
            // a stage from 0.15 to 0.35, and obstacle heartRateChange is -2 until the last stage
            // drops to -3. create(8, 5) gives checkpoint (5, 7, 0.35, 0, 0, 0) and obstacle (5,
            // -3, 5.0, 0.0, 0, 0, 0), difficulty 0, energyCost 1, shots 99.
            case 8:
                checkpoints[0] = new Level.Checkpoint(5, 7, 0.15, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(5, -2, 2.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(5, 7, 0.2, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(5, -2, 2.5, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(5, 7, 0.25, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(5, -2, 3.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(5, 7, 0.3, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(5, -2, 4.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(5, 7, 0.35, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(5, -3, 5.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 99, checkpoints, obstacles);

            // Checkpoint heartRateChange are negative, from -15 to -25, and speedBonus stays 0
            // until index 3.
            case 9:
                checkpoints[0] = new Level.Checkpoint(6, -15, 0, 0, 0, 0);
                // Obstacle heartRateChange here (-30 to -45) is larger in size than the checkpoint
                // values, so both effects are negative at every stage; create(9, 2) gives
                // checkpoint (6, -18, 0, 0, 0, 0) and obstacle (6, -35, 0.0, 0.0, 0, 0, 0).
                obstacles[0] = new Level.Obstacle(6, -30, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(6, -18, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(6, -35, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(6, -20, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(6, -40, 1.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(6, -22, 0.1, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(6, -40, 1.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(6, -25, 0.15, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(6, -45, 2.0, 0.0, 0, 0, 0);
                // Every stage of level 9 shares difficulty 0, energyCost 1 and shots 7; only the
                // checkpoint and obstacle differ with stageCount.
                return new Level(number, stageCount, 0, 1, 7, checkpoints, obstacles);

            // Kind 0 on both sides. heartRateChange peaks at 14 at index 2 and settles at 12,
            // while speedBonus and accuracyBonus keep rising; create(10, 3) gives checkpoint (0,
            // 14, 0.4, 0, 0, 0) and obstacle (0, -2, 5.5, 0.0, 0, 0, 0), with difficulty 0,
            // energyCost 1, shots 0.
            case 10:
                checkpoints[0] = new Level.Checkpoint(0, 11, 0.25, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -2, 4.5, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 11, 0.3, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -3, 5.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 14, 0.4, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -2, 5.5, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 12, 0.45, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -2, 6.5, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 12, 0.5, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -4, 8.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 0, checkpoints, obstacles);

            // raceSpeedBonus is the fourth argument here and speedBonus is 0, as in the other
            // checkpoint kind 7 levels.
            case 11:
                checkpoints[0] = new Level.Checkpoint(7, 30, 0, 0.2, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(7, 30, 0, 0.22, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(7, 27, 0, 0.25, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(7, 32, 0, 0.3, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(7, 35, 0, 0.35, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                // Returns difficulty 1, energyCost 1, shots 1. create(11, 3) keeps checkpoint (7,
                // 27, 0, 0.25, 0, 0), whose heartRateChange 27 is the lowest of this level's five
                // (30, 30, 27, 32, 35).
                return new Level(number, stageCount, 1, 1, 1, checkpoints, obstacles);

            // raceAccuracyBonus is the fourth argument. The ints 4 to 7 widen to 4.0 to 7.0, and
            // index 4 is 8.5.
            case 12:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                // create(12, 4) keeps obstacle (7, -6, 0.0, 7, 0, 0, 0), which stores
                // accuracyBonus 0.0 and raceAccuracyBonus 7.0; the checkpoint is (0, 5, 0, 0, 0,
                // 0) at every stage, so only the obstacle varies with stageCount.
                obstacles[0] = new Level.Obstacle(7, -7, 0.0, 4, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(7, -5, 0.0, 5, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(7, -5, 0.0, 6, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(7, -6, 0.0, 7, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(7, -5, 0.0, 8.5, 0, 0, 0);
                return new Level(number, stageCount, 1, 1, 1, checkpoints, obstacles);

            // Checkpoints climb from (0, 29, 0.5) to (0, 39, 0.8) at index 3, and index 4 has
            // heartRateChange 38 with speedBonus 0.9, so heartRateChange peaks one stage before
            // speedBonus does. Every obstacle is (0, -3, 0.0, 0.0, 0, 0, 0). Any stage returns
            // difficulty 0, energyCost 1, shots 0.
            case 13:
                checkpoints[0] = new Level.Checkpoint(0, 29, 0.5, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 33, 0.6, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 37, 0.7, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 39, 0.8, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 38, 0.9, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 0, checkpoints, obstacles);

            // guaranteedHits changes from 0 to 1 at index 2 and accuracyBonus drops from 8.5 to 2.0
            // there, so the values do not rise steadily by stage.
            case 14:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -4, 7.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -4, 8.5, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                // From this stage on guaranteedHits is 1: create(14, 3) gives obstacle (0, -4,
                // 2.0, 0.0, 1, 0, 0), while create(14, 2) gives (0, -4, 8.5, 0.0, 0, 0, 0).
                obstacles[2] = new Level.Obstacle(0, -4, 2.0, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -3, 4.0, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -5, 6.0, 0.0, 1, 0, 0);
                return new Level(number, stageCount, 0, 1, 0, checkpoints, obstacles);

            // Checkpoint kind 8 with energy 2 at every stage. heartRateChange falls from 40 to 15.
            case 15:
                checkpoints[0] = new Level.Checkpoint(8, 40, 0, 0, 2, 0);
                obstacles[0] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(8, 35, 0, 0, 2, 0);
                obstacles[1] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(8, 32, 0, 0, 2, 0);
                obstacles[2] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(8, 25, 0, 0, 2, 0);
                obstacles[3] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(8, 15, 0, 0, 2, 0);
                obstacles[4] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                // Returns difficulty 2, energyCost 1 and shots 9; create(15, 4) keeps checkpoint
                // (8, 25, 0, 0, 2, 0), whose fifth argument 2 is energy and sixth 0 is
                // nextRoundEnergyCost.
                return new Level(number, stageCount, 2, 1, 9, checkpoints, obstacles);

            // Obstacle heartRateChange are positive, falling from 30 to 8, and energy is 2 at every
            // stage.
            case 16:
                checkpoints[0] = new Level.Checkpoint(0, 10, 0, 0, 0, 0);
                // Arguments are kind 8, heartRateChange 30, accuracyBonus 0.0, raceAccuracyBonus
                // 0.0, guaranteedHits 0, energy 2, nextRoundEnergyCost 0. energy is the sixth
                // parameter of Obstacle but the fifth of Checkpoint, so the same 2 sits one
                // position later here than in level 15.
                obstacles[0] = new Level.Obstacle(8, 30, 0.0, 0.0, 0, 2, 0);
                checkpoints[1] = new Level.Checkpoint(0, 10, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(8, 25, 0.0, 0.0, 0, 2, 0);
                checkpoints[2] = new Level.Checkpoint(0, 10, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(8, 21, 0.0, 0.0, 0, 2, 0);
                checkpoints[3] = new Level.Checkpoint(0, 9, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(8, 15, 0.0, 0.0, 0, 2, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(8, 8, 0.0, 0.0, 0, 2, 0);
                return new Level(number, stageCount, 2, 1, 9, checkpoints, obstacles);

            // Checkpoint heartRateChange are negative (-20 to -25) and obstacle heartRateChange
            // reach -55.
            case 17:
                // create(17, 1) gives checkpoint (0, -20, 0, 0, 0, 0) with no speedBonus and
                // obstacle (0, -45, 0.0, 0.0, 0, 0, 0); speedBonus starts at stage 2 (0.1) and
                // accuracyBonus at stage 3 (1.0).
                checkpoints[0] = new Level.Checkpoint(0, -20, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -45, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, -20, 0.1, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -48, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, -20, 0.15, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -50, 1.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, -22, 0.2, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -50, 2.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, -25, 0.25, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -55, 3.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 0, checkpoints, obstacles);

            // Checkpoint and obstacle are both kind 8. Checkpoint energy and obstacle energy are
            // both 1.
            case 18:
                checkpoints[0] = new Level.Checkpoint(8, 15, 0, 0, 1, 0);
                obstacles[0] = new Level.Obstacle(8, -3, 0.0, 0.0, 0, 1, 0);
                checkpoints[1] = new Level.Checkpoint(8, 12, 0, 0, 1, 0);
                obstacles[1] = new Level.Obstacle(8, -4, 0.0, 0.0, 0, 1, 0);
                checkpoints[2] = new Level.Checkpoint(8, 10, 0, 0, 1, 0);
                obstacles[2] = new Level.Obstacle(8, -5, 0.0, 0.0, 0, 1, 0);
                checkpoints[3] = new Level.Checkpoint(8, 10, 0.1, 0, 1, 0);
                obstacles[3] = new Level.Obstacle(8, -5, 1.0, 0.0, 0, 1, 0);
                checkpoints[4] = new Level.Checkpoint(8, 10, 0.2, 0, 1, 0);
                obstacles[4] = new Level.Obstacle(8, -5, 2.0, 0.0, 0, 1, 0);
                // Returns difficulty 2, energyCost 1, shots 2. Stages 4 and 5 are the first to add
                // speedBonus (0.1, 0.2) and accuracyBonus (1.0, 2.0); stages 1 to 3 have both at
                // zero.
                return new Level(number, stageCount, 2, 1, 2, checkpoints, obstacles);

            // speedBonus goes above 1.0 from index 3 (1.1, then 1.25).
            case 19:
                checkpoints[0] = new Level.Checkpoint(0, 40, 0.75, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 39, 0.85, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 38, 0.95, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 41, 1.1, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 39, 1.25, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                // Every obstacle is (0, -3, 0.0, 0.0, 0, 0, 0), so stageCount only moves the
                // checkpoint; create(19, 2) gives (0, 39, 0.85, 0, 0, 0) with difficulty 1,
                // energyCost 1 and shots 5.
                return new Level(number, stageCount, 1, 1, 5, checkpoints, obstacles);

            // Every obstacle has guaranteedHits 1 from the first stage, and accuracyBonus grows
            // 2.5, 5.0, 7.0, 10.0, 13.5 while heartRateChange stays -5 except -6 at index 1.
            // create(20, 4) gives obstacle (0, -5, 10.0, 0.0, 1, 0, 0), difficulty 1, energyCost
            // 1, shots 5.
            case 20:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -5, 2.5, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -6, 5.0, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -5, 7.0, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -5, 10.0, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -5, 13.5, 0.0, 1, 0, 0);
                return new Level(number, stageCount, 1, 1, 5, checkpoints, obstacles);

            // Checkpoint and obstacle are both kind 17. heartRateChange falls from 25 to 5 while
            // heartRateChange falls from -2 to -10.
            case 21:
                checkpoints[0] = new Level.Checkpoint(17, 25, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(17, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(17, 20, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(17, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(17, 18, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(17, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(17, 12, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(17, -6, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(17, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(17, -10, 0.0, 0.0, 0, 0, 0);
                // Returns difficulty 1, energyCost 1, shots 7; create(21, 5) pairs checkpoint (17,
                // 5, 0, 0, 0, 0) with obstacle (17, -10, 0.0, 0.0, 0, 0, 0), the smallest
                // checkpoint value and the most negative obstacle value of this level.
                return new Level(number, stageCount, 1, 1, 7, checkpoints, obstacles);

            // Checkpoint heartRateChange are negative, -8 to -15.
            case 22:
                checkpoints[0] = new Level.Checkpoint(0, -8, 0.2, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, -9, 0.25, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, -10, 0.3, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, -12, 0.35, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, -15, 0.4, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -8, 0.0, 0.0, 0, 0, 0);
                // Difficulty 0, energyCost 1, shots 9. Obstacle heartRateChange leaves -3 for -5
                // at index 3 and reaches -8 at index 4, so create(22, 5) yields checkpoint (0,
                // -15, 0.4, 0, 0, 0) and obstacle (0, -8, 0.0, 0.0, 0, 0, 0).
                return new Level(number, stageCount, 0, 1, 9, checkpoints, obstacles);

            // heartRateChange goes 7, 2, 9, 13, 12 and obstacle heartRateChange fall steadily from
            // -1 to -4.
            case 23:
                checkpoints[0] = new Level.Checkpoint(10, 7, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -1, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(10, 2, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(10, 9, 0.1, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(10, 13, 0.2, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(10, 12, 0.3, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                // create(23, 2) gives checkpoint (10, 2, 0, 0, 0, 0) with no speedBonus; the
                // values 0.1, 0.2, 0.3 start only at the third stage. The level returns difficulty
                // 2, energyCost 1 and shots 4.
                return new Level(number, stageCount, 2, 1, 4, checkpoints, obstacles);

            // Only index 0 has positive heartRateChange (2); stages 2 to 5 are negative.
            case 24:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                // The obstacle has kind 10 and the checkpoint kind 0, the reverse of level 23.
                // accuracyBonus is 0.0 at indexes 0 and 1 and then 1.5, 3.0, 5.5; create(24, 1)
                // gives obstacle (10, 2, 0.0, 0.0, 0, 0, 0), and difficulty 2, energyCost 1, shots
                // 4 hold for every stage.
                obstacles[0] = new Level.Obstacle(10, 2, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(10, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(10, -2, 1.5, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(10, -4, 3.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(10, -3, 5.5, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 2, 1, 4, checkpoints, obstacles);

            // Kind 11 checkpoints raise speedBonus 0.5, 0.6, 0.7, 0.8 and then 0.95 while
            // heartRateChange goes 25, 27, 30, 30, 33; every obstacle is (0, -4, 0.0, 0.0, 0, 0,
            // 0). Any stage returns difficulty 2, energyCost 1 and shots 5.
            case 25:
                checkpoints[0] = new Level.Checkpoint(11, 25, 0.5, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(11, 27, 0.6, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(11, 30, 0.7, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(11, 30, 0.8, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(11, 33, 0.95, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 2, 1, 5, checkpoints, obstacles);

            // The int accuracyBonus values 4, 6 and 8 widen to doubles before 10.5 and 14.0.
            case 26:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(11, -3, 4, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(11, -4, 6, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(11, -4, 8, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(11, -6, 10.5, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                // create(26, 4) keeps obstacle (11, -6, 10.5, 0.0, 1, 0, 0); guaranteedHits is 1
                // at every stage, and difficulty, energyCost and shots are 2, 1 and 1.
                obstacles[4] = new Level.Obstacle(11, -7, 14.0, 0.0, 1, 0, 0);
                return new Level(number, stageCount, 2, 1, 1, checkpoints, obstacles);

            // The speedBonus values 0.5, 0.6, 0.7, 0.8, 0.95 equal level 25's, but on checkpoint
            // kind 12 with heartRateChange fixed at 25; obstacle heartRateChange is -4 for two
            // stages, then -3. create(27, 3) gives obstacle (0, -3, 0.0, 0.0, 0, 0, 0) with
            // difficulty 1, energyCost 1, shots 2.
            case 27:
                checkpoints[0] = new Level.Checkpoint(12, 25, 0.5, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(12, 25, 0.6, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(12, 25, 0.7, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(12, 25, 0.8, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(12, 25, 0.95, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 1, 1, 2, checkpoints, obstacles);

            // The kind 12 obstacle drops from accuracyBonus 10.0 at index 1 to 5.5 at index 2,
            // where guaranteedHits becomes 1, as in level 14: create(28, 2) gives (12, -2, 10.0,
            // 0.0, 0, 0, 0) and create(28, 3) gives (12, -3, 5.5, 0.0, 1, 0, 0). Every stage
            // returns difficulty 1, energyCost 1, shots 2.
            case 28:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(12, -4, 8.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(12, -2, 10.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(12, -3, 5.5, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(12, -4, 7.5, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(12, -5, 10.0, 0.0, 1, 0, 0);
                return new Level(number, stageCount, 1, 1, 2, checkpoints, obstacles);

            // Kind 13 on both sides; guaranteedHits is 1 for the first three stages and 2 for the
            // last two, while accuracyBonus keeps rising 6.0, 7.0, 9.5, 12.0, 15.0. create(29, 4)
            // gives checkpoint (13, 19, 0.7, 0, 0, 0) and obstacle (13, -4, 12.0, 0.0, 2, 0, 0),
            // difficulty 0, energyCost 1, shots 99.
            case 29:
                checkpoints[0] = new Level.Checkpoint(13, 12, 0.35, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(13, -4, 6.0, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(13, 14, 0.45, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(13, -5, 7.0, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(13, 16, 0.55, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(13, -4, 9.5, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(13, 19, 0.7, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(13, -4, 12.0, 0.0, 2, 0, 0);
                checkpoints[4] = new Level.Checkpoint(13, 20, 0.85, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(13, -4, 15.0, 0.0, 2, 0, 0);
                return new Level(number, stageCount, 0, 1, 99, checkpoints, obstacles);

            // This is the only level where both the checkpoint and the obstacle have kind 14.
            // heartRateChange runs 17, 15, 7 and then turns negative at index 3.
            case 30:
                checkpoints[0] = new Level.Checkpoint(14, 25, 0, 0, 3, 1);
                obstacles[0] = new Level.Obstacle(14, 17, 0.0, 0.0, 0, 3, 1);
                checkpoints[1] = new Level.Checkpoint(14, 22, 0, 0, 3, 1);
                obstacles[1] = new Level.Obstacle(14, 15, 0.0, 0.0, 0, 3, 1);
                checkpoints[2] = new Level.Checkpoint(14, 14, 0, 0, 3, 1);
                obstacles[2] = new Level.Obstacle(14, 7, 0.0, 0.0, 0, 3, 1);
                checkpoints[3] = new Level.Checkpoint(14, 5, 0, 0, 3, 1);
                obstacles[3] = new Level.Obstacle(14, -2, 1.0, 0.0, 0, 3, 1);
                checkpoints[4] = new Level.Checkpoint(14, 11, 0.15, 0, 3, 1);
                obstacles[4] = new Level.Obstacle(14, -3, 4.0, 0.0, 0, 3, 1);
                // In case order this is the first level with energyCost 2; create(30, 4) keeps
                // checkpoint (14, 5, 0, 0, 3, 1) and obstacle (14, -2, 1.0, 0.0, 0, 3, 1), so both
                // sides carry energy 3 and nextRoundEnergyCost 1, with difficulty 1 and shots 3.
                return new Level(number, stageCount, 1, 2, 3, checkpoints, obstacles);

            // Obstacle guaranteedHits rises to 2 at index 4 while accuracyBonus falls from 11.5 to
            // 7.0 there, and speedBonus passes 1.0 at index 2 (1.05). create(31, 5) gives
            // checkpoint (0, 40, 1.4, 0, 0, 0) and obstacle (0, -6, 7.0, 0.0, 2, 0, 0), difficulty
            // 0, energyCost 2, shots 1.
            case 31:
                checkpoints[0] = new Level.Checkpoint(0, 35, 0.8, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -4, 3.0, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 35, 0.9, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -5, 5.0, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 37, 1.05, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -5, 8.0, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 38, 1.2, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -6, 11.5, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 40, 1.4, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -6, 7.0, 0.0, 2, 0, 0);
                return new Level(number, stageCount, 0, 2, 1, checkpoints, obstacles);

            // raceSpeedBonus runs 0.4 to 0.75, and heartRateChange is not monotonic (41, 36, 45,
            // 49, 47).
            case 32:
                checkpoints[0] = new Level.Checkpoint(7, 41, 0, 0.4, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(7, 36, 0, 0.45, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(7, 45, 0, 0.55, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(7, 49, 0, 0.65, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(7, 47, 0, 0.75, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                // Returns difficulty 1, energyCost 2, shots 8. create(32, 2) keeps checkpoint (7,
                // 36, 0, 0.45, 0, 0), so speedBonus is 0.0 and raceSpeedBonus 0.45.
                return new Level(number, stageCount, 1, 2, 8, checkpoints, obstacles);

            // raceAccuracyBonus runs 6.5 to 13.5, and index 3 (10) is lower than index 2 (10.5).
            case 33:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(7, -5, 0.0, 6.5, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(7, -3, 0.0, 8.5, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(7, -7, 0.0, 10.5, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                // The int 10 widens to raceAccuracyBonus 10.0, and guaranteedHits becomes 2 at
                // this index; create(33, 4) yields obstacle (7, -8, 0.0, 10.0, 2, 0, 0).
                obstacles[3] = new Level.Obstacle(7, -8, 0.0, 10, 2, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(7, -5, 0.0, 13.5, 2, 0, 0);
                return new Level(number, stageCount, 1, 2, 8, checkpoints, obstacles);

            // speedBonus is already above 1.0 at the first stage (1.15) and reaches 2.1;
            // heartRateChange dips from 43 to 40 at index 1 before rising to 48. Every obstacle is
            // (0, -3, 0.0, 0.0, 0, 0, 0). create(34, 3) returns checkpoint (0, 46, 1.55, 0, 0, 0),
            // difficulty 0, energyCost 2, shots 3.
            case 34:
                checkpoints[0] = new Level.Checkpoint(0, 43, 1.15, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 40, 1.3, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 46, 1.55, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 47, 1.8, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 48, 2.1, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 2, 3, checkpoints, obstacles);

            // guaranteedHits goes 1, 2, 2, 2, 3 while accuracyBonus goes 10.0, 6.0, 10.0, 15.5,
            // 14.0, so each rise in hits comes with a lower bonus than the stage before.
            // create(35, 2) gives obstacle (0, -7, 6.0, 0.0, 2, 0, 0), difficulty 0, energyCost 2,
            // shots 3.
            case 35:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -9, 10.0, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -7, 6.0, 0.0, 2, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -9, 10.0, 0.0, 2, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -9, 15.5, 0.0, 2, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -7, 14.0, 0.0, 3, 0, 0);
                return new Level(number, stageCount, 0, 2, 3, checkpoints, obstacles);

            // Checkpoint kind 14 with nextRoundEnergyCost 1 at every stage, energy 4, and plain
            // kind 0 obstacles.
            case 36:
                checkpoints[0] = new Level.Checkpoint(14, 19, 0, 0, 4, 1);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(14, 13, 0, 0, 4, 1);
                obstacles[1] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(14, 10, 0.1, 0, 4, 1);
                obstacles[2] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(14, 10, 0.25, 0, 4, 1);
                obstacles[3] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(14, 15, 0.5, 0, 4, 1);
                obstacles[4] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                // Returns difficulty 1, energyCost 2, shots 7; create(36, 1) keeps checkpoint (14,
                // 19, 0, 0, 4, 1) with speedBonus 0, and speedBonus appears only from stage 3
                // (0.1).
                return new Level(number, stageCount, 1, 2, 7, checkpoints, obstacles);

            // Checkpoint and obstacle are both kind 27 at every stage. guaranteedHits moves from 2
            // to 3 only at index 4.
            case 37:
                checkpoints[0] = new Level.Checkpoint(27, 10, 0.3, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(27, -5, 4.5, 0.0, 2, 0, 0);
                checkpoints[1] = new Level.Checkpoint(27, 12, 0.45, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(27, -5, 6.0, 0.0, 2, 0, 0);
                checkpoints[2] = new Level.Checkpoint(27, 13, 0.55, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(27, -6, 10.0, 0.0, 2, 0, 0);
                checkpoints[3] = new Level.Checkpoint(27, 20, 0.8, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(27, -7, 13.5, 0.0, 2, 0, 0);
                checkpoints[4] = new Level.Checkpoint(27, 25, 1.1, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(27, -8, 19.5, 0.0, 3, 0, 0);
                // In case order this is the first level with energyCost 3, here with difficulty 0
                // and shots 99; create(37, 5) gives checkpoint (27, 25, 1.1, 0, 0, 0) and obstacle
                // (27, -8, 19.5, 0.0, 3, 0, 0).
                return new Level(number, stageCount, 0, 3, 99, checkpoints, obstacles);

            // Kind 1 on both sides. Obstacle accuracyBonus drops from 7.5 to 3.0 at index 1 as
            // guaranteedHits becomes 1, then climbs 5.0, 7.5, 10.5. create(38, 2) yields
            // checkpoint (1, 33, 0.6, 0, 0, 0) and obstacle (1, -5, 3.0, 0.0, 1, 0, 0), with
            // difficulty 0, energyCost 2, shots 2.
            case 38:
                checkpoints[0] = new Level.Checkpoint(1, 31, 0.5, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(1, -5, 7.5, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(1, 33, 0.6, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(1, -5, 3.0, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(1, 34, 0.7, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(1, -6, 5.0, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(1, 35, 0.8, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(1, -5, 7.5, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(1, 36, 0.9, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(1, -6, 10.5, 0.0, 1, 0, 0);
                return new Level(number, stageCount, 0, 2, 2, checkpoints, obstacles);

            // heartRateChange goes 45, 47, 41, 47, 48 while speedBonus climbs from 0.95 to 1.75;
            // every obstacle is (0, -4, 0.0, 0.0, 0, 0, 0). create(39, 3) gives checkpoint (1, 41,
            // 1.25, 0, 0, 0) with difficulty 1, energyCost 2, shots 8.
            case 39:
                checkpoints[0] = new Level.Checkpoint(1, 45, 0.95, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(1, 47, 1.1, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(1, 41, 1.25, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(1, 47, 1.5, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(1, 48, 1.75, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 1, 2, 8, checkpoints, obstacles);

            // Indexes 3 and 4 both pass accuracyBonus 17.0, so stage 5 differs from stage 4 only
            // by guaranteedHits 3 instead of 2 and heartRateChange -12 instead of -11. create(40,
            // 1) gives obstacle (1, -8, 10.5, 0.0, 1, 0, 0), difficulty 1, energyCost 2, shots 8.
            case 40:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(1, -8, 10.5, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(1, -8, 8.5, 0.0, 2, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(1, -10, 12.0, 0.0, 2, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(1, -11, 17.0, 0.0, 2, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(1, -12, 17.0, 0.0, 3, 0, 0);
                return new Level(number, stageCount, 1, 2, 8, checkpoints, obstacles);

            // Level 42 repeats every value here except the obstacle kind, 15 here and 16 there.
            // guaranteedHits starts at 0 with accuracyBonus 10.5 and becomes 1 with 8.0 at index
            // 1. create(41, 5) gives obstacle (15, -6, 13.0, 0.0, 2, 0, 0) with difficulty 0,
            // energyCost 2, shots 6.
            case 41:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(15, -10, 10.5, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(15, -10, 8.0, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(15, -10, 10.5, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(15, -6, 14.0, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(15, -6, 13.0, 0.0, 2, 0, 0);
                return new Level(number, stageCount, 0, 2, 6, checkpoints, obstacles);

            // create(42, k) and create(41, k) return equal values in every field except number and
            // obstacle kind, for each k from 1 to 5; a change to one table leaves the other as it
            // is.
            case 42:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(16, -10, 10.5, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(16, -10, 8.0, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(16, -10, 10.5, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(16, -6, 14.0, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(16, -6, 13.0, 0.0, 2, 0, 0);
                return new Level(number, stageCount, 0, 2, 6, checkpoints, obstacles);

            // guaranteedHits rises from 2 to 4 across the stages while accuracyBonus is not
            // monotonic (9.0 at index 2 after 11.0).
            case 43:
                checkpoints[0] = new Level.Checkpoint(0, 46, 1.4, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -8, 6.5, 0.0, 2, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 44, 1.6, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -10, 11.0, 0.0, 2, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 45, 1.85, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -9, 9.0, 0.0, 3, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 45, 2.15, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -11, 15.5, 0.0, 3, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 47, 2.6, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -10, 14.5, 0.0, 4, 0, 0);
                // Returns difficulty 0, energyCost 3, shots 10. create(43, 3) keeps checkpoint (0,
                // 45, 1.85, 0, 0, 0) and obstacle (0, -9, 9.0, 0.0, 3, 0, 0).
                return new Level(number, stageCount, 0, 3, 10, checkpoints, obstacles);

            // speedBonus runs 2.05 to 3.95 while obstacle heartRateChange stay at -6.
            case 44:
                checkpoints[0] = new Level.Checkpoint(0, 50, 2.05, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 50, 2.4, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 48, 2.8, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 49, 3.3, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 53, 3.95, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                // Returns difficulty 0, energyCost 3, shots 7, the same three values as level 45;
                // create(44, 4) keeps checkpoint (0, 49, 3.3, 0, 0, 0).
                return new Level(number, stageCount, 0, 3, 7, checkpoints, obstacles);

            // heartRateChange jumps to -25 and -35 at the last two stages, and accuracyBonus
            // reaches 41.0.
            case 45:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -13, 12.0, 0.0, 3, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -11, 20.0, 0.0, 3, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -10, 29.0, 0.0, 3, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                // create(45, 4) gives obstacle (0, -25, 29.0, 0.0, 4, 0, 0); index 2 already has
                // accuracyBonus 29.0, so stage 4 adds a hit and a more negative heartRateChange
                // but no extra bonus.
                obstacles[3] = new Level.Obstacle(0, -25, 29.0, 0.0, 4, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -35, 41.0, 0.0, 4, 0, 0);
                return new Level(number, stageCount, 0, 3, 7, checkpoints, obstacles);

            // raceSpeedBonus runs 0.75 to 1.45 at the checkpoint kind 7 stages.
            case 46:
                checkpoints[0] = new Level.Checkpoint(7, 53, 0, 0.75, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(7, 62, 0, 0.9, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(7, 60, 0, 1.05, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(7, 45, 0, 1.2, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(7, 57, 0, 1.45, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                // Returns difficulty 1, energyCost 3, shots 4; create(46, 2) keeps checkpoint (7,
                // 62, 0, 0.9, 0, 0), whose heartRateChange 62 is the largest checkpoint value in
                // the table.
                return new Level(number, stageCount, 1, 3, 4, checkpoints, obstacles);

            // raceAccuracyBonus runs 16.0 to 27.0, and guaranteedHits grows from 1 to 4 across the
            // stages.
            case 47:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(7, -8, 0.0, 16, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(7, -12, 0.0, 16.5, 2, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(7, -7, 0.0, 21.5, 2, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(7, -11, 0.0, 23.5, 3, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                // The int 27 widens to raceAccuracyBonus 27.0; create(47, 5) returns obstacle (7,
                // -11, 0.0, 27.0, 4, 0, 0) with difficulty 1, energyCost 3, shots 4.
                obstacles[4] = new Level.Obstacle(7, -11, 0.0, 27, 4, 0, 0);
                return new Level(number, stageCount, 1, 3, 4, checkpoints, obstacles);

            // nextRoundEnergyCost is -2 at every stage. energy is 3 except at index 4, where it is
            // 4. speedBonus is nonzero only at index 3 (0.25), so stage 4 alone carries it.
            case 48:
                checkpoints[0] = new Level.Checkpoint(14, 42, 0, 0, 3, -2);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(14, 31, 0, 0, 3, -2);
                obstacles[1] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(14, 10, 0, 0, 3, -2);
                obstacles[2] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(14, 14, 0.25, 0, 3, -2);
                obstacles[3] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(14, 25, 0, 0, 4, -2);
                obstacles[4] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                // Returns difficulty 0, energyCost 3, shots 99; create(48, 5) keeps checkpoint
                // (14, 25, 0, 0, 4, -2), which has energy 4 but speedBonus 0.
                return new Level(number, stageCount, 0, 3, 99, checkpoints, obstacles);

            // heartRateChange jumps between 35, 23, 3, -3 and 16, and accuracyBonus is nonzero only
            // at index 3. energy rises from 3 to 4 only at index 4.
            case 49:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(14, 35, 0.0, 0.0, 0, 3, -2);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(14, 23, 0.0, 0.0, 0, 3, -2);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(14, 3, 0.0, 0.0, 0, 3, -2);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(14, -3, 4.0, 0.0, 0, 3, -2);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                // The obstacle goes back to a positive heartRateChange (16) after -3 and loses the
                // 4.0 accuracyBonus, so create(49, 5) gives (14, 16, 0.0, 0.0, 0, 4, -2) while
                // create(49, 4) gives (14, -3, 4.0, 0.0, 0, 3, -2).
                obstacles[4] = new Level.Obstacle(14, 16, 0.0, 0.0, 0, 4, -2);
                return new Level(number, stageCount, 0, 3, 99, checkpoints, obstacles);

            // nextRoundEnergyCost changes from -1 to -2 at index 3, and energy changes from 1 to 2
            // at index 2, so different stages of this level differ in both values.
            case 50:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(14, -12, 17.0, 0.0, 3, 1, -1);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(14, -18, 18.0, 0.0, 4, 1, -1);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(14, -14, 19.0, 0.0, 4, 2, -1);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(14, -18, 20.0, 0.0, 4, 2, -2);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(14, -33, 34.0, 0.0, 4, 2, -2);
                // Returns difficulty 2, energyCost 3, shots 6; create(50, 5) keeps obstacle (14,
                // -33, 34.0, 0.0, 4, 2, -2), whose last three ints are guaranteedHits, energy and
                // nextRoundEnergyCost in that order.
                return new Level(number, stageCount, 2, 3, 6, checkpoints, obstacles);

            // energy rises from 1 to 2 at index 2, and nextRoundEnergyCost falls from -1 to -2 at
            // index 3.
            case 51:
                checkpoints[0] = new Level.Checkpoint(14, 52, 2.3, 0, 1, -1);
                obstacles[0] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(14, 53, 2.75, 0, 1, -1);
                obstacles[1] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(14, 56, 2.85, 0, 2, -1);
                obstacles[2] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(14, 58, 2.9, 0, 2, -2);
                obstacles[3] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(14, 60, 3.65, 0, 2, -2);
                obstacles[4] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                // Returns the same difficulty 2, energyCost 3 and shots 6 as level 50, and the
                // energy pattern 1, 1, 2, 2, 2 with nextRoundEnergyCost -1, -1, -1, -2, -2 from
                // level 50's obstacles appears here on the checkpoints.
                return new Level(number, stageCount, 2, 3, 6, checkpoints, obstacles);

            // accuracyBonus climbs from 22.0 to 46.0, and guaranteedHits stays at 3 throughout.
            case 52:
                checkpoints[0] = new Level.Checkpoint(11, 45, 1.15, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(11, -8, 22.0, 0.0, 3, 0, 0);
                checkpoints[1] = new Level.Checkpoint(11, 43, 1.35, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(11, -8, 26.0, 0.0, 3, 0, 0);
                checkpoints[2] = new Level.Checkpoint(11, 45, 1.55, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(11, -10, 32.0, 0.0, 3, 0, 0);
                checkpoints[3] = new Level.Checkpoint(11, 48, 1.85, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(11, -10, 38.0, 0.0, 3, 0, 0);
                checkpoints[4] = new Level.Checkpoint(11, 53, 2.2, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(11, -11, 46.0, 0.0, 3, 0, 0);
                // Returns difficulty 1, energyCost 3, shots 99; create(52, 1) keeps checkpoint
                // (11, 45, 1.15, 0, 0, 0) and obstacle (11, -8, 22.0, 0.0, 3, 0, 0), so
                // guaranteedHits is 3 even at the first stage.
                return new Level(number, stageCount, 1, 3, 99, checkpoints, obstacles);

            // Checkpoint kind 18 with heartRateChange 9, 13, 11, 13, 11 while speedBonus climbs
            // 0.35 to 0.7; obstacle heartRateChange is -4 except -2 at index 1. create(53, 2)
            // returns checkpoint (18, 13, 0.45, 0, 0, 0) and obstacle (0, -2, 0.0, 0.0, 0, 0, 0),
            // difficulty 1, energyCost 1, shots 6.
            case 53:
                checkpoints[0] = new Level.Checkpoint(18, 9, 0.35, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(18, 13, 0.45, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(18, 11, 0.5, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(18, 13, 0.6, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(18, 11, 0.7, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 1, 1, 6, checkpoints, obstacles);

            // Checkpoint kind 19; heartRateChange holds at 22 for three stages, dips to 19 at
            // index 3 and rises to 25, while speedBonus grows from 0.3 to 0.55. Obstacles are (0,
            // -4, 0.0, 0.0, 0, 0, 0) throughout. create(54, 4) returns checkpoint (19, 19, 0.45,
            // 0, 0, 0), difficulty 0, energyCost 1, shots 2.
            case 54:
                checkpoints[0] = new Level.Checkpoint(19, 22, 0.3, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(19, 22, 0.35, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(19, 22, 0.4, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(19, 19, 0.45, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(19, 25, 0.55, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 2, checkpoints, obstacles);

            // Obstacle kind 18, the kind level 53 uses on its checkpoints, with guaranteedHits 1
            // at every stage and accuracyBonus 7.0, 8.5, 10.0, 12.0, 14.0. create(55, 5) gives
            // obstacle (18, -6, 14.0, 0.0, 1, 0, 0), difficulty 1, energyCost 1, shots 99.
            case 55:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(18, -5, 7.0, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(18, -5, 8.5, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(18, -5, 10.0, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(18, -5, 12.0, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(18, -6, 14.0, 0.0, 1, 0, 0);
                return new Level(number, stageCount, 1, 1, 99, checkpoints, obstacles);

            // Checkpoints are (0, 4, 0, 0, 0, 0) at every stage. Kind 19 obstacles keep
            // guaranteedHits 0 with accuracyBonus 4.5 to 9.5 and heartRateChange -6, -7, -8, -5,
            // -6. create(56, 3) gives obstacle (19, -8, 6.5, 0.0, 0, 0, 0), difficulty 0,
            // energyCost 1, shots 7.
            case 56:
                checkpoints[0] = new Level.Checkpoint(0, 4, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(19, -6, 4.5, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 4, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(19, -7, 5.5, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 4, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(19, -8, 6.5, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 4, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(19, -5, 8.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 4, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(19, -6, 9.5, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 7, checkpoints, obstacles);

            // Kind 20 obstacles give heartRateChange -40, -47, -55, -57, -60 and add accuracyBonus
            // only at the last two stages (2.0, 4.0). create(57, 3) gives obstacle (20, -55, 0.0,
            // 0.0, 0, 0, 0), difficulty 0, energyCost 1, shots 10.
            case 57:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(20, -40, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(20, -47, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(20, -55, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(20, -57, 2.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(20, -60, 4.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 10, checkpoints, obstacles);

            // Level 60 repeats every value of this level with checkpoint kind 22 instead of 21.
            // heartRateChange holds at 15 for three stages, then 20 and 23; obstacle
            // heartRateChange goes -4, -5, -6, -4, -4. create(58, 4) gives checkpoint (21, 20,
            // 0.5, 0, 0, 0), difficulty 0, energyCost 1, shots 99.
            case 58:
                checkpoints[0] = new Level.Checkpoint(21, 15, 0.3, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(21, 15, 0.35, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(21, 15, 0.4, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(21, 20, 0.5, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(21, 23, 0.6, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 99, checkpoints, obstacles);

            // Level 61 repeats this table with obstacle kind 22 instead of 21, and the checkpoint
            // heartRateChange pattern 2, 2, 2, 3, 2 is the one level 1 uses. create(59, 2) gives
            // obstacle (21, -3, 6.5, 0.0, 1, 0, 0), difficulty 0, energyCost 1, shots 99.
            case 59:
                checkpoints[0] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(21, -5, 5.0, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(21, -3, 6.5, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(21, -5, 7.5, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 3, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(21, -5, 9.0, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(21, -6, 10.5, 0.0, 1, 0, 0);
                return new Level(number, stageCount, 0, 1, 99, checkpoints, obstacles);

            // create(60, k) returns the same fields as create(58, k) for each k from 1 to 5, apart
            // from number and checkpoint kind; create(60, 1) gives checkpoint (22, 15, 0.3, 0, 0,
            // 0).
            case 60:
                checkpoints[0] = new Level.Checkpoint(22, 15, 0.3, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(22, 15, 0.35, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(22, 15, 0.4, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(22, 20, 0.5, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(22, 23, 0.6, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 99, checkpoints, obstacles);

            // create(61, k) matches create(59, k) apart from number and obstacle kind; create(61,
            // 5) gives obstacle (22, -6, 10.5, 0.0, 1, 0, 0) with difficulty 0, energyCost 1,
            // shots 99.
            case 61:
                checkpoints[0] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(22, -5, 5.0, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(22, -3, 6.5, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(22, -5, 7.5, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 3, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(22, -5, 9.0, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 2, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(22, -6, 10.5, 0.0, 1, 0, 0);
                return new Level(number, stageCount, 0, 1, 99, checkpoints, obstacles);

            // Every stage has heartRateChange 1 and heartRateChange -1; only speedBonus and
            // accuracyBonus rise.
            case 62:
                checkpoints[0] = new Level.Checkpoint(0, 1, 0.4, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -1, 8.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 1, 0.45, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -1, 10.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 1, 0.55, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -1, 12.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 1, 0.65, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -1, 14.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 1, 0.75, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -1, 17.0, 0.0, 0, 0, 0);
                // Returns difficulty 2, energyCost 1, shots 3; create(62, 3) keeps checkpoint (0,
                // 1, 0.55, 0, 0, 0) and obstacle (0, -1, 12.0, 0.0, 0, 0, 0).
                return new Level(number, stageCount, 2, 1, 3, checkpoints, obstacles);

            // Level 64 repeats this table with obstacle kind 16 instead of 15, the same kind pair
            // as levels 41 and 42. heartRateChange is -5 at every stage and accuracyBonus grows
            // 1.5 per stage from 6.0 to 10.5, then 2.0 to 12.5. create(63, 5) gives obstacle (15,
            // -5, 12.5, 0.0, 0, 0, 0), difficulty 1, energyCost 1, shots 12.
            case 63:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(15, -5, 6.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(15, -5, 7.5, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(15, -5, 9.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(15, -5, 10.5, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(15, -5, 12.5, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 1, 1, 12, checkpoints, obstacles);

            // shots 12, here and in level 63, is the largest value below 99 in the table;
            // create(64, 1) gives obstacle (16, -5, 6.0, 0.0, 0, 0, 0).
            case 64:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(16, -5, 6.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(16, -5, 7.5, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(16, -5, 9.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(16, -5, 10.5, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(16, -5, 12.5, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 1, 1, 12, checkpoints, obstacles);

            // Obstacles carry energy 4 and nextRoundEnergyCost 1 at every stage; create(65, 3)
            // gives (14, -3, 0.0, 0.0, 0, 4, 1) with difficulty 1, energyCost 2 and shots 5.
            case 65:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                // heartRateChange goes 15, 10 and then -3. accuracyBonus is 0.0 until index 3.
                obstacles[0] = new Level.Obstacle(14, 15, 0.0, 0.0, 0, 4, 1);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(14, 10, 0.0, 0.0, 0, 4, 1);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(14, -3, 0.0, 0.0, 0, 4, 1);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(14, -3, 3.5, 0.0, 0, 4, 1);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(14, -3, 8.0, 0.0, 0, 4, 1);
                return new Level(number, stageCount, 1, 2, 5, checkpoints, obstacles);

            // Kind 21 on both sides, with guaranteedHits 2 throughout; checkpoints repeat level
            // 38's heartRateChange and speedBonus except index 3, where 36 replaces 35. create(66,
            // 4) gives checkpoint (21, 36, 0.8, 0, 0, 0) and obstacle (21, -6, 12.5, 0.0, 2, 0,
            // 0), difficulty 0, energyCost 2, shots 99.
            case 66:
                checkpoints[0] = new Level.Checkpoint(21, 31, 0.5, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(21, -5, 7.5, 0.0, 2, 0, 0);
                checkpoints[1] = new Level.Checkpoint(21, 33, 0.6, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(21, -5, 8.5, 0.0, 2, 0, 0);
                checkpoints[2] = new Level.Checkpoint(21, 34, 0.7, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(21, -6, 10.0, 0.0, 2, 0, 0);
                checkpoints[3] = new Level.Checkpoint(21, 36, 0.8, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(21, -6, 12.5, 0.0, 2, 0, 0);
                checkpoints[4] = new Level.Checkpoint(21, 36, 0.9, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(21, -7, 15.5, 0.0, 2, 0, 0);
                return new Level(number, stageCount, 0, 2, 99, checkpoints, obstacles);

            // Checkpoint kind 18 again, with speedBonus passing 1.0 at index 2 (1.15) and
            // heartRateChange peaking there at 20 before falling to 18 and 17. create(67, 3) gives
            // checkpoint (18, 20, 1.15, 0, 0, 0) and obstacle (0, -5, 0.0, 0.0, 0, 0, 0),
            // difficulty 1, energyCost 2, shots 99.
            case 67:
                checkpoints[0] = new Level.Checkpoint(18, 13, 0.8, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(18, 16, 0.95, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(18, 20, 1.15, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(18, 18, 1.35, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(18, 17, 1.6, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 1, 2, 99, checkpoints, obstacles);

            // Checkpoint kind 19 with heartRateChange 23, 24, 30, 30, 36 and speedBonus from 0.6
            // to 1.2; every obstacle is (0, -5, 0.0, 0.0, 0, 0, 0). create(68, 5) gives checkpoint
            // (19, 36, 1.2, 0, 0, 0), difficulty 0, energyCost 2, shots 4.
            case 68:
                checkpoints[0] = new Level.Checkpoint(19, 23, 0.6, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(19, 24, 0.7, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(19, 30, 0.85, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(19, 30, 1, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(19, 36, 1.2, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 2, 4, checkpoints, obstacles);

            // Kind 18 obstacles with guaranteedHits 2 at every stage and accuracyBonus 16.0, 19.0,
            // 23.0, 27.0, 32.5; heartRateChange moves from -8 to -11 at index 3. create(69, 4)
            // gives (18, -11, 27.0, 0.0, 2, 0, 0), difficulty 1, energyCost 2, shots 99.
            case 69:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(18, -8, 16.0, 0.0, 2, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(18, -8, 19.0, 0.0, 2, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(18, -8, 23.0, 0.0, 2, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(18, -11, 27.0, 0.0, 2, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(18, -11, 32.5, 0.0, 2, 0, 0);
                return new Level(number, stageCount, 1, 2, 99, checkpoints, obstacles);

            // Obstacle kind 19. accuracyBonus falls from 11.0 to 9.5 at index 3 as guaranteedHits
            // moves from 1 to 2. create(70, 1) gives (19, -8, 6.0, 0.0, 1, 0, 0), with difficulty
            // 0, energyCost 2, shots 11.
            case 70:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(19, -8, 6.0, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(19, -4, 8.5, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(19, -5, 11.0, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(19, -5, 9.5, 0.0, 2, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(19, -6, 13.0, 0.0, 2, 0, 0);
                return new Level(number, stageCount, 0, 2, 11, checkpoints, obstacles);

            // Like level 62, every stage has heartRateChange 1 and heartRateChange -1, while
            // guaranteedHits moves from 1 to 2 at index 2.
            case 71:
                checkpoints[0] = new Level.Checkpoint(0, 1, 0.9, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -1, 10.0, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 1, 1.05, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -1, 14.0, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 1, 1.25, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -1, 10.5, 0.0, 2, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 1, 1.5, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -1, 15.5, 0.0, 2, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 1, 1.8, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -1, 22.0, 0.0, 2, 0, 0);
                // Returns difficulty 2, energyCost 2, shots 6; create(71, 3) gives obstacle (0,
                // -1, 10.5, 0.0, 2, 0, 0), lower in accuracyBonus than the 14.0 at the stage
                // before.
                return new Level(number, stageCount, 2, 2, 6, checkpoints, obstacles);

            // Obstacle kind 17 with heartRateChange -20, -26, -33, -40, -45 and accuracyBonus only
            // at the last two stages (1.0, 2.5). create(72, 5) gives (17, -45, 2.5, 0.0, 0, 0, 0),
            // difficulty 1, energyCost 1, shots 4.
            case 72:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(17, -20, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(17, -26, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(17, -33, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(17, -40, 1.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(17, -45, 2.5, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 1, 1, 4, checkpoints, obstacles);

            // Checkpoint heartRateChange are negative, -11 to -32. The checkpoint kind is 17 while
            // the obstacle kind is 0, the reverse of level 72.
            case 73:
                checkpoints[0] = new Level.Checkpoint(17, -11, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(17, -17, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(17, -24, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(17, -29, 0.05, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(17, -32, 0.15, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -5, 0.0, 0.0, 0, 0, 0);
                // Returns the same difficulty 1, energyCost 1 and shots 4 as level 72; create(73,
                // 4) gives checkpoint (17, -29, 0.05, 0, 0, 0).
                return new Level(number, stageCount, 1, 1, 4, checkpoints, obstacles);

            // Level 75 repeats this table with obstacle kind 24 instead of 23. accuracyBonus rises
            // 5.0, 6.0, 7.0, 8.0, 9.5 with guaranteedHits 1 throughout. create(74, 4) gives (23,
            // -5, 8.0, 0.0, 1, 0, 0), difficulty 0, energyCost 1, shots 99.
            case 74:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(23, -3, 5.0, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(23, -3, 6.0, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(23, -3, 7.0, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(23, -5, 8.0, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(23, -6, 9.5, 0.0, 1, 0, 0);
                return new Level(number, stageCount, 0, 1, 99, checkpoints, obstacles);

            // create(75, k) equals create(74, k) in every field but number and obstacle kind; for
            // k = 1 the obstacle is (24, -3, 5.0, 0.0, 1, 0, 0).
            case 75:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(24, -3, 5.0, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(24, -3, 6.0, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(24, -3, 7.0, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(24, -5, 8.0, 0.0, 1, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(24, -6, 9.5, 0.0, 1, 0, 0);
                return new Level(number, stageCount, 0, 1, 99, checkpoints, obstacles);

            // Checkpoint kind 25; heartRateChange goes 22, 22, 33, 29, 35 while speedBonus rises
            // from 0.35 to 0.65, and obstacle heartRateChange goes -3, -4, -2, -3, -2. create(76,
            // 3) gives checkpoint (25, 33, 0.5, 0, 0, 0) and obstacle (0, -2, 0.0, 0.0, 0, 0, 0),
            // difficulty 0, energyCost 1, shots 9.
            case 76:
                checkpoints[0] = new Level.Checkpoint(25, 22, 0.35, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(25, 22, 0.4, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -4, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(25, 33, 0.5, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(25, 29, 0.55, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(25, 35, 0.65, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -2, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 9, checkpoints, obstacles);

            // Obstacle kind 25, guaranteedHits 0 at every stage, accuracyBonus 6.0 to 11.5 and
            // heartRateChange -6, -2, -4, -3, -4. create(77, 2) gives (25, -2, 7.5, 0.0, 0, 0, 0),
            // and difficulty 0, energyCost 1, shots 9 match level 76.
            case 77:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(25, -6, 6.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(25, -2, 7.5, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(25, -4, 8.5, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(25, -3, 10.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(25, -4, 11.5, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 9, checkpoints, obstacles);

            // Checkpoint kind 25 again with heartRateChange 36, 38, 34, 37, 35; the int 1 at index
            // 3 widens to speedBonus 1.0. create(78, 4) gives (25, 37, 1.0, 0, 0, 0), difficulty
            // 0, energyCost 2, shots 5.
            case 78:
                checkpoints[0] = new Level.Checkpoint(25, 36, 0.65, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(25, 38, 0.75, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(25, 34, 0.85, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(25, 37, 1, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(25, 35, 1.15, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 2, 5, checkpoints, obstacles);

            // The int 9 at index 1 widens to accuracyBonus 9.0, and index 2 then drops to 8.0 as
            // guaranteedHits becomes 2. create(79, 2) gives (25, -10, 9.0, 0.0, 1, 0, 0),
            // difficulty 0, energyCost 2, shots 5.
            case 79:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(25, -5, 7.5, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(25, -10, 9, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(25, -5, 8.0, 0.0, 2, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(25, -10, 10.5, 0.0, 2, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(25, -9, 14.0, 0.0, 2, 0, 0);
                return new Level(number, stageCount, 0, 2, 5, checkpoints, obstacles);

            // The ints 15 passed for accuracyBonus widen to 15.0. heartRateChange drops from -15 to
            // -35 over the last three stages.
            case 80:
                checkpoints[0] = new Level.Checkpoint(26, 33, 0.7, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(26, -8, 11.0, 0.0, 3, 0, 0);
                checkpoints[1] = new Level.Checkpoint(26, 35, 0.85, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(26, -8, 12.5, 0.0, 3, 0, 0);
                checkpoints[2] = new Level.Checkpoint(26, 35, 0.95, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(26, -15, 15, 0.0, 4, 0, 0);
                checkpoints[3] = new Level.Checkpoint(26, 38, 1.15, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(26, -25, 15, 0.0, 4, 0, 0);
                checkpoints[4] = new Level.Checkpoint(26, 42, 1.6, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(26, -35, 15, 0.0, 4, 0, 0);
                // Returns difficulty 0, energyCost 3, shots 99; create(80, 5) gives checkpoint
                // (26, 42, 1.6, 0, 0, 0) and obstacle (26, -35, 15.0, 0.0, 4, 0, 0).
                return new Level(number, stageCount, 0, 3, 99, checkpoints, obstacles);

            // Kind 25 on both sides. accuracyBonus drops from 9.0 to 7.0 at index 3 as
            // guaranteedHits becomes 2, and the int 1 at index 4 widens to speedBonus 1.0.
            // create(81, 4) gives checkpoint (25, 38, 0.9, 0, 0, 0) and obstacle (25, -5, 7.0,
            // 0.0, 2, 0, 0), difficulty 1, energyCost 2, shots 1.
            case 81:
                checkpoints[0] = new Level.Checkpoint(25, 30, 0.55, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(25, -5, 5.5, 0.0, 1, 0, 0);
                checkpoints[1] = new Level.Checkpoint(25, 33, 0.65, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(25, -5, 7.0, 0.0, 1, 0, 0);
                checkpoints[2] = new Level.Checkpoint(25, 35, 0.75, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(25, -6, 9.0, 0.0, 1, 0, 0);
                checkpoints[3] = new Level.Checkpoint(25, 38, 0.9, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(25, -5, 7.0, 0.0, 2, 0, 0);
                checkpoints[4] = new Level.Checkpoint(25, 40, 1, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(25, -6, 10.5, 0.0, 2, 0, 0);
                return new Level(number, stageCount, 1, 2, 1, checkpoints, obstacles);

            // heartRateChange goes 1, 7, 2, 4, 7 rather than rising, so each stage has to be tuned
            // separately.
            case 82:
                checkpoints[0] = new Level.Checkpoint(8, 1, 0, 0, 2, 0);
                obstacles[0] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(8, 7, 0.1, 0, 2, 0);
                obstacles[1] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(8, 2, 0.15, 0, 2, 0);
                obstacles[2] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(8, 4, 0.3, 0, 2, 0);
                obstacles[3] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(8, 7, 0.5, 0, 2, 0);
                obstacles[4] = new Level.Obstacle(0, -3, 0.0, 0.0, 0, 0, 0);
                // Returns difficulty 0, energyCost 2, shots 5; create(82, 1) gives checkpoint (8,
                // 1, 0, 0, 2, 0), with energy 2 and no speedBonus.
                return new Level(number, stageCount, 0, 2, 5, checkpoints, obstacles);

            // The int accuracyBonus values 0, 1, 3, 6 and 10 widen to doubles. energy is 2 at every
            // stage.
            case 83:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(8, -7, 0, 0.0, 0, 2, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(8, -8, 1, 0.0, 0, 2, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(8, -8, 3, 0.0, 0, 2, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(8, -7, 6, 0.0, 0, 2, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(8, -6, 10, 0.0, 0, 2, 0);
                // Returns difficulty 0, energyCost 2, shots 8; create(83, 1) gives obstacle (8,
                // -7, 0.0, 0.0, 0, 2, 0), so the first stage has energy but no accuracyBonus.
                return new Level(number, stageCount, 0, 2, 8, checkpoints, obstacles);

            // speedBonus rises to 4.4 at index 4, the largest value in the table.
            case 84:
                checkpoints[0] = new Level.Checkpoint(8, 50, 2.15, 0, 1, 0);
                obstacles[0] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(8, 51, 2.55, 0, 1, 0);
                obstacles[1] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(8, 53, 3.05, 0, 1, 0);
                obstacles[2] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(8, 55, 3.65, 0, 1, 0);
                obstacles[3] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(8, 58, 4.4, 0, 1, 0);
                obstacles[4] = new Level.Obstacle(0, -6, 0.0, 0.0, 0, 0, 0);
                // Returns difficulty 1, energyCost 3, shots 11, the same three as level 85; every
                // checkpoint has energy 1 and nextRoundEnergyCost 0, and every obstacle is (0, -6,
                // 0.0, 0.0, 0, 0, 0).
                return new Level(number, stageCount, 1, 3, 11, checkpoints, obstacles);

            // accuracyBonus mixes 14.5 and 22.5 with the ints 33, 25 and 38, which widen to
            // doubles. energy rises from 1 to 2 at index 3.
            case 85:
                checkpoints[0] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(8, -10, 14.5, 0.0, 3, 1, 0);
                checkpoints[1] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(8, -14, 22.5, 0.0, 3, 1, 0);
                checkpoints[2] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(8, -14, 33, 0.0, 3, 1, 0);
                checkpoints[3] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                // create(85, 4) gives obstacle (8, -13, 25.0, 0.0, 4, 2, 0), whose accuracyBonus
                // is below the 33.0 of stage 3 even though guaranteedHits and energy both go up.
                obstacles[3] = new Level.Obstacle(8, -13, 25, 0.0, 4, 2, 0);
                checkpoints[4] = new Level.Checkpoint(0, 5, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(8, -21, 38, 0.0, 4, 2, 0);
                return new Level(number, stageCount, 1, 3, 11, checkpoints, obstacles);

            // Checkpoint heartRateChange are negative (-35 to -45) and obstacle heartRateChange
            // reach -65.
            case 86:
                checkpoints[0] = new Level.Checkpoint(0, -35, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, -52, 0.0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, -37, 0.1, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, -55, 0.0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, -40, 0.1, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, -57, 2, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, -42, 0.15, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, -60, 4, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, -45, 0.2, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, -65, 6, 0.0, 0, 0, 0);
                // Returns difficulty 1, energyCost 1, shots 3. Indexes 1 and 2 both pass
                // speedBonus 0.1, so create(86, 2) and create(86, 3) differ only in
                // heartRateChange (-37 and -40 on the checkpoint, -55 and -57 on the obstacle) and
                // accuracyBonus (0.0 and 2.0).
                return new Level(number, stageCount, 1, 1, 3, checkpoints, obstacles);

            // Every stage passes zero for every field, with difficulty 0, energyCost 1 and shots
            // 0, so create(87, k) gives the same field values for each k from 1 to 5 and also for
            // any k below 1.
            case 87:
                checkpoints[0] = new Level.Checkpoint(0, 0, 0, 0, 0, 0);
                obstacles[0] = new Level.Obstacle(0, 0, 0, 0.0, 0, 0, 0);
                checkpoints[1] = new Level.Checkpoint(0, 0, 0, 0, 0, 0);
                obstacles[1] = new Level.Obstacle(0, 0, 0, 0.0, 0, 0, 0);
                checkpoints[2] = new Level.Checkpoint(0, 0, 0, 0, 0, 0);
                obstacles[2] = new Level.Obstacle(0, 0, 0, 0.0, 0, 0, 0);
                checkpoints[3] = new Level.Checkpoint(0, 0, 0, 0, 0, 0);
                obstacles[3] = new Level.Obstacle(0, 0, 0, 0.0, 0, 0, 0);
                checkpoints[4] = new Level.Checkpoint(0, 0, 0, 0, 0, 0);
                obstacles[4] = new Level.Obstacle(0, 0, 0, 0.0, 0, 0, 0);
                return new Level(number, stageCount, 0, 1, 0, checkpoints, obstacles);

            // Any number outside 0 to 87, negative ones included, reaches this branch. The arrays
            // built above are discarded and the caller receives null instead of a Level, so
            // reading a field of the result without a null check throws NullPointerException.
            default:
                c.a.a.i.a.h("ERROR", "card not found!");
                return null;
        }
    }

    /**
     * Every instance field is public and final, and Checkpoint and Obstacle hold only final
     * primitive fields, so a built Level and the effects it references keep fixed values. Being
     * static, this class and its nested types can be constructed without a LevelFactory.
     */
    public static class Level {
        /**
         * Set from the level number passed to the constructor; when built through create it equals
         * the case label whose table supplied the effects.
         */
        public final int number;

        /**
         * Sizes both arrays in create; because each case fills exactly slots 0 to 4, raising this
         * without adding entries would leave trailing null slots, and a stageCount pointing at one
         * of them would store null in skiingEffect and shootingEffect.
         */
        public static final int maxCheckpoints = 5;
        /**
         * Keeps the stages argument unchanged, so a Level built with 0 or -2 reports that value
         * here even though its effects came from index 0. A stageCount of 6 never reaches a caller
         * because indexing throws before the constructor finishes.
         */
        public final int stageCount;
        /**
         * create passes only 0, 1 or 2 here.
         */
        public final int difficulty;
        /**
         * create passes values from 0 to 12 and the value 99; nothing here checks the range.
         */
        public final int shots;
        /**
         * create passes only 1, 2 or 3 here; levels 0 to 29 all use 1.
         */
        public final int energyCost;
        /**
         * The checkpoint at index stageCount minus one, or at index 0 when that index is negative.
         */
        public final Checkpoint skiingEffect;
        /**
         * Chosen by the same stage test as skiingEffect, so the obstacle always comes from the
         * same index as the checkpoint.
         */
        public final Obstacle shootingEffect;

        /**
         * Only one checkpoint and one obstacle are kept from each array; the arrays themselves are
         * not stored, so the other entries built by create are dropped when this returns. After
         * stages the arguments are difficulty, energyCost, shots, all int, so swapping energyCost and
         * shots still compiles. The fields above are declared shots before energyCost, which is the
         * reverse of this parameter order.
         */
        public Level(int levelNumber, int stages, int difficulty, int energyCost, int shots, Checkpoint[] checkpoints, Obstacle[] obstacles) {
            // levelNumber and stages are copied into number and stageCount before the stage index
            // is computed, so the index math uses the stored field.
            number = levelNumber;
            stageCount = stages;
            this.difficulty = difficulty;
            this.shots = shots;
            this.energyCost = energyCost;
            // entry for the given stage; a stage count below 1 falls back to the first entry
            int stage = (stageCount - 1);
            // Worked cases: stageCount 3 gives stage 2 and checkpoints[2]; stageCount -7 gives
            // stage -8 and falls back to checkpoints[0]; stageCount 6 gives stage 5, past the five
            // slots, and throws ArrayIndexOutOfBoundsException. stageCount Integer.MIN_VALUE wraps
            // to stage Integer.MAX_VALUE, which is not below zero, so it throws too instead of
            // falling back.
            skiingEffect = (stage < 0) ? checkpoints[0] : checkpoints[stage];
            // Repeats the test from the line above rather than sharing a chosen index, so both
            // lines must change together to keep the pair at one stage. A null obstacles array
            // would throw NullPointerException here; create never passes one.
            shootingEffect = (stage < 0) ? obstacles[0] : obstacles[stage];
        }


        /**
         * All fields are final and set once. Values are copied without range or sign checks.
         * heartRateChange is negative in levels 9, 17, 22, 73 and 86, and nextRoundEnergyCost is
         * negative in levels 48 and 51; these reach the Level exactly as written.
         */
        public static class Checkpoint {
            /**
             * create passes kinds from 0 to 27, and within each level every stage repeats the same
             * checkpoint kind.
             */
            public final int kind;
            /**
             * Nonzero only in levels 15, 18, 30, 36, 48, 51, 82 and 84, where it runs from 1 to 4;
             * every other level passes 0.
             */
            public final int energy;
            /**
             * Set to 1 in levels 30 and 36, negative in levels 48 and 51, and 0 in all the rest.
             */
            public final int nextRoundEnergyCost;
            /**
             * Values from create run from -45 (level 86, last stage) to 62 (level 46, second
             * stage).
             */
            public final int heartRateChange;
            /**
             * Values from create run from 0 to 4.4; the int 1 passed in levels 78 and 81 widens to
             * 1.0 here.
             */
            public final double speedBonus;
            /**
             * This is set only by levels whose checkpoint kind is 7 (11, 32 and 46), and each of
             * them passes 0 for speedBonus. Its values run from 0.2 up to 1.45 in level 46;
             * nothing here clamps them to 1.
             */
            public final double raceSpeedBonus;

            /**
             * The third and fourth arguments are speedBonus then raceSpeedBonus, and both are
             * double, so exchanging them compiles and sets the other field. Int literals widen to
             * double: level 68 passes 1, which stores speedBonus 1.0. The body assigns fields in
             * a different order from the parameters, which has no effect since each field is set
             * exactly once.
             */
            public Checkpoint(int kind, int heartRateChange, double speedBonus, double raceSpeedBonus, int energy, int nextRoundEnergyCost) {
                this.kind = kind;
                this.heartRateChange = heartRateChange;
                this.raceSpeedBonus = raceSpeedBonus;
                // energy and nextRoundEnergyCost are the last two int parameters; level 48's
                // trailing (3, -2) stores energy 3 and nextRoundEnergyCost -2, and reversing them
                // would still compile.
                this.energy = energy;
                this.nextRoundEnergyCost = nextRoundEnergyCost;
                this.speedBonus = speedBonus;
            }
        }

        /**
         * All fields are final. heartRateChange is positive in levels 16, 24, 30, 49 and 65, zero in
         * level 87, and negative everywhere else. No sign check is made here.
         */
        public static class Obstacle {
            /**
             * create passes kinds from 0 to 27, and within each level every stage repeats the same
             * obstacle kind.
             */
            public final int kind;
            /**
             * Values from create run from -65 (level 86, last stage) to 35 (level 49, first
             * stage).
             */
            public final int heartRateChange;
            /**
             * Values from create run from 0.0 to 46.0 (level 52, last stage); int literals such as
             * 33 in level 85 widen to 33.0.
             */
            public final double accuracyBonus;
            /**
             * create passes 0 to 4; 4 appears only in levels 43, 45, 47, 50, 80 and 85.
             */
            public final int guaranteedHits;
            /**
             * Declared before energy although the constructor takes energy first. Nonzero only in
             * levels 30 and 65 (1) and levels 49 and 50 (-1 or -2).
             */
            public final int nextRoundEnergyCost;
            /**
             * Nonzero only in levels 16, 18, 30, 49, 50, 65, 83 and 85, with values from 1 to 4.
             */
            public final int energy;
            /**
             * This is nonzero only with obstacle kind 7 (levels 12, 33, 47), and each of those
             * passes 0.0 for accuracyBonus.
             */
            public final double raceAccuracyBonus;

            /**
             * accuracyBonus and raceAccuracyBonus are adjacent doubles, so a swapped pair still
             * compiles. Int literals widen, so the 4 passed in level 2 becomes accuracyBonus 4.0 and
             * the 4 in level 12 becomes raceAccuracyBonus 4.0.
             */
            public Obstacle(int kind, int heartRateChange, double accuracyBonus, double raceAccuracyBonus, int guaranteedHits, int energy, int nextRoundEnergyCost) {
                // Fields are assigned in parameter order. guaranteedHits, energy and
                // nextRoundEnergyCost are three adjacent ints, so in level 50's call (14, -12,
                // 17.0, 0.0, 3, 1, -1) a mixed-up order among 3, 1 and -1 still compiles and
                // stores each in a different field.
                this.kind = kind;
                this.heartRateChange = heartRateChange;
                this.accuracyBonus = accuracyBonus;
                this.raceAccuracyBonus = raceAccuracyBonus;
                this.guaranteedHits = guaranteedHits;
                this.energy = energy;
                this.nextRoundEnergyCost = nextRoundEnergyCost;
            }
        }
    }

}
