/*
 * Keeps a field of 49 generated racers plus the player in one shared list, rolls their skills from
 * the game level, ranks them by race time or season points, and stores them as comma-separated
 * entries. initOpponents or loadOpponents fills the list and appends the player last. Only
 * loadOpponents sets the store that saveOpponents writes to, so it must have run before
 * initOpponents or any other save. A race goes prepareRace, then the player setters, then
 * getRanking to assign race points, then saveResults to add them to season points. The list
 * getters and the rank methods sort the same list in place, so callers see the order left by the
 * most recent call.
 */
package nl.evtevel.biathlon2020.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class OpponentManager {

    private final int opponentCount = 49;     // doesn't include player!

    /**
     * One racer's fixed skill values plus mutable season and race results. seasonPoints, time
     * and racePoints are boxed and must stay non-null, because the comparators and
     * saveResults unbox them.
     */
    public static class Opponent {
        public final Integer id;
        public final int proneSkill;
        public final int standingSkill;
        public Integer seasonPoints;
        public final double shootingTime;
        public final int crossCountrySkill;
        public final int powerSkill;
        public final int techniqueSkill;
        public final String name;
        public int timeDifference;
        public int previousPoints;
        public Integer time;
        public Integer racePoints;
        public int penalties;
        public int hits;

        public Opponent(Integer id, String name, int crossCountrySkill, int powerSkill, int techniqueSkill, int proneSkill, int standingSkill, double shootingTime, Integer seasonPoints, int timeDifference, int previousPoints) {
            this.id = id;
            this.name = name;
            this.crossCountrySkill = crossCountrySkill;
            this.powerSkill = powerSkill;
            this.techniqueSkill = techniqueSkill;
            this.proneSkill = proneSkill;
            this.standingSkill = standingSkill;
            this.shootingTime = shootingTime;
            this.seasonPoints = seasonPoints;
            this.timeDifference = timeDifference;
            this.previousPoints = previousPoints;
            time = 0;
            racePoints = 0;
        }
    }

    /**
     * Holds the opponents and, after initOpponents or loadOpponents, the player too; its order is
     * whatever the last sort left.
     */
    private final List<Opponent> opponents = new ArrayList<Opponent>();
    /**
     * This is the same object as the player's list entry, so the setters below change the racer
     * that the comparators and saveResults see.
     */
    private Opponent player;
    /**
     * Assigned only in loadOpponents; saveOpponents writes through it.
     */
    private c.a.a.p store;

    public OpponentManager()
    {

    }

     /**
      * Covers the player too, since the player is in the list. For example, 120 season points and
      * 40 race points become 160, with previousPoints 40. Call it after getRanking has set
      * racePoints.
      */
     public void saveResults()   // add racePoints to seasonPoints and move current to previous points
     {
         c.a.a.i.a.e("DEBUG", "update and save scores opponents");
         for (Opponent opponent : opponents) {
             opponent.seasonPoints += opponent.racePoints;
             opponent.previousPoints = opponent.racePoints;
         }
         saveOpponents();
     }


    /**
     * level 11 to 14 with a championship type from 1; any other level or type gives 0. For example,
     * level 14 with championship 3 gives 3.
     */
    public double getShootingStrength(int level, int championship)
    {
        switch (level)
        {
            case 11: return 2;
            case 12: return 0;
            case 13: return (championship==1) ? -1 : (championship==2) ? 2 : 0;
            case 14: return (championship==1) ? -2 : (championship==2) ? 0 : (championship==3) ? 3 : 0;
        }
        return 0;
    }

    /**
     * Same level and championship keys as getShootingStrength; unknown keys give 0.
     */
    public double getSkiingStrength(int level, int championship)
    {
        // For example, level 13 gives 0.2 with championship 2 and -0.1 with championship 1, while
        // level 11 gives 0.2 for any championship.
        switch (level)
        {
            case 11: return 0.2;
            case 12: return 0;
            case 13: return (championship==1) ? -0.1 : (championship==2) ? 0.2 : 0;
            case 14: return (championship==1) ? -0.2 : (championship==2) ? 0 : (championship==3) ? 0.2 : 0;
        }
        return 0;
    }

    public String[] pickRandomNames(String[] names, int count)  // quick & dirty shuffling
    {
        // Arrays.asList writes through to the array, so the shuffle also reorders the caller's
        // array; a count above names.length throws IndexOutOfBoundsException at get.
        List<String> namesList = Arrays.asList(names);
        Collections.shuffle(namesList);
        String[] selectedNames = new String[count];
        for (int i=0; i < count; i++)
            selectedNames[i] = namesList.get(i);
        return selectedNames;
    }

    public void initOpponents(GameProgress progress)  // new game
    {
        Random rng = new Random();

        int gameLevel = progress.getLevel();
        int speedLow, speedMid, speedHigh, accuracy, accuracyAlt;
        // Takes the first 49 names of the shuffled PlayerNames.displayNames, so that array needs
        // at least 49 entries.
        String[] names = pickRandomNames(PlayerNames.displayNames, opponentCount);
        opponents.clear();

        // upper table
        switch (gameLevel)
        {
            case 0: speedLow = 0; accuracy = 0; break;
            case 1: speedLow = 4; accuracy = 3; break;
            case 2: speedLow = 9; accuracy = 8; break;
            case 3: speedLow = 13; accuracy = 10; break;
            case 4: speedLow = 16; accuracy = 12; break;
            case 5: speedLow = 18; accuracy = 14; break;
            case 6: speedLow = 21; accuracy = 16; break;
            case 7: speedLow = 23; accuracy = 18; break;
            case 8: speedLow = 26; accuracy = 20; break;
            case 9: speedLow = 28; accuracy = 22; break;
            case 10: speedLow = 31; accuracy = 24; break;
            case 11: speedLow = 33; accuracy = 26; break;
            case 12: speedLow = 35; accuracy = 28; break;
            case 13: speedLow = 38; accuracy = 30; break;
            case 14: speedLow = 41; accuracy = 32; break;
            // Levels above 14 scale linearly with Math.round: level 15 gives speedLow
            // round(67.5)=68 and accuracy round(52.5)=53.
            default:
                speedLow = (int)Math.round((4.5*gameLevel));
                accuracy = (int)Math.round((gameLevel*3.5));
        }
        // Power and technique are centred one and two above cross-country, and both shooting
        // skills share one centre.
        speedMid = speedLow + 1;
        speedHigh = speedLow + 2;
        accuracyAlt = accuracy;

        // Skiing skills land within ±7 of their centres and shooting skills within ±5. At level 3,
        // cross-country falls in 6..20 and prone in 5..15, and shootingTime, which is 10 minus
        // level*0.4 minus up to 0.5, falls in (8.3, 8.8].
        for (int index = 0; index < opponentCount; index++)
        {
            opponents.add(new Opponent(index, names[index],
                    speedLow + rng.nextInt(15) - 7,
                    speedMid + rng.nextInt(15) - 7,
                    speedHigh + rng.nextInt(15) - 7,
                    accuracy + rng.nextInt(11) - 5,
                    accuracyAlt + rng.nextInt(11) - 5,
                    10.0 - (gameLevel*0.4 + rng.nextDouble() * 0.5),
                    0,  // seasonPoints
                    0,  // timeDifference
                    0   // previousPoints
            ));
        }
        // The player gets id 50, above every opponent id 0..48, so byId puts it last. Its skill
        // fields are zeroes, and its season points come from progress.
        opponents.add(player = new Opponent(opponentCount+1, progress.getName(),
                0, 0, 0, 0, 0, 0.0,
                progress.getSeasonPoints(), 0, 0
                ));
        saveOpponents();   // store values for later load
    }

    public int getCount()
    {
        return opponentCount;
    }

    // rank of the player by race time
    public int getPlayerRank()
    {
        // Returns a 0-based index in ascending time, so the fastest racer is 0; prepareRace sets
        // every time to 0, so call this only after times are set.
        Collections.sort(opponents, byRaceTime);
        return opponents.indexOf(player);
    }

    public int setPlayerPointsAndRank(Integer points)  // and return rank of updated points
    {
        player.seasonPoints = points;
        // Sorts by descending points, and Collections.sort is stable, so ties keep their prior
        // order. If three racers are ahead, the result is 3; the zero-point special case returns
        // 49, the last index among 50 entries.
        Collections.sort(opponents, bySeasonPoints);
        // a player with zero points who still ranks first is placed last
        if ((points==0)&&((opponents.indexOf(player)==0)))
            return opponentCount;
        else
            return opponents.indexOf(player);
    }

    public List<Opponent> getOpponents()
    {
        // Restores creation order: opponents 0..48, then the player.
        Collections.sort(opponents, byId);
        return opponents;
    }

    public List<Opponent> getRanking()
    {
        // Rank numbers start at 1 for the fastest time, so the leader gets rankPoints(1); the
        // player is ranked too.
        Collections.sort(opponents, byRaceTime);
        for (int i=0; i < opponents.size(); i++)
            opponents.get(i).racePoints = ShootingTables.rankPoints(i+1);
        return opponents;
    }

    public List<Opponent> getStandings()
    {
        // Highest season points come first; the loop only logs each racer.
        Collections.sort(opponents, bySeasonPoints);
        // debug print
        for (int i=0; i < opponents.size(); i++)
        {
            c.a.a.i.a.e("DEBUG", opponents.indexOf(opponents.get(i)) + " " + opponents.get(i).name);
            c.a.a.i.a.e("DEBUG", (i + 1) + ".  Speed: " + opponents.get(i).crossCountrySkill + "/" + opponents.get(i).powerSkill + "/" + opponents.get(i).techniqueSkill + "; Accuracy: " + opponents.get(i).proneSkill + "/" + opponents.get(i).standingSkill + "; Season Points: " + opponents.get(i).seasonPoints);
        }
        return opponents;
    }

    public void loadOpponents(c.a.a.p store, GameProgress progress)
    {
        this.store = store;

        // Reads keys opponent0..opponent48. An empty entry, an entry without exactly ten comma
        // fields, or one with a non-numeric field is skipped, which leaves fewer than 49
        // opponents.
        for (int i=0; i < opponentCount; i++)
        {
            String data = store.e("opponent" + i, "");
            if (data.equals(""))
            {
                c.a.a.i.a.h("ERROR", "empty opponent[" + i + "]!");
            }
            else
            {
                String[] values = data.split(",");
                try
                {
                    // The field order mirrors saveOpponents: name, three skiing skills, prone,
                    // standing, shootingTime, seasonPoints, timeDifference, previousPoints. The id
                    // is not stored and comes from the key index, and a name containing a comma
                    // yields more than ten fields.
                    if (values.length == 10) {
                        opponents.add(new Opponent(
                                i,
                                values[0],
                                Integer.parseInt(values[1]),
                                Integer.parseInt(values[2]),
                                Integer.parseInt(values[3]),
                                Integer.parseInt(values[4]),
                                Integer.parseInt(values[5]),
                                Double.parseDouble(values[6]),
                                Integer.parseInt(values[7]),
                                Integer.parseInt(values[8]),
                                Integer.parseInt(values[9])
                        ));
                    }
                } catch (NumberFormatException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        opponents.add(player = new Opponent(opponentCount+1, progress.getName(), 0, 0, 0, 0, 0, 0.0, progress.getSeasonPoints(), 0, 0));    // dummy speed for player, no need to store
    }

    public void prepareRace()
    {
        // Resets the race fields of every entry, the player included, so all times tie at 0 until
        // new times are set.
        for (Opponent opponent : opponents)
        {
            opponent.racePoints = 0;
            opponent.time = 0;
            opponent.penalties = 0;
            opponent.hits = 0;
        }
    }

    public void saveOpponents()
    {
        // Entry N is the racer at list position N in the current sort order, written as the ten
        // comma-joined fields that loadOpponents parses back.
        for (int i=0; i < opponentCount; i++)
            store.a("opponent" + i, opponents.get(i).name + "," +
                    opponents.get(i).crossCountrySkill + "," +
                    opponents.get(i).powerSkill + "," +
                    opponents.get(i).techniqueSkill + "," +
                    opponents.get(i).proneSkill + "," +
                    opponents.get(i).standingSkill + "," +
                    opponents.get(i).shootingTime + "," +
                    opponents.get(i).seasonPoints + "," +
                    opponents.get(i).timeDifference + "," +
                    opponents.get(i).previousPoints);
        store.flush();
    }

    public void setPreviousPoints(Integer points)
    {
        player.previousPoints = points;
    }

    public void setSeasonPoints(Integer points)
    {
        player.seasonPoints = points;
    }

    public void setPlayerPenalties(int penalties)
    {
        player.penalties = penalties;
    }

    public void setPlayerTime(Integer time)
    {
        player.time = time;
    }

    // for sorting
    private final Comparator<Opponent> byId = new Comparator<Opponent>() {
        @Override
        public int compare(Opponent lhs, Opponent rhs) {
            return lhs.id.compareTo(rhs.id);
        }
    };

    private final Comparator<Opponent> bySeasonPoints = new Comparator<Opponent>() {
        @Override
        public int compare(Opponent lhs, Opponent rhs) {
            // The arguments are swapped so that higher season points sort first.
            return rhs.seasonPoints.compareTo(lhs.seasonPoints);
        }
    };
    private final Comparator<Opponent> byRaceTime = new Comparator<Opponent>() {
        @Override
        public int compare(Opponent lhs, Opponent rhs) {
            // Sorts ascending, so the lowest time ranks first.
            return lhs.time.compareTo(rhs.time);
        }
    };
}
