/*
 * Tests the upgrade screen opened through main menu slot 5 with ShopScreenTest's helpers. Each
 * tier is a button at "0.<tier>"; clicking it shows the price, Buy trains one level, and the tests
 * check the next price label, the saved level and the money left, plus the refusals for missing
 * money, a coach limit and a top level.
 */
package nl.evtevel.biathlon2020.screen;

import static nl.evtevel.biathlon2020.screen.ShopScreenTest.click;
import static nl.evtevel.biathlon2020.screen.ShopScreenTest.open;
import static nl.evtevel.biathlon2020.screen.ShopScreenTest.saved;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import nl.evtevel.biathlon2020.Launcher;

class UpgradeScreenTest {

    @TempDir
    Path prefs;

    /**
     * Columns: tier index, save key, price, level saved after one purchase and the price shown
     * next.
     */
    @ParameterizedTest
    @CsvSource({"0, speed0to5, 100, 2, 165", "1, speed5to10, 100, 2, 165", "2, speed10to20, 100, 2, 165",
            "3, heartRate, 200, 89, 550", "4, accuracyProne, 100, 2, 150", "5, accuracyStanding, 100, 2, 150",
            "6, fireRateProne, 60, 2, 100", "7, fireRateStanding, 60, 2, 100"})
    void eachTierSellsItsNextLevel(int tier, String key, int price, String level, int nextPrice) throws IOException {
        Launcher game = open(prefs, "level=1 money=1000", 5);
        // The "^" and escaped dot pin the match to tier's own button line, not a deeper actor.
        assertTrue(click(game, "^0\\." + tier + " Button").contains("Label \"" + price + "\""));
        String look = click(game, "TextButton \"Buy\"");
        // The next price sits under the tier's row at 0.<tier>.0.3.1.
        assertTrue(look.contains("0." + tier + ".0.3.1 Label \"" + nextPrice + "\""), look);
        assertEquals(level, saved(prefs).getProperty(key));
        // Money falls by exactly the price: heartRate's 200 leaves 800 of 1000.
        assertEquals(Integer.toString(1000 - price), saved(prefs).getProperty("money"));
    }

    @Test
    void withoutTheMoneyTheShopIsOffered() throws IOException {
        Launcher game = open(prefs, "level=1 money=99", 5);
        click(game, "^0\\.0 Button");
        assertTrue(click(game, "TextButton \"Buy\"").contains("Not enough coins"));
        assertTrue(click(game, "TextButton \"Shop\"").contains("screen ShopScreen"));
        // A refused purchase saves no speed0to5 at all.
        assertEquals(null, saved(prefs).getProperty("speed0to5"));
    }

    @Test
    void theNextCoachsLimitAndTheTopLevelStopTheTraining() throws IOException {
        // Enough money for everything, so only the coach limit and the top level can stop
        // training.
        Launcher game = open(prefs, "level=1 money=20000 accuracyProne=11 heartRate=81 skiingCoachLevel=4", 5);
        click(game, "^0\\.4 Button");
        // The refusal names the shooting coach, and accuracyProne stays 11.
        assertTrue(click(game, "TextButton \"Buy\"").contains("Shooting coach"));
        click(game, "TextButton \"OK\"");
        click(game, "^0\\.3 Button");
        // After this purchase the heart rate row shows "Maximum reached" in place of a price.
        assertTrue(click(game, "TextButton \"Buy\"").contains("0.3.0.3.0 Label \"Maximum reached\""));
        assertEquals("11", saved(prefs).getProperty("accuracyProne"));
        assertEquals("80", saved(prefs).getProperty("heartRate"));
        // Of 20000 coins, 11500 went to the one heart rate purchase; accuracy cost nothing.
        assertEquals("8500", saved(prefs).getProperty("money"));
    }
}
