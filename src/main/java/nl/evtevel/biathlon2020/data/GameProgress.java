/*
 * Holds a biathlon player's progress in memory and mirrors each change into the preferences object
 * that load() receives. load() must run first: it keeps that reference, fills most fields from
 * keys named after them (each paired with a literal value), settles the language code, and
 * rebuilds the card levels from a comma list. After that, each set method replaces a scalar field
 * and each add or subtract method applies a delta. Either way the method then passes the new value
 * to preferences under the field's key and calls flush(). Decks and card levels live as int lists
 * and an 87-slot array, and setDeck and saveCardLevels write them back as comma-separated text.
 */
package nl.evtevel.biathlon2020.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Package-private fields can be changed directly by other classes in this package; such changes
 * bypass the setters, so nothing reaches preferences.
 */
public class GameProgress {
    /**
     * Set to true by the constructor and never read from or handed to preferences, so every new
     * instance starts with it true.
     */
    public boolean tutorialEnabled;

    private int seasonScore;
    private int timeDelayForNextRace;
    private int lastRace;
    int skiingEquipLevel;
    int shootingEquipLevel;
    int tournament;
    int race;
    int level;
    int championshipStage;
    int maxLevelReached;
    private boolean seasonFlag;
    private boolean tournamentFlag;
    int seasonCount;
    private int totalRaces;
    private int totalHitsProne;
    private int totalHitsStand;
    private int totalDistanceCovered;
    int countAds;
    int countVideo;
    boolean videoWatched;
    boolean challengeFlag;
    boolean isChallengeDone;
    int championshipType;
    int dayChampionshipDone;
    int europeanPoints;
    int worldPoints;
    /**
     * Null until load() stores the instance passed in; every set, add and subtract method calls it
     * and then flush(), so none of them may run before load().
     */
    private c.a.a.p preferences;
    int winterGamesPoints;
    private String locale;
    boolean isRewardCollected;
    private String name;
    int dayCollected;
    private int money;
    int dayQuestDone1;
    private int fame;
    int dayQuestDone2;
    private int freeCommonUnlock;
    int dayQuestDone3;
    private int freePremiumUnlock;
    int dayQuestDone4;
    private boolean premiumPack1bought;
    int dailyQuestsDoneTotal;
    private boolean premiumPack2bought;
    int dailyRewardsCollectedTotal;
    private boolean premiumPack3bought;
    int tacticsDoneTotal;
    /**
     * Rebuilt in load() by dividing the saved integer by 100.0, so anything beyond two decimal
     * places does not survive a reload.
     */
    private double totalMoneySpent;
    int treatmentsDoneTotal;
    private boolean premiumPack1seen;
    int skiingChallengesDoneTotal;
    private boolean premiumPack2seen;
    int shootingChallengesDoneTotal;
    private boolean premiumPack3seen;
    int maxEfficiencyReached;

    private int speed0to5;
    boolean paramsUpdatedToNewScale;
    private int speed5to10;
    boolean paramsUpdatedToNewScale1;
    private int speed10to20;
    int introductionStep;
    /**
     * load() pairs it with 90 rather than 0, and subtractHeartRate is the only method that changes
     * it.
     */
    private int heartRate;
    private int accuracyProne;
    boolean ratePopupShown;
    private int accuracyStanding;
    private int fireRateProne;
    private int fireRateStanding;
    private int happiness;
    private int physioLevel;
    private int skiingCoachLevel;
    private int shootingCoachLevel;
    @SuppressWarnings("unchecked")
    private final List<Integer>[] decks = new List[3];
    /**
     * Level per card id, indexed by the id itself; the 87 slots match the fixed count used by
     * load() and saveCardLevels().
     */
    private int[] cardLevels = new int[87];

    /**
     * Everything except tutorialEnabled stays zero, false or null until load() is called.
     */
    public GameProgress() {
        tutorialEnabled = true;
    }
    

    /**
     * Splits on commas into an array sized to the part count. An empty part is skipped without
     * advancing i, so later values shift left and the tail stays zero: "3,,5" gives [3, 5, 0]. An
     * unparsable part becomes 0 but keeps its position. String.split drops trailing empty parts,
     * so "3,5," gives [3, 5].
     */
    private int[] parseIntArray(String s) {
        String parts[] = s.split(",");
        int out[] = new int[parts.length];
        int i = 0;
        for (String part : parts) {
            try {
                if (part.equals(""))
                    continue;
                out[i] = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                // The slot already holds 0 from array creation; the point is that i still advances
                // below, so the failed part keeps its place.
                out[i] = 0;
                e.printStackTrace();
            }
            i++;
        }
        return out;
    }

