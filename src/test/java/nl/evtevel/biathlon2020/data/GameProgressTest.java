/*
 * Checks that GameProgress fills defaults from an empty store, writes them back, and saves and
 * reloads changes. Every test starts the engine on its own temp folder. Calling
 * DataTestSupport.start again in the middle of a test re-reads the store, so the second load
 * checks what was written to the folder.
 */
package nl.evtevel.biathlon2020.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameProgressTest {
    @TempDir
    Path dir;

    @BeforeEach
    void prefsInTempDir() {
        DataTestSupport.start(dir);
    }

    @Test
    void emptyStoreGivesNewPlayerAndStoresFirstRunChoices() {
        Locale before = Locale.getDefault();
        // The default locale is switched to Austrian German only around load and restored in
        // finally, so later tests keep the JVM default even if load throws.
        Locale.setDefault(new Locale("de", "AT"));
        GameProgress game = new GameProgress();
        try {
            game.load(DataTestSupport.store());
        } finally {
            Locale.setDefault(before);
        }
        assertEquals(300, game.getMoney());
        assertEquals(0, game.getFame());
        assertEquals("Biathlete", game.getName());
        assertEquals(0, game.getLevel());
        assertEquals(90, game.getHeartRate());
        assertEquals(1, game.getSpeed10to20());
        assertEquals(1, game.getFireRateStanding());
        assertEquals(List.of(1, 6, 10, 13, 14, 17, 5, 3), game.getDeck(0));
        assertTrue(game.getDeck(2).isEmpty());
        // cards of the starting deck begin at level 1, all others at 0
        assertEquals(1, game.getCardLevel(17));
        assertEquals(0, game.getCardLevel(2));
        // the device language (not its country) picks the game language
        assertEquals("de", game.getLocale());

        DataTestSupport.start(dir);
        c.a.a.p reread = DataTestSupport.store();
        assertEquals("de", reread.e("locale", ""));
        // The first load already wrote 87 card levels, one each for ids 0 to 86, the same range
        // TablesTest walks.
        assertEquals(87, reread.e("cardLevel", "").split(",").length);
    }

    @Test
    void progressIsSavedAndLoadedBack() {
        GameProgress game = new GameProgress();
        game.load(DataTestSupport.store());
        game.addMoney(50);
        // 300 + 50 - 20 = 330 after reload.
        game.subtractMoney(20);
        // The deck comes back sorted: 14, 3, 6 reloads as 3, 6, 14.
        game.setDeck(1, new ArrayList<>(List.of(14, 3, 6)));
        // Card 3 is in the starting deck at level 1, so one increment gives 2.
        game.incrementCardLevel(3);
        game.addPurchaseAmount(2.499);
        // Level 20 comes back as 14.
        game.setLevel(20);
        game.addSpeed5to10(4);
        // Heart rate 90 - 2 = 88.
        game.subtractHeartRate(2);
        game.setIsRewardCollected(true);
        game.setName("Kari");

        DataTestSupport.start(dir);
        GameProgress back = new GameProgress();
        back.load(DataTestSupport.store());
        assertEquals(330, back.getMoney());
        assertEquals(List.of(3, 6, 14), back.getDeck(1));
        assertEquals(2, back.getCardLevel(3));
        // money spent is stored in whole cents
        assertEquals(2.5, back.getTotalMoneySpent());
        assertEquals(14, back.getLevel());
        assertEquals(5, back.getSpeed5to10());
        assertEquals(88, back.getHeartRate());
        assertTrue(back.isRewardCollected());
        assertEquals("Kari", back.getName());
    }

    @Test
    void shortStoredCardLevelsArePaddedAndSaved() {
        c.a.a.p store = DataTestSupport.store();
        // Stores only three card levels before GameProgress first loads.
        store.a("cardLevel", "2,0,3");
        store.flush();
        DataTestSupport.start(dir);
        GameProgress game = new GameProgress();
        game.load(DataTestSupport.store());
        // The stored level at index 2 is kept, and index 86 is padded with 0.
        assertEquals(3, game.getCardLevel(2));
        assertEquals(0, game.getCardLevel(86));
        DataTestSupport.start(dir);
        // Loading wrote the padded list back, all 87 entries.
        assertEquals(87, DataTestSupport.store().e("cardLevel", "").split(",").length);
    }
}
