/*
 * Builds a screen of eight paid skill upgrades and runs their purchase flow against GameProgress:
 * three speed ranges, heart rate, prone and standing accuracy, and prone and standing rate of
 * fire. Each upgrade has a cost field, a price badge and a button. A click on the button fills the
 * shared upgradePopup through showBuyDialog and hands it that upgrade's purchase listener. On
 * confirm, the listener checks the next coach's cap first and opens coachPopup if the level
 * exceeds it. It then checks money and opens shopPopup if there is too little; otherwise it
 * charges the cost, raises the skill, updates statusBar, and either recomputes the cost or marks
 * the upgrade as maxed. The cost fields are shared state: the dialog openers read them at click
 * time and the purchase listeners rewrite them.
 */
package nl.evtevel.biathlon2020.screen;

import c.a.a.y.j;
import c.a.a.z.a.k.q;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.OpponentManager;
import nl.evtevel.biathlon2020.data.ShootingCoaches;
import nl.evtevel.biathlon2020.data.SkiingCoaches;
import nl.evtevel.biathlon2020.hud.HudPanel;
import nl.evtevel.biathlon2020.hud.MainMenu;
import nl.evtevel.biathlon2020.hud.PopupDialog;

public class UpgradeScreen extends BaseScreen {

    /**
     * One popup serves every upgrade: showBuyDialog rebuilds its message area and replaces its
     * confirm listener each time it opens it, and the purchase listeners, closeListener and the
     * shop's cancel listener all hide it.
     */
    private final PopupDialog upgradePopup;
    /**
     * Shared by showShootingCoach and showSkiingCoach; whichever ran last decides its title and
     * text, and its confirm listener is always closeListener.
     */
    private final PopupDialog coachPopup;
    /**
     * Not final because buildShopPopup assigns it, and Java only allows final fields to be
     * assigned directly in a constructor or initialiser.
     */
    private PopupDialog shopPopup;
    /**
     * Shows the money total; every successful purchase pushes the new balance to it with setMoney.
     */
    private final HudPanel statusBar;

    /**
     * One button per upgrade, built by createUpgradeRow; a button gets its dialog-opening click
     * listener only if its skill was still under the cap when buildUpgradeContent ran.
     */
    private c.a.a.z.a.k.a_2 speed0to5Button;
    private c.a.a.z.a.k.a_2 speed5to10Button;
    private c.a.a.z.a.k.a_2 speed10to20Button;
    private c.a.a.z.a.k.a_2 heartRateButton;
    private c.a.a.z.a.k.a_2 proneAccuracyButton;
    private c.a.a.z.a.k.a_2 standingAccuracyButton;
    private c.a.a.z.a.k.a_2 proneFireButton;
    private c.a.a.z.a.k.a_2 standingFireButton;

    /**
     * Price badges from createPriceBadge. After a purchase, the listener either passes the new
     * cost to the badge's price label or gives the badge an improveMaxReached label.
     */
    private q speed0to5Row;
    private q speed5to10Row;
    private q speed10to20Row;
    private q heartRateRow;
    private q proneAccuracyRow;
    private q standingAccuracyRow;
    private q proneFireRow;
    private q standingFireRow;

    /**
     * Price of the next level of each upgrade. It is first computed in buildUpgradeContent and
     * recomputed by the matching purchase listener. The openers read it at click time, so the buy
     * dialog shows the price of the level actually being bought.
     */
    private int speed0to5Cost;
    private int speed5to10Cost;
    private int speed10to20Cost;
    private int heartRateCost;
    private int proneAccuracyCost;
    private int standingAccuracyCost;
    private int proneFireCost;
    private int standingFireCost;


    /**
     * Confirm handler for the speed 0-5 buy dialog. The coach cap is checked before money, so a
     * player at the cap sees the coach message even when short of money. With an example
     * next-coach skillCap of 10, a purchase at level 10 passes (10 > 10 is false) and lifts the
     * level to 11; the next attempt opens the coach popup.
     */
    private final c.a.a.z.a.l.d speed0to5Listener = new c.a.a.z.a.l.d() {
        public void l(c.a.a.z.a.f actor, float x, float y) {
            // the next skiing coach is needed before this level can be bought
            if (game.getSpeed0to5() > skiingCoaches.getSkiingCoach(game.getSkiingCoachLevel() + 1).skillCap) {
                showSkiingCoach();
            } else {
                // Equality is allowed, so a player can spend down to exactly zero.
                if (speed0to5Cost <= game.getMoney()) {
                    game.subtractMoney(speed0to5Cost);
                    game.addSpeed0to5(1);
                    // The balance is pushed to the HUD right after subtracting so the displayed
                    // money matches GameProgress.
                    statusBar.setMoney(game.getMoney());
                    // While the new level is 50 or less a next price exists; for example, level 3
                    // gives 35 + 3 * 65 = 230. Reaching level 51 leaves no price, and the badge
                    // receives an improveMaxReached label instead.
                    if (game.getSpeed0to5() <= 50) {
                        speed0to5Cost = (int)Math.round( 35 + game.getSpeed0to5() * 65.0);
                        ((c.a.a.z.a.k.h)speed0to5Row.L0(1)).O0(speed0to5Cost);
                    } else {
                        speed0to5Button.q();
                        speed0to5Row.o();
                        speed0to5Row.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
                    }
                    // The buy dialog closes after a successful purchase; clicking the tile again
                    // reopens it with the updated cost.
                    upgradePopup.hide();
                } else {
                    // With too little money the buy dialog is kept, and the shop popup is shown
                    // over it; the shop's cancel listener hides both.
                    upgradePopup.setOverlayVisible(false);
                    shopPopup.showOnTop();
                }
            }
        }
    };

