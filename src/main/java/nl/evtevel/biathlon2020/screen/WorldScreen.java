/*
 * Runs the world-map hub between races. The constructor first settles the saved GameProgress:
 * season rollover, one-time save migrations, season-end promotion or relegation, and analytics
 * reports. It then lays out a scrolling map with a top panel and places event cards for races,
 * championships, upgrades and rewards. Each card pairs an Indicator in eventCards with an
 * IconPointer in mapGroup; its listener fills the shared mainPopup, and on confirm it either
 * changes GameProgress and rebuilds that card category, or disposes this screen and builds the
 * next one. Shared state (level2, race, distance, position and the pending-result flags) is set in
 * the constructor and read later by the listeners and dialogs.
 */
package nl.evtevel.biathlon2020.screen;

import c.a.a.z.a.k.q;
import c.a.a.z.a.k.r;
import c.a.a.z.a.k.s;

import java.util.ArrayList;
import java.util.List;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.data.Athlete;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.HappinessFactory;
import nl.evtevel.biathlon2020.data.ItemCatalog;
import nl.evtevel.biathlon2020.data.OpponentManager;
import nl.evtevel.biathlon2020.data.PhysioFactory;
import nl.evtevel.biathlon2020.data.RaceDistances;
import nl.evtevel.biathlon2020.data.Seasons;
import nl.evtevel.biathlon2020.data.ShootingCoaches;
import nl.evtevel.biathlon2020.data.ShootingEquipments;
import nl.evtevel.biathlon2020.data.ShootingTables;
import nl.evtevel.biathlon2020.data.SkiingCoaches;
import nl.evtevel.biathlon2020.data.SkiingEquipments;
import nl.evtevel.biathlon2020.data.TournamentFactory;
import nl.evtevel.biathlon2020.hud.HudPanel;
import nl.evtevel.biathlon2020.hud.Indicator;
import nl.evtevel.biathlon2020.hud.IconPointer;
import nl.evtevel.biathlon2020.hud.MainMenu;
import nl.evtevel.biathlon2020.hud.PopupDialog;

/**
 * Fields game, opponents, level, manager, purchaseManager, timer, stage and clearColor are not
 * declared here, so they come from BaseScreen. level is the GameAssets source for regions,
 * nine-patches and bundles. game, opponents, level, manager and purchaseManager are handed on in
 * that order to every screen this one opens.
 */
