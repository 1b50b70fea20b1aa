/*
 * Plays the world map through scripts given to Launcher.run and checks the printed output together
 * with the saved properties. play writes the save, or keeps the file the previous run left when
 * given null, so a test can restart on what the game itself saved; printed appends whatever went
 * to System.out during the run, where platform events appear. today gives the day number the
 * reward and quest entries are compared with.
 */
package nl.evtevel.biathlon2020.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Locale;
import java.util.Properties;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.badlogic.gdx.utils.m;

import nl.evtevel.biathlon2020.Launcher;

/**
 * The world map played through the launcher. Map cards are IconPointers at 1.0.3, 1.0.4, ... in
 * the catalog's order (season race, challenge, championships, daily reward, video, daily quest,
 * coaches, physio, skis, rifle, happiness); 3.1.3 is the main popup's confirm button, 5.1.3 the
 * no-coins popup's and 6.1.3 the no-deck popup's.
 */
class WorldScreenTest {

    private static final String SAVE = "name=Tester locale=en paramsUpdatedToNewScale=true paramsUpdatedToNewScale1=true"
            + " ratePopupShown=true introductionStep=8 seasonFlag=true tournamentFlag=true ";

    /** Today as the game counts days, taken where it is used, so a run across midnight still holds. */
    private static int today() {
        Calendar now = Calendar.getInstance();
        // Day 45 of year Y gives Y * 1000 + 45, so days rise across a year's end.
        return now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
    }

    @TempDir
    Path dir;

    /** Saves the pairs (nothing when null), plays the script on a fresh game; returns its and the platform's output. */
    private String play(String save, String script) throws IOException {
        // Set before every run, so each fresh game reads this test's directory.
        System.setProperty("biathlon2020.prefs.dir", dir.toString());
        if (save != null) {
            Files.writeString(dir.resolve("biathlon2020.game-state.properties"), save.replace(' ', '\n'));
        }
        return printed(() -> Launcher.run(script));
    }