    /**
     * Same gates, price formula and cap as speed0to5Listener, applied to the speed 5-10 skill and
     * its own cost field, badge and button.
     */
    private final c.a.a.z.a.l.d speed5to10Listener = new c.a.a.z.a.l.d() {
        public void l(c.a.a.z.a.f actor, float x, float y) {
            if (game.getSpeed5to10() > skiingCoaches.getSkiingCoach(game.getSkiingCoachLevel() + 1).skillCap) {
                showSkiingCoach();
            } else {
                if (speed5to10Cost <= game.getMoney()) {
                    game.subtractMoney(speed5to10Cost);
                    game.addSpeed5to10(1);
                    statusBar.setMoney(game.getMoney());
                    if (game.getSpeed5to10() <= 50) {
                        speed5to10Cost = (int)Math.round( 35 + game.getSpeed5to10() * 65.0);
                        ((c.a.a.z.a.k.h)speed5to10Row.L0(1)).O0(speed5to10Cost);
                    } else {
                        speed5to10Button.q();
                        speed5to10Row.o();
                        speed5to10Row.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
                    }
                    upgradePopup.hide();
                } else {
                    upgradePopup.setOverlayVisible(false);
                    shopPopup.showOnTop();
                }
            }
        }
    };

    /**
     * Same gates, price formula and cap as speed0to5Listener, applied to the speed 10-20 skill and
     * its own cost field, badge and button.
     */
    private final c.a.a.z.a.l.d speed10to20Listener = new c.a.a.z.a.l.d() {
        public void l(c.a.a.z.a.f actor, float x, float y) {
            if (game.getSpeed10to20() > skiingCoaches.getSkiingCoach(game.getSkiingCoachLevel() + 1).skillCap) {
                showSkiingCoach();
            } else {
                if (speed10to20Cost <= game.getMoney()) {
                    game.subtractMoney(speed10to20Cost);
                    game.addSpeed10to20(1);
                    statusBar.setMoney(game.getMoney());
                    if (game.getSpeed10to20() <= 50) {
                        speed10to20Cost = (int)Math.round( 35 + game.getSpeed10to20() * 65.0);
                        ((c.a.a.z.a.k.h) speed10to20Row.L0(1)).O0(speed10to20Cost);
                    } else {
                        speed10to20Button.q();
                        speed10to20Row.o();
                        speed10to20Row.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
                    }
                    upgradePopup.hide();
                } else {
                    upgradePopup.setOverlayVisible(false);
                    shopPopup.showOnTop();
                }
            }
        }
    };

    /**
     * Unlike the other listeners, this one moves the stat downward and checks the next skiing
     * coach's heartRateCap rather than its skillCap.
     */
    private final c.a.a.z.a.l.d heartRateListener = new c.a.a.z.a.l.d() {
        public void l(c.a.a.z.a.f actor, float x, float y) {
            // Heart rate is bought downward from 90, so the level being bought is 90 - heartRate +
            // 1. At heart rate 90 that is level 1; at 85 it is level 6. That level must not exceed
            // the next skiing coach's heartRateCap.
            if ((90-game.getHeartRate()+1) > skiingCoaches.getSkiingCoach(game.getSkiingCoachLevel()+1).heartRateCap) {
                showSkiingCoach();
            } else {
                if (heartRateCost <= game.getMoney()) {
                    game.subtractMoney(heartRateCost);
                    game.subtractHeartRate(1);
                    statusBar.setMoney(game.getMoney());
                    // Purchases continue while heart rate stays above 80, giving ten levels from
                    // 90. Buying at 85 leaves 84, and the next price is priceForLevel(7) = 5000;
                    // buying at 81 leaves 80, and the badge receives the improveMaxReached label.
                    if (game.getHeartRate() > 80) {
                        heartRateCost = priceForLevel(90 - game.getHeartRate() + 1);
                        ((c.a.a.z.a.k.h)heartRateRow.L0(1)).O0(heartRateCost);
                    } else {
                        heartRateButton.q();
                        heartRateRow.o();
                        heartRateRow.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
                    }
                    upgradePopup.hide();
                } else {
                    upgradePopup.setOverlayVisible(false);
                    shopPopup.showOnTop();
                }
            }
        }
    };

