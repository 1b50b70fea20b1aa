/*
 * Builds a bottom menu of five icon buttons (rank, deck, world, training and shop) whose positions
 * are multiples of one fifth of screen.getStage().k0(). The selected index decides which slot gets
 * the highlight offset and which button is left without a click listener. Each of the other
 * buttons, when clicked, calls screen.a() and then passes a newly built screen, made from the same
 * progress, manager, assets, platform and skin, to h on c.a.a.i.a.s() cast to c.a.a.h. A score
 * label shows the total of free unlocks, and the public updateScoreLabel can refresh it later.
 */
package nl.evtevel.biathlon2020.hud;

import c.a.a.y.j;
import c.a.a.z.a.k.r;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.OpponentManager;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.screen.BaseScreen;
import nl.evtevel.biathlon2020.screen.DeckBuilderScreen;
import nl.evtevel.biathlon2020.screen.ShopScreen;
import nl.evtevel.biathlon2020.screen.WorldScreen;

public class MainMenu extends c.a.a.z.a.e {
    /**
     * Kept as a field, unlike the other widgets, because updateScoreLabel must reach it after
     * construction.
     */
    private final r scoreLabel;
    /**
     * Read again on each updateScoreLabel call, so the label reflects the unlock counts at that
     * moment rather than at construction.
     */
    private final GameProgress progress;

