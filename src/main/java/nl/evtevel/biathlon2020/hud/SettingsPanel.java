/*
 * Fills the shared PopupDialog's message area with settings: five locale toggle buttons in one
 * group, a rate button, three link icons and a privacy label, and then opens the popup. Building
 * an instance is the whole action, because the constructor also sets the popup's title, size,
 * button texts and listeners and ends with popup.show(). On confirm, the saved locale is compared
 * with the value read through languageGroup.d().A(). If they differ, the new locale is stored, the
 * "language" bundle is reloaded, and for three screen classes the current screen is replaced so
 * that its texts are built from the new bundle.
 */
package nl.evtevel.biathlon2020.hud;

import c.a.a.y.j;
import c.a.a.z.a.k.e;
import c.a.a.z.a.k.f;
import c.a.a.z.a.k.h;
import c.a.a.z.a.k.q;
import c.a.a.z.a.k.r;
import c.a.a.z.a.l.d;
import c.a.a.z.a.l.i;
import c.a.a.z.a.l.l;

import com.badlogic.gdx.utils.m;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.OpponentManager;
import nl.evtevel.biathlon2020.screen.BaseScreen;

/**
 * Fills the popup dialog with the settings and shows it.
 */
public class SettingsPanel {

    /**
     * Assigned before the confirm listener that reads it is attached, and read only when confirm
     * is pressed.
     */
    final c.a.a.z.a.k.b_2<f> languageGroup;
    private final GameAssets assets;

    public SettingsPanel(GameAssets assets, GameProgress progress, PlatformBridge platform,
                         PopupDialog popup, m bundle, BaseScreen screen,
                         OpponentManager opponentManager, j audio) {
        this.assets = assets;

        com.badlogic.gdx.graphics.g2d.b_2 blackFont26 = assets.getFont("font-black-26");
        com.badlogic.gdx.graphics.g2d.b_2 mediumFont22 = assets.getFont("font-medium-22");
        popup.setTitle(bundle.f("settings"));

        c.a.a.v.b_2 labelColor;

        r rateButton = createSettingsButton(bundle.f("rate_0"));
        rateButton.m(new d() {
            @Override
            public void l(c.a.a.z.a.f inputEvent, float x, float y) {
                platform.logEvent("Rate the game: from Settings");
                // Logs first, then opens the link, then hides the popup; the privacy label follows
                // the same order.
                platform.openUrl("https://play.google.com/store/apps/details?id=APP_ID");
                popup.hide();
            }
        });

        h privacyButton = new h(bundle.f("privacyPolicy"), new h.a_2(mediumFont22, labelColor = c.a.a.v.b_2.a));
        privacyButton.m(new d() {
            @Override
            public void l(c.a.a.z.a.f inputEvent, float x, float y) {
                platform.logEvent("Privacy Policy");
                platform.openUrl("https://www.game-site.example/speciaal/privacy-policy.html");
                popup.hide();
            }
        });

        q content = popup.getMessageArea();
        content.o();

        h languageLabel = new h(bundle.f("language"), new h.a_2(blackFont26, labelColor));
        languageLabel.I0(1);
        content.a1(languageLabel).w(20f).e(3);
        content.A1();

        // Rows, each ended by A1: en; de, fr, ru; nl; rate; www, vk, fb; privacy.
        f buttonEn = createLanguageButton("en");
        content.a1(buttonEn).e(3).w(10f);
        // Each language button receives its code through j0, and the same code picks its flag
        // region in createLanguageButton.
        buttonEn.j0("en");
        content.A1();

        f buttonDe = createLanguageButton("de");
        content.a1(buttonDe);
        buttonDe.j0("de");

        f buttonFr = createLanguageButton("fr");
        content.a1(buttonFr);
        buttonFr.j0("fr");

        f buttonRu = createLanguageButton("ru");
        content.a1(buttonRu);
        buttonRu.j0("ru");
        content.A1();

        f buttonNl = createLanguageButton("nl");
        content.a1(buttonNl).e(3).z(10f).w(40f);
        buttonNl.j0("nl");
        content.A1();

        content.a1(rateButton).e(3).w(45f);
        content.A1();

        e wwwButton = new e(assets.getRegion("mainGui", "www"));
        // Unlike the rate and privacy controls, the three link icons call c.a.a.i.f.a directly,
        // with no logEvent and no popup.hide.
        wwwButton.m(new d() {
            @Override
            public void l(c.a.a.z.a.f inputEvent, float x, float y) {
                c.a.a.i.f.a("https://www.game-site.example/");
            }
        });
        e vkButton = new e(assets.getRegion("mainGui", "vk"));
        vkButton.m(new d() {
            @Override
            public void l(c.a.a.z.a.f inputEvent, float x, float y) {
                c.a.a.i.f.a("https://vk.com/example_page");
            }
        });
        e fbButton = new e(assets.getRegion("mainGui", "fb"));
        fbButton.m(new d() {
            @Override
            public void l(c.a.a.z.a.f inputEvent, float x, float y) {
                c.a.a.i.f.a("https://www.facebook.com/example_page");
            }
        });

        content.a1(wwwButton);
        content.a1(vkButton);
        content.a1(fbButton);
        content.A1();

        content.a1(privacyButton).e(3).z(25f);
        content.A1();

        languageGroup = new c.a.a.z.a.k.b_2<>();
        languageGroup.e(1);
        languageGroup.f(1);
        languageGroup.g(true);
        // The group gets all five buttons only after each exists, and before any N1 call below.
        languageGroup.b(new f[]{buttonEn, buttonDe, buttonFr, buttonRu, buttonNl});

        // Check current language.
        switch (progress.getLocale().toLowerCase()) {
            case "de", "de_de" -> buttonDe.N1();
            case "en", "en_en" -> buttonEn.N1();
            case "fr", "fr_fr" -> buttonFr.N1();
            case "ru", "ru_ru" -> buttonRu.N1();
            case "nl", "nl_nl" -> buttonNl.N1();
            default -> {
            }
        }

        // setDialogSize rewrites both button widths, so it has to run before setCancelText, which
        // sets them again for the two-button layout. 840 is 40 more than the dialog's starting
        // height.
        popup.setDialogSize(560f, 840f);
        popup.setCancelText(bundle.f("cancel"));
        popup.setConfirmText(bundle.f("ok"));
        popup.setCancelListener(new d() {
            @Override
            public void l(c.a.a.z.a.f inputEvent, float x, float y) {
                popup.hide();
            }
        });
        popup.setConfirmListener(new d() {
            @Override
            public void l(c.a.a.z.a.f inputEvent, float x, float y) {
                // If the value matches the saved locale, the listener only hides the popup, so
                // pressing OK without a new choice reloads nothing.
                if (!progress.getLocale().equals(languageGroup.d().A())) {
                    progress.setLocale(languageGroup.d().A());

                    // Reload the language bundle.
                    assets.unloadBundle("language");
                    assets.loadBundle("language", progress.getLocale());
                    assets.finishLoading();

                    // Rebuild this screen.
                    String previousScreen = screen.getClass().getName();
                    c.a.a.h game;
                    BaseScreen nextScreen;
                    // Only these three class names are rebuilt. On any other screen, such as
                    // ShopScreen or StatsScreen, the locale and bundle still change, but the
                    // current screen stays in place.
                    switch (previousScreen) {
                        case "nl.evtevel.biathlon2020.screen.DeckBuilderScreen" -> {
                            // As in HudPanel, the old screen's a() runs before the new screen is
                            // built and passed to the game.
                            screen.a();
                            game = (c.a.a.h) c.a.a.i.a.s();
                            nextScreen = new nl.evtevel.biathlon2020.screen.DeckBuilderScreen(progress, opponentManager, assets, platform, audio);
                            game.h(nextScreen);
                        }
                        case "nl.evtevel.biathlon2020.screen.UpgradeScreen" -> {
                            screen.a();
                            game = (c.a.a.h) c.a.a.i.a.s();
                            nextScreen = new nl.evtevel.biathlon2020.screen.UpgradeScreen(progress, opponentManager, assets, platform, audio);
                            game.h(nextScreen);
                        }
                        case "nl.evtevel.biathlon2020.screen.WorldScreen" -> {
                            screen.a();
                            game = (c.a.a.h) c.a.a.i.a.s();
                            nextScreen = new nl.evtevel.biathlon2020.screen.WorldScreen(progress, opponentManager, assets, platform, audio);
                            game.h(nextScreen);
                        }
                    }
                }

                // Runs on both paths, after any screen switch.
                popup.hide();
            }
        });
        popup.show();
    }