    /**
     * Same shape as the speed listeners, but gated by the next shooting coach's skillCap and
     * priced at 50 + level * 50.
     */
    private final c.a.a.z.a.l.d proneAccuracyListener = new c.a.a.z.a.l.d() {
        public void l(c.a.a.z.a.f actor, float x, float y) {
            // the next shooting coach is needed before this level can be bought
            if (game.getAccuracyProne() > shootingCoaches.getShootingCoach(game.getShootingCoachLevel() + 1).skillCap) {
                showShootingCoach();
            } else {
                if (proneAccuracyCost <= game.getMoney()) {
                    game.subtractMoney(proneAccuracyCost);
                    game.addAccuracyProne(1);
                    statusBar.setMoney(game.getMoney());
                    // At level 4 the next price is 50 + 4 * 50 = 250; at level 50 it is 2550. Past
                    // level 50 the badge gets the improveMaxReached label instead of a price.
                    if (game.getAccuracyProne() <= 50) {
                        proneAccuracyCost = (int) Math.round(50 + game.getAccuracyProne() * 50.0);
                        ((c.a.a.z.a.k.h)proneAccuracyRow.L0(1)).O0(proneAccuracyCost);
                    } else {
                        proneAccuracyButton.q();
                        proneAccuracyRow.o();
                        proneAccuracyRow.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
                    }
                    upgradePopup.hide();
                } else {
                    upgradePopup.setOverlayVisible(false);
                    shopPopup.showOnTop();
                }
            }
        }
    };

    /**
     * Same gate, price formula and cap as proneAccuracyListener, applied to standing accuracy.
     */
    private final c.a.a.z.a.l.d standingAccuracyListener = new c.a.a.z.a.l.d() {
        public void l(c.a.a.z.a.f actor, float x, float y) {
            if (game.getAccuracyStanding() > shootingCoaches.getShootingCoach(game.getShootingCoachLevel() + 1).skillCap) {
                showShootingCoach();
            } else {
                if (standingAccuracyCost <= game.getMoney()) {
                    game.subtractMoney(standingAccuracyCost);
                    game.addAccuracyStanding(1);
                    statusBar.setMoney(game.getMoney());
                    if (game.getAccuracyStanding() <= 50) {
                        standingAccuracyCost = (int) Math.round(50 + game.getAccuracyStanding() * 50.0);
                        ((c.a.a.z.a.k.h)standingAccuracyRow.L0(1)).O0(standingAccuracyCost);
                    } else {
                        standingAccuracyButton.q();
                        standingAccuracyRow.o();
                        standingAccuracyRow.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
                    }
                    upgradePopup.hide();
                } else {
                    upgradePopup.setOverlayVisible(false);
                    shopPopup.showOnTop();
                }
            }
        }
    };

    /**
     * Rate-of-fire handler, gated by the next shooting coach's skillCap. The price is 20 + level *
     * 40, so level 4 costs 180 and level 50 costs 2020.
     */
    private final c.a.a.z.a.l.d proneFireListener = new c.a.a.z.a.l.d() {
        public void l(c.a.a.z.a.f actor, float x, float y) {
            if (game.getFireRateProne() > shootingCoaches.getShootingCoach(game.getShootingCoachLevel() + 1).skillCap) {
                showShootingCoach();
            } else {
                if (proneFireCost <= game.getMoney()) {
                    game.subtractMoney(proneFireCost);
                    game.addFireRateProne(1);
                    statusBar.setMoney(game.getMoney());
                    if (game.getFireRateProne() <= 50) {
                        proneFireCost = (int) Math.round(20 + game.getFireRateProne() * 40.0);
                        ((c.a.a.z.a.k.h)proneFireRow.L0(1)).O0(proneFireCost);
                    } else {
                        proneFireButton.q();
                        proneFireRow.o();
                        proneFireRow.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
                    }
                    upgradePopup.hide();
                } else {
                    upgradePopup.setOverlayVisible(false);
                    shopPopup.showOnTop();
                }
            }
        }
    };

    /**
     * Same gate, price formula and cap as proneFireListener, applied to standing rate of fire.
     */
    private final c.a.a.z.a.l.d standingFireListener = new c.a.a.z.a.l.d() {
        public void l(c.a.a.z.a.f actor, float x, float y) {
            if (game.getFireRateStanding() > shootingCoaches.getShootingCoach(game.getShootingCoachLevel() + 1).skillCap) {
                showShootingCoach();
            } else {
                if (standingFireCost <= game.getMoney()) {
                    game.subtractMoney(standingFireCost);
                    game.addFireRateStanding(1);
                    statusBar.setMoney(game.getMoney());
                    if (game.getFireRateStanding() <= 50) {
                        standingFireCost = (int) Math.round(20 + game.getFireRateStanding() * 40.0);
                        ((c.a.a.z.a.k.h)standingFireRow.L0(1)).O0(standingFireCost);
                    } else {
                        standingFireButton.q();
                        standingFireRow.o();
                        standingFireRow.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
                    }
                    upgradePopup.hide();
                } else {
                    upgradePopup.setOverlayVisible(false);
                    shopPopup.showOnTop();
                }
            }
        }
    };

