/*
 * Builds the game's shared state when it starts. create() makes a fresh GameProgress,
 * OpponentManager and GameAssets, and passes them to h inside a new LoadingScreen. The platform
 * bridge and purchase manager from the constructor go along with them. The assets are also kept in
 * a field, so dispose() can release them after super.dispose().
 */
package nl.evtevel.biathlon2020;

import c.a.a.y.j;

import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.OpponentManager;
import nl.evtevel.biathlon2020.screen.LoadingScreen;

/**
 * The game: holds the player's progress, the opponents and the assets, and starts on the loading
 * screen. The launcher of each platform hands in its platform layer and its store.
 */
public class BiathlonGame extends c.a.a.h {

    private final PlatformBridge platform;
    private final j purchaseManager;
    private GameAssets assets;

    public BiathlonGame(PlatformBridge platform, j purchaseManager) {
        this.platform = platform;
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void create() {
        GameProgress progress = new GameProgress();
        OpponentManager opponents = new OpponentManager();
        assets = new GameAssets();
        h(new LoadingScreen(progress, opponents, assets, platform, purchaseManager));
    }

    /** At exit: hides the screen, then releases the assets. */
    @Override
    public void dispose() {
        super.dispose();
        // assets is set only in create(), so this step needs create() to have run first.
        assets.dispose();
    }
}