public class WorldScreen extends BaseScreen {
    /**
     * Builds the overlay column that the constructor puts on the stage, in this order: the
     * HudPanel, a store badge, an optional premium-pack banner, the season name, the player's
     * standing line and the MainMenu. It reads position and level2, so the constructor calls it
     * only after both are set. It also assigns the hud field, which every purchase handler later
     * refreshes with setMoney and setFame.
     */
    private q buildTopPanel() {
        c.a.a.z.a.k.h.a_2 mainLabel = new c.a.a.z.a.k.h.a_2();
        mainLabel.b = c.a.a.v.b_2.a;
        mainLabel.a = mediumFont;
        // hud is assigned here and not in a field initializer because HudPanel takes mainPopup and
        // timer. timer is set at the top of the constructor, and mainPopup just before this method
        // is called.
        hud = new HudPanel(level, this, mainPopup,
                game, opponents, manager, purchaseManager, timer);
        MainMenu mainMenu = new MainMenu(game, opponents, level, manager, purchaseManager, this, 2);
        r.a_2 raceStyle = new r.a_2();
        c.a.a.z.a.l.i race = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        race.e(20);
        race.j(20);
        race.f(0);
        race.l(0);
        race.q().r(new c.a.a.v.b_2(493923071));
        raceStyle.a = race;
        raceStyle.p = mediumFont;
        raceStyle.q = c.a.a.v.b_2.a;
        r raceLabel = new r(level2.nameKey, raceStyle);
        r lastRaceLabel;
        // The standing line is rank (position + 1), name and season points. The last race's points
        // are appended only when lastRace is nonzero and the season has moved past tournament 0,
        // race 0. The | and & here do not short-circuit, so every getter in the test is called.
        // Example: position 4, name Ann, 120 points and lastRace 15 at tournament 1 give "5.  Ann
        // 120 (+15)". The same values at tournament 0, race 0 give "5.  Ann  120".
        if (game.getLastRace() == 0 | (game.getTournament() == 0 & game.getRace() == 0)) {
            lastRaceLabel = new r((position+1) + ".  " + game.getName() + "  " + game.getSeasonPoints(), raceStyle);
        } else {
            // Positive gains get an explicit plus sign. A loss such as -3 falls to the else branch
            // and prints as "(-3)", because the int already carries its minus sign.
            if (game.getLastRace() > 0) {
                lastRaceLabel = new r((position+1) + ".  " + game.getName() + "  " + game.getSeasonPoints() + " (+" + game.getLastRace() + ")", raceStyle);
            } else {
                lastRaceLabel = new r((position+1) + ".  " + game.getName() + "  " + game.getSeasonPoints() + " (" + game.getLastRace() + ")", raceStyle);
            }
        }

        q menu = new q();
        menu.Y0(true);
        menu.a1(hud).I(stage.k0());
        menu.A1();
        // The store badge is built from the mainGui region BM22 on a tinted copy of the shared
        // button nine-patch. The handler attached below is its only behaviour.
        c.a.a.z.a.b_2 itemBuy = new c.a.a.z.a.k.e(level.getRegion("mainGui", "BM22"));
        itemBuy.l0(15f, 15f);
        c.a.a.z.a.k.a_2.b_2 bigBuyNumber = new c.a.a.z.a.k.a_2.b_2();
        c.a.a.z.a.l.i bg3 = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        bg3.e(100);
        bg3.j(15);
        bg3.f(0);
        bg3.l(0);
        bg3.q().r(new c.a.a.v.b_2(-11184641));
        bigBuyNumber.a = bg3;
        c.a.a.z.a.k.a_2 levelNumber = new c.a.a.z.a.k.a_2(bigBuyNumber);
        levelNumber.B0(itemBuy);
        levelNumber.k(c.a.a.z.a.j.a_2.p(1, c.a.a.z.a.j.a_2.x(c.a.a.z.a.j.a_2.c(0f, 1f), c.a.a.z.a.j.a_2.c(1f, 1f), c.a.a.z.a.j.a_2.g(1f))));
        menu.a1(levelNumber).o(86).I(86).z(10).y(20).A();
        menu.A1();
        // The handler on the store badge calls manager.openAppStore() and changes no game state.
        levelNumber.m(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                manager.openAppStore();
            }
        });
        // The banner appears when any of three packs is due: pack 1 from level 1, pack 2 from
        // level 6 and pack 3 from level 11, each only while it is neither bought nor already
        // shown. Nothing in this method sets the shown flags. Example: at level 7 with pack 1
        // bought and pack 2 untouched, the second clause holds and the banner offers pack 2. At
        // level 0 no clause can hold.
        if ((game.getLevel() >= 1 && !game.isPremiumPack1Bought() && !game.isPremiumPack1Shown()) ||
        (game.getLevel() >= 6 && !game.isPremiumPack2Bought() && !game.isPremiumPack2Shown()) ||
        (game.getLevel() >= 11 && !game.isPremiumPack3Bought() && !game.isPremiumPack3Shown())) {

            c.a.a.z.a.b_2 itemBuy1 = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm-fame-cards-icon"));
            itemBuy1.l0(15f, 10f);
            r.a_2 bigBuyNumber1 = new r.a_2();
            c.a.a.z.a.l.i bg4 = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
            bg4.e(100);
            bg4.j(15);
            bg4.f(0);
            bg4.l(0);
            bg4.q().r(new c.a.a.v.b_2(748706559));
            bigBuyNumber1.a = bg4;
            bigBuyNumber1.p = mediumFont;
            bigBuyNumber1.q = c.a.a.v.b_2.a;
            // The banner names the first pack on offer by the test above.
            int pack = (game.getLevel() >= 1 && !game.isPremiumPack1Bought() && !game.isPremiumPack1Shown()) ? 1
                    : (game.getLevel() >= 6 && !game.isPremiumPack2Bought() && !game.isPremiumPack2Shown()) ? 2 : 3;
            // The banner text is the newPremiumPack string filled with a title looked up by a key
            // built through concatenation; pack 3 gives the key premiumPack3Title.
            r levelNumber1 = new r(timer.e("newPremiumPack", timer.f("premiumPack" + pack + "Title")), bigBuyNumber1);
            levelNumber1.B0(itemBuy1);
            levelNumber1.k(c.a.a.z.a.j.a_2.p(1, c.a.a.z.a.j.a_2.x(c.a.a.z.a.j.a_2.c(0f, 1f), c.a.a.z.a.j.a_2.c(1f, 1f), c.a.a.z.a.j.a_2.g(1f))));
            menu.a1(levelNumber1).o(80);
            menu.A1();
        }

        // After the optional banner the entries follow in a fixed order: the entry from Z0(), the
        // season name label, the standing line, and last the MainMenu.
        menu.Z0().g();
        menu.A1();
        menu.a1(raceLabel).w(10);
        menu.A1();
        menu.a1(lastRaceLabel).w(-30);
        menu.A1();
        menu.a1(mainMenu);
        return menu;
    }

    /**
     * One dialog is shared by every card listener, the season dialogs, the rate prompt and the
     * purchase receipt. Each caller refills it through fillPopup or showInfoPopup and rebinds its
     * confirm handler (and usually cancel), so the handlers set last decide what its buttons do.
     */
    private final PopupDialog mainPopup;
    /**
     * The two warning dialogs are built once in the constructor. They are shown over mainPopup
     * after its overlay is switched off, and their cancel handlers hide mainPopup as well.
     */
    private PopupDialog noCoinsPopup;
    private PopupDialog noDeckPopup;

    /**
     * Indicators for every card currently placed. layoutEventCards walks this list, so a bought or
     * collected card's indicator is removed from it before any replacement card is added.
     */
    private final List<Indicator> eventCards = new ArrayList<Indicator>();
    private HudPanel hud;
    /**
     * languageGroup and nicknameField are assigned only by showIntro and read only by that
     * dialog's confirm handler; on other paths they stay null.
     */
    private c.a.a.z.a.k.b_2<c.a.a.z.a.k.f> languageGroup;
    private s nicknameField;
    /**
     * Holds the three world-map pieces and every IconPointer that addEventCards adds through B0.
     * mapGroup itself is handed to mapScroll, while Indicators go to the stage through T.
     */
    private final c.a.a.z.a.e mapGroup = new c.a.a.z.a.e();
    /**
     * Opens the regular season race dialog for the current tournament. Unlike the championship and
     * challenge listeners, it does not reassign race or distance: the race started is the one the
     * constructor looked up from level2.stageTargets and game.getRace(). The reward row shows only
     * the coin range. Confirming needs a complete deck and clears the challenge flag and
     * championship type before the screen switch.
     */
    private final c.a.a.z.a.l.d seasonRaceListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            q dialogTable = new q();
            c.a.a.z.a.k.h.a_2 labelStyle2 = new c.a.a.z.a.k.h.a_2(mediumFont, new c.a.a.v.b_2(37903615));
            c.a.a.z.a.k.h.a_2 labelStyle3 = new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a);

            // Slots holding -1 are skipped. The stage at getRace gets the heavier style. Type
            // 1 adds the individual line, type 2 the pursuit line, and any other type adds
            // nothing.
            for (int i=0;i<race.nextStages.length;i++) {
                if (race.nextStages[i] != -1) {
                    RaceDistances.Distance race3 = distanceTable.getDistance(race.nextStages[i]);
                    c.a.a.z.a.k.h distanceName;
                    if (game.getRace() == i) {
                        distanceName = new c.a.a.z.a.k.h(race3.nameKey, labelStyle3);
                    } else {
                        distanceName = new c.a.a.z.a.k.h(race3.nameKey, labelStyle2);
                    }
                    if (race3.type == 1) {
                        distanceName.N0(distanceName.G0() + "\n" + timer.f("distanceIndividual"));
                    }
                    if (race3.type == 2) {
                        distanceName.N0(distanceName.G0() + "\n" + timer.f("distancePursuit"));
                    }

                    distanceName.I0(1);
                    dialogTable.a1(distanceName).c().w(5);
                    dialogTable.A1();
                }
            }
            // The reward range runs from raceReward to raceReward + round(2 × raceReward ×
            // rankPoints(1) / 60). With raceReward 30 and rankPoints(1) 15 that is 30 + round(900
            // / 60) = 45, shown as "30-45".
            int timePond = level2.raceReward + (int)Math.round((double) (2 * level2.raceReward) * ShootingTables.rankPoints(1) / 60.0);
            c.a.a.z.a.k.h pondPoint = new c.a.a.z.a.k.h(level2.raceReward + "-" + timePond, new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e pond = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            q datePond = new q();
            datePond.a1(pond);
            datePond.a1(pondPoint).q().x(10);
            // The subtitle stacks the season's name key over the tournament's raceName.
            fillPopup(mainPopup, timer.f("newRace"), level2.nameKey +
                    "\n" + race.raceName, new c.a.a.z.a.k.e(level.getRegion("mainGui", "race-icon")), dialogTable,
                    timer.f("raceReward"), datePond);

            mainPopup.setDialogSize(580, 850);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("startRace"));
            mainPopup.setCancelListener(closeListener);
            // The confirm handler is rebound every time the dialog opens, so it reads game,
            // level2, race and distance at tap time.
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    // Without any deck of 8 cards, the race dialog stays filled but loses its
                    // overlay while noDeckPopup is shown on top; cancelling that warning hides
                    // both.
                    if (!isDeckComplete()) {
                        mainPopup.setOverlayVisible(false);
                        noDeckPopup.showOnTop();
                    } else {
                        game.setChallengeFlag(false);
                        game.setChampionshipType(0);
                        // dispose() runs first and releases the cursor texture and BaseScreen
                        // resources. The RaceScreen built next receives level2, race and distance.
                        // For that reason the championship and challenge handlers overwrite race
                        // and distance before they reach this step.
                        dispose();
                        ((c.a.a.h) c.a.a.i.a.s()).h(new RaceScreen(game, opponents, level, manager, purchaseManager, level2, race, distance));
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Opens the European championship dialog for config 170. It differs from the season dialog in
     * three ways. The highlighted stage follows getChampionshipStage() instead of getRace(). The
     * reward row adds a fixed fame range and info text. The confirm handler adds a rank and level
     * gate and swaps race and distance to the championship before starting.
     */
    private final c.a.a.z.a.l.d europeRaceListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            q dialogTable = new q();
            c.a.a.z.a.k.h.a_2 labelStyle2 = new c.a.a.z.a.k.h.a_2(mediumFont, new c.a.a.v.b_2(37903615));
            c.a.a.z.a.k.h.a_2 labelStyle3 = new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a);

            // Listing and styling match the season dialog, but the heavier style marks the index
            // equal to getChampionshipStage(), so championship progress is read separately from
            // the season race index.
            for (int i = 0; i< europeChampionship.nextStages.length; i++) {
                if (europeChampionship.nextStages[i] != -1) {

                    RaceDistances.Distance race3 = distanceTable.getDistance(europeChampionship.nextStages[i]);
                    c.a.a.z.a.k.h distanceName;
                    if (game.getChampionshipStage() == i) {
                        distanceName = new c.a.a.z.a.k.h(race3.nameKey, labelStyle3);
                    } else {
                        distanceName = new c.a.a.z.a.k.h(race3.nameKey, labelStyle2);
                    }
                    if (race3.type == 1) {
                        distanceName.N0(distanceName.G0() + "\n" + timer.f("distanceIndividual"));
                    }
                    if (race3.type == 2) {
                        distanceName.N0(distanceName.G0() + "\n" + timer.f("distancePursuit"));
                    }

                    distanceName.I0(1);
                    dialogTable.a1(distanceName).c().w(5);
                    dialogTable.A1();
                }
            }

            int timePond = level2.raceReward + (int)Math.round((double) (2 * level2.raceReward) * ShootingTables.rankPoints(1) / 60.0);
            c.a.a.z.a.k.h pondPoint = new c.a.a.z.a.k.h(level2.raceReward + "-" +timePond, new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e fame = new c.a.a.z.a.k.e(level.getRegion("mainGui", "divider"));
            c.a.a.z.a.k.e flash = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
            // The fame range is a fixed string per championship: 0-3 here, 0-5 for the world one
            // and 0-10 for the winter one. It is not derived from the season tables.
            c.a.a.z.a.k.h rawPond = new c.a.a.z.a.k.h("0-3", new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e pond = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            q datePond = new q();
            datePond.a1(pond).q();
            datePond.a1(pondPoint).q().x(10);
            datePond.a1(fame).I(2f).o(45f) .x(10).y(10);
            datePond.a1(flash).q();
            datePond.a1(rawPond).q().x(10f);
            datePond.A1();
            datePond.a1(new c.a.a.z.a.k.h(timer.f("championship1_info"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a))).e(4).z(20);

            fillPopup(mainPopup, timer.f("championship1"), europeChampionship.raceName, new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "europe")), dialogTable,
                    timer.f("raceReward"), datePond);

            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("startRace"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    if (!isDeckComplete()) {
                        mainPopup.setOverlayVisible(false);
                        noDeckPopup.showOnTop();
                    } else if (((position + 1) <= 25 && game.getLevel() == 11) || game.getLevel() > 11) {
                        game.setChallengeFlag(false);
                        game.setChampionshipType(1);
                        // race is replaced by the championship config before dispose, so the
                        // RaceScreen constructed next gets it. distance is then looked up from the
                        // stage at getChampionshipStage(). Type 1 makes addEventCards hide the
                        // world, winter and season cards while the European card can still show.
                        race = europeChampionship;
                        distance = distanceTable.getDistance(race.nextStages[game.getChampionshipStage()]);
                        manager.logEvent("European Cup race!");
                        dispose();
                        ((c.a.a.h) c.a.a.i.a.s()).h(new RaceScreen(game, opponents, level, manager, purchaseManager, level2, race, distance));
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Opens the world championship dialog for config 171. Layout and flow match the European one,
     * with the globe icon, the championship2 texts, a level 13 gate and championshipType 2.
     */
    private final c.a.a.z.a.l.d worldRaceListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            q dialogTable = new q();
            c.a.a.z.a.k.h.a_2 labelStyle2 = new c.a.a.z.a.k.h.a_2(mediumFont, new c.a.a.v.b_2(37903615));
            c.a.a.z.a.k.h.a_2 labelStyle3 = new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a);

            for (int i = 0; i< worldChampionship.nextStages.length; i++) {
                if (worldChampionship.nextStages[i] != -1) {
                    RaceDistances.Distance race3 = distanceTable.getDistance(worldChampionship.nextStages[i]);
                    c.a.a.z.a.k.h distanceName;
                    if (game.getChampionshipStage() == i) {
                        distanceName = new c.a.a.z.a.k.h(race3.nameKey, labelStyle3);
                    } else {
                        distanceName = new c.a.a.z.a.k.h(race3.nameKey, labelStyle2);
                    }
                    if (race3.type == 1) {
                        distanceName.N0(distanceName.G0() + "\n" + timer.f("distanceIndividual"));
                    }
                    if (race3.type == 2) {
                        distanceName.N0(distanceName.G0() + "\n" + timer.f("distancePursuit"));
                    }

                    distanceName.I0(1);
                    dialogTable.a1(distanceName).c().w(5);
                    dialogTable.A1();
                }
            }

            int timePond = level2.raceReward + (int)Math.round((double) (2 * level2.raceReward) * ShootingTables.rankPoints(1) / 60.0);
            c.a.a.z.a.k.h pondPoint = new c.a.a.z.a.k.h(level2.raceReward + "-" +timePond, new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e fame = new c.a.a.z.a.k.e(level.getRegion("mainGui", "divider"));
            c.a.a.z.a.k.e flash = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
            c.a.a.z.a.k.h rawPond = new c.a.a.z.a.k.h("0-5", new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e pond = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            q datePond = new q();
            datePond.a1(pond).q();
            datePond.a1(pondPoint).q().x(10);
            datePond.a1(fame).I(2f).o(45f) .x(10).y(10);
            datePond.a1(flash).q();
            datePond.a1(rawPond).q().x(10f);
            datePond.A1();
            datePond.a1(new c.a.a.z.a.k.h(timer.f("championship2_info"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a))).e(4).z(20);

            fillPopup(mainPopup, timer.f("championship2"), worldChampionship.raceName, new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "globe")), dialogTable,
                    timer.f("raceReward"), datePond);

            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("startRace"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    if (!isDeckComplete()) {
                        mainPopup.setOverlayVisible(false);
                        noDeckPopup.showOnTop();
                    } else if (((position + 1) <= 25 && game.getLevel() == 13) || game.getLevel() > 13) {
                        game.setChallengeFlag(false);
                        game.setChampionshipType(2);
                        // Type 2 makes addEventCards skip the European, winter and season cards
                        // while this championship runs.
                        race = worldChampionship;
                        distance = distanceTable.getDistance(race.nextStages[game.getChampionshipStage()]);
                        manager.logEvent("World Cup race!");
                        dispose();
                        ((c.a.a.h) c.a.a.i.a.s()).h(new RaceScreen(game, opponents, level, manager, purchaseManager, level2, race, distance));
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Opens the winter championship dialog for config 172, with the flake icon and the
     * championship3 texts, and follows the same flow as the other two championships.
     */
    private final c.a.a.z.a.l.d winterRaceListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            q dialogTable = new q();
            c.a.a.z.a.k.h.a_2 labelStyle2 = new c.a.a.z.a.k.h.a_2(mediumFont, new c.a.a.v.b_2(37903615));
            c.a.a.z.a.k.h.a_2 labelStyle3 = new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a);
            for (int i = 0; i< winterChampionship.nextStages.length; i++) {
                if (winterChampionship.nextStages[i] != -1) {

                    RaceDistances.Distance race3 = distanceTable.getDistance(winterChampionship.nextStages[i]);
                    c.a.a.z.a.k.h distanceName;
                    if (game.getChampionshipStage() == i) {
                        distanceName = new c.a.a.z.a.k.h(race3.nameKey, labelStyle3);
                    } else {
                        distanceName = new c.a.a.z.a.k.h(race3.nameKey, labelStyle2);
                    }
                    if (race3.type == 1) {
                        distanceName.N0(distanceName.G0() + "\n" + timer.f("distanceIndividual"));
                    }
                    if (race3.type == 2) {
                        distanceName.N0(distanceName.G0() + "\n" + timer.f("distancePursuit"));
                    }

                    distanceName.I0(1);
                    dialogTable.a1(distanceName).c().w(5);
                    dialogTable.A1();
                }
            }
            int timePond = level2.raceReward + (int)Math.round((double) (2 * level2.raceReward) * ShootingTables.rankPoints(1) / 60.0);
            c.a.a.z.a.k.h pondPoint = new c.a.a.z.a.k.h(level2.raceReward + "-" +timePond, new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e fame = new c.a.a.z.a.k.e(level.getRegion("mainGui", "divider"));
            c.a.a.z.a.k.e flash = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
            c.a.a.z.a.k.h rawPond = new c.a.a.z.a.k.h("0-10", new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e pond = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            q datePond = new q();
            datePond.a1(pond).q();
            datePond.a1(pondPoint).q().x(10);
            datePond.a1(fame).I(2f).o(45f) .x(10).y(10);
            datePond.a1(flash).q();
            datePond.a1(rawPond).q().x(10f);
            datePond.A1();
            datePond.a1(new c.a.a.z.a.k.h(timer.f("championship3_info"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a))).e(4).z(20);

            fillPopup(mainPopup, timer.f("championship3"), winterChampionship.raceName, new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "flake")), dialogTable,
                    timer.f("raceReward"), datePond);

            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("startRace"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    if (!isDeckComplete()) {
                        mainPopup.setOverlayVisible(false);
                        noDeckPopup.showOnTop();
                    } else if ((position + 1) <= 25 && game.getLevel() == 14) {
                        game.setChallengeFlag(false);
                        game.setChampionshipType(3);
                        // Type 3 hides the European, world and season cards in addEventCards.
                        race = winterChampionship;
                        distance = distanceTable.getDistance(race.nextStages[game.getChampionshipStage()]);
                        manager.logEvent("Winter Games race!");
                        dispose();
                        ((c.a.a.h) c.a.a.i.a.s()).h(new RaceScreen(game, opponents, level, manager, purchaseManager, level2, race, distance));
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Opens the challenge dialog for the tournament field, which is the config at
     * level2.challengeIds for the current tournament index. kind 1 picks the skiing title and
     * later the skiing counter; any other kind is treated as shooting. Stages are listed in one
     * style with no current stage marked. On confirm the challenge flag is set and the race starts
     * at the challenge's first stage.
     */
    private final c.a.a.z.a.l.d tournamentListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            String challengePost = tournament.kind == 1 ? "skiingChallenge" : "shootingChallenge";
            c.a.a.z.a.k.h.a_2 labelStyle1 = new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a);
            q dialogTable = new q();
            for (int i=0;i<tournament.nextStages.length;i++) {
                if (tournament.nextStages[i] != -1) {
                    RaceDistances.Distance race3 = distanceTable.getDistance(tournament.nextStages[i]);
                    c.a.a.z.a.k.h distanceName1 = new c.a.a.z.a.k.h(race3.nameKey, labelStyle1);
                    dialogTable.a1(distanceName1).q().w(10);
                    dialogTable.A1();

                }
            }
            int timePond = level2.raceReward + (int)Math.round((double) (2 * level2.raceReward) * ShootingTables.rankPoints(1) / 60.0);
            c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            // Shows level2.bonus doubled next to a coin icon above the rewards heading, then the
            // same coin range as the season dialog. Example: bonus 40 shows 80. With raceReward 30
            // and rankPoints(1) 15 the range is 30-45.
            c.a.a.z.a.k.h fame = new c.a.a.z.a.k.h(Integer.toString(level2.bonus * 2), new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.h label2 = new c.a.a.z.a.k.h(timer.f("rewards"), new c.a.a.z.a.k.h.a_2(largeBlackFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e pond = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            c.a.a.z.a.k.h pondPoint = new c.a.a.z.a.k.h(level2.raceReward + "-" + timePond, new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            q datePond = new q();
            datePond.a1(bm).I(45);
            datePond.a1(fame).q().x(10);
            datePond.A1();
            datePond.a1(label2).z(20).w(20).e(2);
            datePond.A1();
            datePond.a1(pond);
            datePond.a1(pondPoint).q().x(10);

            fillPopup(mainPopup, timer.f(challengePost), tournament.raceName, new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "race-icon")), dialogTable,
                    timer.f("extraRewardsChallenge"), datePond);

            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("startRace"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    if (!isDeckComplete()) {
                        mainPopup.setOverlayVisible(false);
                        noDeckPopup.showOnTop();
                    } else {
                        game.setChallengeFlag(true);
                        game.setChampionshipType(0);
                        // The counter follows the same kind test as the title, so kind 1
                        // increments skiing challenges and every other kind increments shooting
                        // challenges.
                        if (tournament.kind == 1) {
                            game.addSkiingChallengesDoneTotal(1);
                        } else {
                            game.addShootingChallengesDoneTotal(1);
                        }
                        // race is rebuilt from the same challengeIds lookup that produced the
                        // tournament field. distance always starts at nextStages[0], whatever
                        // game.getRace() holds.
                        race = raceSeriesTable.getTournament(level2.challengeIds[game.getTournament()]);
                        distance = distanceTable.getDistance(race.nextStages[0]);
                        dispose();
                        ((c.a.a.h) c.a.a.i.a.s()).h(new RaceScreen(game, opponents, level, manager, purchaseManager, level2, race, distance));
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Opens the hire dialog for the next skiing coach tier (current level + 1). The pointer comes
     * from casting the event's c() to IconPointer; addEventCards passes this listener only to
     * IconPointer objects. On confirm the player pays if the money covers the price. The level is
     * then raised, the tapped card is taken off, and addEventCards re-scans only SKIING_COACH.
     */
    private final c.a.a.z.a.l.d skiingCoachListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            IconPointer pointer = (IconPointer)event.c();
            // The coach is fetched once per opening, and the confirm handler below charges
            // coach.price from this same object, not from a fresh lookup.
            SkiingCoaches.SkiingCoach coach = skiingCoachTable.getSkiingCoach(game.getSkiingCoachLevel() + 1);
            c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(Integer.toString(coach.price), new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            q row = new q();
            row.a1(bm);
            row.a1(label).x(10);
            // A certified coach adds an extra sentence to the description; the formatted text also
            // takes heartRateDrop.
            String extra1 = coach.certified ? timer.f("skiingCoachTextExtra1") : "";
            showInfoPopup(mainPopup, timer.f("skiingCoach"), coach.nameKey, new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "coach")), timer.e("skiingCoachText",  extra1, coach.heartRateDrop),
                    timer.f("contract"), row);
            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("hire"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    // Money is checked before any change. A short balance leaves every value
                    // untouched and opens noCoinsPopup over the dialog instead.
                    if (game.getMoney() >= coach.price) {
                        game.subtractMoney(coach.price);
                        hud.setMoney(game.getMoney());
                        // The level must rise before addEventCards runs, because its SKIING_COACH
                        // test compares item.index with level + 1. The card just bought then no
                        // longer matches, and the next tier does if its level gate allows.
                        // Example: after hiring level 2, only the item with index 3 can match.
                        game.setSkiingCoachLevel(game.getSkiingCoachLevel() + 1);
                        manager.logEvent("Skiing coach " + game.getSkiingCoachLevel() + " is hired");
                        // The indicator leaves eventCards first, so layoutEventCards stops
                        // positioning it. Then a0() is called on the indicator and on the pointer,
                        // and this listener is passed to the pointer's b0().
                        eventCards.remove(pointer.getIndicator());
                        pointer.getIndicator().a0();
                        pointer.b0(skiingCoachListener);
                        pointer.a0();
                        addEventCards("SKIING_COACH");
                        mainPopup.hide();
                    } else {
                        mainPopup.setOverlayVisible(false);
                        noCoinsPopup.showOnTop();
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Shooting-coach counterpart of the skiing-coach hire dialog: the same price check, level
     * raise and re-scan of SHOOTING_COACH, with speedBonus in the description.
     */
    private final c.a.a.z.a.l.d shootingCoachListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            IconPointer pointer = (IconPointer)event.c();
            ShootingCoaches.ShootingCoach coach = shootingCoachTable.getShootingCoach(game.getShootingCoachLevel() + 1);
            c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(Integer.toString(coach.price), new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            q row = new q();
            row.a1(bm);
            row.a1(label).x(10);
            String extra = coach.certified ? timer.f("shootingCoachTextExtra1") : "";
            showInfoPopup(mainPopup, timer.f("shootingCoach"), coach.nameKey, new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "coach")), timer.e("shootingCoachText",  extra, coach.speedBonus),
                    timer.f("contract"), row);
            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("hire"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    if (game.getMoney() >= coach.price) {
                        game.subtractMoney(coach.price);
                        hud.setMoney(game.getMoney());
                        game.setShootingCoachLevel(game.getShootingCoachLevel() + 1);
                        manager.logEvent("Shooting coach " + game.getShootingCoachLevel() + " is hired");
                        eventCards.remove(pointer.getIndicator());
                        pointer.getIndicator().a0();
                        pointer.b0(shootingCoachListener);
                        pointer.a0();
                        // After the level raise, the re-scan adds the next tier's card only if
                        // shootingCoachTable lists its level at or below the player's level.
                        // Otherwise no card of this kind appears until a later addEventCards call
                        // passes the test.
                        addEventCards("SHOOTING_COACH");
                        mainPopup.hide();
                    } else {
                        mainPopup.setOverlayVisible(false);
                        noCoinsPopup.showOnTop();
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Hire dialog for the next physio tier. createPhysio is called twice for the same level: once
     * for the captured price and asset name, and once for the recovery value in the text. The
     * confirm flow matches the coach dialogs and re-scans PHYSIO.
     */
    private final c.a.a.z.a.l.d physioListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            IconPointer pointer = (IconPointer)event.c();
            PhysioFactory.Physio physio = physioTable.createPhysio(game.getPhysioLevel() + 1);
            c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(Integer.toString(physio.price), new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            q row = new q();
            row.a1(bm);
            row.a1(label).x(10);
            showInfoPopup(mainPopup, timer.f("physio"), physio.assetName, new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "physio")),
                    timer.e("physioText", physioTable.createPhysio(game.getPhysioLevel() + 1).recovery),
                    timer.f("contract"), row);
            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("hire"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    if (game.getMoney() >= physio.price) {
                        game.subtractMoney(physio.price);
                        hud.setMoney(game.getMoney());
                        game.setPhysioLevel(game.getPhysioLevel() + 1);
                        manager.logEvent("Physio " + game.getPhysioLevel() + " is hired");
                        eventCards.remove(pointer.getIndicator());
                        pointer.getIndicator().a0();
                        pointer.b0(physioListener);
                        pointer.a0();
                        // Only PHYSIO cards are rebuilt; cards of every other category stay as
                        // they are.
                        addEventCards("PHYSIO");
                        mainPopup.hide();
                    } else {
                        mainPopup.setOverlayVisible(false);
                        noCoinsPopup.showOnTop();
                    }
                }
            });
            mainPopup.show();
        }
    };

    /**
     * Purchase dialog for the next skis tier. The effect text receives accuracy times 100, so an
     * accuracy of 0.05 is passed as 5.0. Confirm charges the price, raises the skiing equipment
     * level and re-scans SKIING_EQUIP.
     */
    private final c.a.a.z.a.l.d skisListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            IconPointer pointer = (IconPointer)event.c();
            SkiingEquipments.SkiingEquipment skisEquip = skisTable.getSkiingEquipment(game.getSkiingEquipLevel() + 1);
            c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(Integer.toString(skisEquip.price), new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            q row = new q();
            row.a1(bm);
            row.a1(label).x(10);
            showInfoPopup(mainPopup, timer.f("skis"), skisEquip.nameKey, new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "skis")), timer.e("skisEffect", skisEquip.accuracy * 100.0),
                    timer.f("cost"), row);
            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("buy"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    if (game.getMoney() >= skisEquip.price) {
                        game.subtractMoney(skisEquip.price);
                        hud.setMoney(game.getMoney());
                        game.setSkiingEquipLevel(game.getSkiingEquipLevel() + 1);
                        manager.logEvent("Skiing equip " + game.getSkiingEquipLevel() + " is bought");
                        eventCards.remove(pointer.getIndicator());
                        pointer.getIndicator().a0();
                        pointer.b0(skisListener);
                        pointer.a0();
                        addEventCards("SKIING_EQUIP");
                        mainPopup.hide();
                    } else {
                        mainPopup.setOverlayVisible(false);
                        noCoinsPopup.showOnTop();
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Rifle counterpart of the skis dialog: the next shooting equipment tier, accuracy times 100
     * in the effect text, and a re-scan of SHOOTING_EQUIP after purchase.
     */
    private final c.a.a.z.a.l.d rifleListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            IconPointer pointer = (IconPointer)event.c();
            ShootingEquipments.ShootingEquipment riflesEquip = rifleTable.getShootingEquipment(game.getShootingEquipLevel() + 1);
            c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(Integer.toString(riflesEquip.price), new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            q row = new q();
            row.a1(bm);
            row.a1(label).x(10);
            showInfoPopup(mainPopup, timer.f("rifle"), riflesEquip.nameKey, new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "gun")), timer.e("rifleEffect", riflesEquip.accuracy * 100.0),
                    timer.f("cost"), row);
            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("buy"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    if (game.getMoney() >= riflesEquip.price) {
                        game.subtractMoney(riflesEquip.price);
                        hud.setMoney(game.getMoney());
                        game.setShootingEquipLevel(game.getShootingEquipLevel() + 1);
                        manager.logEvent("Shooting equip " + game.getShootingEquipLevel() + " is bought");
                        eventCards.remove(pointer.getIndicator());
                        pointer.getIndicator().a0();
                        pointer.b0(rifleListener);
                        pointer.a0();
                        addEventCards("SHOOTING_EQUIP");
                        mainPopup.hide();
                    } else {
                        mainPopup.setOverlayVisible(false);
                        noCoinsPopup.showOnTop();
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Daily reward dialog showing the dailyRewardMoney and dailyRewardFame of the season for the
     * current level. Confirm pays both only when dayCollected differs from athlete.currentDay();
     * on the same day it does nothing. No re-scan follows, because ONE_DAY_REWARD cards are gated
     * by that same day test.
     */
    private final c.a.a.z.a.l.d dailyRewardListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            IconPointer pointer = (IconPointer)event.c();
            c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            // The amounts are looked up from levelTable by game.getLevel() each time they are
            // shown or paid, so the receipt lists the same values that were added.
            c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(Integer.toString(levelTable.getSeason(game.getLevel()).dailyRewardMoney), new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e fame = new c.a.a.z.a.k.e(level.getRegion("mainGui", "divider"));
            c.a.a.z.a.k.e flash = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
            c.a.a.z.a.k.h labelFlash = new c.a.a.z.a.k.h(Integer.toString(levelTable.getSeason(game.getLevel()).dailyRewardFame), new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            q row = new q();
            row.a1(bm);
            row.a1(label).q().x(10f);
            row.a1(fame).I(2f).o(45f).x(20).y(20);
            row.a1(flash);
            row.a1(labelFlash).q().x(10);
            showInfoPopup(mainPopup, timer.f("activity50"), "", new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "bmBig")), timer.f("activity50_info"),
                    timer.f("rewards"), row);
            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("get"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    c.a.a.i.a.e("DEBUG", "DAY: " + athlete.currentDay());
                    if (game.getDayCollected() != athlete.currentDay()) {
                        game.addMoney(levelTable.getSeason(game.getLevel()).dailyRewardMoney);
                        game.addFame(levelTable.getSeason(game.getLevel()).dailyRewardFame);
                        hud.setMoney(game.getMoney());
                        hud.setFame(game.getFame());
                        // Storing today keeps the card away until currentDay changes.
                        game.setDayCollected(athlete.currentDay());
                        manager.logEvent("Daily Reward collected");
                        game.addDailyRewardsCollectedTotal(1);
                        eventCards.remove(pointer.getIndicator());
                        pointer.getIndicator().a0();
                        pointer.b0(dailyRewardListener);
                        pointer.a0();
                        // t0(false) is called on mainPopup, and then showPurchaseResult refills it
                        // with the receipt and shows it again. The receipt's OK button is bound to
                        // closeListener.
                        mainPopup.t0(false);
                        showPurchaseResult(timer.f("activity50"), Integer.toString(levelTable.getSeason(game.getLevel()).dailyRewardFame),
                                Integer.toString(levelTable.getSeason(game.getLevel()).dailyRewardMoney));
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Daily quest dialog listing four quests, each in the heavier style when its done-day equals
     * today. The reward row shows the season's prizeMoney and 1 fame. Confirm pays only when all
     * four done-days equal athlete.currentDay(); otherwise it does nothing.
     */
    private final c.a.a.z.a.l.d dailyQuestListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            q dialogTable = new q();
            c.a.a.z.a.k.h.a_2 labelStyle2 = new c.a.a.z.a.k.h.a_2(mediumFont, new c.a.a.v.b_2(37903615));
            c.a.a.z.a.k.h.a_2 labelStyle3 = new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a);

            // Example: quests 1 to 3 done today and quest 4 done yesterday show three heavy labels
            // and one light one, and confirming then pays nothing.
            c.a.a.z.a.k.h dailyQuest1 = (game.getDayQuestDone1() == athlete.currentDay()) ? new c.a.a.z.a.k.h(timer.f("dailyQuest1"), labelStyle3) :
                    new c.a.a.z.a.k.h(timer.f("dailyQuest1"), labelStyle2);
            dialogTable.a1(dailyQuest1).c().w(5);
            dialogTable.A1();

            c.a.a.z.a.k.h dailyQuest2 = (game.getDayQuestDone2() == athlete.currentDay()) ? new c.a.a.z.a.k.h(timer.f("dailyQuest2"), labelStyle3) :
                    new c.a.a.z.a.k.h(timer.f("dailyQuest2"), labelStyle2);
            dialogTable.a1(dailyQuest2).c().w(5);
            dialogTable.A1();

            c.a.a.z.a.k.h dailyQuest3 = (game.getDayQuestDone3() == athlete.currentDay()) ? new c.a.a.z.a.k.h(timer.f("dailyQuest3"), labelStyle3) :
                    new c.a.a.z.a.k.h(timer.f("dailyQuest3"), labelStyle2);
            dialogTable.a1(dailyQuest3).c().w(5);
            dialogTable.A1();

            c.a.a.z.a.k.h dailyQuest4 = (game.getDayQuestDone4() == athlete.currentDay()) ? new c.a.a.z.a.k.h(timer.f("dailyQuest4"), labelStyle3) :
                    new c.a.a.z.a.k.h(timer.f("dailyQuest4"), labelStyle2);

            dialogTable.a1(dailyQuest4).c().w(5);
            dialogTable.A1();

            IconPointer pointer = (IconPointer)event.c();
            c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(Integer.toString(levelTable.getSeason(game.getLevel()).prizeMoney), new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e fame = new c.a.a.z.a.k.e(level.getRegion("mainGui", "divider"));
            c.a.a.z.a.k.e flash = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
            c.a.a.z.a.k.h labelFlash = new c.a.a.z.a.k.h(Integer.toString(1), new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            q row = new q();
            row.a1(bm);
            row.a1(label).q().x(10f);
            row.a1(fame).I(2f).o(45f).x(20).y(20);
            row.a1(flash);
            row.a1(labelFlash).q().x(10);
            fillPopup(mainPopup, timer.f("dailyQuest"), timer.f("dailyQuestInfo"), new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "daily")), dialogTable, timer.f("rewards"),
                    row);
            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("get"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    c.a.a.i.a.e("DEBUG", "DAY: " + athlete.currentDay());
                    if (game.getDayQuestDone1() == athlete.currentDay() && game.getDayQuestDone2() == athlete.currentDay()
                            && game.getDayQuestDone3() == athlete.currentDay() && game.getDayQuestDone4() == athlete.currentDay()) {
                        // Setting isRewardCollected hides the DAILY_QUEST card in addEventCards
                        // until the constructor clears the flag on a day when some quest day no
                        // longer matches.
                        game.setIsRewardCollected(true);
                        game.addMoney(levelTable.getSeason(game.getLevel()).prizeMoney);
                        game.addFame(1);
                        hud.setMoney(game.getMoney());
                        hud.setFame(game.getFame());
                        game.setIsRewardCollected(true);
                        manager.logEvent("Season QUEST done");
                        game.addDailyQuestsDoneTotal(1);
                        eventCards.remove(pointer.getIndicator());
                        pointer.getIndicator().a0();
                        pointer.b0(dailyQuestListener);
                        pointer.a0();
                        mainPopup.t0(false);
                        showPurchaseResult(timer.f("dailyQuest"), Integer.toString(1),
                                Integer.toString(levelTable.getSeason(game.getLevel()).prizeMoney));
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Rewarded video dialog paying the season bonus plus 75. Confirm works only while
     * isVideoWatched is false: it calls manager.showRewardedAd() and keeps the result in
     * videoWatched. A true result pays, marks the video watched, counts it, removes the card and
     * shows the receipt.
     */
    private final c.a.a.z.a.l.d videoAdListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            IconPointer pointer = (IconPointer)event.c();
            c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            // Example: a season bonus of 25 shows and pays 100.
            c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(Integer.toString(levelTable.getSeason(game.getLevel()).bonus + 75),
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            q row = new q();
            row.a1(bm);
            row.a1(label).x(10);
            showInfoPopup(mainPopup, timer.f("activity60"), "", new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", "video")), timer.f("activity60_info"),
                    timer.f("rewards"), row);
            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("watch"));
            mainPopup.setCancelListener(closeListener);

            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    if (!game.isVideoWatched()) {
                        videoWatched = manager.showRewardedAd();
                        c.a.a.i.a.e("DEBUG", "Status videoWatched worldScreen: " + videoWatched);
                        // The confirm text switches to get whatever the ad result. After a false
                        // result the dialog stays open, and another tap calls showRewardedAd
                        // again.
                        mainPopup.setConfirmText(timer.f("get"));
                        if (videoWatched) {
                            manager.logEvent("Video AD watched");
                            game.addMoney(levelTable.getSeason(game.getLevel()).bonus + 75);
                            game.setVideoWatched(true);
                            game.addCountVideo(1);
                            hud.setMoney(game.getMoney());
                            if (game.getLevel() > 1) {
                                // From level 2 on, watching counts as daily quest 3 for today; at
                                // levels 0 and 1 the quest day is left alone.
                                game.setDayQuestDone3(athlete.currentDay());
                            }
                            eventCards.remove(pointer.getIndicator());
                            pointer.getIndicator().a0();
                            pointer.b0(videoAdListener);
                            pointer.a0();
                            mainPopup.t0(false);
                            showPurchaseResult(timer.f("activity60"), "",
                                    Integer.toString(levelTable.getSeason(game.getLevel()).bonus + 75));
                        }
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Purchase dialog for the next happiness tier. The icon region name is the pointer's icon name
     * in lower case. Confirm reads the next tier's price again at tap time, checks and charges it,
     * raises happiness by one and re-scans HAPPINESS.
     */
    private final c.a.a.z.a.l.d happinessListener = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
            IconPointer pointer = (IconPointer)event.c();
            // Both the current and the next happiness tier are read. The next tier's price
            // (effect) is shown and charged as the cost, and both tiers' bonus (distance) appears
            // in the text.
            HappinessFactory.HappinessParams happinessParam = happinessTable.createHappiness(game.getHappiness());
            HappinessFactory.HappinessParams happinessNextParam = happinessTable.createHappiness(game.getHappiness() + 1);
            c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(Integer.toString(happinessNextParam.price), new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            q row = new q();
            row.a1(bm);
            row.a1(label).x(10);
            showInfoPopup(mainPopup, timer.f("activity70"), happinessNextParam.key, new c.a.a.z.a.k.e(
                            level.getRegion("mainGui", pointer.getIconName().toLowerCase())),
                    timer.e("activity70_info", happinessNextParam.key, happinessParam.energyChance, happinessNextParam.energyChance),
                    timer.f("cost"), row);
            mainPopup.setDialogSize(580, 800);
            mainPopup.setCancelText(timer.f("cancel"));
            mainPopup.setConfirmText(timer.f("buy"));
            mainPopup.setCancelListener(closeListener);
            mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
                @Override
                public void l(c.a.a.z.a.f event, float x, float y) {
                    // The check and the charge both look up getHappiness() + 1, and addHappiness
                    // runs only after both, so the two lookups hit the same tier.
                    if (game.getMoney() >= happinessTable.createHappiness(game.getHappiness() + 1).price) {
                        game.subtractMoney(happinessTable.createHappiness(game.getHappiness() + 1).price);
                        hud.setMoney(game.getMoney());
                        game.addHappiness(1);
                        manager.logEvent("Happiness " + game.getHappiness() + " is bought");
                        eventCards.remove(pointer.getIndicator());
                        pointer.getIndicator().a0();
                        pointer.b0(happinessListener);
                        pointer.a0();
                        addEventCards("HAPPINESS");
                        mainPopup.hide();
                    } else {
                        mainPopup.setOverlayVisible(false);
                        noCoinsPopup.showOnTop();
                    }
                }
            });
            mainPopup.show();
        }
    };
    /**
     * Green intro dialog used only by showIntro, showIntroStart and showIntroShop; card and season
     * content always go to mainPopup instead.
     */
    private final PopupDialog introPopup;
    /**
     * Created by showIntro and released by dispose(); it stays null when the intro was not shown.
     */
    private c.a.a.v.n cursorTexture;
    /**
     * Lookup tables, each built from the language bundle in the constructor and only read
     * afterwards.
     */
    private final RaceDistances distanceTable;
    private final TournamentFactory raceSeriesTable;
    private final Seasons levelTable;
    private final SkiingCoaches skiingCoachTable;
    private final ShootingCoaches shootingCoachTable;
    private final PhysioFactory physioTable;
    private final SkiingEquipments skisTable;
    private final ShootingEquipments rifleTable;
    private final HappinessFactory happinessTable;
    private final Athlete athlete;

    /**
     * Fonts fetched by name from assets in the constructor. medium is for body text and dimmed
     * list entries, black for values and the current entry, and large black for the bottom
     * headings. huge black is used only for the place number in the season results.
     */
    private final com.badlogic.gdx.graphics.g2d.b_2 mediumFont;
    private final com.badlogic.gdx.graphics.g2d.b_2 blackFont;
    private final com.badlogic.gdx.graphics.g2d.b_2 largeBlackFont;
    private final com.badlogic.gdx.graphics.g2d.b_2 hugeBlackFont;

    /**
     * Player rank from opponents. Every display and gate uses position + 1. It is set from the
     * season points at construction and recomputed after the season-end reset.
     */
    private int position;

    /**
     * level2 is the Seasons.Season for game.getLevel() and is re-read when the season end changes
     * the level. race starts as the current season stage config; championship and challenge
     * confirms overwrite it just before handing it to RaceScreen. distance is the stage distance
     * handed over with it.
     */
    protected Seasons.Season level2;
    protected TournamentFactory.TournamentConfig race;
    /**
     * The challenge config for the current tournament index, and the three championship configs
     * with the fixed ids 170, 171 and 172, all assigned once in the constructor.
     */
    private final TournamentFactory.TournamentConfig tournament;
    private final TournamentFactory.TournamentConfig europeChampionship;
    private final TournamentFactory.TournamentConfig worldChampionship;
    private final TournamentFactory.TournamentConfig winterChampionship;
    protected RaceDistances.Distance distance;

    private final c.a.a.z.a.k.e seaBackground;
    private final c.a.a.z.a.k.k mapScroll;
    /**
     * Pending result flags. The season-end block in the constructor sets them, and
     * showSeasonResults reads and clears them to pick its layout. skillUpgradePending marks a
     * first-time promotion. top10Reached marks a repeat promotion, a relegation or a top-10 place
     * at level 14.
     */
    private boolean skillUpgradePending = false;
    private boolean top10Reached = false;

    private final c.a.a.z.a.l.d closeListener;
    /**
     * Snapshot of the finished season's rank and points, taken before the points reset, for
     * showSeasonResults.
     */
    private int lastPosition;
    private int lastPoints;
    /**
     * Last result of manager.showRewardedAd(), kept for the video confirm handler.
     */
    private boolean videoWatched = false;

    /**
     * Settles the save and builds the screen in a fixed order. It sets the bundle and tables, the
     * day source, fonts, rank and season, then the season rollover and stage configs, then the
     * one-time migrations. Next come the map, popups and top panel, then the quest reset and the
     * intro and rate prompts. Then either the season-end block or the new-tournament dialog runs,
     * and finally every event card is placed.
     */
    public WorldScreen(GameProgress game, OpponentManager opponents, GameAssets assets, PlatformBridge platform, c.a.a.y.j batch) {
        super(game, opponents, assets, platform, batch);
        // timer is set before anything else because all nine tables, and the athlete's coach
        // lookup, are built from it.
        timer = assets.getBundle("language");
        if (game.getLevel() > 0) {
            platform.isRewardedReady();
        }
        distanceTable = new RaceDistances(timer);
        raceSeriesTable = new TournamentFactory(timer);
        levelTable = new Seasons(timer);
        skiingCoachTable = new SkiingCoaches(timer);
        shootingCoachTable = new ShootingCoaches(timer);
        physioTable = new PhysioFactory(timer);
        skisTable = new SkiingEquipments(timer);
        rifleTable = new ShootingEquipments(timer);
        happinessTable = new HappinessFactory(timer);
        // athlete.currentDay() is the day value compared with every daily field: collected day,
        // quest days and championship day.
        athlete = new Athlete(game.getHeartRate(), skiingCoachTable.getSkiingCoach(game.getSkiingCoachLevel()).heartRateDrop);
        mediumFont = assets.getFont("font-medium-22");
        blackFont = assets.getFont("font-black-26");
        largeBlackFont = assets.getFont("font-black-30");
        hugeBlackFont = assets.getFont("font-black-100");
        clearColor.g(0.011764706f, 0.30980393f, 0.4117647f, 1.0f);
        c.a.a.i.a.e("DEBUG", "STAGE WIDTH" + stage.k0());
        c.a.a.i.a.e("DEBUG", "STAGE HEIGHT: " + stage.h0());

        c.a.a.i.a.e("DEBUG", "DAY: " + athlete.currentDay());
        // Rank from the current season points; the season-end block below recomputes it after
        // resetting the points.
        position = opponents.setPlayerPointsAndRank(game.getSeasonPoints());
        level2 = levelTable.getSeason(game.getLevel());

        // stageTargets ends a season's tournaments with -1. When the saved index reaches that
        // marker, both indexes go back to 0 and seasonFlag is cleared, which arms the season-end
        // block further down. The flat prize and a points bonus are paid here.
        if (level2.stageTargets[game.getTournament()] == -1) {
            // no tournament left in this season: reset for a new one
            game.setTournament(0);
            game.setRace(0);
            game.setSeasonFlag(false);
            game.addSeasonCount(1);
            game.addMoney(level2.prizeMoney);
            // Points bonus: seasonPoints / (stageCount × 60 × 3.3) × prizeMoney × 2, rounded.
            // Example: 660 points, 5 stages and prize 100 give 660 / 990 × 200 = 133.3, so 133 is
            // paid on top of the flat 100. The 3.3 makes the divisor a double, so the int points
            // are not truncated.
            game.addMoney((int)Math.round(game.getSeasonPoints() / ((level2.stageCount * 60)*3.3) * level2.prizeMoney * 2 ));
        }
        // Looked up after the rollover so the tournament index is valid; the tournament field
        // below uses the same index into challengeIds.
        race = raceSeriesTable.getTournament(level2.stageTargets[game.getTournament()]);
        tournament = raceSeriesTable.getTournament(level2.challengeIds[game.getTournament()]);
        europeChampionship = raceSeriesTable.getTournament(170);
        worldChampionship = raceSeriesTable.getTournament(171);
        winterChampionship = raceSeriesTable.getTournament(172);

        // If the saved race index lands on a -1 slot of this tournament's stages, the index is set
        // to 1 before the distance lookup.
        if (race.nextStages[game.getRace()] == -1) {
            game.setRace(1);
        }

        distance = distanceTable.getDistance(race.nextStages[game.getRace()]);

        // Applied once, guarded by the start-bonus flag: moves an old save's level 1 to 9 to the
        // new level scale, and maxLevel up by the same amount. Any other level, 0 included,
        // becomes 0.
        if (!game.isStartBonusGiven()) {
            // The flag is set before the switch, so the level remap happens at most once per save.
            game.setStartBonusGiven(true);
            switch (game.getLevel()) {
                case 1:
                    game.setLevel(1);
                    break;
                case 2:
                    game.setLevel(2);
                    break;
                case 3:
                    game.setLevel(4);
                    game.addMaxLevel(1);
                    break;
                case 4:
                    game.setLevel(5);
                    game.addMaxLevel(1);
                    break;
                case 5:
                    game.setLevel(7);
                    game.addMaxLevel(2);
                    break;
                case 6:
                    game.setLevel(9);
                    game.addMaxLevel(3);
                    break;
                case 7:
                    game.setLevel(11);
                    game.addMaxLevel(4);
                    break;
                case 8:
                    game.setLevel(13);
                    game.addMaxLevel(5);
                    break;
                case 9:
                    game.setLevel(14);
                    game.addMaxLevel(5);
                    break;
                default:
                    game.setLevel(0);
            }
        }
        // update params once
        if (!game.isParamsUpdated()) {
            // The same one-time pattern rescales each stat once per save, because each add passes
            // the new value minus the old. Speeds become round(old × 2.5) − 2, accuracies
            // round(old × 3.3) − 2, and fire rates 4 × old − 3. Example: speed 4 adds 10 − 4 − 2 =
            // 4, giving 8. Accuracy 10 adds 33 − 10 − 2 = 21, giving 31. Fire rate 3 adds 12 − 3 −
            // 3 = 6, giving 9.
            game.setParamsUpdated(true);
            game.addSpeed0to5((int)Math.round(game.getSpeed0to5() * 2.5) - game.getSpeed0to5() - 2);
            game.addSpeed5to10((int)Math.round(game.getSpeed5to10() * 2.5) - game.getSpeed5to10() - 2);
            game.addSpeed10to20((int)Math.round(game.getSpeed10to20() * 2.5) - game.getSpeed10to20() - 2);
            game.addAccuracyProne((int)Math.round(game.getAccuracyProne() * 3.3) - game.getAccuracyProne() - 2);
            game.addAccuracyStanding((int)Math.round(game.getAccuracyStanding() * 3.3) - game.getAccuracyStanding() - 2);
            game.addFireRateProne(Math.round(game.getFireRateProne() * 4) - game.getFireRateProne() - 3);
            game.addFireRateStanding(Math.round(game.getFireRateStanding() * 4) - game.getFireRateStanding() - 3);
            c.a.a.i.a.e("DEBUG", "Params updated: " + game.getSpeed0to5() + "/ " + game.getSpeed5to10() + "/ " + game.getAccuracyProne());
        }
        c.a.a.i.d.b(stage);
        c.a.a.v.n sea = assets.getTexture("sea");
        sea.U(c.a.a.v.n.c_2.Repeat, c.a.a.v.n.c_2.Repeat);
        com.badlogic.gdx.graphics.g2d.m seaRegion = new com.badlogic.gdx.graphics.g2d.m(sea);
        seaRegion.l(0, 0, sea.S() * 41, sea.e0() * 22);
        seaBackground = new c.a.a.z.a.k.e(seaRegion);

        stage.T(seaBackground);

        // The world map comes as three regions of one atlas entry, indexes 0 to 2. part2 and part3
        // are offset by part1's J() and by the sum of part1's and part2's. mapGroup is given three
        // times part1's J().
        c.a.a.z.a.b_2 part1 = new c.a.a.z.a.k.e(assets.getRegions("worldmap", "worldmap").get(0));
        c.a.a.z.a.b_2 part2 = new c.a.a.z.a.k.e(assets.getRegions("worldmap", "worldmap").get(1));
        c.a.a.z.a.b_2 part3 = new c.a.a.z.a.k.e(assets.getRegions("worldmap", "worldmap").get(2));
        part2.v0(part1.J());
        part3.v0(part1.J()+part2.J());
        mapGroup.u0(part1.J() * 3);
        mapGroup.i0(stage.h0());
        mapGroup.B0(part1);
        mapGroup.B0(part2);
        mapGroup.B0(part3);

        c.a.a.z.a.k.k.d scrollStyle = new c.a.a.z.a.k.k.d();
        mapScroll = new c.a.a.z.a.k.k(mapGroup, scrollStyle);
        mapScroll.u0(stage.k0());
        mapScroll.i0(stage.h0());
        mapScroll.C1(false, true);
        mapScroll.r1(2600, 0, stage.k0(), stage.h0());

        stage.T(mapScroll);
        // mainPopup is created before buildTopPanel because that method passes it to HudPanel.
        mainPopup = new PopupDialog(assets, stage.k0(), stage.h0(), "blue");
        stage.T(buildTopPanel());  // overlay

        // Re-arms the daily quest card. As soon as any quest's done-day is not today,
        // isRewardCollected is cleared, so addEventCards offers DAILY_QUEST again from level 2.
        // Example: a reward collected yesterday, with all four days set to yesterday, is cleared
        // today.
        if (game.getDayQuestDone1() != athlete.currentDay() || game.getDayQuestDone2() != athlete.currentDay() || game.getDayQuestDone3() != athlete.currentDay() || game.getDayQuestDone4() != athlete.currentDay()) {
            game.setIsRewardCollected(false);
        }

        stage.T(mainPopup);

        // Intro Popup
        introPopup = new PopupDialog(assets, stage.k0(), stage.h0(), "green");
        stage.T(introPopup);

        // Assigned only here, after the card listeners were created as field initializers. Those
        // listeners read closeListener when a card is tapped, after the constructor has finished,
        // so they get this value.
        closeListener = new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                mainPopup.hide();
            }
        };

        // not enough BM coins
        createNoCoinsPopup();
        // Both warning popups exist before any card can be tapped, because the confirm handlers
        // call showOnTop on them.
        createNoDeckPopup();
        // A brand-new save with the tutorial on gets the nickname and language step, whose confirm
        // rebuilds this screen.
        if (game.getIntroductionStep() == 0 && game.tutorialEnabled) {
            showIntro();
        }

        // Any save past level 0 has its intro step raised to at least 8 by adding the gap.
        // Example: step 3 at level 2 adds 5. The single & evaluates both sides.
        if (game.getLevel() > 0 & game.getIntroductionStep() < 8) {
            game.addIntroductionStep(8 - game.getIntroductionStep());
        }

        // The rate prompt is offered from level 2 until ratePopupShown is set, which both of its
        // buttons do.
        if (!game.isRatePopupShown() && game.getLevel() > 1) {
            showRatePopup();
            platform.logEvent("Intro: Rate popup reached (Level 2)");
        }
        c.a.a.i.a.e("DEBUG", "MAX LEVEL REACHED: " + game.getMaxLevel());

        // Season-end block. It runs only when both indexes are back at 0, the season flag is
        // cleared and the intro has started. The block sets the flag again, so this runs once per
        // finished season, even when the game is closed on one of its popups.
        if (game.getTournament() == 0 & game.getRace() == 0 & !game.hasSeasonFlag() & game.getIntroductionStep()>0) {
                // At season end, finishing in the top 40 from level 2 counts as daily quest 1 done
                // today.
                if ((position + 1) <= 40 && game.getLevel() > 1) {
                    game.setDayQuestDone1(athlete.currentDay());
                }
                // If the daily quest reward was already collected, all four quest days reset to 0
                // and the flag is cleared, starting a fresh set. This runs after the quest 1 mark
                // above, so with a collected reward quest 1 also ends at 0.
                if ((game.getLevel() > 1) && ((game.isRewardCollected()))) {
                    game.setIsRewardCollected(false);
                    game.setDayQuestDone1(0);
                    game.setDayQuestDone2(0);
                    game.setDayQuestDone3(0);
                    game.setDayQuestDone4(0);
                }
                // A save with no races only logs the career start. Otherwise four platform reports
                // send a snapshot of profile, career, skills and card collection, taken before any
                // level change below.
                if (game.getTotalRaces() == 0) {
                    platform.logEvent("Intro: Career started");
                } else {
                    int happiness = game.getHappiness();
                    double moneySpent = game.getTotalMoneySpent();
                    int videoCount = game.getVideoCount();
                    int adsCount = game.getAdsCount();
                    int raceCount = game.getTotalRaces();
                    int questCount = game.getQuestCount();
                    int rewardCount = game.getRewardCount();
                    String playerName = game.getName();
                    int currentLevel = game.getLevel();
                    int rank = position + 1;
                    int seasonScore = game.getSeasonPoints();
                    int seasons = game.getSeasonCount();
                    int money = game.getMoney();
                    int fame = game.getFame();
                    int skiChallenge = game.getSkiingChallengesDoneTotal();
                    int shootChallenge = game.getShootingChallengesDoneTotal();
                    int treatments = game.getTreatmentsDoneTotal();
                    int tactics = game.getTacticsDoneTotal();
                    int speed0to5 = game.getSpeed0to5();
                    int speed5to10 = game.getSpeed5to10();
                    int speed10to20 = game.getSpeed10to20();
                    int heartRate = game.getHeartRate();
                    int accuracyProne = game.getAccuracyProne();
                    int accuracyStanding = game.getAccuracyStanding();
                    int fireRateProne = game.getFireRateProne();
                    int fireRateStanding = game.getFireRateStanding();
                    // Card totals for types 0, 1 and 2 from athlete.sumForType, reported as
                    // common, rare and legendary.
                    int common = athlete.sumForType(game, 0);
                    int rare = athlete.sumForType(game, 1);
                    int legendary = athlete.sumForType(game, 2);
                    int bonus = game.getMaxEfficiencyReached();
                    // Each of the three decks is sent as its toString() text.
                    String deck1 = game.getDeck(0).toString();
                    String deck2 = game.getDeck(1).toString();
                    String deck3 = game.getDeck(2).toString();
                    platform.reportProfile(happiness, moneySpent, videoCount, adsCount, raceCount, questCount, rewardCount, playerName);
                    platform.reportCareer(currentLevel, rank, seasonScore, seasons, money, fame, skiChallenge, shootChallenge, treatments, tactics);
                    platform.reportSkills(speed0to5, speed5to10, speed10to20, heartRate, accuracyProne, accuracyStanding, fireRateProne, fireRateStanding);
                    platform.reportCollection(common, rare, legendary, bonus, deck1, deck2, deck3);

                }
                // position is zero-based, so position + 1 <= 10 means places 1 to 10. Promotion
                // raises the level by one, up to 14. Only the first time a level is reached does
                // maxLevel grow. That also pays the finished season's promotionFame as fame and
                // grants a free unlock, common for upgradeType 1 and rare otherwise. Re-entering a
                // level already reached only sets top10Reached.
                if (((position + 1) <= 10) && (game.getLevel() < 14)) {
                    game.addLevel(1);
                    // maxLevel tracks the highest level ever reached, and the first-time reward
                    // applies only when the new level exceeds it. Example: level 5 to 6 with
                    // maxLevel 5 pays season 5's promotionFame. The same move with maxLevel 8 only
                    // sets top10Reached.
                    if (game.getMaxLevel() < game.getLevel()) {
                        game.addMaxLevel(1);  //set new max level
                        game.addFame(levelTable.getSeason(game.getLevel() - 1).promotionFame);
                        hud.setFame(game.getFame());
                        // The upgradeType of the season just finished picks the free unlock: 1
                        // gives a common one, and any other value a premium one.
                        if (levelTable.getSeason(game.getLevel() - 1).upgradeType == 1) {
                            game.addFreeCommonUnlock(1);
                        } else {
                            game.addFreePremiumUnlock(1);
                        }
                        // skillUpgradePending makes showSeasonResults show the free unlock and the
                        // fame granted here.
                        skillUpgradePending = true;
                    } else {
                        top10Reached = true;
                    }
                } else {
                    // Places 11 to 40 keep the level, and levels 0 and 1 are never relegated. At
                    // level 14 a top-10 place cannot promote, so it pays that season's
                    // promotionFame as fame instead.
                    if (((position + 1) <= 40) || (game.getLevel() <= 1)) {
                        if (((position + 1) <= 10) && (game.getLevel() == 14)) {
                            top10Reached = true;
                            game.addFame(levelTable.getSeason(game.getLevel()).promotionFame);
                            hud.setFame(game.getFame());
                        }
                    } else {
                        // Place 41 or worse from level 2 up drops one level. top10Reached is set
                        // here too, and showSeasonResults tells this case apart by lastPosition
                        // and maxLevel.
                        game.addLevel(-1);
                        top10Reached = true;
                    }
                }
                game.setSeasonFlag(true); // the season end is done
                // Rank and points are copied before the reset, so the results dialog can still
                // show them.
                lastPosition = position;
                lastPoints = game.getSeasonPoints();
                game.setSeasonPoints(0);

                // opponents are rebuilt for the new level. Then position, level2, race and
                // distance are refreshed, because the level may have moved and the indexes are
                // back at 0.
                opponents.initOpponents(game);
                position = opponents.getPlayerRank() + 1;
                level2 = levelTable.getSeason(game.getLevel());
                race = raceSeriesTable.getTournament(level2.stageTargets[game.getTournament()]);
                distance = distanceTable.getDistance(race.nextStages[game.getRace()]);

                // seasonCount rises at each rollover above, so the first season end of a save
                // (count 0) skips the results dialog.
                if (game.getSeasonCount() > 0) {
                    showSeasonResults();
                }
                // Intro step 1 with the tutorial on goes to showIntroStart, whose confirm starts
                // the first race.
                if (game.getIntroductionStep() == 1 && game.tutorialEnabled) {
                    showIntroStart();
                }
                // Clearing lastRace makes the standing line show no gain or loss the next time the
                // top panel is built.
                game.setLastRace(0);
            } else {
                // Outside the season end, a tournament whose race index is 0 and whose tournament
                // flag is not set gets the new-tournament dialog. Its confirm sets the flag, so it
                // is not shown again while the flag stays set.
                boolean raceStarted = game.getRace() == 0;
                if (!game.hasTournamentFlag() & raceStarted & game.getIntroductionStep() > 0) {
                    showNewTournament();
                }
            }
        // Intro step 5 with the tutorial on opens the shop intro, which advances the step as soon
        // as it is shown.
        if (game.getIntroductionStep() == 5 && game.tutorialEnabled) {
            showIntroShop();
        }
        // An empty filter places a card for every category whose test passes.
        addEventCards("");
    }
    /**
     * Builds one language toggle from the shared button nine-patch in two tints, with the mainGui
     * flag region named by the code, such as en or de.
     */
    private c.a.a.z.a.k.f createLanguageButton(String flag) {
        c.a.a.z.a.k.f.a_2 buttonStyle = new c.a.a.z.a.k.f.a_2();
        c.a.a.z.a.l.i uncheckedImage = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        uncheckedImage.q().r(new c.a.a.v.b_2(748706559));
        buttonStyle.a = uncheckedImage;
        c.a.a.z.a.l.i checkedImage = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        checkedImage.q().r(new c.a.a.v.b_2(850880511));
        buttonStyle.b = checkedImage;
        buttonStyle.f = checkedImage;
        buttonStyle.p = new c.a.a.z.a.l.l(level.getRegion("mainGui", flag));
        buttonStyle.q = buttonStyle.t = new c.a.a.z.a.l.l(level.getRegion("mainGui", flag));
        return new c.a.a.z.a.k.f(buttonStyle);
    }
    /**
     * Wraps the description in a one-label table and passes it to fillPopup in place of a list;
     * callers then set the size, button texts and handlers.
     */
    private void showInfoPopup(PopupDialog dialog, String title, String subtitle, c.a.a.z.a.k.e icon, String description, String text2, q table) {
        c.a.a.z.a.k.h label2 = new c.a.a.z.a.k.h(description,
                new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
        label2.I0(1);
        q dialogTable = new q();
        dialogTable.a1(label2);

        fillPopup(dialog,title, subtitle, icon, dialogTable, text2, table);
    }
    /**
     * Built once per screen. Its cancel handler hides mainPopup and then the warning, so the
     * purchase that fell short is dropped entirely. Its confirm disposes this screen and opens
     * ShopScreen.
     */
    private void createNoCoinsPopup() {
        noCoinsPopup = new PopupDialog(level, stage.k0(), stage.h0(), "orange");
        noCoinsPopup.setDialogSize(560, 460);
        noCoinsPopup.setTitle(timer.f("noBMCoins"));
        q content = noCoinsPopup.getMessageArea();
        c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bmBig"));
        content.a1(bm).w(40);
        content.A1();
        c.a.a.z.a.k.h description = new c.a.a.z.a.k.h(
                timer.f("noBMCoinsText"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
        description.I0(1);
        content.a1(description);
        noCoinsPopup.setCancelText(timer.f("cancel"));
        noCoinsPopup.setConfirmText(timer.f("shop"));
        noCoinsPopup.setCancelListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                mainPopup.hide();
                noCoinsPopup.t0(false);
            }
        });

        noCoinsPopup.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                dispose();
                ((c.a.a.h) c.a.a.i.a.s()).h(new ShopScreen(game, opponents, level, manager, purchaseManager));
            }
        });
        stage.T(noCoinsPopup);
    }
    /**
     * Same shape as the coins warning, sized 500 by 450. Cancel hides mainPopup and the warning,
     * and confirm disposes this screen and opens DeckBuilderScreen.
     */
    private void createNoDeckPopup() {
        noDeckPopup = new PopupDialog(level, stage.k0(), stage.h0(), "orange");
        noDeckPopup.setDialogSize(500, 450);
        noDeckPopup.setTitle(timer.f("noValidDeck"));
        q content = noDeckPopup.getMessageArea();
        c.a.a.z.a.k.e deck = new c.a.a.z.a.k.e(level.getRegion("mainGui", "deckBig"));
        content.a1(deck).w(40);
        content.A1();
        c.a.a.z.a.k.h description = new c.a.a.z.a.k.h(
                timer.f("noValidDeckText"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
        description.I0(1);
        content.a1(description);
        noDeckPopup.setCancelText(timer.f("cancel"));
        noDeckPopup.setConfirmText(timer.f("deck"));
        noDeckPopup.setCancelListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                mainPopup.hide();
                noDeckPopup.t0(false);
            }
        });
        noDeckPopup.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                dispose();
                ((c.a.a.h) c.a.a.i.a.s()).h(new DeckBuilderScreen(game, opponents, level, manager, purchaseManager));
            }
        });
        stage.T(noDeckPopup);
    }
    /**
     * Fills a dialog in a fixed order: title, an optional subtitle, the icon, the caller's table,
     * the text2 heading in the large font, and the caller's bottom table. content.o() is called on
     * the message area before anything is added.
     */
    private void fillPopup(PopupDialog dialog, String title, String subtitle, c.a.a.z.a.k.e icon, q dialogTable, String text2, q bmTable) {
        int extra = 0;
        dialog.setTitle(title);
        q content = dialog.getMessageArea();
        content.o();
        // An empty subtitle adds no label and leaves the icon's z() padding at 0; with a subtitle
        // it is 20. Example: the daily reward dialog passes "" and gets padding 0.
        if (!subtitle.equals("")) {
            c.a.a.z.a.k.h label1 = new c.a.a.z.a.k.h(subtitle,
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            label1.I0(1);
            content.a1(label1);
            content.A1();
            extra = 20;
        }
        content.a1(icon).h().z(extra).w(20);
        content.A1();
        content.a1(dialogTable);
        content.A1();
        c.a.a.z.a.k.h label3 = new c.a.a.z.a.k.h(text2,
                new c.a.a.z.a.k.h.a_2(largeBlackFont, c.a.a.v.b_2.a));
        content.a1(label3).z(20).w(20).g().q().b();
        content.A1();
        content.a1(bmTable).q();
    }
    /**
     * Places event cards for catalog items. An empty filter takes every item; otherwise only items
     * whose category equals the filter are taken. Each category's own test either picks a listener
     * or skips the item. A kept item gets an Indicator, added to eventCards and the stage, and an
     * IconPointer in mapGroup carrying the listener, both at the item's map position. A new
     * ItemCatalog is built on every call.
     */
    private void addEventCards(String filter) {
        ItemCatalog.Item item;
        c.a.a.z.a.l.d listener;
        for (ItemCatalog.Item item1 : new ItemCatalog().items) {
            if (filter.equals("") || (filter.equals(item1.category))) {
                item = item1;
            } else {
                continue;
            }
            switch (item.category) {
                case "DAILY_QUEST":
                    if (!game.isRewardCollected() && game.getLevel() > 1) {
                        listener = dailyQuestListener;
                    } else {
                        continue;
                    }
                    break;
                case "TOURNAMENT":
                    // One challenge card at a time: only the item whose index is the current
                    // tournament's challenge id, and only until the challenge is marked done.
                    if (item.index == level2.challengeIds[game.getTournament()] && !game.isChallengeDone()) {
                        listener = tournamentListener;
                    } else {
                        continue;
                    }
                    break;
                case "CHAMPIONSHIP_EUROPE":
                    // The European card needs all of these: the tournament index equals
                    // championshipIndex, level 11 or more, championship type 0 or 1, and a
                    // championshipDay other than today. Example: level 13 at that slot with type 0
                    // shows both this card and the world card. After a European confirm sets type
                    // 1, the world card no longer passes.
                    if ((game.getTournament() == level2.championshipIndex && (game.getLevel() >= 11)) && ((game.getChampionshipType() != 2) && (game.getChampionshipType() != 3)) && (game.getChampionshipDay() != athlete.currentDay())) {
                        listener = europeRaceListener;
                    } else {
                        continue;
                    }
                    break;

                case "CHAMPIONSHIP_WORLD":
                    if (((game.getTournament() == level2.championshipIndex) && (game.getLevel() >= 13)) && ((game.getChampionshipType() != 1) && (game.getChampionshipType() != 3)) && (game.getChampionshipDay() != athlete.currentDay())) {
                        listener = worldRaceListener;
                    } else {
                        continue;
                    }
                    break;

                case "CHAMPIONSHIP_WINTER":
                    // The winter card needs level 14 and type 0 or 3. At level 14 with type 0, all
                    // three championship cards can show together.
                    if ((game.getTournament() == level2.championshipIndex && (game.getLevel() >= 14)) && ((game.getChampionshipType() != 1) && (game.getChampionshipType() != 2)) && (game.getChampionshipDay() != athlete.currentDay())) {
                        listener = winterRaceListener;
                    } else {
                        continue;
                    }
                    break;

                case "SEASON":
                    // The season race card is the item whose index is the current stage target;
                    // any championship type above 0 hides it.
                    if (item.index == level2.stageTargets[game.getTournament()] && game.getChampionshipType() <= 0) {
                        listener = seasonRaceListener;
                    } else {
                        continue;
                    }
                    break;

                case "PHYSIO":
                    // Upgrade cards offer only the next tier (current + 1), and only once that
                    // tier's unlock level is at most the player's level. For the physio that level
                    // is read from requiredLevel.
                    if (item.index == game.getPhysioLevel() + 1 && physioTable.createPhysio(game.getPhysioLevel() + 1).requiredLevel <= game.getLevel()) {
                        listener = physioListener;
                    } else {
                        continue;
                    }
                    break;

                case "SKIING_COACH":
                    // The coach and equipment tables expose the unlock level as level, and the
                    // physio and happiness ones as requiredLevel. All of them apply the same rule:
                    // the next tier, once its unlock level is at most the player's level.
                    if (item.index == game.getSkiingCoachLevel() + 1 && skiingCoachTable.getSkiingCoach(game.getSkiingCoachLevel() + 1).level <= game.getLevel()) {
                        listener = skiingCoachListener;
                    } else {
                        continue;
                    }
                    break;

                case "SHOOTING_COACH":
                    if (item.index == game.getShootingCoachLevel() + 1 && shootingCoachTable.getShootingCoach(game.getShootingCoachLevel() + 1).level <= game.getLevel()) {
                        listener = shootingCoachListener;
                    } else {
                        continue;
                    }
                    break;

                case "SKIING_EQUIP":
                    if (item.index == game.getSkiingEquipLevel() + 1 && skisTable.getSkiingEquipment(game.getSkiingEquipLevel() + 1).level <= game.getLevel()) {
                        listener = skisListener;
                    } else {
                        continue;
                    }
                    break;

                case "SHOOTING_EQUIP":
                    if (item.index == game.getShootingEquipLevel() + 1 && rifleTable.getShootingEquipment(game.getShootingEquipLevel() + 1).level <= game.getLevel()) {
                        listener = rifleListener;
                    } else {
                        continue;
                    }
                    break;

                case "HAPPINESS":
                    if (item.index == game.getHappiness() + 1 && happinessTable.createHappiness(game.getHappiness()+1).requiredLevel <= (game.getLevel())) {
                        listener = happinessListener;
                    } else {
                        continue;
                    }
                    break;

                case "VIDEO_AD_REWARD":
                    // manager.isRewardedReady() is asked each time cards are built, so the video
                    // card is placed only when it returns true at that moment.
                    if (!game.isVideoWatched() && game.getLevel() != 0 && manager.isRewardedReady()) {
                        listener = videoAdListener;
                    } else {
                        continue;
                    }
                    break;

                case "ONE_DAY_REWARD":
                    // Placed from level 1 whenever today's reward is not yet collected.
                    if ((game.getDayCollected() != athlete.currentDay()) && (game.getLevel() != 0)) {
                        listener = dailyRewardListener;
                    } else {
                        continue;
                    }
                    break;

                // An unknown category logs an error and places nothing.
                default:
                    c.a.a.i.a.h("ERROR", "unknown pointer event: " + item.category + "!");
                    continue;
            }

            // Indicator and pointer share item.color and the map coordinates. The pointer also
            // keeps the indicator, which the purchase handlers read back through getIndicator() to
            // remove it.
            Indicator indicator = new Indicator(level, item.color, item.mapX, item.mapY);
            eventCards.add(indicator);
            c.a.a.z.a.b_2 pointer = new IconPointer(level, item.color, item.kind, indicator);
            pointer.m(listener);
            pointer.l0(item.mapX, item.mapY);
            stage.T(indicator);
            mapGroup.B0(pointer);


        }
        layoutEventCards();
    }
    /**
     * Any one of the three decks with 8 or more cards is enough. Example: sizes 7, 8 and 0 pass,
     * while 7, 7 and 7 fail.
     */
    private boolean isDeckComplete() {
        return (game.getDeck(0).size() >= 8 || game.getDeck(1).size() >= 8 || game.getDeck(2).size() >= 8);
    }
    /**
     * Season results dialog: the place (lastPosition + 1) in the huge font, the points, then one
     * of five reward layouts chosen from the pending flags, level and maxLevel. Confirm goes on to
     * showNewSeason, whose confirm goes to showNewTournament, so the three dialogs follow one
     * another in mainPopup.
     */
    private void showSeasonResults() {
        c.a.a.z.a.k.h.a_2 labelStyle1 = new c.a.a.z.a.k.h.a_2(largeBlackFont, c.a.a.v.b_2.a);
        c.a.a.z.a.k.h.a_2 labelStyle2 = new c.a.a.z.a.k.h.a_2(hugeBlackFont, c.a.a.v.b_2.a);
        q dialogTable = new q();
        String resultsText1 = timer.f("position");
        c.a.a.z.a.k.h results1 = new c.a.a.z.a.k.h(resultsText1, labelStyle1);
        // lastPosition is zero-based here, so a value of 4 is shown as place 5.
        String resultsText2 = Integer.toString(lastPosition + 1);
        c.a.a.z.a.k.h results2 = new c.a.a.z.a.k.h(resultsText2, labelStyle2);
        String resultsText3 = lastPoints + " " + timer.f("points");
        c.a.a.z.a.k.h results3 = new c.a.a.z.a.k.h(resultsText3, labelStyle1);
        dialogTable.a1(results1).c().e(5);
        dialogTable.A1();
        dialogTable.a1(results2).c().e(5);
        dialogTable.A1();
        dialogTable.a1(results3).c().e(5).w(20);
        dialogTable.A1();

        String text2;
        q bmTable = new q();
        c.a.a.z.a.k.h label4;
        c.a.a.i.a.e("DEBUG", "MAX LEVEL REACHED: " + game.getMaxLevel());
        // Branch order matters. First comes a first-time promotion at the new maxLevel, which
        // shows the free upgrade and fame. Then a repeat promotion, then a relegation (level below
        // maxLevel and lastPosition 40 or more), then a top 10 at level 14, and finally a plain
        // result. skillUpgradePending is cleared only in the first branch, top10Reached in the
        // others.
        if (skillUpgradePending && game.getLevel() == game.getMaxLevel()) {
            // After a promotion the season just finished is level − 1, so its upgradeType, name
            // and promotionFame describe what was earned.
            String resultsText4 = (levelTable.getSeason(game.getLevel() - 1).upgradeType == 1) ?
                    timer.f("freeCommonSkillUpgrade") : timer.f("freeRareSkillUpgrade");
            text2 = levelTable.getSeason(game.getLevel() - 1).nameKey;
            skillUpgradePending = false;
            c.a.a.z.a.k.e image1 = new c.a.a.z.a.k.e(level.getRegion("mainGui", "cards-icon"));
            c.a.a.z.a.k.h upgradeText = new c.a.a.z.a.k.h(resultsText4,
                    new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e fame = new c.a.a.z.a.k.e(level.getRegion("mainGui", "divider"));
            c.a.a.z.a.k.e flash = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
            c.a.a.z.a.k.h upgradeText2 = new c.a.a.z.a.k.h(Integer.toString(levelTable.getSeason(game.getLevel() - 1).promotionFame),
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            String subtitle = timer.e("reachedTop10", levelTable.getSeason(game.getLevel()).nameKey);
            c.a.a.z.a.k.h upgradeText1 = new c.a.a.z.a.k.h(subtitle,
                    new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
            bmTable.a1(image1).I(50).o(46).q();
            bmTable.a1(upgradeText).q().x(10);
            bmTable.a1(fame).I(2f).o(45f).x(20).y(20).q();
            bmTable.a1(flash).I(45).o(45).q();
            bmTable.a1(upgradeText2).q().h();
            bmTable.A1();
            bmTable.a1(upgradeText1).z(10).w(10).e(5).q();
            bmTable.A1();
            // The shown prize is prizeMoney plus a place bonus of (50 − lastPosition) / 50 ×
            // prizeMoney, rounded. Example: prizeMoney 200 at lastPosition 4 gives 200 + 184 =
            // 384. At lastPosition 60 the bonus is −40, giving 160. The later branches use the
            // same formula with their own season.
            int prize = levelTable.getSeason(game.getLevel() - 1).prizeMoney + (int) Math.round((50 - lastPosition) / 50.0 * levelTable.getSeason(game.getLevel() - 1).prizeMoney);
            label4 = new c.a.a.z.a.k.h(Integer.toString(prize),
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
        } else if (top10Reached & lastPosition <= 10 & game.getLevel() < 14) {
            // Repeat promotion into a level already reached: the title and prize come from the
            // season below the new level, with only the reachTop10 line.
            top10Reached = false;
            text2 = levelTable.getSeason(game.getLevel() - 1).nameKey;
            String subtitle = timer.e("reachedTop10", levelTable.getSeason(game.getLevel()).nameKey);
            c.a.a.z.a.k.h upgradeText1 = new c.a.a.z.a.k.h(subtitle,
                    new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
            bmTable.a1(upgradeText1).z(10).w(10).e(5).q();
            bmTable.A1();
            int prize = levelTable.getSeason(game.getLevel() - 1).prizeMoney + (int) Math.round((50 - lastPosition) / 50.0 * levelTable.getSeason(game.getLevel() - 1).prizeMoney);
            label4 = new c.a.a.z.a.k.h(Integer.toString(prize),
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
        } else if (top10Reached & game.getLevel() < game.getMaxLevel() & lastPosition >= 40) {
            top10Reached = false;
            // After a relegation the season just left is level + 1, so the title and prize come
            // from that season.
            text2 = levelTable.getSeason(game.getLevel() + 1).nameKey;
            String subtitle = timer.e("reachedTop10", levelTable.getSeason(game.getLevel()).nameKey);
            c.a.a.z.a.k.h upgradeText1 = new c.a.a.z.a.k.h(subtitle,
                    new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
            bmTable.a1(upgradeText1).z(10).w(10).e(5).q();
            bmTable.A1();
            int prize = levelTable.getSeason(game.getLevel() + 1).prizeMoney + (int) Math.round((50 - lastPosition) / 50.0 * levelTable.getSeason(game.getLevel() + 1).prizeMoney);
            label4 = new c.a.a.z.a.k.h(Integer.toString(prize),
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
        } else if ((game.getLevel() == 14) && (lastPosition < 10)) {
            // At level 14 with a top-10 place the level stays, and the layout adds that season's
            // promotionFame, which the season-end block has already paid.
            top10Reached = false;
            text2 = levelTable.getSeason(game.getLevel() - 1).nameKey;
            c.a.a.z.a.k.e flash = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
            c.a.a.z.a.k.h labelFlash = new c.a.a.z.a.k.h(Integer.toString(levelTable.getSeason(game.getLevel()).promotionFame),
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            String subtitle = timer.e("reachedTop10", levelTable.getSeason(game.getLevel()).nameKey);
            c.a.a.z.a.k.h labelSubtitle = new c.a.a.z.a.k.h(subtitle,
                    new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
            bmTable.a1(flash).I(45).o(45).q();
            bmTable.a1(labelFlash).q().h();
            bmTable.A1();
            bmTable.a1(labelSubtitle).z(10).w(10).e(5).q();
            bmTable.A1();
            int prize = levelTable.getSeason(game.getLevel() - 1).prizeMoney + (int) Math.round((50 - lastPosition) / 50.0 * levelTable.getSeason(game.getLevel() - 1).prizeMoney);
            label4 = new c.a.a.z.a.k.h(Integer.toString(prize),
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
        } else {
            // A plain result with no level change takes its title and prize from the current
            // season.
            text2 = levelTable.getSeason(game.getLevel()).nameKey;
            int prize = levelTable.getSeason(game.getLevel()).prizeMoney + (int) Math.round((50 - lastPosition) / 50.0 * levelTable.getSeason(game.getLevel()).prizeMoney);
            label4 = new c.a.a.z.a.k.h(Integer.toString(prize),
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
        }
        c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
        bmTable.a1(bm).I(45).o(45).q();
        bmTable.a1(label4).q().x(10);
        bmTable.Z0().h().e(3);

        fillPopup(mainPopup, text2,
                timer.f("seasonResults"), new c.a.a.z.a.k.e(level.getRegion("mainGui", "cups")), dialogTable, timer.f("seasonReward"),
                bmTable);
        mainPopup.setDialogSize(560, 800);
        mainPopup.setCancelText("");
        mainPopup.setConfirmText(timer.f("finishSeason"));
        // t0(false) is called on mainPopup before showNewSeason refills it.
        mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                mainPopup.t0(false);
                showNewSeason();
            }
        });
        mainPopup.show();
    }

    /**
     * New season dialog. It lists the season names season1 to season15 for levels 0 to 14, with
     * the current level in the heavier style. Then comes a goal line chosen from maxLevel and
     * level, and then the reward range for the season.
     */
    private void showNewSeason() {
        c.a.a.z.a.k.h label1;
        c.a.a.z.a.k.h label2;
        c.a.a.z.a.k.h.a_2 labelStyle1 = new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a);
        c.a.a.z.a.k.h.a_2 labelStyle2 = new c.a.a.z.a.k.h.a_2(mediumFont, new c.a.a.v.b_2(37903615));
        c.a.a.z.a.k.h.a_2 labelStyle3 = new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a);
        q dialogTable = new q();

        for (int i = 0; i<15; i++) {
            if (game.getLevel() == i) {
                label1 = new c.a.a.z.a.k.h(timer.f("season" + (i + 1)), labelStyle3);
            } else {
                label1 = new c.a.a.z.a.k.h(timer.f("season" + (i + 1)), labelStyle2);
            }
            dialogTable.a1(label1);
            dialogTable.A1();
        }
        q bmTable = new q();
        // Three goal layouts. Below the best level reached, only the reachTop10 line for the next
        // season. At the best level below 14, also the free upgrade kind and this season's
        // promotionFame. In every other case, only the promotionFame.
        if (game.getMaxLevel() > game.getLevel()) {
            label2 = new c.a.a.z.a.k.h(timer.e("reachTop10", levelTable.getSeason(game.getLevel() + 1).nameKey),
                    labelStyle1);
            bmTable.a1(label2).q().e(5);

        } else if ((game.getMaxLevel() == game.getLevel()) && (game.getLevel() < 14)) {
            String resultsText4 = (level2.upgradeType == 1) ?
                    timer.f("freeCommonSkillUpgrade") : timer.f("freeRareSkillUpgrade");
            c.a.a.z.a.k.e image1 = new c.a.a.z.a.k.e(level.getRegion("mainGui", "cards-icon"));
            c.a.a.z.a.k.h upgradeText = new c.a.a.z.a.k.h(resultsText4,
                    new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
            c.a.a.z.a.k.e fame = new c.a.a.z.a.k.e(level.getRegion("mainGui", "divider"));
            c.a.a.z.a.k.e flash = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
            c.a.a.z.a.k.h upgradeText2 = new c.a.a.z.a.k.h(Integer.toString(levelTable.getSeason(game.getLevel()).promotionFame),
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            label2 = new c.a.a.z.a.k.h(timer.e("reachTop10", levelTable.getSeason(game.getLevel() + 1).nameKey), labelStyle1);
            bmTable.a1(image1).I(50).o(46);
            bmTable.a1(upgradeText).q().x(10);
            bmTable.a1(fame).I(2f).o(45f).x(20).y(20);
            bmTable.a1(flash).I(45).o(45f);
            bmTable.a1(upgradeText2).q().x(10);
            bmTable.A1();
            bmTable.a1(label2).q().z(10).e(5);
        } else {
            c.a.a.z.a.k.e flash = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
            c.a.a.z.a.k.h labelFlash = new c.a.a.z.a.k.h(Integer.toString(levelTable.getSeason(game.getLevel()).promotionFame),
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            bmTable.a1(flash);
            bmTable.a1(labelFlash).q().x(10);
            bmTable.Z0().e(3);
        }
        c.a.a.z.a.k.h label4 = new c.a.a.z.a.k.h(timer.e("seasonReward"), new c.a.a.z.a.k.h.a_2(largeBlackFont, c.a.a.v.b_2.a));
        c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
        // The range runs from level2.prizeMoney to double the current season's prizeMoney. level2
        // was refreshed at season end, so both sides come from the same season. Example:
        // prizeMoney 150 shows 150-300.
        label1 = new c.a.a.z.a.k.h(level2.prizeMoney + "-" + levelTable.getSeason(game.getLevel()).prizeMoney * 2,
                new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
        bmTable.A1();
        bmTable.a1(label4).q().z(20).w(20).e(5);
        bmTable.A1();
        bmTable.a1(bm).I(45).o(45);
        bmTable.a1(label1).q().x(10);
        bmTable.Z0().e(3);

        fillPopup(mainPopup, timer.f("newSeason"), "", new c.a.a.z.a.k.e(level.getRegion("mainGui", "cups")),
                dialogTable, timer.f("extraRewardsSeason"), bmTable);
        mainPopup.setDialogSize(560, 1000);
        mainPopup.setCancelText("");
        mainPopup.setConfirmText(timer.f("startSeason"));
        mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                mainPopup.t0(false);
                showNewTournament();
            }
        });
        mainPopup.show();
    }

    /**
     * New tournament dialog. It lists the current season's tournaments, skipping -1 slots, with
     * the current index in the heavier style, and shows the season bonus as the reward. Its
     * confirm sets the tournament flag, which stops the constructor from opening this dialog
     * again.
     */
    private void showNewTournament() {
        c.a.a.z.a.k.h.a_2 labelStyle1 = new c.a.a.z.a.k.h.a_2(mediumFont, new c.a.a.v.b_2(37903615));
        c.a.a.z.a.k.h.a_2 labelStyle2 = new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a);
        q dialogTable = new q();

        // levelTable.getSeason is called for each step instead of reading level2, so the list
        // follows game.getLevel() at the time of the call.
        for (int i = 0; i<levelTable.getSeason(game.getLevel()).stageTargets.length; i++) {
            if (levelTable.getSeason(game.getLevel()).stageTargets[i] != -1) {
                c.a.a.z.a.k.h label;
                if (game.getTournament() == i) {
                    label = new c.a.a.z.a.k.h(raceSeriesTable.getTournament(levelTable.getSeason(game.getLevel()).stageTargets[i]).raceName, labelStyle2);
                } else {
                    label = new c.a.a.z.a.k.h(raceSeriesTable.getTournament(levelTable.getSeason(game.getLevel()).stageTargets[i]).raceName, labelStyle1);
                }
                dialogTable.a1(label);
                dialogTable.A1();
            }
        }

        q bmTable = new q();
        c.a.a.z.a.k.e bm = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
        c.a.a.z.a.k.h label3 = new c.a.a.z.a.k.h(Integer.toString(levelTable.getSeason(game.getLevel()).bonus),
                new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
        bmTable.a1(bm);
        bmTable.a1(label3).q().x(10);

        fillPopup(mainPopup, timer.f("newTournament"), level2.nameKey, new c.a.a.z.a.k.e(
                        level.getRegion("mainGui", "cup")), dialogTable, timer.f("tournamentReward"),
                bmTable);
        mainPopup.setDialogSize(560, 800);
        mainPopup.setCancelText("");
        mainPopup.setConfirmText(timer.f("startTournament"));
        mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                game.setTournamentFlag(true);
                mainPopup.hide();
            }
        });
        mainPopup.show();
    }

    /**
     * Receipt dialog. pond becomes the description text, and fame and bm are amounts. An empty
     * string leaves that amount out, and the divider appears only when both are given. Example:
     * the video reward passes an empty fame and 100, showing only the coin row.
     */
    private void showPurchaseResult(String pond, String fame, String bm) {
        q dialogTable = new q();
        if (!fame.equals("")) {
            c.a.a.z.a.k.e flash = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
            c.a.a.z.a.k.h labelFlash = new c.a.a.z.a.k.h(fame,
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            dialogTable.a1(flash).z(0);
            dialogTable.a1(labelFlash).q().x(10).z(0);
            if (!bm.equals("")) {
                c.a.a.z.a.k.e fame1 = new c.a.a.z.a.k.e(level.getRegion("mainGui", "divider"));
                dialogTable.a1(fame1).I(2f).o(45f).x(20).y(20).z(0);
            }
        }
        if (!bm.equals("")) {
            c.a.a.z.a.k.e bmCoin = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
            c.a.a.z.a.k.h labelBm = new c.a.a.z.a.k.h(bm,
                    new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
            dialogTable.a1(bmCoin).z(0);
            dialogTable.a1(labelBm).q().x(10).z(0);
        }

        showInfoPopup(this.mainPopup, this.timer.f("purchasedTitle"), "", new c.a.a.z.a.k.e(
                        this.level.getRegion("mainGui", "bmBig")), pond,
                this.timer.f("received"), dialogTable);
        mainPopup.setDialogSize(560, 660);
        mainPopup.setCancelText("");
        mainPopup.setConfirmText(timer.f("ok"));
        mainPopup.setConfirmListener(closeListener);
        mainPopup.show();
    }
    /**
     * Rate prompt offering 20 fame. Both buttons set ratePopupShown, so the constructor does not
     * ask again. Only confirm adds the fame, refreshes the HUD and opens the store page through
     * manager.openUrl.
     */
    private void showRatePopup() {
        c.a.a.z.a.k.e flash = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
        c.a.a.z.a.k.h labelFlash = new c.a.a.z.a.k.h(Integer.toString(20),
                new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
        q table = new q();
        table.a1(flash);
        table.a1(labelFlash).q().x(10);
        showInfoPopup(mainPopup, timer.f("rate_0"), "", new c.a.a.z.a.k.e(
                        level.getRegion("mainGui", "bmBig")), timer.f("rate_1"),
                "", table);
        mainPopup.setDialogSize(560, 800);
        mainPopup.setCancelText(timer.f("rate_3"));
        mainPopup.setConfirmText(timer.f("rate_2"));

        mainPopup.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                game.setRatePopupShown(true);
                game.addFame(20);
                hud.setFame(game.getFame());
                manager.logEvent("Rate the game: +20 Fame");
                manager.openUrl("https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER");
                mainPopup.hide();
            }
        });
        mainPopup.setCancelListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                game.setRatePopupShown(true);
                manager.logEvent("Rate the game: Cancel");
                mainPopup.hide();
            }
        });

        mainPopup.show();
    }
    /**
     * Nickname and language step of the intro: a nickname field capped at 20 characters, and five
     * toggles en, de, fr, ru and nl, one preselected from the saved locale. Confirm requires at
     * least three characters. It then saves the name, advances the intro step, saves the locale
     * and reloads the language bundle. Finally it replaces this screen with a new WorldScreen, so
     * every text is rebuilt in the new language.
     */
    private void showIntro() {
        introPopup.setTitle(timer.f("introHead"));
        q content = introPopup.getMessageArea();
        content.o();
        c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(timer.f("nickname"),
                new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
        label.I0(1);
        content.a1(label).w(30).e(3);
        content.A1();

        c.a.a.z.a.b_2 normal = new c.a.a.z.a.k.e(new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button")));
        normal.u0(460);
        normal.i0(70);
        normal.g0(new c.a.a.v.b_2(663572479));
        c.a.a.z.a.b_2 normal2 = new c.a.a.z.a.k.e(new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button")));
        normal2.u0(450);
        normal2.i0(60);
        normal2.l0(5, 5);
        s.h nicknameStyle = new s.h();
        nicknameStyle.a = blackFont;
        nicknameStyle.b = c.a.a.v.b_2.e;
        // The cursor drawable is made from a 2 × 40 pixmap coloured from nicknameStyle.b. The
        // texture is kept in cursorTexture so that dispose() can release it.
        c.a.a.v.l pixmap = new c.a.a.v.l(2, 40, c.a.a.v.l.c_2.RGB888);
        pixmap.t(nicknameStyle.b);
        pixmap.p();
        nicknameStyle.h = new c.a.a.z.a.l.l(cursorTexture = new c.a.a.v.n(pixmap));
        pixmap.a();
        nicknameField = new s("", nicknameStyle);
        nicknameField.e1(20);       // max number of chars in nickname
        nicknameField.l0(30, 18);
        nicknameField.u0(400);
        c.a.a.z.a.e group = new c.a.a.z.a.e();
        group.B0(normal);
        group.B0(normal2);
        group.B0(nicknameField);
        content.a1(group).I(460).o(50).w(60).e(3);
        content.A1();
        c.a.a.z.a.k.h label2 = new c.a.a.z.a.k.h(timer.f("language"),
                new c.a.a.z.a.k.h.a_2(blackFont, c.a.a.v.b_2.a));
        label2.I0(1);
        content.a1(label2).w(20).e(3);
        content.A1();
        c.a.a.z.a.k.f english = createLanguageButton("en");
        english.j0("en");
        content.a1(english).e(3).w(10);
        content.A1();
        c.a.a.z.a.k.f german = createLanguageButton("de");
        content.a1(german);
        german.j0("de");
        c.a.a.z.a.k.f french = createLanguageButton("fr");
        content.a1(french);
        french.j0("fr");
        c.a.a.z.a.k.f russian = createLanguageButton("ru");
        content.a1(russian);
        russian.j0("ru");
        content.A1();
        c.a.a.z.a.k.f dutch = createLanguageButton("nl");
        content.a1(dutch).e(3).z(10);
        dutch.j0("nl");
        // languageGroup holds the five toggles, and its d() supplies the locale on confirm.
        languageGroup = new c.a.a.z.a.k.b_2<c.a.a.z.a.k.f>();
        languageGroup.e(1);
        languageGroup.f(1);
        languageGroup.g(true);
        languageGroup.b(english, german, french, russian, dutch);

        // The saved locale is compared in lower case, in both the short and the doubled form, such
        // as de and de_de. Any other value preselects no toggle here.
        switch (game.getLocale().toLowerCase()) {
            case "en":
            case "en_en":
                english.N1();
                break;
            case "de":
            case "de_de":
                german.N1();
                break;
            case "fr":
            case "fr_fr":
                french.N1();
                break;
            case "ru":
            case "ru_ru":
                russian.N1();
                break;
            case "nl":
            case "nl_nl":
                dutch.N1();
                break;
        }

        introPopup.setDialogSize(560, 800);
        introPopup.setCancelText("");
        introPopup.setConfirmText(timer.f("next"));
        introPopup.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                // A name shorter than three characters leaves the dialog open with nothing saved.
                // Example: Al is ignored, and Ali is accepted.
                if (nicknameField.T0().length() >= 3) {
                    game.setName(nicknameField.T0());
                    game.addIntroductionStep(1);
                    game.setLocale(languageGroup.d().A());
                    // The bundle is unloaded, loaded again for the new locale, and loading is
                    // finished before the new WorldScreen is built, so its constructor reads the
                    // new texts.
                    level.unloadBundle("language");
                    level.loadBundle("language", game.getLocale());
                    level.finishLoading();
                    // dispose runs before the replacement screen is constructed and releases the
                    // cursor texture created above.
                    dispose();
                    ((c.a.a.h) c.a.a.i.a.s()).h(new WorldScreen(game, opponents, level, manager, purchaseManager));
                }
            }
        });
        introPopup.show();
        stage.o0(nicknameField);
        nicknameField.S0().a(true);
    }
    /**
     * First-race intro with intro text and a Next button. The step advance, opponent setup,
     * seasonFlag, challenge flag and championship type are all set while the dialog is being
     * shown, not on confirm. Confirm starts RaceScreen with the current level2, race and distance.
     */
    private void showIntroStart() {
        q dialogTable = new q();
        showInfoPopup(introPopup, timer.f("introHead"), "", new c.a.a.z.a.k.e(
                        level.getRegion("mainGui", "logo")), timer.f("intro1"),
                "", dialogTable);
        introPopup.setDialogSize(560, 800);
        introPopup.setCancelText("");
        introPopup.setConfirmText(timer.f("next"));
        game.addIntroductionStep(1);
        opponents.initOpponents(game);
        // seasonFlag is set here, so the season-end block in a later constructor does not treat
        // this start as a finished season.
        game.setSeasonFlag(true);
        game.setChallengeFlag(false);
        game.setChampionshipType(0);
        introPopup.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                dispose();
                ((c.a.a.h) c.a.a.i.a.s()).h(new RaceScreen(game, opponents, level, manager, purchaseManager, level2, race, distance));
            }
        });
        introPopup.show();
    }
    /**
     * Shop intro. As soon as it is shown it advances the intro step, grants one free common unlock
     * and logs the first race. Confirm disposes this screen and opens ShopScreen.
     */
    private void showIntroShop() {
        q dialogTable = new q();
        showInfoPopup(introPopup, timer.f("introHead"), "", new c.a.a.z.a.k.e(
                        level.getRegion("mainGui", "logo")), timer.f("intro5"),
                "", dialogTable);
        introPopup.setDialogSize(560, 800);
        introPopup.setCancelText("");
        introPopup.setConfirmText(timer.f("shop"));
        game.addIntroductionStep(1);
        game.addFreeCommonUnlock(1);
        manager.logEvent("Intro: First race done");

        introPopup.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                dispose();
                ((c.a.a.h)c.a.a.i.a.s()).h(new ShopScreen(game, opponents, level, manager, purchaseManager));
                introPopup.hide();
            }
        });
        introPopup.show();
    }

    /**
     * Releases the cursor texture only when showIntro created one, then hands over to BaseScreen.
     * Every screen switch in this class calls it first.
     */
    @Override
    public void dispose() {
        c.a.a.i.a.e("DEBUG", "dispose WorldScreen");
        if (cursorTexture != null) {
            cursorTexture.a();
        }
        super.dispose();
    }
    /**
     * Each update sets the sea's v0 to −0.8 × mapScroll.l1() − 40. It also re-runs
     * layoutEventCards when q1(), o1() or p1() on mapScroll returns true. Example: an l1() of 1000
     * gives −840.
     */
    @Override
    public void updateStage() {
        super.updateStage();
        seaBackground.v0(- mapScroll.l1() * 0.8f - 40);
        if (mapScroll.q1() || mapScroll.o1() || mapScroll.p1()) {
            layoutEventCards();
        }
    }
    /**
     * A card whose map x lies outside l1() − 76 to l1() + stage.k0() is pinned at x −19 on the
     * left or at stage.k0() − 19 on the right, at its map y plus 50, and t0 gets true. In-range
     * cards get t0(false) and keep their last position. y is read fresh from getMapY on each pass,
     * so the +50 never piles up.
     */
    public void layoutEventCards() {
        for (Indicator ic : eventCards) {
            boolean hidden = false;
            float x = ic.getMapX();
            float y = ic.getMapY();
            if (!(x >= mapScroll.l1() - 76 && x <= mapScroll.l1() + stage.k0())) {
                hidden = true;
                // The side is chosen by comparing map x with l1(). Example: with l1() 1000 and
                // k0() 720, a card at map x 800 goes to −19, and one at 1900 goes to 701.
                x = (x < mapScroll.l1()) ? - 19 : stage.k0() - 19;
                y += 50;
                ic.v0(x);
                ic.w0(y);
            }
            ic.t0(hidden);
        }
    }
}