    // price of the next heart rate level
    private int priceForLevel(int level) {
        // Levels 1 to 10 map to a fixed table rising from 200 to 11500. Callers pass 90 -
        // heartRate + 1, so heart rate 90 is level 1 and heart rate 81 is level 10.
        switch(level) {
            case 1: return 200;
            case 2: return 550;
            case 3: return 1000;
            case 4: return 1600;
            case 5: return 2500;
            case 6: return 4000;
            case 7: return 5000;
            case 8: return 6500;
            case 9: return 8500;
            case 10: return 11500;
            // Any other level falls here and returns 10000 after passing "ERROR" and a message to
            // c.a.a.i.a.h. One such case is level 11 at build time, when heart rate is already 80;
            // the badge is then given the improveMaxReached label anyway.
            default: {
                c.a.a.i.a.h("ERROR", "price not found!");
                return 10000;
            }
        }
    }

    /**
     * Fonts are looked up once by name. blackFont26 backs labelStyle and the bold titles,
     * mediumFont the descriptive text, and blackFont30 only the cost heading in the buy dialog.
     */
    private final com.badlogic.gdx.graphics.g2d.b_2 mediumFont;
    private final com.badlogic.gdx.graphics.g2d.b_2 blackFont26;
    private final com.badlogic.gdx.graphics.g2d.b_2 blackFont30;
    /**
     * Shared style for every price label and improveMaxReached label.
     */
    private final c.a.a.z.a.k.h.a_2 labelStyle;
    /**
     * Confirm handler of coachPopup and cancel handler of upgradePopup. It hides upgradePopup and
     * calls t0(false) on coachPopup, so dismissing a coach message also closes the buy dialog
     * beneath it.
     */
    private final c.a.a.z.a.l.d closeListener;


    /**
     * The purchase listeners read the caps of the next coach level; the dialog openers read
     * heartRateDrop and speedBonus of the current level.
     */
    private final SkiingCoaches skiingCoaches;
    private final ShootingCoaches shootingCoaches;

    /**
     * The purchase listeners are field initialisers, and they read skiingCoaches, shootingCoaches,
     * shopPopup, coachPopup and closeListener only when a click happens. That is why those can be
     * assigned later in this constructor.
     */
    public UpgradeScreen(GameProgress game, OpponentManager opponents, GameAssets assets, PlatformBridge platform, j viewport) {
        super(game, opponents, assets, platform, viewport);
        // The language bundle must be stored in timer before anything reads text: the coach
        // tables, statusBar and every label in buildUpgradeContent take it.
        this.timer = assets.getBundle("language");

        this.clearColor.g(0.011764706f, 0.30980393f, 0.4117647f, 1.0f);

        this.mediumFont = assets.getFont("font-medium-22");
        this.blackFont26 = assets.getFont("font-black-26");
        this.blackFont30 = assets.getFont("font-black-30");

        this.labelStyle = new c.a.a.z.a.k.h.a_2(this.blackFont26, c.a.a.v.b_2.a);

        skiingCoaches = new SkiingCoaches(timer);
        shootingCoaches = new ShootingCoaches(timer);

        c.a.a.i.d.b(this.stage);
        this.upgradePopup = new PopupDialog(assets, this.stage.k0(), this.stage.h0(), "blue");

        // statusBar is given the same upgradePopup instance that the upgrade tiles use.
        this.statusBar = new HudPanel(assets, this, this.upgradePopup, game, opponents, platform, viewport, this.timer);

        MainMenu menu = new MainMenu(game, opponents, assets, platform, viewport, this, 3);

        q panel = new q();
        panel.Y0(true);
        panel.a1(this.statusBar).I(this.stage.k0());
        panel.A1();
        panel.Z0().g();
        panel.A1();
        panel.a1(menu);

        // buildUpgradeContent also assigns every cost, badge and button field, so those fields are
        // only usable from this point on.
        this.stage.T(buildUpgradeContent());
        this.stage.T(panel);
        this.stage.T(this.upgradePopup);


        this.coachPopup = new PopupDialog(assets, this.stage.k0(), this.stage.h0(), "orange");
        // The coach popup and the shop popup are given the same 560 by 460 size.
        this.coachPopup.setDialogSize(560, 460);

        this.stage.T(this.coachPopup);

        buildShopPopup();

        this.closeListener = new c.a.a.z.a.l.d() {
            public void l(c.a.a.z.a.f actor, float x, float y) {
                upgradePopup.hide();
                coachPopup.t0(false);
            }
        };

    }


