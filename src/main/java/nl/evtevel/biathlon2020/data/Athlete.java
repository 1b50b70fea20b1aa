package nl.evtevel.biathlon2020.data;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Mutable state of one athlete through a race. playCard gathers per-sequence bonuses, and
 * playRound turns them into time, hits and penalty loops, then advances round.
 */
public class Athlete {
    public int round;

    // current sequence info
    public int skiingRounds;
    public int shootingRounds;
    public int kilometers;
    public int time;
    public int penalties;
    public double extraSpeed;
    public double extraAccuracy;
    public boolean inspired;
    public boolean concentrated;
    public int guaranteedHits;
    private double speedBonus;
    private double accuracyBonus;
    private double speedCarry;
    private double accuracyCarry;
    private int bonusPoints; // add to stamina
    private int actionCount; // bonuses that are set per-action will need to use this value

    public int sequenceIndex;

    public double totalExtraSpeed;
    public double totalExtraAccuracy;

    // current shooting info
    public int hits = 5;

    /**
     * addEnergy and playRound keep this within 0-4. playCard only caps the top, so it can go
     * below 0 until the next playRound rebuilds it.
     */
    private int stamina = 2; // 0-4

    public int heartRate;
    private final int baseHeartRate;
    private final LevelFactory levelFactory;

    public Athlete(int baseHeartRate, int heartRateDrop) {
        // Starts at the floor that clampHeartRate keeps: baseHeartRate 180 with heartRateDrop 40
        // gives 140.
        this.heartRate = baseHeartRate - heartRateDrop;
        this.baseHeartRate = baseHeartRate;
        this.levelFactory = new LevelFactory();
    }

    /**
     * Adds change, then floors at baseHeartRate - drop and caps at 200. With baseHeartRate 180
     * and drop 60, 110 + 5 becomes 120 and 195 + 10 becomes 200. The cap is not checked when the
     * floor applies, so a floor above 200 is returned as is.
     */
    private int clampHeartRate(int value, int change, int drop) {
        int newValue = value + change;
        if (newValue < baseHeartRate - drop)
            newValue = baseHeartRate - drop;
        else if (newValue > 200)
            newValue = 200;

        return newValue;
    }