    /**
     * selected must not be null, because it is unboxed in the comparisons and in the highlight
     * multiplication. Its value 0 to 4 names the rank, deck, world, training or shop slot. A value
     * outside that range attaches listeners to all five buttons and gives v0 a multiple outside 0
     * to 4.
     */
    public MainMenu(final GameProgress progress, final OpponentManager manager, final GameAssets assets, final PlatformBridge platform, final j skin, final BaseScreen screen, final Integer selected) {
        this.progress = progress;
        c.a.a.z.a.k.a_2.b_2 menuStyle = new c.a.a.z.a.k.a_2.b_2();
        c.a.a.z.a.k.e menuBackground = new c.a.a.z.a.k.e(assets.getNinePatch("mainGui", "menu"));
        menuBackground.u0(screen.getStage().k0());
        menuBackground.i0(180);

        c.a.a.z.a.k.e backgroundOpen = new c.a.a.z.a.k.e(assets.getNinePatch("mainGui", "selected"));
        backgroundOpen.u0(screen.getStage().k0() / 5);
        backgroundOpen.i0(140);
        // If screen.getStage().k0() returns 1000, each slot is 200 wide, and selected 2 puts the
        // highlight at 400.
        backgroundOpen.v0((screen.getStage().k0() / 5) * selected);

        c.a.a.z.a.k.e rankIcon = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "rank"));
        // All five buttons share this one menuStyle object, so a change to it affects every slot.
        c.a.a.z.a.k.a_2 rankButton = new c.a.a.z.a.k.a_2(menuStyle);
        rankButton.i0(130);
        rankButton.u0(screen.getStage().k0() / 5);
        rankButton.C1(rankIcon);
        // The slot matching selected gets no listener here, so its button does nothing from this
        // code when the user is already on that screen.
        if (selected != 0) {
            rankButton.m(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    // screen.a() runs on the current screen before the next screen is constructed.
                    // All four other listeners repeat this order with a different target.
                    screen.a();
                    ((c.a.a.h) c.a.a.i.a.s()).h(new nl.evtevel.biathlon2020.screen.RankingScreen(progress, manager, assets, platform, skin));
                }
            });
        }

        c.a.a.z.a.k.e deckIcon = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "deck"));
        c.a.a.z.a.k.a_2 deckButton = new c.a.a.z.a.k.a_2(menuStyle);
        deckButton.i0(130);
        deckButton.u0(screen.getStage().k0() / 5);
        deckButton.C1(deckIcon);
        if (selected != 1) {
            deckButton.m(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    screen.a();
                    ((c.a.a.h) c.a.a.i.a.s()).h(new DeckBuilderScreen(progress, manager, assets, platform, skin));
                }
            });
        }
        // The rank button gets no v0 call, while deck, world, training and shop get one, two,
        // three and four fifths of k0().
        deckButton.v0(screen.getStage().k0() / 5);

        c.a.a.z.a.k.e worldIcon = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "world"));
        c.a.a.z.a.k.a_2 worldButton = new c.a.a.z.a.k.a_2(menuStyle);
        worldButton.i0(130);
        worldButton.u0(screen.getStage().k0() / 5);
        worldButton.C1(worldIcon);
        if (selected != 2) {
            worldButton.m(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    screen.a();
                    ((c.a.a.h) c.a.a.i.a.s()).h(new WorldScreen(progress, manager, assets, platform, skin));
                }
            });
        }
        worldButton.v0(2 * (screen.getStage().k0() / 5));

        c.a.a.z.a.k.e trainingIcon = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "training"));
        c.a.a.z.a.k.a_2 trainingButton = new c.a.a.z.a.k.a_2(menuStyle);
        trainingButton.i0(130);
        trainingButton.u0(screen.getStage().k0() / 5);
        trainingButton.C1(trainingIcon);
        if (selected != 3) {
            trainingButton.m(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    screen.a();
                    ((c.a.a.h) c.a.a.i.a.s()).h(new nl.evtevel.biathlon2020.screen.UpgradeScreen(progress, manager, assets, platform, skin));
                }
            });
        }
        trainingButton.v0(3 * (screen.getStage().k0() / 5));

        c.a.a.z.a.k.e shopIcon = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "shop"));
        c.a.a.z.a.k.a_2 shopButton = new c.a.a.z.a.k.a_2(menuStyle);
        shopButton.i0(130);
        shopButton.u0(screen.getStage().k0() / 5);
        shopButton.C1(shopIcon);
        if (selected != 4) {
            shopButton.m(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    screen.a();
                    ((c.a.a.h) c.a.a.i.a.s()).h(new ShopScreen(progress, manager, assets, platform, skin));
                }
            });
        }
        shopButton.v0(4 * (screen.getStage().k0() / 5));

        c.a.a.z.a.k.e divider1 = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "divider"));
        c.a.a.z.a.k.e divider2 = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "divider"));
        c.a.a.z.a.k.e divider3 = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "divider"));
        c.a.a.z.a.k.e divider4 = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "divider"));
        // Each divider sits 2 below its slot boundary, so with k0() at 1000 the four values are
        // 198, 398, 598 and 798, and each divider also gets w0(22).
        divider1.v0(screen.getStage().k0() / 5 - 2);
        divider1.w0(22);
        divider2.v0((2 * screen.getStage().k0() / 5) - 2);
        divider2.w0(22);
        divider3.v0((3 * (screen.getStage().k0() / 5)) - 2);
        divider3.w0(22);
        divider4.v0((4 * (screen.getStage().k0() / 5)) - 2);
        divider4.w0(22);

        // The menu uses the same i0(180) and full k0() value as menuBackground.
        this.i0(180);
        this.u0(screen.getStage().k0());
        // menuBackground is passed first, then the highlight, then the buttons and dividers;
        // scoreLabel is passed last, after its style is built.
        B0(menuBackground);
        B0(backgroundOpen);
        B0(rankButton);
        B0(deckButton);
        B0(worldButton);
        B0(trainingButton);
        B0(shopButton);
        B0(divider1);
        B0(divider2);
        B0(divider3);
        B0(divider4);

        com.badlogic.gdx.graphics.g2d.b_2 font = assets.getFont("font-medium-22");
        r.a_2 labelStyle = new r.a_2();
        c.a.a.z.a.l.i backgroundDrawable = new c.a.a.z.a.l.i(assets.getNinePatch("mainGui", "button"));
        backgroundDrawable.e(0);
        backgroundDrawable.j(0);
        backgroundDrawable.f(0);
        backgroundDrawable.l(0);
        backgroundDrawable.q().r(new c.a.a.v.b_2(0xc83737ff));
        labelStyle.a = backgroundDrawable;
        labelStyle.p = font;
        labelStyle.q = c.a.a.v.b_2.a;
        scoreLabel = new r("0", labelStyle);
        scoreLabel.l0(screen.getStage().k0() - 55, 65);
        scoreLabel.t0(false);
        B0(scoreLabel);
        // Must come after scoreLabel is assigned, since updateScoreLabel reads that field. It
        // replaces the initial "0" text and false t0 with values based on the current counts.
        updateScoreLabel();
    }

    /**
     * Uses the sum of free common and premium unlocks as the label value. When both are zero
     * the label is hidden.
     */
    public void updateScoreLabel() {
        if (progress.getFreeCommonUnlock() != 0 || progress.getFreePremiumUnlock() != 0) {
            // Example: 2 free common and 1 free premium unlocks set the text to "3", and 0 and 4
            // set "4", because one non-zero count is enough to pass the check.
            scoreLabel.Q1(String.valueOf(progress.getFreeCommonUnlock() + progress.getFreePremiumUnlock()));
            scoreLabel.t0(true);
        } else {
            scoreLabel.t0(false);
        }
    }
}