    /**
     * Builds one upgrade tile: banner, subBanner, the icon region at the given size and the
     * supplied price badge, stacked in a table that becomes the content of a new button. It
     * attaches no click listener; buildUpgradeContent does that. The heart-rate tile passes an
     * empty subBanner, which still gets a label here.
     */
    private c.a.a.z.a.k.a_2 createUpgradeRow(String banner, String subBanner, String icon, float iconWidth, float iconHeight, q coinRow, c.a.a.v.b_2 onColor, c.a.a.v.b_2 offColor) {
        q table = new q();
        c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(banner, new c.a.a.z.a.k.h.a_2(this.blackFont26, c.a.a.v.b_2.a));
        label.I0(1);
        c.a.a.z.a.k.h subLabel = new c.a.a.z.a.k.h(subBanner, new c.a.a.z.a.k.h.a_2(this.mediumFont, c.a.a.v.b_2.a));
        subLabel.I0(1);
        c.a.a.z.a.k.e skillIcon = new c.a.a.z.a.k.e(this.level.getRegion("mainGui", icon));

        table.a1(label);
        table.A1();
        table.a1(subLabel);
        table.A1();
        table.a1(skillIcon).I(iconWidth).o(iconHeight).z(15);
        table.A1();
        table.a1(coinRow).z(15);

        // The "button" nine-patch is wrapped twice so each copy can take its own colour: the
        // onColor copy goes into style field a, and the offColor copy into fields f and b.
        c.a.a.z.a.k.a_2.b_2 buttonStyle = new c.a.a.z.a.k.a_2.b_2();
        c.a.a.z.a.l.i imageUp = new c.a.a.z.a.l.i(this.level.getNinePatch("mainGui", "button"));

        imageUp.q().r(onColor);
        buttonStyle.a = imageUp;
        c.a.a.z.a.l.i imageDown = new c.a.a.z.a.l.i(this.level.getNinePatch("mainGui", "button"));
        imageDown.q().r(offColor);
        buttonStyle.f = imageDown;
        buttonStyle.b = imageDown;

        c.a.a.z.a.k.a_2 button = new c.a.a.z.a.k.a_2(buttonStyle);
        button.L1(true);
        button.a1(table).I(200).o(160).s(20);

        return button;
    }