    /**
     * Up and down drawables get the same tint; the down drawable also fills field f, so the two
     * fields share one object.
     */
    private r createSettingsButton(String text) {
        com.badlogic.gdx.graphics.g2d.b_2 blackFont30 = assets.getFont("font-black-30");

        r.a_2 style = new r.a_2();
        style.p = blackFont30;

        // Up:
        i iconUp = new i(assets.getNinePatch("mainGui", "button"));
        iconUp.q().r(new c.a.a.v.b_2(0x2c9ae9ff));
        style.a = iconUp;

        i iconDown = new i(assets.getNinePatch("mainGui", "button"));
        iconDown.q().r(new c.a.a.v.b_2(0x2c9ae9ff));
        style.f = iconDown;
        style.b = iconDown;

        r button = new r(text, style);
        button.L1(true);

        return button;
    }

    /**
     * The up tint differs from the shared f and b drawable, whose tint matches the settings
     * buttons. The flag region fills p, and a second region object of the same image fills both q
     * and t.
     */
    private f createLanguageButton(String locale) {
        f.a_2 style = new f.a_2();

        i iconUp = new i(assets.getNinePatch("mainGui", "button"));
        iconUp.q().r(new c.a.a.v.b_2(0x1d70aaff));
        style.a = iconUp;

        i iconDown = new i(assets.getNinePatch("mainGui", "button"));
        iconDown.q().r(new c.a.a.v.b_2(0x2c9ae9ff));
        style.f = iconDown;
        style.b = iconDown;

        // Locale images.
        style.p = new l(assets.getRegion("mainGui", locale));
        style.q = style.t = new l(assets.getRegion("mainGui", locale));

        return new f(style);
    }
}
