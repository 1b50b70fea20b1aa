/*
 * Builds a horizontal bar of four buttons from GameAssets: a player icon that opens StatsScreen,
 * money and fame labels on nine-patch bars that both open ShopScreen, and a settings icon that
 * builds a SettingsPanel around the shared PopupDialog. Every screen change first calls screen.a()
 * on the current screen, then passes a new screen to the object returned by c.a.a.i.a.s() cast to
 * c.a.a.h. The two labels are kept as fields so that setMoney and setFame can rewrite their text
 * after construction, and the constructor fills them from GameProgress.
 */
package nl.evtevel.biathlon2020.hud;

import c.a.a.y.j;
import c.a.a.z.a.k.q;

import com.badlogic.gdx.utils.m;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.OpponentManager;
import nl.evtevel.biathlon2020.screen.BaseScreen;
import nl.evtevel.biathlon2020.screen.ShopScreen;
import nl.evtevel.biathlon2020.screen.StatsScreen;

/**
 * Top bar with the player, money, fame and settings buttons.
 */
public class HudPanel extends q {

    /**
     * Must be assigned before setMoney runs in the constructor, because setMoney writes straight
     * into this label.
     */
    private final c.a.a.z.a.k.h moneyLabel;
    private final c.a.a.z.a.k.h fameLabel;

    public HudPanel(GameAssets assets, BaseScreen screen, PopupDialog popup,
                    GameProgress progress, OpponentManager opponentManager,
                    PlatformBridge platform, j audio, m bundle) {
        com.badlogic.gdx.graphics.g2d.b_2 blackFont30 = assets.getFont("font-black-30");

        // Shared by the player and settings buttons, and no field of it is set here; the money and
        // fame buttons get their own styles.
        c.a.a.z.a.k.a_2.b_2 buttonStyle = new c.a.a.z.a.k.a_2.b_2();
        // One style for both labels, so the money and fame texts always share font and colour.
        c.a.a.z.a.k.h.a_2 labelStyle = new c.a.a.z.a.k.h.a_2(blackFont30, c.a.a.v.b_2.a);

        c.a.a.z.a.k.e playerIcon = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "player"));
        c.a.a.z.a.k.a_2 playerButton = new c.a.a.z.a.k.a_2(buttonStyle);
        playerButton.w1(10f);
        playerButton.C1(playerIcon);
        playerButton.m(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f inputEvent, float x, float y) {
                screen.a();
                ((c.a.a.h) c.a.a.i.a.s()).h(new StatsScreen(progress, opponentManager, assets,
                        platform, audio));
            }
        });

        moneyLabel = new c.a.a.z.a.k.h("", labelStyle);
        // Placed after the label is created; calling it one line earlier would throw a
        // NullPointerException.
        setMoney(progress.getMoney());
        c.a.a.z.a.l.i moneyNinePatch = new c.a.a.z.a.l.i(assets.getNinePatch("mainGui", "bmBar"));
        c.a.a.z.a.l.i moneyDrawable = new c.a.a.z.a.l.i(moneyNinePatch);
        c.a.a.z.a.k.a_2.b_2 moneyStyle = new c.a.a.z.a.k.a_2.b_2();
        // The same drawable goes into fields a and b, so the money bar looks the same in both of
        // the states those fields serve.
        moneyStyle.b = moneyDrawable;
        moneyStyle.a = moneyDrawable;
        c.a.a.z.a.k.a_2 bmButton = new c.a.a.z.a.k.a_2(moneyStyle);
        bmButton.a1(moneyLabel).A().H().g().y(5f);
        bmButton.m(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f inputEvent, float x, float y) {
                // Skipped when the current screen is already ShopScreen, so tapping there does
                // not build a second one.
                if (!screen.getClass().getName().equals(ShopScreen.class.getName())) {
                    screen.a();
                    ((c.a.a.h) c.a.a.i.a.s()).h(new ShopScreen(progress, opponentManager,
                            assets, platform, audio));
                }
            }
        });

        fameLabel = new c.a.a.z.a.k.h("", labelStyle);
        setFame(progress.getFame());
        c.a.a.z.a.l.i fameDrawable = new c.a.a.z.a.l.i(assets.getNinePatch("mainGui", "fameBar"));
        c.a.a.z.a.k.a_2.b_2 fameStyle = new c.a.a.z.a.k.a_2.b_2();
        fameStyle.b = fameDrawable;
        fameStyle.a = fameDrawable;
        c.a.a.z.a.k.a_2 fameButton = new c.a.a.z.a.k.a_2(fameStyle);
        // Unlike the money button, the fame bar's drawable wraps the nine-patch once rather than
        // twice, and it gets 3 instead of 5 in the y call.
        fameButton.a1(fameLabel).A().H().g().y(3f);
        fameButton.m(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f inputEvent, float x, float y) {
                // Same check as the money button. Both open ShopScreen.
                if (!screen.getClass().getName().equals(ShopScreen.class.getName())) {
                    screen.a();
                    ((c.a.a.h) c.a.a.i.a.s()).h(new ShopScreen(progress, opponentManager,
                            assets, platform, audio));
                }
            }
        });

        c.a.a.z.a.k.e settingsIcon = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "settings"));
        c.a.a.z.a.k.a_2 settingsButton = new c.a.a.z.a.k.a_2(buttonStyle);
        settingsButton.w1(10f);
        settingsButton.C1(settingsIcon);
        settingsButton.m(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f inputEvent, float x, float y) {
                // Keeping the instance is not needed: the SettingsPanel constructor fills the
                // popup, attaches its listeners and ends by calling popup.show().
                new SettingsPanel(assets, progress, platform, popup, bundle,
                        screen, opponentManager, audio);
            }
        });

        // Buttons are added to this panel in the order player, money, fame, settings; only the
        // money and fame cells get the fixed values 200 and 187.
        a1(playerButton).h().z(20f).x(10f);
        a1(bmButton).I(200f).z(20f).o(57f).h();
        a1(fameButton).I(187f).z(20f).o(58f).h();
        a1(settingsButton).h().z(20f);
    }

    /**
     * At most one space is inserted, before the last three characters: 12345 becomes "12 345", but
     * 1234567 becomes "1234 567".
     */
    public void setFame(int amount) {
        StringBuilder fameStr = new StringBuilder(String.valueOf(amount));
        if (fameStr.length() > 3) {
            fameStr.insert(fameStr.length() - 3, " ");
        }
        fameLabel.N0(fameStr.toString());
    }

    /**
     * Unlike setFame, this can insert a second space for values over six digits.
     */
    public void setMoney(int amount) {
        StringBuilder moneyStr = new StringBuilder(String.valueOf(amount));
        if (moneyStr.length() > 3) {
            moneyStr.insert(moneyStr.length() - 3, " ");
        }
        // The first insert adds one character, so more than 7 here means more than six digits
        // originally. For example, 1234567 becomes "1234 567" (8 characters) and then "1 234 567".
        // 123456 becomes "123 456", which is 7 characters and gets no second space.
        if (moneyStr.length() > 7) {
            moneyStr.insert(moneyStr.length() - 7, " ");
        }
        moneyLabel.N0(moneyStr.toString());
    }
}