    /**
     * Computes each upgrade's cost from the saved level, builds its badge and tile, and attaches
     * the dialog opener only while the level is under its cap; otherwise the badge receives the
     * improveMaxReached label. These price formulas and caps must match the ones in the purchase
     * listeners, or the first price shown would differ from later ones.
     */
    private q buildUpgradeContent() {
        q content = new q();

        c.a.a.v.b_2 onColor = new c.a.a.v.b_2(0x1a669aff);
        c.a.a.v.b_2 offColor = new c.a.a.v.b_2(0x2c9ae9ff);

        // The same speed price, 35 + level * 65, is used for all three ranges, so at level 0 the
        // first purchase costs 35.
        speed0to5Cost = (int)Math.round( 35 + game.getSpeed0to5() * 65.0);
        speed0to5Row = createPriceBadge(speed0to5Cost);
        speed0to5Button = createUpgradeRow(timer.get("improveSpeed"), timer.get("improveSpeed0to5"), "speed", 77, 70, speed0to5Row, onColor, offColor);
        if (game.getSpeed0to5() <= 50) {
            speed0to5Button.m(new c.a.a.z.a.l.d() {
                public void l(c.a.a.z.a.f actor, float x, float y) {
                    // The dialog text shows the speed before and after the purchase as 18.98 +
                    // level * 0.02, so level 1 reads 19.00 going to 19.02; the 5-10 and 10-20
                    // ranges use 16.98 and 14.98 as their bases.
                    showBuyDialog(timer.get("improveSpeed"), timer.get("improveSpeed0to5"), timer.format("improveYourSpeed", 18.98 + game.getSpeed0to5() * 0.02, 18.98 + (game.getSpeed0to5() + 1) * 0.02) + timer.get("improveSpeed0to5"), "speed", speed0to5Cost, speed0to5Listener);
                }
            });
        } else {
            speed0to5Row.o();
            speed0to5Row.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
        }

        speed5to10Cost = (int)Math.round( 35 + game.getSpeed5to10() * 65.0);
        speed5to10Row = createPriceBadge(speed5to10Cost);
        speed5to10Button = createUpgradeRow(timer.get("improveSpeed"), timer.get("improveSpeed5to10"), "speed", 77, 70, speed5to10Row, onColor, offColor);
        if (game.getSpeed5to10() <= 50) {
            speed5to10Button.m(new c.a.a.z.a.l.d() {
                public void l(c.a.a.z.a.f actor, float x, float y) {
                    showBuyDialog(timer.get("improveSpeed"), timer.get("improveSpeed5to10"), timer.format("improveYourSpeed", 16.98 + game.getSpeed5to10() * 0.02, 16.98 + (game.getSpeed5to10() + 1) * 0.02) + timer.get("improveSpeed5to10"), "speed", speed5to10Cost, speed5to10Listener);
                }
            });
        } else {
            speed5to10Row.o();
            speed5to10Row.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
        }

        speed10to20Cost = (int)Math.round( 35 + game.getSpeed10to20() * 65.0);
        speed10to20Row = createPriceBadge(speed10to20Cost);
        speed10to20Button = createUpgradeRow(timer.get("improveSpeed"), timer.get("improveSpeed10to20"), "speed", 77, 70, speed10to20Row, onColor, offColor);
        if (game.getSpeed10to20() <= 50) {
            speed10to20Button.m(new c.a.a.z.a.l.d() {
                public void l(c.a.a.z.a.f actor, float x, float y) {
                    showBuyDialog(timer.get("improveSpeed"), timer.get("improveSpeed10to20"), timer.format("improveYourSpeed", 14.98 + game.getSpeed10to20() * 0.02, 14.98 + (game.getSpeed10to20() + 1) * 0.02) + timer.get("improveSpeed10to20"), "speed", speed10to20Cost, speed10to20Listener);
                }
            });
        } else {
            speed10to20Row.o();
            speed10to20Row.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
        }

        // At heart rate 90 this is priceForLevel(1) = 200. The cost is computed before the cap
        // check, so a rate already at 80 asks for level 11 and takes the default branch.
        heartRateCost = priceForLevel(90-game.getHeartRate()+1);
        heartRateRow = createPriceBadge(heartRateCost);
        heartRateButton = createUpgradeRow(timer.get("improveHearRate"), "", "heart", 80, 70, heartRateRow, onColor, offColor);
        // Heart rate is capped from below: the opener is attached only while the rate is above 80.
        if (game.getHeartRate() > 80) {
            heartRateButton.m(new c.a.a.z.a.l.d() {
                public void l(c.a.a.z.a.f actor, float x, float y) {
                    // The shown heart rate subtracts the current skiing coach's speed,
                    // while the purchase limit uses the next coach.
                    showBuyDialog(timer.get("improveHearRate"), "", timer.format("improveYourHearRate", game.getHeartRate() - skiingCoaches.getSkiingCoach(game.getSkiingCoachLevel()).heartRateDrop, (game.getHeartRate()-1 - skiingCoaches.getSkiingCoach(game.getSkiingCoachLevel()).heartRateDrop)), "heart", heartRateCost, heartRateListener);
                }
            });
        } else {
            heartRateRow.o();
            heartRateRow.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
        }

        // The accuracy price is 50 + level * 50, so level 0 costs 50.
        proneAccuracyCost = (int)Math.round(50 + game.getAccuracyProne() * 50.0);
        proneAccuracyRow = createPriceBadge(proneAccuracyCost);
        proneAccuracyButton = createUpgradeRow(timer.get("improveAccuracy"), timer.get("improveProne"), "accuracy", 70, 70, proneAccuracyRow, onColor, offColor);
        if (game.getAccuracyProne() <= 50) {
            proneAccuracyButton.m(new c.a.a.z.a.l.d() {
                public void l(c.a.a.z.a.f actor, float x, float y) {
                    // Prone accuracy is shown as 49.7 + level * 0.3, so level 1 reads 50.0 going
                    // to 50.3; standing uses 44.7, giving 45.0 at level 1.
                    showBuyDialog(timer.get("improveAccuracy"), timer.get("improveProne"), timer.format("improveYourAccuracy", (49.7 + game.getAccuracyProne() * 0.3), (49.7 + (game.getAccuracyProne()+1) * 0.3)) + timer.get("improveProne"), "accuracy", proneAccuracyCost, proneAccuracyListener);
                }
            });
        } else {
            proneAccuracyRow.o();
            proneAccuracyRow.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
        }

        standingAccuracyCost = (int)Math.round(50 + game.getAccuracyStanding() * 50.0);
        standingAccuracyRow = createPriceBadge(standingAccuracyCost);
        standingAccuracyButton = createUpgradeRow(timer.get("improveAccuracy"), timer.get("improveStanding"), "accuracy", 70, 70, standingAccuracyRow, onColor, offColor);
        if (game.getAccuracyStanding() <= 50) {
            standingAccuracyButton.m(new c.a.a.z.a.l.d() {
                public void l(c.a.a.z.a.f actor, float x, float y) {
                    showBuyDialog(timer.get("improveAccuracy"), timer.get("improveStanding"), timer.format("improveYourAccuracy", (44.7 + game.getAccuracyStanding() * 0.3), (44.7 + (game.getAccuracyStanding()+1) * 0.3)) + timer.get("improveStanding"), "accuracy", standingAccuracyCost, standingAccuracyListener);
                }
            });
        } else {
            standingAccuracyRow.o();
            standingAccuracyRow.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
        }

        // The rate-of-fire price is 20 + level * 40, so level 0 costs 20.
        proneFireCost = (int)Math.round(20 + game.getFireRateProne() * 40.0);
        proneFireRow = createPriceBadge(proneFireCost);
        proneFireButton = createUpgradeRow(timer.get("improveRateOfFire"), timer.get("improveProne"), "gun", 104, 70, proneFireRow, onColor, offColor);
        if (game.getFireRateProne() <= 50) {
            proneFireButton.m(new c.a.a.z.a.l.d() {
                public void l(c.a.a.z.a.f actor, float x, float y) {
                    // Rate of fire falls by 0.1 per level, less the current shooting coach's
                    // speedBonus. Prone level 1 with a bonus of 0 shows 10.0. Standing uses
                    // 11.1 as its base.
                    showBuyDialog(timer.get("improveRateOfFire"), timer.get("improveProne"), timer.format("improveYourRateOfFire", (10.1 - game.getFireRateProne() * 0.1 - shootingCoaches.getShootingCoach(game.getShootingCoachLevel()).speedBonus), (10.1 - (game.getFireRateProne()+1) * 0.1 - shootingCoaches.getShootingCoach(game.getShootingCoachLevel()).speedBonus)) + timer.get("improveProne"), "gun", proneFireCost, proneFireListener);
                }
            });
        } else {
            proneFireRow.o();
            proneFireRow.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
        }

        standingFireCost = (int)Math.round(20 + game.getFireRateStanding() * 40.0);
        standingFireRow = createPriceBadge(standingFireCost);
        standingFireButton = createUpgradeRow(timer.get("improveRateOfFire"), timer.get("improveStanding"), "gun", 104, 70, standingFireRow, onColor, offColor);
        if (game.getFireRateStanding() <= 50) {
            standingFireButton.m(new c.a.a.z.a.l.d() {
                public void l(c.a.a.z.a.f actor, float x, float y) {
                    showBuyDialog(timer.get("improveRateOfFire"), timer.get("improveStanding"), timer.format("improveYourRateOfFire", (11.1 - game.getFireRateStanding() * 0.1 - shootingCoaches.getShootingCoach(game.getShootingCoachLevel()).speedBonus), (11.1 - (game.getFireRateStanding()+1) * 0.1 - shootingCoaches.getShootingCoach(game.getShootingCoachLevel()).speedBonus)) + timer.get("improveStanding"), "gun", standingFireCost, standingFireListener);
                }
            });
        } else {
            standingFireRow.o();
            standingFireRow.a1(new c.a.a.z.a.k.h(timer.get("improveMaxReached"), labelStyle));
        }


        // The tiles are added in pairs with A1 between the pairs: speed 0-5 and 5-10, then speed
        // 10-20 and heart rate, then prone and standing accuracy, then prone and standing rate of
        // fire.
        content.Y0(true);
        content.j1().t(10, 10, 10, 10);

        content.a1(speed0to5Button);
        content.a1(speed5to10Button);
        content.A1();
        content.a1(speed10to20Button);
        content.a1(heartRateButton);
        content.A1();
        content.a1(proneAccuracyButton);
        content.a1(standingAccuracyButton);
        content.A1();
        content.a1(proneFireButton);
        content.a1(standingFireButton);
        content.w0(30);

        return content;
    }

