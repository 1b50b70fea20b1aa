/*
 * Shows a background, logo and progress bar while the rest of the game's assets load, then hands
 * off to WorldScreen. The constructor first loads its own overlay texture and atlas and builds the
 * stage. It then reads the saved game state from the "biathlon2020.game-state" preferences into
 * userProgress and opponents, starts the platform bridge, and queues the other assets without
 * waiting for them. Each frame, updateStage compares level.getLoadingProgress() with the stored
 * progress to resize the bar. Once level.update() returns true, it disposes this screen and
 * switches to a new WorldScreen built from the same shared objects.
 */
package nl.evtevel.biathlon2020.screen;

import c.a.a.p;
import c.a.a.v.n;
import c.a.a.y.j;
import c.a.a.z.a.k.q;

import com.badlogic.gdx.graphics.g2d.m;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.OpponentManager;

public class LoadingScreen extends BaseScreen
{
    /**
     * The last loading fraction applied to the bar. It starts at 0 and is compared each frame, so
     * the bar is changed only when the fraction moves.
     */
    private float progress;
    private final c.a.a.z.a.k.e loadingBar;

    public LoadingScreen(final GameProgress userProgress, final OpponentManager opponents, final GameAssets assets, final PlatformBridge platform, final j stageViewport)
    {
        super(userProgress, opponents, assets, platform, stageViewport);
    	c.a.a.i.a.q (1);
        c.a.a.i.a.e("DEBUG", "Running game in DEBUG MODE!");
        this.clearColor.b(new c.a.a.v.b_2(0x034F69FF));
        assets.loadTexture("overlayLoading");
        assets.loadAtlas("loading");
        // Called before the getters below read overlayLoading and the loading atlas, and before
        // any other asset is queued, so only these two are involved here.
        assets.finishLoading ();

        final n tex = assets.getTexture ("overlayLoading");
        tex.U (n.c_2.Repeat, n.c_2.Repeat);
        final m region = new m (tex);
        region.l(0,0,(int) this.stage.k0(), (int) this.stage.h0());
        final c.a.a.z.a.k.e background = new c.a.a.z.a.k.e (region);
        this.stage.T(background);

        final c.a.a.z.a.k.e logo = new c.a.a.z.a.k.e(assets.getRegion("loading", "logo"));
        final c.a.a.z.a.b_2  loadingBarBackground = new c.a.a.z.a.k.e(new c.a.a.z.a.l.i(assets.getNinePatch("loading", "loadingBox")));
        final c.a.a.z.a.b_2  loadingBarOutline    = new c.a.a.z.a.k.e(new c.a.a.z.a.l.i(assets.getNinePatch("loading", "loadingBox")));
        this.loadingBar        = new c.a.a.z.a.k.e(new c.a.a.z.a.l.i(assets.getNinePatch("loading", "loadingBox")));

        loadingBarBackground.u0(this.stage.k0() - 80);
        loadingBarBackground.i0(85);
        loadingBarBackground.g0(c.a.a.v.b_2.e);
        loadingBarOutline.u0(this.stage.k0() - 100);
        loadingBarOutline.i0(65);
        loadingBarOutline.l0(10,10);
        // The starting value 40 is the same value updateStage computes for a progress of 0.
        this.loadingBar.u0(40);
        this.loadingBar.i0(45);
        this.loadingBar.l0(20, 20);
        this.loadingBar.g0(new c.a.a.v.b_2 (0x1A669AFF));

        final c.a.a.z.a.e barGroup = new c.a.a.z.a.e ();
        barGroup.B0(loadingBarBackground);
        barGroup.B0(loadingBarOutline);
        barGroup.B0(this.loadingBar );

        final q content = new q ();
        content.Y0(true);
        content.a1(logo).z(180).H().c();
        content.A1();
        content.Z0().g();
        content.A1();
        content.a1(barGroup).I(this.stage.k0() - 80.0f).o(75.0f).w(120.0f).b().c();
        this.stage.T(content);

        final p preferences = c.a.a.i.a.j("biathlon2020.game-state");

        // userProgress is loaded first because loadOpponents receives it and loadBundle below
        // reads its locale.
        userProgress.load(preferences);
        opponents.loadOpponents(preferences, userProgress);
        platform.initialize();
        platform.start();

        // From here on, loads are only queued and nothing in the constructor waits for them;
        // updateStage polls level.update() until they are done.
        assets.loadBundle("language", userProgress.getLocale());
        assets.loadAtlas("mainGui");
        assets.loadAtlas("card");
        assets.loadTexture("overlay");
        assets.loadTexture("sea");
        assets.loadAtlas("worldmap");

        assets.loadFont("font-black-15");
        assets.loadFont("font-medium-16");
        assets.loadFont("font-semibold-29");
        assets.loadFont("font-medium-22");
        assets.loadFont("font-black-26");
        assets.loadFont("font-black-30");
        assets.loadFont("font-black-36");
        assets.loadFont("font-black-100");

        assets.loadTexture("numbers");
        assets.loadAtlas("biathleet");
        assets.loadModel("biathleet");
        assets.loadTexture("terrain");
        assets.loadModel ("terrain");
        assets.loadModel ("start");
        assets.loadModel ("markers");
    }

    @Override
    public void dispose()
    {
        // Only the two assets this screen loaded for itself are unloaded here; the assets queued
        // in the constructor are not unloaded by this method.
        this.level.unloadTexture("overlayLoading");
        this.level.unloadAtlas("loading");
        super.dispose();
    }

    @Override
    public void updateStage()
    {
        super.updateStage();
        // The bar is recomputed only when the fraction changed, using (k0() - 160) * progress +
        // 40. With k0() = 720, progress 0.5 gives 320 and progress 1 gives 600, which is k0() -
        // 120.
        if (this.level.getLoadingProgress() != this.progress)
        {
            this.progress = this.level.getLoadingProgress ();
            this.loadingBar.u0((this.stage.k0() - 160) * this.progress + 40);
        }
        // These getters run only on a frame where update() returns true, and their return values
        // are discarded.
        if (this.level.update())
        {
            this.level.getEnvironment ();
            this.level.getModelBatch ();

            this.level.getPlayerModel (0, "texture0");
            this.level.getPlayerModel (1, "texture1");
            this.level.getPlayerModel (2, "texture2");

            this.level.getTrackModel (0);
            this.level.getTrackModel (1);

            c.a.a.i.a.e("DEBUG", "LOADING DONE!");
            // dispose runs before the switch, so the loading texture and atlas are released before
            // WorldScreen receives the same level object.
            this.dispose ();
            ((c.a.a.h)c.a.a.i.a.s()).h(new nl.evtevel.biathlon2020.screen.WorldScreen(this.game, this.opponents, this.level, this.manager, this.purchaseManager));
        }
    }
}