    /** What run returns, followed by what the platform stand-ins printed meanwhile. */
    static String printed(Supplier<String> run) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream platform = new ByteArrayOutputStream();
        // Autoflush makes every println reach the buffer before it is read.
        System.setOut(new PrintStream(platform, true, StandardCharsets.UTF_8));
        try {
            // run.get() runs first, so the script output comes before the captured text; finally
            // puts System.out back even when the run throws.
            return run.get() + platform.toString(StandardCharsets.UTF_8);
        } finally {
            System.setOut(stdout);
        }
    }

    private String saved(String key) throws IOException {
        Properties saved = new Properties();
        try (Reader in = Files.newBufferedReader(dir.resolve("biathlon2020.game-state.properties"))) {
            saved.load(in);
        }
        return saved.getProperty(key);
    }

    @Test
    void introTakesNicknameAndLanguageThenLeadsToTheFirstRaceAndTheShop() throws IOException {
        String field = "type 4.1.1.1.2 ";
        // The nickname field is typed into twice: "Jo" with Next, then "Tester", Dutch and Next.
        String out = play(null, field + "Jo\nclick Next\nlook\n" + field + "Tester\nclick nl\nclick Next\nlook\nclick 4.1.3");
        assertTrue(out.contains("4.1.1.1.2 TextField \"Jo\""), out);
        assertEquals("Tester", saved("name"));
        assertEquals("nl", saved("locale"));
        assertTrue(out.contains("4.1.3 TextButton \"Volgende\""), out);
        assertTrue(out.contains("clicked 4.1.3 TextButton \"Volgende\"\nscreen RaceScreen"), out);

        // At step 5 with a race run, the confirm leads to the shop, moves the step to 6 and grants
        // one free common unlock.
        out = play(SAVE + "introductionStep=5 race=1", "click 4.1.3");
        assertTrue(out.contains("screen ShopScreen"), out);
        assertEquals("6", saved("introductionStep"));
        assertEquals("1", saved("freeCommonUnlock"));
    }

    @Test
    void raceCardsStartTheirRaceWithADeckAndLeadToTheDeckBuilderWithout() throws IOException {
        String level1 = SAVE + "level=1 maxLevelReached=1 tournament=1 race=1 ";
        // An empty deck0 makes the race card open the no-deck popup, whose confirm leads to the
        // deck builder.
        assertTrue(play(level1 + "deck0=", "click 1.0.3\nclick 3.1.3\nclick 6.1.3").contains("screen DeckBuilderScreen"));

        assertTrue(play(level1, "click 1.0.3\nclick 3.1.3").contains("screen RaceScreen"));
        assertEquals("0", saved("championshipType"));
        assertEquals("false", saved("challengeFlag"));

        assertTrue(play(level1, "click 1.0.4\nclick 3.1.3").contains("screen RaceScreen"));
        assertEquals("true", saved("challengeFlag"));
        assertEquals("true", saved("isChallengeDone"));
        // The challenge is entered as a race: its flags are set and race stays 1.
        assertEquals("1", saved("race"));

        // Europe at level 11 asks for the top 25; with no points the player is 50th
        String europe = SAVE + "level=11 maxLevelReached=11 tournament=5 race=1 isChallengeDone=true seasonScore=";
        assertFalse(play(europe + 0, "click 1.0.4\nclick 3.1.3").contains("screen RaceScreen"));
        // A refused entry leaves championshipType unset; with 100 points the player qualifies for
        // stage 1.
        assertEquals(null, saved("championshipType"));
        assertTrue(play(europe + 100, "click 1.0.4\nclick 3.1.3").contains("screen RaceScreen"));
        assertEquals("1", saved("championshipType"));
        assertEquals("1", saved("championshipStage"));
    }

    @Test
    void upgradesCostTheirPriceRaiseTheLevelAndOfferTheNextTier() throws IOException {
        // 5100 coins buy six upgrades; card 1.0.5 is clicked a second time, when the money is
        // gone, so 5.1.3 confirms the no-coins popup.
        String out = play(SAVE + "level=2 maxLevelReached=2 tournament=1 race=1 videoWatched=true money=5100 dayCollected=" + today(),
                "click 1.0.10\nclick 3.1.3\nclick 1.0.9\nclick 3.1.3\nclick 1.0.8\nclick 3.1.3\n"
                        + "click 1.0.7\nclick 3.1.3\nclick 1.0.6\nclick 3.1.3\nclick 1.0.5\nclick 3.1.3\n"
                        + "click 1.0.5\nclick 3.1.3\nlook\nclick 5.1.3");
        // Everything is spent and each upgrade key is at level 1.
        assertEquals("0", saved("money"));
        for (String level : new String[]{"happiness", "shootingEquipLevel", "skiingEquipLevel", "physioLevel",
                "shootingCoachLevel", "skiingCoachLevel"}) {
            assertEquals("1", saved(level), level);
        }
        // the laptop took the phone's place and costs more than is left
        assertTrue(out.contains("\"300\""), out);
        assertTrue(out.contains("screen ShopScreen"), out);
    }

    @Test
    void rewardsPayOnceAndTheQuestOnlyWhenAllFourAreDone() throws IOException {
        // Quests 1, 2 and 4 are already done today, so finishing quest 3 completes all four.
        String out = play(SAVE + "level=2 maxLevelReached=2 tournament=1 race=1 money=0 fame=0 ratePopupShown=false"
                        + " dayQuestDone1=" + today() + " dayQuestDone2=" + today() + " dayQuestDone4=" + today(),
                "click 3.1.3\nclick 1.0.6\nclick 3.1.3\nclick 3.1.2\nclick 1.0.4\nclick 3.1.3\nclick 3.1.3\n"
                        + "click 1.0.4\nclick 3.1.3\nclick 3.1.3\nclick 1.0.4\nclick 3.1.3\nclick 3.1.3");
        assertTrue(out.contains("APP_ID_PLACEHOLDER"), out);
        // The coins and fame come from three sources, added separately so each can be traced.
        assertEquals(String.valueOf(550 + 175 + 350), saved("money"));
        assertEquals(String.valueOf(20 + 2 + 1), saved("fame"));
        assertEquals("true", saved("ratePopupShown"));
        assertEquals(String.valueOf(today()), saved("dayCollected"));
        assertEquals(String.valueOf(today()), saved("dayQuestDone3"));
        assertEquals("true", saved("isRewardCollected"));
    }

    @Test
    void seasonEndPromotesTheTopTenAndRelegatesBelowForty() throws IOException {
        String end = SAVE + "seasonFlag=false tournamentFlag=false seasonCount=1 fame=10 ";
        // With no rivals saved, 500 points put the player first; three confirms close the season's
        // popups.
        String out = play(end + "level=3 maxLevelReached=3 seasonScore=500", "look\nclick 3.1.3\nclick 3.1.3\nclick 3.1.3");
        assertTrue(out.contains("3.1.1.2.1 Label \"1\""), out);
        assertEquals("4", saved("level"));
        assertEquals("4", saved("maxLevelReached"));
        // Promotion adds 5 fame to the 10 held and one free common unlock, and restarts the season
        // at 0 points.
        assertEquals("15", saved("fame"));
        assertEquals("1", saved("freeCommonUnlock"));
        assertEquals("0", saved("seasonScore"));
        assertEquals("true", saved("seasonFlag"));
        assertEquals("true", saved("tournamentFlag"));

        // 49 rivals at 100 against the player's 5 give 50th place: level 5 drops to 4, while
        // maxLevelReached stays 6.
        out = play(end + "level=5 maxLevelReached=6 seasonScore=5" + rivals(49), "look");
        assertTrue(out.contains("3.1.1.2.1 Label \"50\""), out);
        assertEquals("4", saved("level"));
        assertEquals("6", saved("maxLevelReached"));
        // The saved rivals are replaced for the new season.
        assertNotEquals("Rival", saved("opponent0").split(",")[0]);
        // closing the game on the results popup does not end the season a second time
        play(null, "look");
        assertEquals("4", saved("level"));

        // 41st is relegated too, and shown the finished season's title and prize
        out = play(end + "level=5 maxLevelReached=6 seasonScore=5" + rivals(40), "look");
        assertTrue(out.contains("3.1.0 Label \"National Cup\""), out);
        assertTrue(out.contains("3.1.1.2.1 Label \"41\""), out);
        assertTrue(out.contains("Label \"510\""), out);
        assertEquals("4", saved("level"));

        // at level 14 only the top 10 earn (and are shown) fame: 11th gets the prize line alone
        out = play(end + "level=14 maxLevelReached=14 seasonScore=50" + rivals(10), "look");
        assertTrue(out.contains("3.1.1.2.1 Label \"11\""), out);
        assertFalse(out.contains("3.1.1.4.2 "), out);
        assertEquals("10", saved("fame"));
    }

    /** Saved opponents with 100 season points each. */
    private static String rivals(int count) {
        StringBuilder rivals = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Fields as in the other saves: name, five 1s, 9.0, 100 points, 0 and 0.
            rivals.append(" opponent").append(i).append("=Rival,1,1,1,1,1,9.0,100,0,0");
        }
        return rivals.toString();
    }

    @Test
    void oldSavesAreMovedToTheNewScalesOnce() throws IOException {
        // The save lacks the paramsUpdatedToNewScale flags, so the game converts it on start.
        String old = "name=Tester ratePopupShown=true introductionStep=8 seasonFlag=true tournamentFlag=true tournament=1 race=1"
                + " level=5 maxLevelReached=5 speed0to5=10 accuracyProne=10 fireRateStanding=5";
        play(old, "look");
        assertEquals("7", saved("level"));
        assertEquals("7", saved("maxLevelReached"));
        assertEquals("23", saved("speed0to5"));
        assertEquals("31", saved("accuracyProne"));
        assertEquals("17", saved("fireRateStanding"));
        // A second start on the converted save must leave the values as they are.
        play(null, "look");
        assertEquals("7", saved("level"));
        assertEquals("23", saved("speed0to5"));
    }

    @Test
    void hudAndMenuOpenTheirScreens() throws IOException {
        String save = SAVE + "level=1 maxLevelReached=1 tournament=1 race=1 premiumPack1seen=true freeCommonUnlock=2 freePremiumUnlock=1";
        // Script: look, HUD child 1, profile (2.0.0) and Back, then menu child 2.4.4, which stays
        // on the map.
        String out = play(save, "look\nclick 2.1\nclick 2.0.0\nclick Back\nclick 2.4.4");
        assertTrue(out.contains("2.4.11 TextButton \"3\""), out);
        assertTrue(out.contains("open app store"), out);
        assertTrue(out.contains("screen StatsScreen\nclicked 1.0 TextButton \"Back\"\nscreen WorldScreen"), out);
        assertTrue(out.contains("clicked 2.4.4 Button\nscreen WorldScreen"), out);
        // Menu children start at 2.4.2; index 2 is 2.4.4, which opens no screen, hence null.
        String[] slots = {"RankingScreen", "DeckBuilderScreen", null, "UpgradeScreen", "ShopScreen"};
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                // A null save reruns on the file already written.
                assertTrue(play(null, "click 2.4." + (i + 2)).contains("screen " + slots[i]), slots[i]);
            }
        }

        // No new save is written; the game reads the file left by the last run, since the prefs
        // property is still set.
        Launcher launcher = new Launcher();
        assertTrue(launcher.send("click 2.0.2").contains("screen ShopScreen"));
        Object shop = ((c.a.a.h) c.a.a.i.a.s()).getScreen();
        launcher.send("click 1.0.1\nclick 1.0.2");
        // The same shop object after clicking 1.0.1 and 1.0.2 shows those clicks did not replace
        // the screen.
        assertSame(shop, ((c.a.a.h) c.a.a.i.a.s()).getScreen());

        // the banner names the pack on offer: the second once the first is bought
        m english = m.createBundle("i18n/language", Locale.ENGLISH, "UTF-8");
        out = play(save + " level=6 premiumPack1bought=true", "look");
        assertTrue(out.contains("\"" + english.e("newPremiumPack", english.f("premiumPack2Title")) + "\""), out);

        // HUD child 3 opens settings; choosing Dutch and confirming at 3.1.3 saves "nl" and
        // renames the map's cup button.
        out = play(save, "click 2.0.3\nclick nl\nclick 3.1.3\nlook");
        assertEquals("nl", saved("locale"));
        assertTrue(out.contains("TextButton \"Juniorenbeker\""), out);
    }
}
