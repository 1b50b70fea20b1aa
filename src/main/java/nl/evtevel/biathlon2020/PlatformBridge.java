/*
 * Declares what the game calls on the platform for: service setup and start, event and profile
 * reporting, opening a link or the store, and interstitial and rewarded ads. An implementation
 * enters through BiathlonGame's constructor and is passed on to LoadingScreen and other screens.
 * initialize() runs once while loading, before start().
 */
package nl.evtevel.biathlon2020;

/**
 * What the game asks of the platform it runs on: ads, analytics and links. The launcher of each
 * platform hands one in.
 */
public interface PlatformBridge {

    /** Sets up the ad and analytics services; called once while loading. */
    void initialize();

    /** Starts the services set up by initialize(). */
    void start();

    void logEvent(String event);

    void logSkillUpgraded(String source, String rarity, int cardId, int newLevel);

    void reportProfile(int happiness, double moneySpent, int videos, int ads, int races, int quests, int rewards, String name);

    void reportCareer(int level, int position, int seasonScore, int seasons, int money, int fame, int skiingChallenges,
                      int shootingChallenges, int treatments, int tactics);

    void reportSkills(int speed0to5, int speed5to10, int speed10to20, int heartRate, int accuracyProne,
                      int accuracyStanding, int fireRateProne, int fireRateStanding);

    void reportCollection(int common, int rare, int legendary, int bonus, String deck1, String deck2, String deck3);

    void openUrl(String url);

    void openAppStore();

    void loadInterstitial();

    void showInterstitial();

    boolean isRewardedReady();

    /** Shows a rewarded video; true when it was watched to its end, so the reward is earned. */
    boolean showRewardedAd();
}