    /**
     * Builds the popup shown when a purchase lacks money: a large coin image, the noBMCoinsText
     * message, a cancel button and a shop button. It must run inside the constructor because it
     * assigns shopPopup.
     */
    private void buildShopPopup() {
        this.shopPopup = new PopupDialog(this.level, this.stage.k0(), this.stage.h0(), "orange");
        this.shopPopup.setDialogSize(560, 460);

        this.shopPopup.setTitle(timer.get("noBMCoins"));
        q content = this.shopPopup.getMessageArea();

        c.a.a.z.a.k.e coin = new c.a.a.z.a.k.e(this.level.getRegion("mainGui", "bmBig"));
        content.a1(coin).w(40);
        content.A1();
        c.a.a.z.a.k.h text = new c.a.a.z.a.k.h(timer.get("noBMCoinsText"), new c.a.a.z.a.k.h.a_2(this.mediumFont, c.a.a.v.b_2.a));
        text.I0(1);
        content.a1(text);

        this.shopPopup.setCancelText(timer.get("cancel"));
        this.shopPopup.setConfirmText(timer.get("shop"));

        // Cancel hides the buy dialog as well as this popup, leaving only the upgrade grid.
        this.shopPopup.setCancelListener(new c.a.a.z.a.l.d() {
            public void l(c.a.a.z.a.f actor, float x, float y) {
                upgradePopup.hide();
                shopPopup.t0(false);
            }
        });
        // Confirm calls this screen's a(). It then builds a new ShopScreen from this screen's
        // game, opponents, level, manager and purchaseManager fields, and passes it to h on
        // c.a.a.i.a.s() cast to c.a.a.h.
        this.shopPopup.setConfirmListener(new c.a.a.z.a.l.d() {
            public void l(c.a.a.z.a.f actor, float x, float y) {
                a();
                ((c.a.a.h)c.a.a.i.a.s()).h(new ShopScreen(game, opponents, level, manager, purchaseManager));
            }
        });
        this.stage.T(this.shopPopup);
    }

    /**
     * The price label must stay the second element added: the purchase listeners call L0(1) on the
     * badge and cast the result to c.a.a.z.a.k.h to pass it the new cost.
     */
    private q createPriceBadge(int price) {
        c.a.a.z.a.k.e coin = new c.a.a.z.a.k.e(this.level.getRegion("mainGui", "bm"));
        q badge = new q();
        badge.a1(coin).I(45).o(45);
        badge.a1(new c.a.a.z.a.k.h(Integer.toString(price), this.labelStyle)).x(10);

        return badge;
    }

