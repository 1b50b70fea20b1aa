// Stand-in for the platform layer a phone launcher hands the game (real: ads and analytics SDKs, the app store).
package com.badlogic.gdx.backends.standin;

import nl.evtevel.biathlon2020.PlatformBridge;

/**
 * Analytics and links only write a log line, interstitial ads show nothing, and a rewarded video
 * is always ready and always watched to its end.
 */
public class StandInPlatformBridge implements PlatformBridge {

    /** Like a phone's system log, this does not go through the game's (filtered) Gdx.app log. */
    private static void log(String message) {
        System.out.println("[PLATFORM] " + message);
    }

    @Override
    public void initialize() {
        log("initialize");
    }

    @Override
    public void start() {
        log("start");
    }

    @Override
    public void logEvent(String event) {
        log("event: " + event);
    }

    @Override
    public void logSkillUpgraded(String source, String rarity, int cardId, int newLevel) {
        log("skill upgraded: " + source + " " + rarity + " card " + cardId + " level " + newLevel);
    }

    @Override
    public void reportProfile(int happiness, double moneySpent, int videos, int ads, int races, int quests, int rewards,
                              String name) {
        log("profile: " + name + " happiness " + happiness + " spent " + moneySpent + " videos " + videos + " ads " + ads
            + " races " + races + " quests " + quests + " rewards " + rewards);
    }

    @Override
    public void reportCareer(int level, int position, int seasonScore, int seasons, int money, int fame,
                             int skiingChallenges, int shootingChallenges, int treatments, int tactics) {
        log("career: level " + level + " position " + position + " score " + seasonScore + " seasons " + seasons
            + " money " + money + " fame " + fame + " challenges " + skiingChallenges + "/" + shootingChallenges
            + " treatments " + treatments + " tactics " + tactics);
    }

    @Override
    public void reportSkills(int speed0to5, int speed5to10, int speed10to20, int heartRate, int accuracyProne,
                             int accuracyStanding, int fireRateProne, int fireRateStanding) {
        log("skills: " + speed0to5 + " " + speed5to10 + " " + speed10to20 + " " + heartRate + " " + accuracyProne
            + " " + accuracyStanding + " " + fireRateProne + " " + fireRateStanding);
    }

    @Override
    public void reportCollection(int common, int rare, int legendary, int bonus, String deck1, String deck2,
                                 String deck3) {
        log("collection: " + common + " " + rare + " " + legendary + " " + bonus + " " + deck1 + " " + deck2 + " "
            + deck3);
    }

    @Override
    public void openUrl(String url) {
        log("open url: " + url);
    }

    @Override
    public void openAppStore() {
        log("open app store");
    }

    @Override
    public void loadInterstitial() {
        log("load interstitial");
    }

    @Override
    public void showInterstitial() {
        log("show interstitial (nothing shown)");
    }

    @Override
    public boolean isRewardedReady() {
        return true;
    }

    @Override
    public boolean showRewardedAd() {
        log("rewarded video watched to its end");
        return true;
    }
}