    /**
     * Unlike parseIntArray, empty and unparsable parts are dropped rather than kept as zeros, so
     * "1,x,4" gives [1, 4].
     */
    private List<Integer> parseIntList(String s) {
        List<Integer> out = new ArrayList<Integer>();
        // An empty string would split into one empty part; returning here gives an empty list
        // straight away, as an empty deck needs.
        if (s.isEmpty())
            return out;
        String parts[] = s.split(",");
        for (String part : parts) {
            try {
                if (part.equals(""))
                    continue;
                out.add(Integer.parseInt(part));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * Adds a delta, so a negative argument lowers the value, then passes the new total to
     * preferences under "speed0to5" and calls flush(); most add methods below follow the same
     * three steps.
     */
    public void addSpeed0to5(int speed0to5){
    int i = this.speed0to5;
    i = i + speed0to5;
    this.speed0to5 = i;
    this.preferences.c("speed0to5", i);
    this.preferences.flush();
    }

    public boolean isPremiumPack1Shown() {
        return this.premiumPack1seen;
    }

    /**
     * The flag set here is the one isParamsUpdated returns.
     */
    public void setParamsUpdated(boolean paramsUpdatedToNewScale){
        this.paramsUpdatedToNewScale = paramsUpdatedToNewScale;
        this.preferences.f("paramsUpdatedToNewScale", paramsUpdatedToNewScale);
        this.preferences.flush();
    }

    public void addSpeed10to20(int speed10to20){
        int i = this.speed10to20;
        i = i + speed10to20;
        this.speed10to20 = i;
        this.preferences.c("speed10to20", i);
        this.preferences.flush();
    }

    public boolean isPremiumPack2Bought() {
        return this.premiumPack2bought;
    }

    /**
     * Writes paramsUpdatedToNewScale1, which isStartBonusGiven returns, under the key
     * "paramsUpdatedToNewScale1" rather than a name matching the method.
     */
    public void setStartBonusGiven(boolean paramsUpdatedToNewScale1){
        this.paramsUpdatedToNewScale1 = paramsUpdatedToNewScale1;
        this.preferences.f("paramsUpdatedToNewScale1", paramsUpdatedToNewScale1);
        this.preferences.flush();
    }

    public void addSpeed5to10(int speed5to10){
        int i = this.speed5to10;
        i = i + speed5to10;
        this.speed5to10 = i;
        this.preferences.c("speed5to10", i);
        this.preferences.flush();
    }

    public boolean isPremiumPack2Shown() {
        return this.premiumPack2seen;
    }

    public void setPhysioLevel(int physioLevel){
        this.physioLevel = physioLevel;
        this.preferences.c("physioLevel", physioLevel);
        this.preferences.flush();
    }

    public void addTacticsDoneTotal(int tacticsDoneTotal){
        int i = this.tacticsDoneTotal;
        i = i + tacticsDoneTotal;
        this.tacticsDoneTotal = i;
        this.preferences.c("tacticsDoneTotal", i);
        this.preferences.flush();
    }

    public boolean isPremiumPack3Bought() {
        return this.premiumPack3bought;
    }

    public void setPremiumPack1Bought(boolean premiumPack1bought){
        this.premiumPack1bought = premiumPack1bought;
        this.preferences.f("premiumPack1bought", premiumPack1bought);
        this.preferences.flush();
    }

    /**
     * The total built here is read back through getTotalDistance.
     */
    public void addTotalDistanceCovered(int totalDistanceCovered){
        int i = this.totalDistanceCovered;
        i = i + totalDistanceCovered;
        this.totalDistanceCovered = i;
        this.preferences.c("totalDistanceCovered", i);
        this.preferences.flush();
    }

    public boolean isPremiumPack3Shown() {
        return this.premiumPack3seen;
    }

    public void setPremiumPack1Shown(boolean premiumPack1seen){
        this.premiumPack1seen = premiumPack1seen;
        this.preferences.f("premiumPack1seen", premiumPack1seen);
        this.preferences.flush();
    }

    public void addTotalHitsProne(int totalHitsProne){
        int i = this.totalHitsProne;
        i = i + totalHitsProne;
        this.totalHitsProne = i;
        this.preferences.c("totalHitsProne", i);
        this.preferences.flush();
    }

    public int getRace() {
        return this.race;
    }

    public void setPremiumPack2Bought(boolean premiumPack2bought){
        this.premiumPack2bought = premiumPack2bought;
        this.preferences.f("premiumPack2bought", premiumPack2bought);
        this.preferences.flush();
    }

    public void addTotalHitsStand(int totalHitsStand){
        int i = this.totalHitsStand;
        i = i + totalHitsStand;
        this.totalHitsStand = i;
        this.preferences.c("totalHitsStand", i);
        this.preferences.flush();
    }

    public boolean isRatePopupShown() {
        return this.ratePopupShown;
    }

    public void setPremiumPack2Shown(boolean premiumPack2seen){
        this.premiumPack2seen = premiumPack2seen;
        this.preferences.f("premiumPack2seen", premiumPack2seen);
        this.preferences.flush();
    }

    /**
     * Example: 4.99 already spent plus 1.99 gives 6.98 in memory and 698 handed to preferences.
     * Math.round keeps a product such as 697.9999 from truncating to 697, which a plain int cast
     * would do.
     */
    public void addPurchaseAmount(double totalMoneySpent){
        double d = this.totalMoneySpent;
        d = d + totalMoneySpent;
        this.totalMoneySpent = d;
        // stored as whole cents
        this.preferences.c("totalMoneySpent", (int) Math.round(d * 100.0d));
        this.preferences.flush();
    }

    public int getSeasonCount() {
        return this.seasonCount;
    }

    public void setPremiumPack3Bought(boolean premiumPack3bought){
        this.premiumPack3bought = premiumPack3bought;
        this.preferences.f("premiumPack3bought", premiumPack3bought);
        this.preferences.flush();
    }

    public void addTotalRaces(int totalRaces){
        int i = this.totalRaces;
        i = i + totalRaces;
        this.totalRaces = i;
        this.preferences.c("totalRaces", i);
        this.preferences.flush();
    }

    public boolean hasSeasonFlag() {
        return this.seasonFlag;
    }

    public void setPremiumPack3Shown(boolean premiumPack3seen){
        this.premiumPack3seen = premiumPack3seen;
        this.preferences.f("premiumPack3seen", premiumPack3seen);
        this.preferences.flush();
    }

    /**
     * Delegates to setTournament, so the sum is saved under "tournament" exactly as a direct set
     * would be; addRace and addSeasonScore work the same way.
     */
    public void addTournament(int tournament){
        setTournament(this.tournament + tournament);
    }

    public int getSeasonPoints() {
        return this.seasonScore;
    }

    public void setRace(int race){
        this.race = race;
        this.preferences.c("race", race);
        this.preferences.flush();
    }

    public void addTreatmentsDoneTotal(int treatmentsDoneTotal){
        int i = this.treatmentsDoneTotal;
        i = i + treatmentsDoneTotal;
        this.treatmentsDoneTotal = i;
        this.preferences.c("treatmentsDoneTotal", i);
        this.preferences.flush();
    }

    public int getShootingChallengesDoneTotal() {
        return this.shootingChallengesDoneTotal;
    }

    public void setRatePopupShown(boolean ratePopupShown){
        this.ratePopupShown = ratePopupShown;
        this.preferences.f("ratePopupShown", ratePopupShown);
        this.preferences.flush();
    }

    public void addWinterGamesPoints(int winterGamesPoints){
        int i = this.winterGamesPoints;
        i = i + winterGamesPoints;
        this.winterGamesPoints = i;
        this.preferences.c("winterGamesPoints", i);
        this.preferences.flush();
    }

    public int getShootingCoachLevel() {
        return this.shootingCoachLevel;
    }

    public void setSeasonFlag(boolean seasonFlag){
        this.seasonFlag = seasonFlag;
        this.preferences.f("seasonFlag", seasonFlag);
        this.preferences.flush();
    }

    public void addWorldPoints(int worldPoints){
        int i = this.worldPoints;
        i = i + worldPoints;
        this.worldPoints = i;
        this.preferences.c("worldPoints", i);
        this.preferences.flush();
    }

    public int getShootingEquipLevel() {
        return this.shootingEquipLevel;
    }

    /**
     * Backs both getSeasonPoints and addSeasonScore; the key is "seasonScore", matching the field
     * rather than the method name.
     */
    public void setSeasonPoints(int seasonScore){
        this.seasonScore = seasonScore;
        this.preferences.c("seasonScore", seasonScore);
        this.preferences.flush();
    }

    public int getAccuracyProne() {
        return this.accuracyProne;
    }

    public int getSkiingChallengesDoneTotal() {
        return this.skiingChallengesDoneTotal;
    }

    public void setShootingCoachLevel(int shootingCoachLevel){
        this.shootingCoachLevel = shootingCoachLevel;
        this.preferences.c("shootingCoachLevel", shootingCoachLevel);
        this.preferences.flush();
    }

    public int getAccuracyStanding() {
        return this.accuracyStanding;
    }

    public int getSkiingCoachLevel() {
        return this.skiingCoachLevel;
    }

    public void setShootingEquipLevel(int shootingEquipLevel){
        this.shootingEquipLevel = shootingEquipLevel;
        this.preferences.c("shootingEquipLevel", shootingEquipLevel);
        this.preferences.flush();
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's edits change this deck in
     * memory but reach preferences only through setDeck. The result is null before load(), and ids
     * outside 0 to 2 throw ArrayIndexOutOfBoundsException.
     */
    public List<Integer> getDeck(int deckId) {
        return this.decks[deckId];
    }

    public int getSkiingEquipLevel() {
        return this.skiingEquipLevel;
    }

    public void setSkiingCoachLevel(int skiingCoachLevel){
        this.skiingCoachLevel = skiingCoachLevel;
        this.preferences.c("skiingCoachLevel", skiingCoachLevel);
        this.preferences.flush();
    }

    /**
     * Ids at or beyond the array length throw ArrayIndexOutOfBoundsException; after load() the
     * array has at least 87 slots.
     */
    public int getCardLevel(int cardId) {
        return this.cardLevels[cardId];
    }

    public int getSpeed0to5() {
        return this.speed0to5;
    }

    public void setSkiingEquipLevel(int skiingEquipLevel){
        this.skiingEquipLevel = skiingEquipLevel;
        this.preferences.c("skiingEquipLevel", skiingEquipLevel);
        this.preferences.flush();
    }

    public boolean isChallengeFlag() {
        return this.challengeFlag;
    }

    public int getSpeed10to20() {
        return this.speed10to20;
    }

    public void setTimeDelayForNextRace(int timeDelayForNextRace){
        this.timeDelayForNextRace = timeDelayForNextRace;
        this.preferences.c("timeDelayForNextRace", timeDelayForNextRace);
        this.preferences.flush();
    }

    public int getChampionshipStage() {
        return this.championshipStage;
    }

    public int getSpeed5to10() {
        return this.speed5to10;
    }

    public void setTournament(int tournament){
        this.tournament = tournament;
        this.preferences.c("tournament", tournament);
        this.preferences.flush();
    }

    public int getChampionshipType() {
        return this.championshipType;
    }

    public int getTacticsDoneTotal() {
        return this.tacticsDoneTotal;
    }

    public void setTournamentFlag(boolean tournamentFlag){
        this.tournamentFlag = tournamentFlag;
        this.preferences.f("tournamentFlag", tournamentFlag);
        this.preferences.flush();
    }

    public int getAdsCount() {
        return this.countAds;
    }

    public int getTimeDelayForNextRace() {
        return this.timeDelayForNextRace;
    }

    public void setVideoWatched(boolean videoWatched){
        this.videoWatched = videoWatched;
        this.preferences.f("videoWatched", videoWatched);
        this.preferences.flush();
    }

    public int getVideoCount() {
        return this.countVideo;
    }

    public int getTotalDistance() {
        return this.totalDistanceCovered;
    }

    /**
     * Returns dailyQuestsDoneTotal, the sum built by addDailyQuestsDoneTotal; getRewardCount pairs
     * with addDailyRewardsCollectedTotal in the same way.
     */
    public int getQuestCount() {
        return this.dailyQuestsDoneTotal;
    }

    public int getTotalHitsProne() {
        return this.totalHitsProne;
    }

    public int getRewardCount() {
        return this.dailyRewardsCollectedTotal;
    }

    public int getTotalHitsStand() {
        return this.totalHitsStand;
    }

    public int getChampionshipDay() {
        return this.dayChampionshipDone;
    }

    public double getTotalMoneySpent() {
        return this.totalMoneySpent;
    }

    public int getDayCollected() {
        return this.dayCollected;
    }

    public int getTotalRaces() {
        return this.totalRaces;
    }

    /**
     * Load game progress from preferences.
     *
     * @param prefs preferences to load from
     */
    public void load(c.a.a.p prefs) {
        // Must be assigned first, because setLocale below and every later setter call methods on
        // it.
        preferences = prefs;

        // Only an empty result triggers detection from the device; any other stored code is used
        // as it is, even one outside the five accepted below.
        locale = preferences.e("locale", "");
        if (locale.equals("")) {
            // Takes the device's language code, lowercased. Anything other than the five listed
            // values, including an empty code, becomes "en".
            locale = Locale.getDefault().getLanguage().toLowerCase();
            if( !locale.equals("en") &&
                !locale.equals("de") &&
                !locale.equals("fr") &&
                !locale.equals("ru") &&
                !locale.equals("nl"))
            {
                locale = "en";
            }
            // Hands the chosen code to preferences under the same "locale" key read above.
            setLocale(locale);
        }
        name = preferences.e("name", "Biathlete");

        money = preferences.d("money", 300);
        fame = preferences.d("fame", 0);


        level = preferences.d("level", 0);
        maxLevelReached = preferences.d("maxLevelReached", 0);

        seasonScore = preferences.d("seasonScore", 0);


        freeCommonUnlock = preferences.d("freeCommonUnlock", 0);
        freePremiumUnlock = preferences.d("freePremiumUnlock", 0);
        premiumPack1bought = preferences.b("premiumPack1bought", false);
        premiumPack2bought = preferences.b("premiumPack2bought", false);
        premiumPack3bought = preferences.b("premiumPack3bought", false);
        // The saved integer counts hundredths (see addPurchaseAmount); dividing by 100.0 rather
        // than 100 keeps the fraction, so 698 becomes 6.98.
        totalMoneySpent = preferences.d("totalMoneySpent", 0) / 100.0;
        premiumPack1seen = preferences.b("premiumPack1seen", false);
        premiumPack2seen = preferences.b("premiumPack2seen", false);
        premiumPack3seen = preferences.b("premiumPack3seen", false);

        isRewardCollected = preferences.b("isRewardCollected", false);
        dayCollected = preferences.d("dayCollected", 0);
        dailyQuestsDoneTotal = preferences.d("dailyQuestsDoneTotal", 0);
        dailyRewardsCollectedTotal = preferences.d("dailyRewardsCollectedTotal", 0);
        tacticsDoneTotal = preferences.d("tacticsDoneTotal", 0);
        treatmentsDoneTotal = preferences.d("treatmentsDoneTotal", 0);
        skiingChallengesDoneTotal = preferences.d("skiingChallengesDoneTotal", 0);
        shootingChallengesDoneTotal = preferences.d("shootingChallengesDoneTotal", 0);
        maxEfficiencyReached = preferences.d("maxEfficiencyReached", 0);


        speed0to5 = preferences.d("speed0to5", 1);
        speed5to10 = preferences.d("speed5to10", 1);
        speed10to20 = preferences.d("speed10to20", 1);
        heartRate = preferences.d("heartRate", 90);

        accuracyProne = preferences.d("accuracyProne", 1);
        accuracyStanding = preferences.d("accuracyStanding", 1);
        fireRateProne = preferences.d("fireRateProne", 1);
        fireRateStanding = preferences.d("fireRateStanding", 1);

        happiness = preferences.d("happiness", 0);

        race = preferences.d("race", 0);
        tournament = preferences.d("tournament", 0);
        seasonFlag = preferences.b("seasonFlag", false);
        tournamentFlag = preferences.b("tournamentFlag", false);
        challengeFlag = preferences.b("challengeFlag", false);

        isChallengeDone = preferences.b("isChallengeDone", false);
        dayChampionshipDone = preferences.d("dayChampionshipDone", 0);
        championshipStage = preferences.d("championshipStage", 0);
        timeDelayForNextRace = preferences.d("timeDelayForNextRace", 0);
        lastRace = preferences.d("lastRace", 0);
        seasonCount = preferences.d("seasonCount", 0);
        championshipType = preferences.d("championshipType", 0);
        europeanPoints = preferences.d("europeanPoints", 0);
        worldPoints = preferences.d("worldPoints", 0);
        winterGamesPoints = preferences.d("winterGamesPoints", 0);

        totalRaces = preferences.d("totalRaces", 0);
        totalHitsProne = preferences.d("totalHitsProne", 0);
        totalHitsStand = preferences.d("totalHitsStand", 0);
        totalDistanceCovered = preferences.d("totalDistanceCovered", 0);

        physioLevel = preferences.d("physioLevel", 0);
        skiingCoachLevel = preferences.d("skiingCoachLevel", 0);
        shootingCoachLevel = preferences.d("shootingCoachLevel", 0);

        skiingEquipLevel = preferences.d("skiingEquipLevel", 0);
        shootingEquipLevel = preferences.d("shootingEquipLevel", 0);

        ratePopupShown = preferences.b("ratePopupShown", false);
        videoWatched = preferences.b("videoWatched", false);
        countVideo = preferences.d("countVideo", 0);
        countAds = preferences.d("countAds", 0);

        dayQuestDone1 = preferences.d("dayQuestDone1", 0);
        dayQuestDone2 = preferences.d("dayQuestDone2", 0);
        dayQuestDone3 = preferences.d("dayQuestDone3", 0);
        dayQuestDone4 = preferences.d("dayQuestDone4", 0);

        // Deck 0 is paired with a literal list of card ids and the other two with an empty string.
        // The card-level setup below reads decks[0], so these lines must run before it.
        decks[0] = parseIntList(preferences.e("deck0", "1,6,10,13,14,17,5,3"));
        decks[1] = parseIntList(preferences.e("deck1", ""));
        decks[2] = parseIntList(preferences.e("deck2", ""));

        introductionStep = preferences.d("introductionStep", 0);

        paramsUpdatedToNewScale = preferences.b("paramsUpdatedToNewScale", false);
        paramsUpdatedToNewScale1 = preferences.b("paramsUpdatedToNewScale1", false);

        // Three outcomes follow. No saved text gives fresh levels built from deck 0. A saved list
        // shorter than 87 is padded with zeros. A list of 87 or more entries is used as it is, and
        // load() returns without saving.
        String cardLevelsString = preferences.e("cardLevel", "");
        if (cardLevelsString.equals("")) {
            Arrays.fill(cardLevels, 0);
            // Example: with deck 0 as 1,6,10,13,14,17,5,3, those eight ids get level 1 and the
            // other 79 slots stay 0. An id of 87 or more would throw
            // ArrayIndexOutOfBoundsException.
            for (int i : decks[0]) {
                cardLevels[i] = 1;
            }
        } else {
            cardLevels = parseIntArray(cardLevelsString);
            if (cardLevels.length < 87) {
                c.a.a.i.a.e("DEBUG", "initial size: " + cardLevels.length + "/87");
                // Example: 80 saved entries are copied into slots 0 to 79 and slots 80 to 86 stay
                // 0; the 87-entry text is then saved below.
                int[] padded = new int[87];
                Arrays.fill(padded, 0);
                System.arraycopy(cardLevels, 0, padded, 0, cardLevels.length);
                cardLevels = padded;
                c.a.a.i.a.e("DEBUG", "final size: " + cardLevels.length + "/87");
            } else {
                // stored levels are already complete, nothing to save
                return;
            }
        }
        // Reached only in the fresh and padded cases, where the array has exactly 87 slots, so the
        // text saved here has 87 entries.
        saveCardLevels();
    }
    

    public int getDayQuestDone1() {
        return this.dayQuestDone1;
    }

    public int getTournament() {
        return this.tournament;
    }

    public void addAccuracyProne(int accuracyProne){
    int i = this.accuracyProne;
    i = i + accuracyProne;
    this.accuracyProne = i;
    this.preferences.c("accuracyProne", i);
    this.preferences.flush();
    }

    public int getDayQuestDone2() {
        return this.dayQuestDone2;
    }

    public boolean hasTournamentFlag() {
        return this.tournamentFlag;
    }

    public void addAccuracyStanding(int accuracyStanding){
        int i = this.accuracyStanding;
        i = i + accuracyStanding;
        this.accuracyStanding = i;
        this.preferences.c("accuracyStanding", i);
        this.preferences.flush();
    }

    public int getDayQuestDone3() {
        return this.dayQuestDone3;
    }

    public int getTreatmentsDoneTotal() {
        return this.treatmentsDoneTotal;
    }

    /**
     * Raises one card by a single level with no upper limit and rewrites the whole 87-entry
     * string, not just that card's entry.
     */
    public void incrementCardLevel(int cardId) {
        this.cardLevels[cardId]++;
        saveCardLevels();
    }

    public int getDayQuestDone4() {
        return this.dayQuestDone4;
    }

    public boolean isVideoWatched() {
        return this.videoWatched;
    }

    public void addChampionshipStage(int championshipStage){
        int i = this.championshipStage;
        i = i + championshipStage;
        this.championshipStage = i;
        this.preferences.c("championshipStage", i);
        this.preferences.flush();
    }

    /**
     * Championship 1, 2 and 3 points are the european, world and winter games totals, built
     * through addEuropeanPoints, addWorldPoints and addWinterGamesPoints.
     */
    public int getChampionship1Points() {
        return this.europeanPoints;
    }

    public int getChampionship3Points() {
        return this.winterGamesPoints;
    }

    public void addCountAds(int countAds){
        int i = this.countAds;
        i = i + countAds;
        this.countAds = i;
        this.preferences.c("countAds", i);
        this.preferences.flush();
    }

    public int getFame() {
        return this.fame;
    }

    public int getChampionship2Points() {
        return this.worldPoints;
    }

    public void addCountVideo(int countVideo){
        int i = this.countVideo;
        i = i + countVideo;
        this.countVideo = i;
        this.preferences.c("countVideo", i);
        this.preferences.flush();
    }

    public int getFireRateProne() {
        return this.fireRateProne;
    }

    /**
     * The result has no floor: subtracting 50 from a fame of 30 stores -20.
     */
    public void subtractFame(int fame) {
        fame = this.fame - fame;
        this.fame = fame;
        this.preferences.c("fame", fame);
        this.preferences.flush();
    }

    public void addDailyQuestsDoneTotal(int dailyQuestsDoneTotal) {
        dailyQuestsDoneTotal = this.dailyQuestsDoneTotal + dailyQuestsDoneTotal;
        this.dailyQuestsDoneTotal = dailyQuestsDoneTotal;
        this.preferences.c("dailyQuestsDoneTotal", dailyQuestsDoneTotal);
        this.preferences.flush();
    }

    public int getFireRateStanding() {
        return this.fireRateStanding;
    }

    /**
     * No balance check is made, so callers must compare against getMoney() first; spending 500
     * from 300 stores -200.
     */
    public void subtractMoney(int money) {
        money = this.money - money;
        this.money = money;
        this.preferences.c("money", money);
        this.preferences.flush();
    }

    public void addDailyRewardsCollectedTotal(int dailyRewardsCollectedTotal){
    int i = this.dailyRewardsCollectedTotal;
    i = i + dailyRewardsCollectedTotal;
    this.dailyRewardsCollectedTotal = i;
    this.preferences.c("dailyRewardsCollectedTotal", i);
    this.preferences.flush();
    }

    public int getFreeCommonUnlock() {
        return this.freeCommonUnlock;
    }

    /**
     * Sorts the caller's list in place and keeps that same list, so the caller sees the new order
     * and later edits to it change this deck. Example: [14, 3, 7] becomes [3, 7, 14] and is saved
     * as "3,7,14" under "deck" plus the id, which load() reads back with parseIntList. An
     * unmodifiable list makes Collections.sort throw UnsupportedOperationException.
     */
    public void setDeck(int deckId, List<Integer> deck) {
        Collections.sort(deck);
        this.decks[deckId] = deck;
        StringBuilder sb = new StringBuilder();
        for (Integer card : deck) {
            sb.append(card);
            sb.append(",");
        }
        // Both tests amount to the builder holding something. For an empty deck nothing is trimmed
        // and an empty string is saved, which parseIntList turns back into an empty list.
        if (!(sb.toString().equals("")) && sb.length() > 0) {
            sb = new StringBuilder(
                    sb.substring(0, sb.length() - 1));
        }
        this.preferences.a("deck" + deckId, sb.toString());
        this.preferences.flush();
    }

    public void addEuropeanPoints(int europeanPoints) {
        europeanPoints = this.europeanPoints + europeanPoints;
        this.europeanPoints = europeanPoints;
        this.preferences.c("europeanPoints", europeanPoints);
        this.preferences.flush();
    }

    public int getFreePremiumUnlock() {
        return this.freePremiumUnlock;
    }

    /**
     * Writes the first 87 levels as one comma list under "cardLevel"; slots past 87 in a longer
     * loaded array are left out. load() pads shorter arrays, so the fixed bound always stays
     * within range.
     */
    public void saveCardLevels() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 87; i++) {
            sb.append(cardLevels[i]);
            sb.append(",");
        }
        if (!(sb.toString().equals("")) && sb.length() > 0) {
            sb = new StringBuilder(
                    sb.substring(0, sb.length() - 1));
        }
        this.preferences.a("cardLevel", sb.toString());
        this.preferences.flush();
    }

    public void addFame(int fame){
        int i = this.fame;
        i = i + fame;
        this.fame = i;
        this.preferences.c("fame", i);
        this.preferences.flush();
    }

    public int getHappiness() {
        return this.happiness;
    }

    public void setChallengeFlag(boolean challengeFlag){
        this.challengeFlag = challengeFlag;
        this.preferences.f("challengeFlag", challengeFlag);
        this.preferences.flush();
    }

    public void addFireRateProne(int fireRateProne){
        int i = this.fireRateProne;
        i = i + fireRateProne;
        this.fireRateProne = i;
        this.preferences.c("fireRateProne", i);
        this.preferences.flush();
    }

    public int getHeartRate() {
        return this.heartRate;
    }

    public void setChampionshipStage(int championshipStage){
        this.championshipStage = championshipStage;
        this.preferences.c("championshipStage", championshipStage);
        this.preferences.flush();
    }

    public void addFireRateStanding(int fireRateStanding){
        int i = this.fireRateStanding;
        i = i + fireRateStanding;
        this.fireRateStanding = i;
        this.preferences.c("fireRateStanding", i);
        this.preferences.flush();
    }

    public int getIntroductionStep() {
        return this.introductionStep;
    }

    public void setChampionshipType(int championshipType){
        this.championshipType = championshipType;
        this.preferences.c("championshipType", championshipType);
        this.preferences.flush();
    }

    public void addFreeCommonUnlock(int i) {
        i = this.freeCommonUnlock + i;
        this.freeCommonUnlock = i;
        this.preferences.c("freeCommonUnlock", i);
        this.preferences.flush();
    }

    public boolean isChallengeDone() {
        return this.isChallengeDone;
    }

    public void setDayChampionshipDone(int dayChampionshipDone){
        this.dayChampionshipDone = dayChampionshipDone;
        this.preferences.c("dayChampionshipDone", dayChampionshipDone);
        this.preferences.flush();
    }

    public void addFreePremiumUnlock(int freePremiumUnlock) {
        freePremiumUnlock = this.freePremiumUnlock + freePremiumUnlock;
        this.freePremiumUnlock = freePremiumUnlock;
        this.preferences.c("freePremiumUnlock", freePremiumUnlock);
        this.preferences.flush();
    }

    public boolean isRewardCollected() {
        return this.isRewardCollected;
    }

    public void setDayCollected(int dayCollected){
        this.dayCollected = dayCollected;
        this.preferences.c("dayCollected", dayCollected);
        this.preferences.flush();
    }

    public void addHappiness(int happiness){
        int i = this.happiness;
        i = i + happiness;
        this.happiness = i;
        this.preferences.c("happiness", i);
        this.preferences.flush();
    }

    public int getLastRace() {
        return this.lastRace;
    }

    public void setDayQuestDone1(int dayQuestDone1){
        this.dayQuestDone1 = dayQuestDone1;
        this.preferences.c("dayQuestDone1", dayQuestDone1);
        this.preferences.flush();
    }

    /**
     * Lowers heartRate by the argument with no floor, like the other subtract methods.
     */
    public void subtractHeartRate(int heartRate) {
        heartRate = this.heartRate - heartRate;
        this.heartRate = heartRate;
        this.preferences.c("heartRate", heartRate);
        this.preferences.flush();
    }

    /**
     * Clamps a level above 14 down to 14 in memory only, without passing it to preferences; the
     * saved value stays as it was until a set or add call rewrites it.
     */
    public int getLevel() {
        if (this.level > 14) {
            this.level = 14;
        }
        return this.level;
    }

    public void setDayQuestDone2(int dayQuestDone2){
        this.dayQuestDone2 = dayQuestDone2;
        this.preferences.c("dayQuestDone2", dayQuestDone2);
        this.preferences.flush();
    }

    public void addIntroductionStep(int introductionStep){
        int i = this.introductionStep;
        i = i + introductionStep;
        this.introductionStep = i;
        this.preferences.c("introductionStep", i);
        this.preferences.flush();
    }

    public String getLocale() {
        return this.locale;
    }

    public void setDayQuestDone3(int dayQuestDone3){
        this.dayQuestDone3 = dayQuestDone3;
        this.preferences.c("dayQuestDone3", dayQuestDone3);
        this.preferences.flush();
    }

    /**
     * Example: level 12 plus 5 is 17, so 14 is kept and saved. Only the top is capped; a negative
     * delta can take the level below 0.
     */
    public void addLevel(int level) {
        level = this.level + level;
        this.level = level;
        if (level > 14) {
            this.level = 14;
        }
        this.preferences.c("level", this.level);
        this.preferences.flush();
    }

    public int getMaxEfficiencyReached() {
        return this.maxEfficiencyReached;
    }

    public void setDayQuestDone4(int dayQuestDone4){
        this.dayQuestDone4 = dayQuestDone4;
        this.preferences.c("dayQuestDone4", dayQuestDone4);
        this.preferences.flush();
    }

    /**
     * Applies the same cap of 14 as addLevel. load() reads maxLevelReached without any cap, and
     * getMaxLevel returns it unclamped.
     */
    public void addMaxLevel(int maxLevelReached) {
        maxLevelReached = this.maxLevelReached + maxLevelReached;
        this.maxLevelReached = maxLevelReached;
        if (maxLevelReached > 14) {
            this.maxLevelReached = 14;
        }
        this.preferences.c("maxLevelReached", this.maxLevelReached);
        this.preferences.flush();
    }

    public int getMaxLevel() {
        return this.maxLevelReached;
    }

    public void setIsChallengeDone(boolean isChallengeDone){
        this.isChallengeDone = isChallengeDone;
        this.preferences.f("isChallengeDone", isChallengeDone);
        this.preferences.flush();
    }

    public void addMoney(int money) {
        money = this.money + money;
        this.money = money;
        this.preferences.c("money", money);
        this.preferences.flush();
    }

    public int getMoney() {
        return this.money;
    }

    public void setIsRewardCollected(boolean isRewardCollected){
        this.isRewardCollected = isRewardCollected;
        this.preferences.f("isRewardCollected", isRewardCollected);
        this.preferences.flush();
    }

    public void addRace(int race){
        setRace(this.race + race);
    }

    public String getName() {
        return this.name;
    }

    public void setLastRace(int lastRace){
        this.lastRace = lastRace;
        this.preferences.c("lastRace", lastRace);
        this.preferences.flush();
    }

    public void addSeasonCount(int seasonCount){
        int i = this.seasonCount;
        i = i + seasonCount;
        this.seasonCount = i;
        this.preferences.c("seasonCount", i);
        this.preferences.flush();
    }

    public boolean isParamsUpdated() {
        return this.paramsUpdatedToNewScale;
    }

    /**
     * Caps before both assigning and saving, so memory and preferences agree at 14 or below,
     * unlike getLevel, which fixes memory only.
     */
    public void setLevel(int level){
        if (level > 14) {
            level = 14;
        }
        this.level = level;
        this.preferences.c("level", level);
        this.preferences.flush();
    }

    public void addSeasonScore(int seasonScore){
        setSeasonPoints(this.seasonScore + seasonScore);
    }

    public boolean isStartBonusGiven() {
        return this.paramsUpdatedToNewScale1;
    }

    /**
     * Accepts any code, including ones outside the five that load() checks for; no such check is
     * made here.
     */
    public void setLocale(String locale) {
        this.locale = locale;
        this.preferences.a("locale", locale);
        this.preferences.flush();
    }

    public void addShootingChallengesDoneTotal(int shootingChallengesDoneTotal){
        int i = this.shootingChallengesDoneTotal;
        i = i + shootingChallengesDoneTotal;
        this.shootingChallengesDoneTotal = i;
        this.preferences.c("shootingChallengesDoneTotal", i);
        this.preferences.flush();
    }

    public int getPhysioLevel() {
        return this.physioLevel;
    }

    public void setMaxEfficiencyReached(int maxEfficiencyReached){
        this.maxEfficiencyReached = maxEfficiencyReached;
        this.preferences.c("maxEfficiencyReached", maxEfficiencyReached);
        this.preferences.flush();
    }

    public void addSkiingChallengesDoneTotal(int skiingChallengesDoneTotal){
    int i = this.skiingChallengesDoneTotal;
    i = i + skiingChallengesDoneTotal;
    this.skiingChallengesDoneTotal = i;
    this.preferences.c("skiingChallengesDoneTotal", i);
    this.preferences.flush();
    }

    public boolean isPremiumPack1Bought() {
        return this.premiumPack1bought;
    }

    /**
     * Replaces the name that load() pairs with "Biathlete"; no empty or null check is made before
     * the value is handed to preferences.
     */
    public void setName(String name) {
        this.name = name;
        this.preferences.a("name", name);
        this.preferences.flush();
    }
}