    /**
     * sequence[round] == 0 applies the level's skiing effect to the speed fields; any other
     * value applies its shooting effect to the accuracy fields. Cases 11 and 14 read sequence[round +
     * 1], so the array needs an entry after the current round, with -1 marking the end.
     */
    public void playCard(int[] sequence, LevelFactory.Level level, int playerPosition, double skisEffect, double rifleEffect, int heartRateDrop) {
        if (sequence[round] == 0) {
            switch (level.skiingEffect.kind) {
                case 19:
                    if (heartRate < 130)
                        speedBonus += level.skiingEffect.speedBonus;
                    break;
                case 18:
                    if (heartRate > 160)
                        speedBonus += level.skiingEffect.speedBonus;
                    break;
                case 22:
                    if (playerPosition < 10)
                        speedBonus += level.skiingEffect.speedBonus;
                    break;
                case 21:
                    if (playerPosition > 20)
                        speedBonus += level.skiingEffect.speedBonus;
                    break;
                case 3:
                case 17:
                    inspired = true;
                    break;
                case 4:
                    if (concentrated)
                        inspired = true;
                    break;
                case 5:
                    if (stamina > 2)
                        inspired = true;
                    break;
                case 10:
                    if (inspired) {
                        inspired = false;
                        stamina += 4;
                    }
                    break;
                case 25:
                    if (inspired) {
                        speedBonus += (level.skiingEffect.speedBonus * 2);
                        inspired = false;
                    }
                    break;
                case 27:
                    concentrated = true;
                    inspired = true;
                    break;
                case 6:
                    if (inspired)
                        heartRate = clampHeartRate(heartRate, level.skiingEffect.heartRateChange, heartRateDrop);
                    break;
                case 1:
                    if (inspired)
                        speedBonus += level.skiingEffect.speedBonus;
                    break;
                case 11:
                    if (sequence[round + 1] == -1)
                        speedBonus += level.skiingEffect.speedBonus;
                    break;
                case 9:
                    // actionCount counts the earlier steps of this sequence, so the first step (0)
                    // subtracts one speedBonus and the third (2) adds one.
                    speedBonus += (level.skiingEffect.speedBonus * (actionCount - 1));
                    break;
                case 2:
                    if (inspired)
                        bonusPoints += 1;
                    break;
                case 8:
                    bonusPoints += level.skiingEffect.energy;
                    break;
                case 12:
                    if (round == 0)
                        inspired = true;
                    break;
                case 13:
                    if (inspired && concentrated) {
                        inspired = false;
                        concentrated = false;
                        stamina += 4;
                    }
                    break;
                case 26:
                    if (inspired && concentrated) {
                        speedBonus += (level.skiingEffect.speedBonus * 4);
                        inspired = false;
                        concentrated = false;
                    }
                        break;
                case 14:
                    if (sequence[round + 1] != -1 || level.skiingEffect.nextRoundEnergyCost < 0) {
                        bonusPoints -= level.skiingEffect.nextRoundEnergyCost;
                        stamina += level.skiingEffect.energy;
                    }
                    break;
            }

            // speed is rebuilt from the accumulated bonus and carry plus the penalty for the new heart rate
            extraSpeed -= getHeartRateExtraSpeed(heartRate, skisEffect);
            // Heart rate moves before the penalty is recomputed, so the added penalty reflects the
            // new rate.
            heartRate = clampHeartRate(heartRate, level.skiingEffect.heartRateChange, heartRateDrop);
            speedBonus += level.skiingEffect.speedBonus;
            speedCarry += level.skiingEffect.raceSpeedBonus;
            // Carry survives playRound, but bonus is cleared there, so only carry reaches the
            // next sequence.
            extraSpeed = speedBonus + speedCarry;
            extraSpeed += getHeartRateExtraSpeed(heartRate, skisEffect);
        } else {
            switch (level.shootingEffect.kind) {
                case 15:
                    if (sequence[round] == 1)
                        accuracyBonus += level.shootingEffect.accuracyBonus;
                    break;
                case 16:
                    if (sequence[round] == 2)
                        accuracyBonus += level.shootingEffect.accuracyBonus;
                    break;
                case 19:
                    if (heartRate < 130)
                        accuracyBonus += level.shootingEffect.accuracyBonus;
                    break;
                case 18:
                    if (heartRate > 160)
                        accuracyBonus += level.shootingEffect.accuracyBonus;
                    break;
                case 22:
                    if (playerPosition < 10)
                        accuracyBonus += level.shootingEffect.accuracyBonus;
                    break;
                case 21:
                    if (playerPosition > 20)
                        accuracyBonus += level.shootingEffect.accuracyBonus;
                    break;
                case 20:
                    if (heartRate > 160)
                        heartRate = clampHeartRate(heartRate, level.shootingEffect.heartRateChange, heartRateDrop);
                    break;
                case 24:
                    if (sequence[round] == 2 && concentrated)
                        accuracyBonus += level.shootingEffect.accuracyBonus * 2;
                    break;
                case 23:
                    if (sequence[round] == 1 && concentrated)
                        accuracyBonus += level.shootingEffect.accuracyBonus * 2;
                    break;
                case 3:
                case 17:
                    concentrated = true;
                    break;
                case 4:
                    if (inspired)
                        concentrated = true;
                    break;
                case 5:
                    if (stamina >= 3)
                        concentrated = true;
                    break;
                case 10:
                    if (concentrated) {
                        concentrated = false;
                        stamina += 4;
                    }
                    break;
                case 25:
                    if (concentrated) {
                        accuracyBonus += (level.shootingEffect.accuracyBonus * 2);
                        concentrated = false;
                    }
                    break;
                case 27:
                    concentrated = true;
                    inspired = true;
                    break;
                case 6:
                    if (concentrated)
                        heartRate = clampHeartRate(heartRate, level.shootingEffect.heartRateChange, heartRateDrop);
                    break;
                case 1:
                    if (concentrated)
                        accuracyBonus += level.shootingEffect.accuracyBonus;
                    break;
                case 11:
                    if (shootingRounds == 0)
                        accuracyBonus += level.shootingEffect.accuracyBonus;
                    break;
                case 9:
                    accuracyBonus += (level.shootingEffect.accuracyBonus * (actionCount - 1));
                    break;
                case 2:
                    if (concentrated)
                        bonusPoints += 1;
                    break;
                case 8:
                    bonusPoints += level.shootingEffect.energy;
                    break;
                case 12:
                    if (shootingRounds == 0)
                        concentrated = true;
                    break;
                case 13:
                    if (inspired && concentrated) {
                        inspired = false;
                        concentrated = false;
                        stamina += 4;
                    }
                    break;
                case 26:
                    if (inspired && concentrated) {
                        accuracyBonus += (level.shootingEffect.accuracyBonus * 5);
                        inspired = false;
                        concentrated = false;
                    }
                    break;
                case 14:
                    if (sequence[round + 1] != -1 || level.shootingEffect.nextRoundEnergyCost < 0) {
                        bonusPoints -= level.shootingEffect.nextRoundEnergyCost;
                        stamina += level.shootingEffect.energy;
                    }
                    break;
            }

            // accuracy is rebuilt from the accumulated bonus and carry plus the penalty for the new heart rate
            extraAccuracy -= getHeartRateExtraAccuracy(heartRate, rifleEffect);
            heartRate = clampHeartRate(heartRate, level.shootingEffect.heartRateChange, heartRateDrop);
            accuracyBonus += level.shootingEffect.accuracyBonus;
            accuracyCarry += level.shootingEffect.raceAccuracyBonus;
            extraAccuracy = accuracyBonus + accuracyCarry;
            extraAccuracy += getHeartRateExtraAccuracy(heartRate, rifleEffect);
            // guaranteedHits grows on every obstacle step and is capped at 5 below. playRound turns
            // each point into one guaranteed hit.
            guaranteedHits += level.shootingEffect.guaranteedHits;
        }

        // clamp stamina at max of 4
        if (stamina > 4)
            stamina = 4;

        if (guaranteedHits > 5)
            guaranteedHits = 5;

        // Incremented after the switch, so case 9 sees only the steps before this one.
        actionCount += 1;
    }

