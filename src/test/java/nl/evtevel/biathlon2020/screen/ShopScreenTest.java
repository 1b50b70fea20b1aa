/*
 * Exercises the shop and holds the helpers the other screen tests share. open writes a save with
 * the scale-update flags prepended, sets the prefs directory, starts a Launcher and clicks the
 * given main menu slot (6 for the shop), so callers get a game already on a screen. path, click
 * and saved then find actors by regex, click them and reread the properties file. The purchase
 * test arms StandInPurchaseManager before each purchase that should complete.
 */
package nl.evtevel.biathlon2020.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;

import com.badlogic.gdx.pay.standin.StandInPurchaseManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.evtevel.biathlon2020.Launcher;

class ShopScreenTest {

    @TempDir
    Path prefs;

    /** Starts a game on a save with these space-separated entries and opens the shop from the menu. */
    static Launcher open(Path prefs, String save, int menuSlot) throws IOException {
        // The two flags come first so a test's own pairs, read later, take precedence over them.
        Files.writeString(prefs.resolve("biathlon2020.game-state.properties"),
                ("paramsUpdatedToNewScale=true paramsUpdatedToNewScale1=true " + save).replace(' ', '\n'));
        System.setProperty("biathlon2020.prefs.dir", prefs.toString());
        Launcher game = new Launcher();
        game.send("click " + path(game.send("look"), " MainMenu$") + "." + menuSlot);
        return game;
    }

    /** Path of the last actor of the look whose line matches. */
    static String path(String look, String regex) {
        String found = null;
        for (String line : look.split("\n")) {
            // Only lines that start with a path count, which skips lines such as "screen
            // ShopScreen"; the regex is padded with ".*" so it can match anywhere in the line.
            if (line.matches("[0-9.]+ .*") && line.matches(".*" + regex + ".*")) {
                // Later matches overwrite earlier ones, so the last matching actor wins.
                found = line.split(" ")[0];
            }
        }
        assertTrue(found != null, regex + " not in\n" + look);
        return found;
    }

    /** Clicks the last actor whose look line matches; returns the look after it. */
    static String click(Launcher game, String regex) {
        // Looks, clicks, then looks again in one send, so the returned text shows the result of
        // the click.
        return game.send("click " + path(game.send("look"), regex) + "\nlook");
    }

    static Properties saved(Path prefs) throws IOException {
        Properties saved = new Properties();
        try (Reader in = Files.newBufferedReader(prefs.resolve("biathlon2020.game-state.properties"))) {
            saved.load(in);
        }
        return saved;
    }

    private int cardLevels() throws IOException {
        // The sum of all card levels grows by one per card gained, whichever card the draw picks.
        return Arrays.stream(saved(prefs).getProperty("cardLevel").split(",")).mapToInt(Integer::parseInt).sum();
    }

    @Test
    void commonUpgradeRaisesOneCardForItsPriceAndNeedsTheMoney() throws IOException {
        Launcher game = open(prefs, "level=1 money=800", 6);
        // The price label equals the 800 coins held, so one purchase empties the balance.
        assertTrue(click(game, "Common.+skill upgrade").contains("Label \"800\""));
        // the rarity odds may draw a rare or legendary card too
        assertTrue(click(game, "TextButton \"Buy\"").matches("(?s).*\"(Common|Premium|Legendary) card\".*"));
        assertEquals("0", saved(prefs).getProperty("money"));
        // The save names no cards, so the 8 is what the game starts with, plus the drawn card.
        assertEquals(8 + 1, cardLevels());

        click(game, "TextButton \"OK\"");
        click(game, "Common.+skill upgrade");
        // With 0 coins the second purchase is refused and the levels stay the same.
        assertTrue(click(game, "TextButton \"Buy\"").contains("Not enough coins"));
        assertEquals(8 + 1, cardLevels());
    }

    @Test
    void introFreeUnlockLeadsToTheDeckBuilder() throws IOException {
        Launcher game = open(prefs, "level=0 money=400 freeCommonUnlock=1 introductionStep=6", 6);
        // A TextButton "1" follows the main menu while the free unlock is pending; after the free
        // purchase it is gone.
        assertTrue(game.send("look").matches("(?s).*MainMenu.*TextButton \"1\".*"));
        click(game, "Common.+skill upgrade");
        String look = click(game, "TextButton \"Buy\"");
        assertFalse(look.matches("(?s).*MainMenu.*TextButton \"1\".*"), look);
        assertTrue(click(game, "TextButton \"Skill collection\"").contains("screen DeckBuilderScreen"));
        Properties saved = saved(prefs);
        assertEquals("1", saved.getProperty("cardLevel").split(",")[0]);
        assertEquals("0", saved.getProperty("freeCommonUnlock"));
        // The free unlock costs nothing: money stays 400 and freeCommonUnlock drops to 0.
        assertEquals("400", saved.getProperty("money"));
    }

    @Test
    void premiumUpgradeForFameGivesTheFirstRareCard() throws IOException {
        Launcher game = open(prefs, "level=1 fame=25", 6);
        assertTrue(click(game, "Premium.+skill upgrade").contains("Label \"25\""));
        click(game, "TextButton \"Buy\"");
        assertEquals("0", saved(prefs).getProperty("fame"));
        // Card id 81 goes from 0 to 1.
        assertEquals("1", saved(prefs).getProperty("cardLevel").split(",")[81]);
    }

    @Test
    void fameBuysCoinsOnlyWhileThereIsEnough() throws IOException {
        Launcher game = open(prefs, "level=1 fame=105", 6);
        click(game, "\"10000 coins\"");
        click(game, "TextButton \"Buy\"");
        // Buying the 10000-coin pack for fame leaves 10300 coins in the save.
        assertEquals("10300", saved(prefs).getProperty("money"));
        click(game, "\"900 coins\"");
        assertTrue(click(game, "TextButton \"Buy\"").contains("Not enough fame"));
        // 5 fame is left, too little for the 900-coin pack, and the refusal leaves it unchanged.
        assertEquals("5", saved(prefs).getProperty("fame"));
    }

    @Test
    void storePurchasesRewardByProduct() throws IOException {
        Launcher game = open(prefs, "level=1", 6);
        click(game, "\"Starter pack\"");
        // With the purchase manager not armed, the pack is not bought and premiumPack1bought stays
        // unset.
        assertEquals(null, saved(prefs).getProperty("premiumPack1bought"));

        // Arms only the next purchase, so it is called again before the second one.
        StandInPurchaseManager.succeedNextPurchase();
        String look = click(game, "\"Starter pack\"");
        // The popup thanks the buyer and no longer lists the pack's contents.
        assertTrue(look.contains("Thank you!") && !look.contains("150 fame, 10000 coins"), look);
        StandInPurchaseManager.succeedNextPurchase();
        click(game, "\"85 fame\"");
        Properties saved = saved(prefs);
        assertEquals("true", saved.getProperty("premiumPack1bought"));
        // 235 fame is the pack's 150 plus the 85 bought.
        assertEquals("235", saved.getProperty("fame"));
        assertEquals("10300", saved.getProperty("money"));
        assertEquals("5", saved.getProperty("freeCommonUnlock"));
        assertEquals("2", saved.getProperty("freePremiumUnlock"));
        assertEquals("648", saved.getProperty("totalMoneySpent"));
    }
}