    /**
     * Rebuilds the shared upgradePopup for one upgrade and shows it. The cost argument is only
     * displayed; the charge itself is made by buttonListener from its cost field, which the opener
     * read at the same click.
     */
    private void showBuyDialog(String title, String subTitle, String text, String icon, int cost, c.a.a.z.a.l.d buttonListener) {
        this.upgradePopup.setTitle(title);
        q contents = this.upgradePopup.getMessageArea();
        contents.o();

        float topPadding = 0;

        // An empty subTitle, which the heart-rate opener passes, skips the subtitle row and leaves
        // the icon with no top padding; any other subtitle gives the icon 20.
        if (!subTitle.equals("")) {
            c.a.a.z.a.k.h subTitleLabel = new c.a.a.z.a.k.h(subTitle, new c.a.a.z.a.k.h.a_2(this.blackFont26, c.a.a.v.b_2.a));
            subTitleLabel.I0(1);
            contents.a1(subTitleLabel);
            contents.A1();
            topPadding = 20;
        }

        c.a.a.z.a.k.e image = new c.a.a.z.a.k.e(this.level.getRegion("mainGui", icon));
        contents.a1(image).h().z(topPadding).w(20);
        contents.A1();
        c.a.a.z.a.k.h.a_2 style = new c.a.a.z.a.k.h.a_2(this.mediumFont, c.a.a.v.b_2.a);
        c.a.a.z.a.k.h question = new c.a.a.z.a.k.h(text, style);
        question.I0(1);
        contents.a1(question);
        contents.A1();
        contents.a1(new c.a.a.z.a.k.h(this.timer.get("cost"), new c.a.a.z.a.k.h.a_2(this.blackFont30, c.a.a.v.b_2.a))).z(20).w(20).g().q().b();
        contents.A1();
        c.a.a.z.a.k.e coin = new c.a.a.z.a.k.e(this.level.getRegion("mainGui", "bm"));
        c.a.a.z.a.k.h costLabel = new c.a.a.z.a.k.h(Integer.toString(cost), new c.a.a.z.a.k.h.a_2(this.blackFont26, c.a.a.v.b_2.a));
        q costContents = new q();
        costContents.a1(coin);
        costContents.a1(costLabel).x(10);
        contents.a1(costContents).q();
        this.upgradePopup.setCancelText(this.timer.get("cancel"));
        this.upgradePopup.setConfirmText(this.timer.get("buy"));

        // The confirm listener is replaced on every call, so Buy always runs the purchase listener
        // of the tile clicked last.
        this.upgradePopup.setConfirmListener(buttonListener);
        this.upgradePopup.setCancelListener(this.closeListener);
        this.upgradePopup.show();
    }

    /**
     * Shown by the accuracy and rate-of-fire listeners when the current level exceeds the next
     * shooting coach's skillCap. It opens on top of the still-open buy dialog.
     */
    private void showShootingCoach() {
        this.coachPopup.setTitle(this.timer.get("shootingCoach"));
        q contents = this.coachPopup.getMessageArea();
        contents.o();

        c.a.a.z.a.k.e image = new c.a.a.z.a.k.e(this.level.getRegion("mainGui", "coach"));
        contents.a1(image).h().w(20);
        contents.A1();

        c.a.a.z.a.k.h.a_2 style = new c.a.a.z.a.k.h.a_2(this.mediumFont, c.a.a.v.b_2.a);

        // Only a next coach level below 5 gets text: coach level 0 reads shootingCoachText1 and
        // level 3 reads shootingCoachText4. From level 4 on, only the image is shown.
        if (game.getShootingCoachLevel()+1 < 5) {
            c.a.a.z.a.k.h text = new c.a.a.z.a.k.h(timer.get("shootingCoachText" + (game.getShootingCoachLevel() + 1)), style);
            text.I0(1);
            contents.a1(text);
        }
        contents.A1();

        contents.Z0().g();

        // The cancel text is set to an empty string and confirm is bound to closeListener, so OK
        // dismisses this popup and the buy dialog together.
        this.coachPopup.setCancelText("");
        this.coachPopup.setConfirmText(this.timer.get("ok"));

        this.coachPopup.setConfirmListener(this.closeListener);
        this.coachPopup.showOnTop();
    }

    /**
     * Same layout and closing behaviour as showShootingCoach. It is used by the three speed
     * listeners and the heart-rate listener, with the skiingCoach title and skiingCoachText keys.
     */
    private void showSkiingCoach() {
        this.coachPopup.setTitle(this.timer.get("skiingCoach"));
        q contents = this.coachPopup.getMessageArea();
        contents.o();

        c.a.a.z.a.k.e image = new c.a.a.z.a.k.e(this.level.getRegion("mainGui", "coach"));
        contents.a1(image).h().w(20);
        contents.A1();

        c.a.a.z.a.k.h.a_2 style = new c.a.a.z.a.k.h.a_2(this.mediumFont, c.a.a.v.b_2.a);
        if (game.getSkiingCoachLevel()+1 < 5) {
            c.a.a.z.a.k.h text = new c.a.a.z.a.k.h(timer.get("skiingCoachText" + (game.getSkiingCoachLevel() + 1)), style);
            text.I0(1);
            contents.a1(text);
        }
        contents.A1();

        contents.Z0().g();

        this.coachPopup.setCancelText("");
        this.coachPopup.setConfirmText(this.timer.get("ok"));

        this.coachPopup.setConfirmListener(this.closeListener);
        this.coachPopup.showOnTop();
    }

}