    /**
     * Clamps to 0-4 after adding, so a large negative amount gives 0 rather than an error.
     */
    public void addEnergy(int amount) {
        stamina += amount;

        if (stamina < 0)
            stamina = 0;

        if (stamina > 4)
            stamina = 4;
    }

    /**
     * Returns a percentage clamped to 1-99. targetType 1 (prone, as playRound passes it) starts
     * at 49.7 and anything else at 44.7. Prone accuracy 100 with no penalty gives 30 + 49.7 =
     * 79.7.
     */
    public double getAccuracy(int accuracy, int targetType, double accuracyModifier) {
        double baseAccuracy = targetType == 1 ? 49.7d : 44.7d;
        double definiteAccuracy = (0.3d * accuracy) + baseAccuracy + accuracyModifier;

        if (definiteAccuracy > 99d)
            definiteAccuracy = 99d;
        if (definiteAccuracy < 1d)
            definiteAccuracy = 1d;

        return definiteAccuracy;
    }

    /**
     * Speed-like value for a lap starting at distance. The zones below 5, 5-10 and above 10 have
     * bases 18.98, 16.98 and 14.98, each plus 0.02 per speed point. A lap crossing a boundary is
     * weighted by its share in each zone: distance 3 with loops 4 gives (2*zone1 + 2*zone2)/4. A
     * lap ending exactly on 5 or 10 is priced in the zone it ends in.
     */
    public double getSpeed(int speed0to5, int speed5to10, int speed10to20, int distance, int loops, double speedModifier)
    {
        int threshold1 = 5;
        int threshold2 = 10;

        double baseSpeed = 18.98d;
        if (distance <= threshold1 && distance+loops <= threshold1)
        {
            // total lap finishes entirely in first zone
            baseSpeed = baseSpeed + (speed0to5 * 0.02d);
        }
        else if (distance <= threshold1 && distance+loops > threshold1)
        {
            // total lap crosses zone 1-2
            baseSpeed = baseSpeed + (speed0to5 * 0.02d);
            double nextZoneSpeed = 16.98d + (speed5to10 * 0.02d);
            baseSpeed = ((threshold1-distance) * baseSpeed + ((distance+loops)-threshold1)*nextZoneSpeed)/loops;
        }
        else if (distance <= threshold2 && distance+loops <= threshold2)
        {
            // total lap finishes entirely in second zone
            baseSpeed = 16.98d + (speed5to10 * 0.02d);
        }
        else if (distance <= threshold2 && distance+loops > threshold2)
        {
            // total lap crosses zone 2-3
            baseSpeed = 16.98d + (speed5to10 * 0.02d);
            double nextZoneSpeed = 14.98d + (speed10to20 * 0.02d);
            baseSpeed = ((threshold2-distance) * baseSpeed + ((distance+loops)-threshold2)*nextZoneSpeed)/loops;
        }
        else
        {
            // total lap finishes entirely in third zone
            baseSpeed = 14.98d + (speed10to20 * 0.02d);
        }

        // speedModifier is added unscaled; playRound passes extraSpeed here.
        return baseSpeed + speedModifier;
    }

    /**
     * Scans card ids 0-86 and sums the progress level of every card whose difficulty equals type.
     */
    public int sumForType(GameProgress gp, int type) {
        int sum = 0;
        for (int i = 0; i < 87; i++) {
            int cardType = levelFactory.create(i, 1).difficulty;
            if (cardType == type)
                sum += gp.getCardLevel(i);
        }

        return sum;
    }

    /**
     * Concatenates 20 independent shuffles of the input, so the result is 20 times its size. An
     * empty input gives an empty list.
     */
    public List<Integer> createCardSequence(List<Integer> sequence) {
        int count = 20;

        List<Integer> retList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            List<Integer> shuffled = new ArrayList<>(sequence);
            Collections.shuffle(shuffled);

            retList.addAll(shuffled);
        }

        return retList;
    }

    /**
     * Day stamp in the default time zone: year * 1000 + day of year, so the same day of a later
     * month or year never matches a stored stamp.
     */
    public int currentDay() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
    }

    public int getEnergy() {
        return stamina;
    }

    public String formatTime(int time) {
        // time * 1000 is int arithmetic, so time must stay at or below 2,147,483 to avoid overflow
        // before the Date is built.
        Date date = new Date(time*1000);
        // UTC with HH makes this a clock that wraps at 24 hours: 3725 gives 01:02:05, and 90000
        // gives 01:00:00.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    /**
     * chance is a percentage. 0 never succeeds and 100 always does, since nextDouble is below 1.
     */
    public boolean hasHappinessBonus(int chance)
    {
        return new Random().nextDouble() < (double)chance/100d;
    }

    /**
     * The penalty is 0 up to 100 and negative above. The bands meet at 110, 130 and 160 (-1, -5,
     * -14), so it falls without jumps. HR 150 gives -11; rifleEffect 0.5 halves that to -5.5, and
     * 1 removes it.
     */
    public double getHeartRateExtraAccuracy(int HR, double rifleEffect)
    {
        double add = 0d;

        if (HR <= 100)
            add = 0d;
        else if (HR <= 110)
            add = 10d + (-HR * 0.1d);
        else if (HR <= 130)
            add = 21d + (-HR * 0.2d);
        else if (HR <= 160)
            add = 34d + (-HR * 0.3d);
        else
            add = 50d + (-HR * 0.4d);

        return add * (1d-rifleEffect);
    }

    /**
     * Zero up to 170. The 171-180 band counts from 160, so 171 already gives -0.22. 180 gives
     * -0.4, 190 gives -0.8 and 200 gives -1.5, before scaling by (1 - skisEffect).
     */
    public double getHeartRateExtraSpeed(int HR, double skisEffect)
    {
        double add = 0d;
        if (HR > 190)
            add = -((HR-190)*0.07d) - 0.8d;
        else if (HR > 180)
            add = -((HR-180)*0.04d) - 0.4d;
        else if (HR > 170)
            add = -((HR-160)*0.02d);
        else
            add = 0d;

        return add * (1d-skisEffect);
    }

    /**
     * Resolves the current entry of distance.targetSequence (0 ski, 1 prone, 2 standing), then
     * resets per-sequence state and advances round.
     */
    public void playRound(GameProgress gameProgress, RaceDistances.Distance distance, double skisEffect, double rifleEffect,
                             double fireRateTimeBonus,
                             int[] tactics, int[] treatments) { // act on shooting/skiing performance
        Random random = new Random();

        // Stamina is rebuilt each round from the bonusPoints playCard gathered, not carried over.
        stamina = 2 + bonusPoints;

        c.a.a.i.a.e("DEBUG", "current round: " + (round+1));
        c.a.a.i.a.e("DEBUG", "current sequence tactics: " + Arrays.toString(tactics));
        c.a.a.i.a.e("DEBUG", "current sequence treatment: " + Arrays.toString(treatments));

        // Rounds 0-2 read tactics and treatments at round + 1, so index 0 is never read. Later
        // rounds use index 4 only when targetSequence[round + 2] is -1. This needs targetSequence
        // to reach round + 2 and both arrays to hold at least 5 entries.
        if (round+1 < 4 && round+1 > 0) {
            stamina += tactics[round+1]+treatments[round+1];
        } else {
            if (distance.targetSequence[round+1+1] == -1) {
                stamina += tactics[4] + treatments[4];
            }
        }

        if (stamina < 0)
            stamina = 0;
        if (stamina > 4)
            stamina = 4;

        hits = 0;

        if (distance.targetSequence[round] == 0) // 0 = ski, 1 = prone, 2 = standing
        {
            // The distance already covered picks the speed zone.
            double lapSpeed = getSpeed(gameProgress.getSpeed0to5(), gameProgress.getSpeed5to10(), gameProgress.getSpeed10to20(), this.kilometers, distance.laps, extraSpeed);
            this.kilometers = Math.round(this.kilometers + distance.laps);
            // 4 laps at lapSpeed 20 add 4 * 3600 / 20 = 720.
            this.time += Math.round(distance.laps * 3600/lapSpeed);
            skiingRounds += 1;

            totalExtraSpeed += extraSpeed;
        }
        else
        {
            // The target type (1 or 2) is passed as targetType, so only prone uses the 49.7 base.
            double hitChance;
            if (distance.targetSequence[round] == 2)
            {
                hitChance = getAccuracy(gameProgress.getAccuracyStanding(), distance.targetSequence[round], extraAccuracy);
            }
            else
            {
                hitChance = getAccuracy(gameProgress.getAccuracyProne(), distance.targetSequence[round], extraAccuracy);
            }

            if (guaranteedHits > 5)
                guaranteedHits = 5;

            double[] rolls = new double[5];
            // Each roll is 1 to 101. A shot hits if the roll is below hitChance, and the first
            // guaranteedHits shots always hit.
            for (int i=0;i<5;i++) {
                rolls[i] = (1 + random.nextDouble() * 100);
                if (hitChance > rolls[i] || i < guaranteedHits)
                        hits++;
            }

            // Sets a floor on hits from guaranteedHits*10 + hitChance. Over 95 guarantees 4, over 75
            // guarantees 3, over 55 guarantees 2, and over 35 (or level 1 and below) guarantees 1.
            // Only the first matching band is tried. Example: hitChance 60 with guaranteedHits 2 scores
            // 80, so fewer than 3 hits become 3.
            if (guaranteedHits*10d + hitChance > 95d && hits <= 3)
                hits = 4;
            else if (guaranteedHits*10d + hitChance > 75d && hits <= 2)
                hits = 3;
            else if (guaranteedHits*10d + hitChance > 55d && hits <= 1)
                hits = 2;
            else if ((guaranteedHits*10d + hitChance > 35d || gameProgress.getLevel() <= 1) && hits == 0)
                hits = 1;

            // This local is the time per shot; the lapSpeed call below uses the extraSpeed field.
            double shootingTime;
            int fireRate;
            if (distance.targetSequence[round] == 1)
            {
                shootingTime = 10.1d;
                fireRate = gameProgress.getFireRateProne();
            }
            else
            {
                shootingTime = 11.1d;
                fireRate = gameProgress.getFireRateStanding();
            }
            // Prone 10.1 or standing 11.1, minus 0.1 per fire-rate point, minus the bonus. Fire
            // rate 20 prone gives 8.1 before the bonus, charged once per shot below.
            shootingTime = shootingTime - ((double)fireRate*0.1d);
            shootingTime = shootingTime - fireRateTimeBonus;

            // Type 1 charges a flat 60 per miss. Other types price each miss as 0.15 of distance
            // at the current lap speed: lapSpeed 20 gives 0.15 * 3600 / 20 = 27 per miss.
            if (distance.type == 1)
                this.time = (int)Math.round(this.time + (shootingTime*5) + ((5-hits)*60));
            else
            {
                double lapSpeed = getSpeed(gameProgress.getSpeed0to5(), gameProgress.getSpeed5to10(), gameProgress.getSpeed10to20(), this.kilometers, distance.laps, this.extraSpeed);
                this.time = (int)Math.round(this.time + (shootingTime*5) + ((5-hits)*0.15d * 3600/lapSpeed));
            }

            penalties += (5-hits);

            shootingRounds += 1;

            if (distance.targetSequence[round] == 2)
                gameProgress.addTotalHitsStand(hits);
            else
                gameProgress.addTotalHitsProne(hits);

            totalExtraAccuracy += extraAccuracy;
        }

        // start the next sequence from the carried values plus the current heart-rate penalty
        extraAccuracy = accuracyCarry;
        accuracyBonus = 0d;
        extraAccuracy += getHeartRateExtraAccuracy(heartRate, rifleEffect);

        extraSpeed = speedCarry;
        speedBonus = 0d;
        extraSpeed += getHeartRateExtraSpeed(heartRate, skisEffect);

        // reset per-sequence counters
        bonusPoints = 0;
        actionCount = 0;

        // guaranteedHits only shapes the round it was gathered for.
        guaranteedHits = 0;

        round++; // increase round count
    }
}
