/*
 * Runs one race from setup to payout: the constructor advances the season counters and builds
 * every panel, and playListener then first starts the race, then plays each round, and at the end
 * collects rewards and switches to WorldScreen. Rounds follow distance.targetSequence indexed by
 * athlete.round, where 0 is a ski leg, 2 is standing shooting, any other positive value is prone
 * shooting and -1 is the finish. cardClickListener spends energy on the selected card and deals
 * the next one from cardSequence into activeCards. updateRaceInfo redraws labels, targets and the
 * ranking after each change, and setPlayerAnimation poses the models that updateStage moves and
 * drawStage renders.
 */
package nl.evtevel.biathlon2020.screen;

import c.a.a.z.a.k.q;
import c.a.a.z.a.k.r;

import com.badlogic.gdx.utils.m;
import com.badlogic.gdx.utils.n0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.assets.ScrollMenu;
import nl.evtevel.biathlon2020.data.Athlete;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.HappinessFactory;
import nl.evtevel.biathlon2020.data.LevelFactory;
import nl.evtevel.biathlon2020.data.OpponentManager;
import nl.evtevel.biathlon2020.data.RaceDistances;
import nl.evtevel.biathlon2020.data.Seasons;
import nl.evtevel.biathlon2020.data.ShootingCoaches;
import nl.evtevel.biathlon2020.data.ShootingEquipments;
import nl.evtevel.biathlon2020.data.ShootingTables;
import nl.evtevel.biathlon2020.data.SkiingCoaches;
import nl.evtevel.biathlon2020.data.SkiingEquipments;
import nl.evtevel.biathlon2020.data.Tactics;
import nl.evtevel.biathlon2020.data.TournamentFactory;
import nl.evtevel.biathlon2020.hud.CardTable;
import nl.evtevel.biathlon2020.hud.OverlayBackground;
import nl.evtevel.biathlon2020.hud.PopupDialog;
import nl.evtevel.biathlon2020.hud.SkiingScreen;

/**
 * Race screen
 */

public class RaceScreen extends BaseScreen {

    /**
     * Everything handed to the renderer in drawStage: the three athlete models first, then the
     * five track figures, in the order the constructor adds them.
     */
    private final com.badlogic.gdx.utils.a_2<c.a.a.v.t.g> sprites = new com.badlogic.gdx.utils.a_2<>();
    /**
     * The same three athlete models that open sprites; setPlayerAnimation addresses them by index
     * 0 to 2, and only index 0 gets the transition and finish animations, so the order of adding
     * in the constructor decides which model plays them.
     */
    private final com.badlogic.gdx.utils.a_2<SkiingScreen> playerAnimsList = new com.badlogic.gdx.utils.a_2<>();

    /**
     * Half of the 355 span that updateStage wraps figures through (-227.5 back to 127.5);
     * setPlayerAnimation parks the C, D and E figures at -trackWidth, and the A and B figures
     * start exactly this far apart at -50 and 127.5.
     */
    private final float trackWidth = 177.5f; // Fixed track width of 3D track
    private final float shootingOffset = 50f;
    private final LevelFactory levelFactory = new LevelFactory();
    /**
     * Width given to the heart bar image; the marker formula in updateRaceInfo maps heart rates 80
     * to 200 onto 10 to 202, which stays inside this width.
     */
    private final float heartBarWidthValue = 204f;
    /**
     * Card ids of the three cards in hand, filled from the first three entries of cardSequence by
     * createCardTrack and changed one slot per played card by replaceActiveCard; countSynergy
     * counts matches in it, and ids may repeat.
     */
    private final int[] activeCards = new int[3];
    /**
     * Counts played cards; only the strings passed with the DEBUG tag read it.
     */
    private int cardsPlayed = 0;
    /**
     * Zero-based rank, so labels show playerPosition + 1 and rankPoints receives the one-based
     * place. It starts at 14 (shown as 15) until the first played round sets it from
     * opponents.getPlayerRank; 0 is the leader and values above 39 choose the losing poses.
     */
    private int playerPosition = 14;
    /**
     * All zeros unless a tactic is bought at race start, when it becomes that tactic's pattern;
     * element 0 is added to energy at once and the whole array goes to every Athlete.playRound
     * call. treatmentBonus below follows the same rule for treatments.
     */
    private int[] tacticBonus = new int[5];
    private int[] treatmentBonus = new int[5];
    private final m bundle;
    private final SkiingEquipments skiingEquipments;
    private final ShootingEquipments shootingEquipments;
    private final SkiingCoaches skiingCoaches;
    private final ShootingCoaches shootingCoaches;
    private final Tactics tactics;
    private final Athlete athlete;
    private final Seasons.Season season;
    private final TournamentFactory.TournamentConfig tournamentConfig;
    private final RaceDistances.Distance distance;
    private final c.a.a.v.k camera;
    private final c.a.a.v.t.c_2 environment;
    private final c.a.a.v.t.f renderer;
    private final Random random;
    private final c.a.a.v.t.g playerAFigure;
    private final c.a.a.v.t.g playerBFigure;
    private final c.a.a.v.t.g playerCFigure;
    private final c.a.a.v.t.g playerDFigure;
    private final c.a.a.v.t.g playerEFigure;
    private final com.badlogic.gdx.graphics.g2d.b_2 fontMedium16;
    private final com.badlogic.gdx.graphics.g2d.b_2 fontMedium22;
    private final com.badlogic.gdx.graphics.g2d.b_2 fontBlack26;
    private final com.badlogic.gdx.graphics.g2d.b_2 fontSemibold29;
    private final com.badlogic.gdx.graphics.g2d.b_2 fontBlack30;
    private final com.badlogic.gdx.graphics.g2d.b_2 fontBlack100;
    private final com.badlogic.gdx.graphics.g2d.b_2 fontSemibold29b;
    private final PopupDialog introDialog;
    /**
     * Decided once in the constructor; playListener reads it to lengthen the race-start overlay
     * and show the happiness panel, then the first updateRaceInfo call adds one energy and clears
     * it, so the bonus is paid only once per race.
     */
    private boolean hasHappinessBonus;
    /**
     * Chooses the playListener branch: true while the setup panel is in use, and set false only
     * inside the race-start overlay runnable.
     */
    private boolean preparingRace;
    /**
     * Only case 0 of setPlayerAnimation sets it true and every call starts by setting it false, so
     * updateStage scrolls the track figures only during ski legs.
     */
    private boolean animating;
    private q rankingList;
    private q menuPanel;
    private c.a.a.z.a.k.a_2 rankRace;
    private q happinessPanel;
    private q positionPanel;
    private c.a.a.z.a.k.e upArrow;
    private c.a.a.z.a.k.e downArrow;
    private c.a.a.z.a.k.h positionLabel;
    private ScrollMenu cardTrack;
    private c.a.a.z.a.k.b_2<c.a.a.z.a.k.a_2> tacticSelector;
    private c.a.a.z.a.k.b_2<c.a.a.z.a.k.a_2> treatmentSelector;
    private c.a.a.z.a.k.b_2<c.a.a.z.a.k.a_2> deckSelector;
    private q setupPanel;
    private c.a.a.z.a.k.e handUpIcon;
    private q racePanel;
    private c.a.a.z.a.k.e handDownIcon;
    private q collectPanel;
    /**
     * Order in which cards are dealt: the fixed ShootingTables.sequenceValues in the very first
     * race, otherwise built by Athlete from the chosen deck; athlete.sequenceIndex points into it.
     */
    private List<Integer> cardSequence;
    private q concentrationPanel;
    /**
     * The large five-target group shown after shooting rounds. Its children are the panel at index
     * 0, then per target c an open plate at 2c + 1 and a closed plate at 2c + 2; the play handler
     * reads them by these indices.
     */
    private c.a.a.z.a.e targetsGroup;
    /**
     * Five hit flags in shuffled order, built by the play handler after a shooting round; the same
     * list drives both the large target animation and closeHitTargets on the small display in the
     * next full update.
     */
    private List<Boolean> hitResults;
    private q inspiredPanel;
    private c.a.a.z.a.k.h roundLabel;
    private c.a.a.z.a.k.h speedLabel;
    private c.a.a.z.a.k.h extraLabel;
    private c.a.a.z.a.k.h bonusLabel;
    private r playButton;
    private c.a.a.z.a.k.h heartRateLabel;
    private c.a.a.z.a.k.h heartRateExtraLabel;
    private c.a.a.z.a.k.h timeLabel;
    private c.a.a.z.a.k.h currentPositionLabel;
    private c.a.a.z.a.k.h deltaLabel;
    private c.a.a.z.a.k.h rewardsLabel;
    private c.a.a.z.a.k.h finishPositionLabel;
    private c.a.a.z.a.k.h finishPositionValue;
    private c.a.a.z.a.k.h championshipValue;
    private c.a.a.z.a.k.h seasonPointsLabel;
    private c.a.a.z.a.k.h deckEfficiencyLabel;
    private c.a.a.z.a.k.h rewardMoneyLabel;
    private c.a.a.z.a.k.e skiingIcon;
    private c.a.a.z.a.k.e shootingIcon;
    /**
     * Four slots, each an on icon at an even child index followed by its off icon at the next odd
     * index; updateRaceInfo reaches the off icons with index * 2 + 1.
     */
    private c.a.a.z.a.e energyBar;
    /**
     * Holds the concentration panel and the small target displays of earlier shooting rounds;
     * whenever another display is added, each child present has its M() value raised by 50.
     */
    private q concentrationGroup;
    /**
     * Small five-target row for the current shooting round. It is non-null only from the
     * updateRaceInfo call that creates it until the next full update, which closes its hits and
     * moves it into concentrationGroup; the play handler takes non-null to mean a shooting round
     * was just played.
     */
    private c.a.a.z.a.e targetDisplay;
    /**
     * Group of the heart icon and rate label whose w0 value updateRaceInfo sets from the heart
     * rate, placing it along the heart bar.
     */
    private c.a.a.z.a.e heartMarker;
    private c.a.a.z.a.e overlayBackground;


    /**
     * Because updateRaceCounters runs in here, race, tournament and season counters move as soon
     * as the screen is built, before any round is played; the finish branch of playListener then
     * adds the results.
     */
    public RaceScreen(GameProgress game, OpponentManager opponents, GameAssets assets,
                      PlatformBridge platformBridge, c.a.a.y.j manager, Seasons.Season season,
                      TournamentFactory.TournamentConfig tournamentConfig, RaceDistances.Distance distance) {
        super(game, opponents, assets, platformBridge, manager);

        bundle = assets.getBundle("language");

        skiingEquipments = new SkiingEquipments(bundle);
        shootingEquipments = new ShootingEquipments(bundle);
        skiingCoaches = new SkiingCoaches(bundle);
        shootingCoaches = new ShootingCoaches(bundle);
        tactics = new Tactics(bundle);
        HappinessFactory happiness = new HappinessFactory(bundle);
        // The athlete starts from the stored heart rate together with the heartRateDrop of the
        // current skiing coach level; the same drop is passed again to every playCard call.
        this.athlete = new Athlete(game.getHeartRate(),
                skiingCoaches.getSkiingCoach(game.getSkiingCoachLevel()).heartRateDrop); // get athlete with coach bonus
        this.season = season;
        this.tournamentConfig = tournamentConfig;
        this.distance = distance;

        clearColor.h(1992225279);

        // Fonts
        fontMedium16 = assets.getFont("font-medium-" + 16);
        fontMedium22 = assets.getFont("font-medium-" + 22);
        fontBlack26 = assets.getFont("font-black-" + 26);
        fontSemibold29 = assets.getFont("font-semibold-" + 29);
        fontBlack30 = assets.getFont("font-black-" + 30);
        fontBlack100 = assets.getFont("font-black-" + 100);
        fontSemibold29b = assets.getFont("font-semibold-" + 29);

        // Set up camera
        camera = new c.a.a.v.k(67, stage.k0(), stage.h0());
        camera.h = 1f;
        camera.i_2 = 440f;

        environment = assets.getEnvironment();
        renderer = assets.getModelBatch();

        random = new Random();
        SkiingScreen texturePlayerA = assets.getPlayerModel(0, "texture0");
        sprites.e(texturePlayerA);
        playerAnimsList.e(texturePlayerA);
        SkiingScreen texturePlayerB = assets.getPlayerModel(1, "texture1");
        sprites.e(texturePlayerB);
        playerAnimsList.e(texturePlayerB);
        SkiingScreen texturePlayerC = assets.getPlayerModel(2, "texture2");
        sprites.e(texturePlayerC);
        playerAnimsList.e(texturePlayerC);

        // Player figures
        playerAFigure = assets.getTrackModel(0);
        sprites.e(playerAFigure);

        playerBFigure = assets.getTrackModel(1);
        sprites.e(playerBFigure);

        playerCFigure = assets.getTrackModel(2);
        sprites.e(playerCFigure);

        playerDFigure = assets.getTrackModel(3);
        sprites.e(playerDFigure);

        // After the last figure is added, setPlayerAnimation(-2) runs; -2 matches none of its
        // cases, so the default branch sets the start poses and the first camera view.
        playerEFigure = assets.getTrackModel(4);
        sprites.e(playerEFigure);

        // Set first camera position
        setPlayerAnimation(-2);

        c.a.a.i.d.b(stage);

        introDialog = new PopupDialog(assets, stage.k0(), stage.h0(), "green");

        // Runs before the pursuit branch below, which then overwrites each opponent's time with
        // its stored timeDifference.
        opponents.prepareRace();

        // Set race happiness bonus
        hasHappinessBonus = athlete.hasHappinessBonus(happiness.createHappiness(game.getHappiness()).energyChance);
        c.a.a.i.a.e("DEBUG", "Happiness influence : " + hasHappinessBonus);

        // Pursuit: continue with the stored time differences
        if (distance.type == 2) {
            // Pursuit races start from the gaps stored at the previous finish, where the play
            // handler saved athlete.time - bestTime and each opponent's time - bestTime: a player
            // who finished 20 behind the best time starts at 20 and that leader at 0.
            athlete.time = game.getTimeDelayForNextRace();

            for (OpponentManager.Opponent opponent : opponents.getOpponents()) {
                opponent.time = opponent.timeDifference;
            }
        }

        // Set before createControls and before the tutorial call below, since playListener only
        // takes the race-start branch while this is true.
        preparingRace = true;
        updateRaceCounters();

        // Interstitials are loaded only from level 1 on, for race counters 1 to 3 as just advanced
        // by updateRaceCounters, and only for players whose total money spent is 0; the finish
        // handler shows one under the same test.
        if ((game.getLevel() > 0) && ((game.getRace() == 1) || (game.getRace() == 2)
                || (game.getRace() == 3)) && (game.getTotalMoneySpent() == 0)) {
            platformBridge.loadInterstitial();
        }

        // Set on screen controls
        createControls();

        // Add the intro dialog
        stage.T(introDialog);

        // Continue with tutorial
        if (game.getIntroductionStep() == 2) {
            // At introduction step 2 the race starts without a press on the setup button;
            // playListener never reads its actor argument, so null is passed, but it still returns
            // early when no deck button is selected.
            playListener.l(null, 0, 0);
        }
    }

    @Override
    public void a() {
        // Both model lists are cleared before super.a(); the finish handler calls this just before
        // switching to WorldScreen.
        playerAnimsList.clear();
        sprites.clear();

        super.a();
    }

    // Closes the targets that were hit
    public void closeHitTargets(c.a.a.z.a.e group, List<Boolean> result) {

        // Child 0 of a display from createTargetDisplay is its background, so result n - 1 belongs
        // to child n; result [true, false, true, false, false] gives children 1 and 3 the
        // targetClosed region. The list needs at least five entries.
        com.badlogic.gdx.utils.a_2 targets = group.M0();
        for (int n = 1; n < 6; n++) {
            if (result.get(n - 1)) {
                ((c.a.a.z.a.k.e) targets.get(n)).F0(
                        new c.a.a.z.a.l.l(level.getRegion("mainGui", "targetClosed")));
            }
        }
    }

    @Override
    public void updateStage() {

        // Apply control
        camera.e();

        // Move the track figures while skiing
        if (animating) {
            // Each call steps the A figure by 0.2 toward negative z, a fixed step not scaled by
            // delta; once it is at or below -227.5 it is first set back to 127.5, a jump of 355,
            // twice trackWidth. D copies A's new position.
            com.badlogic.gdx.math.m pos = new com.badlogic.gdx.math.m();
            playerAFigure.f.c(pos);
            if (pos.r <= -227.5f) {
                pos.r = 127.5f;
            }
            playerAFigure.f.A(pos.p, pos.q, pos.r - 0.2f);
            playerDFigure.f.A(pos.p, pos.q, pos.r - 0.2f);

            // B and E follow the same rule. B starts 177.5 ahead of A (127.5 against -50), so the
            // pair stays one trackWidth apart, and the 355 jump keeps that spacing when either
            // figure wraps.
            com.badlogic.gdx.math.m pos2 = new com.badlogic.gdx.math.m();
            playerBFigure.f.c(pos2);
            if (pos2.r <= -227.5f) {
                pos2.r = 127.5f;
            }
            playerBFigure.f.A(pos2.p, pos2.q, pos2.r - 0.2f);
            playerEFigure.f.A(pos2.p, pos2.q, pos2.r - 0.2f);
        }

        // Every athlete model is updated with the frame delta in all round types, not only while
        // animating is true.
        for (SkiingScreen player : playerAnimsList) {
            player.update(delta);
        }

        super.updateStage();
    }

    @Override
    public void drawStage() {
        // The model pass with camera, sprites and environment runs before super.drawStage, so in
        // each frame the stage is drawn after the models.
        renderer.l(camera);
        renderer.p(sprites, environment);
        renderer.d();

        super.drawStage();
    }

    /**
     * Runs once per screen at race start, so counters advance before the race is finished. A -1 in
     * nextStages marks the end of a season or championship; the index is advanced first and then
     * checked.
     */
    private void updateRaceCounters() {
        // A challenge race only marks the challenge done and leaves the race, tournament and
        // season counters alone.
        if (game.isChallengeFlag()) {
            game.setIsChallengeDone(true);
        } else {
            if (game.getChampionshipType() > 0) {
                // Example: with nextStages {3, 5, -1}, entering the next stage moves the counter
                // from 1 to 2, finds -1 and resets it to 0 at once, so the last stage runs with
                // stage 0; the finish handler ends the championship when it sees that 0.
                game.addChampionshipStage(1);

                // Did the championship end already?
                if (tournamentConfig.nextStages[game.getChampionshipStage()] == -1) {
                    game.setChampionshipStage(0);
                    game.setDayChampionshipDone(athlete.currentDay());
                }
            } else {
                // Normal seasons use the same pattern: when the advanced race index lands on -1,
                // the race counter restarts, the tournament counter moves on, the season bonus is
                // paid and the per-tournament flags are cleared.
                game.addRace(1);

                // Did the season end already?
                if (tournamentConfig.nextStages[game.getRace()] == -1) {
                    game.setRace(0);
                    game.addTournament(1);
                    game.addMoney(season.bonus);

                    game.setTournamentFlag(false);
                    game.setIsChallengeDone(false);
                    game.setVideoWatched(false);
                }

                // Did the tournament end already?
                if (season.stageTargets[game.getTournament()] == -1) {
                    game.setTournament(0);
                    game.addMoney(season.prizeMoney);
                    // The extra prize scales with 50 minus the value setPlayerPointsAndRank
                    // returns: with 10 returned and prizeMoney 1000 it adds round(40 / 50.0 *
                    // 1000) = 800 on top of the base 1000; a return of 50 or more gives zero or a
                    // negative amount.
                    game.addMoney((int) Math.round((50 - opponents.setPlayerPointsAndRank(game.getSeasonPoints()))
                            / 50.0 * season.prizeMoney));
                    game.setSeasonFlag(false);
                    game.addSeasonCount(1);
                }

                // The season score taken here is returned as the +10 finish bonus in the play
                // handler, so only finished races keep it.
                game.addSeasonScore(-10);
                game.setLastRace(-10);
            }
        }
    }

    /**
     * Shows intro page index and advances introductionStep: step 1 jumps to 3 and any other step
     * rises by one, so the calls from updateRaceInfo turn 2 into 3, 4 into 5, 8 into 9 and 9 into
     * 10.
     */
    private void showIntroduction(int index) {
        setDialogText(introDialog, bundle.f("introHead"),
                new c.a.a.z.a.k.e(level.getRegion("mainGui", "logo")), bundle.f("intro" + index));

        introDialog.setDialogSize(560, 800);

        // Advance the introduction step
        if (game.getIntroductionStep() == 1) {
            game.addIntroductionStep(2);
        } else {
            game.addIntroductionStep(1);
        }

        // Remove header and show 'next' button
        introDialog.setCancelText("");
        introDialog.setConfirmText(bundle.f("next"));
        introDialog.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f actor, float x, float y) {
                // After page 2 the step is 3, so the first next press chains into page 3, which
                // raises the step to 4; the following press hides the dialog and, in a first race
                // where the hand icons exist, starts the hand hint because the step is now 4.
                if (game.getIntroductionStep() == 3) {
                    showIntroduction(3);
                } else {
                    introDialog.hide();
                    if ((game.getIntroductionStep() == 4) && (handUpIcon != null) && (handDownIcon != null)) {
                        animateHand();
                    }
                }
            }
        });
        introDialog.show();
    }

    /**
     * Shows a card tutorial page without touching introductionStep; the play handler keeps calling
     * it while the first race's energy is exactly 2 in round 0 or 1, so the round cannot be played
     * until a card changes the energy.
     */
    private void showCardIntroduction(int index) {
        setDialogText(introDialog, bundle.f("introHead"),
                new c.a.a.z.a.k.e(level.getRegion("mainGui", "logo")), bundle.f("intro" + index));

        introDialog.setDialogSize(560, 800);

        // Remove header and show 'next' button
        introDialog.setCancelText("");
        introDialog.setConfirmText(bundle.f("next"));
        introDialog.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f actor, float x, float y) {
                introDialog.hide();
                if ((handUpIcon != null) && (handDownIcon != null)) {
                    animateHand();
                }
            }
        });
        introDialog.show();
    }

    /**
     * Both icons start from the same spot and their action lists are timed against each other, so
     * both are queued in this one call.
     */
    private void animateHand() {
        handUpIcon.p();
        handDownIcon.p();
        handUpIcon.l0(stage.k0() / 2 - 50f, -480f);
        handDownIcon.l0(stage.k0() / 2 - 50f, -480f);

        handDownIcon.k(c.a.a.z.a.j.a_2.b(0f));
        handDownIcon.t0(true);

        // handUp first gets h(200, -470) and its sequence opens with the opposite i(-200, 470,
        // 0.8) while handDown waits 0.8. From then on both get b with opposite arguments every 0.5
        // (handUp 0, 1, 0, 1 and handDown 1, 0, 1, 0), and after 0.8 + 2.0 + 0.5 = 3.3 the closing
        // runnable calls t0(false) on both.
        handUpIcon.k(c.a.a.z.a.j.a_2.h(200f, -470f));
        handUpIcon.t0(true);
        handUpIcon.k(c.a.a.z.a.j.a_2.A(c.a.a.z.a.j.a_2.i(-200f, 470f, 0.8f), c.a.a.z.a.j.a_2.b(0f),
                c.a.a.z.a.j.a_2.g(0.5f), c.a.a.z.a.j.a_2.b(1f),
                c.a.a.z.a.j.a_2.g(0.5f), c.a.a.z.a.j.a_2.b(0f),
                c.a.a.z.a.j.a_2.g(0.5f), c.a.a.z.a.j.a_2.b(1f), c.a.a.z.a.j.a_2.g(0.5f),
                c.a.a.z.a.j.a_2.i(200f, -470f, 0.5f),
                c.a.a.z.a.j.a_2.s(new Runnable() {
                    @Override
                    public void run() {
                        handUpIcon.t0(false);
                        handDownIcon.t0(false);
                    }
                })
        ));
        handDownIcon.k(c.a.a.z.a.j.a_2.A(c.a.a.z.a.j.a_2.g(0.8f), c.a.a.z.a.j.a_2.b(1f),
                c.a.a.z.a.j.a_2.g(0.5f), c.a.a.z.a.j.a_2.b(0f),
                c.a.a.z.a.j.a_2.g(0.5f), c.a.a.z.a.j.a_2.b(1f),
                c.a.a.z.a.j.a_2.g(0.5f), c.a.a.z.a.j.a_2.b(0f)));
    }

    /**
     * Replaces one slot holding oldCard, as only the played card gets a new face.
     */
    private void replaceActiveCard(int oldCard, int newCard) {
        // Only the first matching slot changes: with hand {4, 4, 7}, replacing card 4 gives {new,
        // 4, 7}; if oldCard is not in the hand, nothing changes.
        for (int index = 0; index < activeCards.length; index++) {
            if (activeCards[index] == oldCard) {
                activeCards[index] = newCard;
                return;
            }
        }
    }

    /**
     * roundType takes the targetSequence values 0, 1, 2 and -1 handled below; any other value,
     * such as the -2 from the constructor, takes the default start pose.
     */
    private void setPlayerAnimation(int roundType) {

        // Cleared first so the track figures stop scrolling in updateStage unless the ski-leg case
        // sets it again.
        animating = false;

        // Reset all three players
        playerAnimsList.get(0).resetAnimation();
        playerAnimsList.get(1).resetAnimation();
        playerAnimsList.get(2).resetAnimation();
        // The C, D and E figures go to -trackWidth on every call, and only the cases that need
        // them place them again (C and D in the start pose, D and E on ski legs).
        playerCFigure.f.A(0, 0, -trackWidth);
        playerDFigure.f.A(0, 0, -trackWidth);
        playerEFigure.f.A(0, 0, -trackWidth);

        SkiingScreen.SkiingState animationName = SkiingScreen.SkiingState.neutral;

        // Only the finish case passes timeScale on, and only its neutral pose keeps 0.25; every
        // non-neutral finish pose sets it to 1 first.
        float timeScale = 0.25f;
        switch (roundType) {
            case 0:

                animating = true;

                float playerBRotation = -12f;
                float playerCRotation;
                // Side rotations depend on rank: above 39 the second and third models turn to 12
                // and 8, the leader gets -12 and -8, and every other rank -12 and 8.
                if (playerPosition > 39) {
                    playerBRotation = 12f;
                    playerCRotation = 8f;
                } else if (playerPosition == 0) {
                    playerCRotation = -8f;
                } else {
                    playerCRotation = 8f;
                }

                // Random start frames from 0 to 31 keep the three skiing loops out of step.
                playerAnimsList.get(0).playAnimation(SkiingScreen.SkiingState.skiing, random.nextInt(32), 1f, -1);
                playerAnimsList.get(1).playAnimation(SkiingScreen.SkiingState.skiing, random.nextInt(32), 1f, -1);
                playerAnimsList.get(2).playAnimation(SkiingScreen.SkiingState.skiing, random.nextInt(32), 1f, -1);

                playerAnimsList.get(1).moveTo(-8f, 0, playerBRotation);
                playerAnimsList.get(2).moveTo(8f, 0, playerCRotation);

                // A and D start at -50, B and E at 127.5, one trackWidth apart; because animating
                // is now true, updateStage scrolls them from the next frame.
                playerAFigure.f.A(0, 0, -50f);
                playerBFigure.f.A(0, 0, 127.5f);
                playerDFigure.f.A(0, 0, -50f);
                playerEFigure.f.A(0, 0, 127.5f);

                // Rotating view
                setCameraPosition(-50f - 2f, 17f + 2f, 16f);
                lookAt(+0f, -17f, -2f);
                break;
            case 1:

                // Model 0 gets the transition with the prone state queued after it, while the
                // other two begin directly in the prone state at random frames.
                playerAnimsList.get(0).playAnimation(SkiingScreen.SkiingState.skiingToShootingProne, 0f, 1f, 1);
                playerAnimsList.get(0).queueAnimation(SkiingScreen.SkiingState.shootingProne, 1f, -1);
                playerAnimsList.get(1).playAnimation(SkiingScreen.SkiingState.shootingProne, random.nextInt(32), 1f, -1);
                playerAnimsList.get(2).playAnimation(SkiingScreen.SkiingState.shootingProne, random.nextInt(32), 1f, -1);

                playerAnimsList.get(1).moveTo(16f, 0, 0f);
                playerAnimsList.get(2).moveTo(32f, 0, 0f);

                playerAnimsList.get(0).rotate(0f, 1f, 0f, -45f);
                playerAnimsList.get(1).rotate(0f, 1f, 0f, -45f);
                playerAnimsList.get(2).rotate(0f, 1f, 0f, -45f);

                playerAFigure.f.A(20f, 0, -50f);
                playerBFigure.f.A(20f, 0, 127.5f);

                // Rotating view
                setCameraPosition(-50f + 21f, 17f - 10f, 5f);
                lookAt(+12f, -14f, -1f);
                break;
            case 2:

                // Rotating view
                setCameraPosition(-50f + 18f, 17f - 5f, 4f);
                lookAt(+11f, -11f, 0f);

                // Standing shooting mirrors the prone case with model 0 getting the transition,
                // while random start frames reach up to 49 and the side models sit at 20 and 36.
                playerAnimsList.get(0).playAnimation(SkiingScreen.SkiingState.skiingToShooting, 0f, 1f, 1);
                playerAnimsList.get(0).queueAnimation(SkiingScreen.SkiingState.shooting, 1f, -1);
                playerAnimsList.get(1).playAnimation(SkiingScreen.SkiingState.shooting, random.nextInt(50), 1f, -1);
                playerAnimsList.get(2).playAnimation(SkiingScreen.SkiingState.shooting, random.nextInt(50), 1f, -1);

                playerAnimsList.get(1).moveTo(20f, 0, 0f);
                playerAnimsList.get(2).moveTo(36f, 0, 0f);

                playerAnimsList.get(0).rotate(0f, 1f, 0f, -45f);
                playerAnimsList.get(1).rotate(0f, 1f, 0f, -45f);
                playerAnimsList.get(2).rotate(0f, 1f, 0f, -45f);

                playerAFigure.f.A(30f, 0, -50f);
                playerBFigure.f.A(30f, 0, 127.5f);

                break;
            case -1:

                // Finish animation depends on the player position
                animationName = SkiingScreen.SkiingState.neutral;
                // Finish pose by rank: winning for first, happy for second or third, losing beyond
                // 40th and neutral otherwise; every non-neutral pose plays at time scale 1.
                if (playerPosition == 0) {
                    animationName = SkiingScreen.SkiingState.winning;
                    timeScale = 1f;
                } else if ((playerPosition == 1) || (playerPosition == 2)) {
                    animationName = SkiingScreen.SkiingState.happy;
                    timeScale = 1f;
                } else if (playerPosition > 39) {
                    animationName = SkiingScreen.SkiingState.losing;
                    timeScale = 1f;
                }

                c.a.a.i.a.e("DEBUG", "animationName: " + animationName + " playerPosition: " + playerPosition);

                playerAnimsList.get(0).playAnimation(animationName, random.nextInt(50), timeScale, -1);
                playerAnimsList.get(0).rotate(0f, 1f, 0f, -45f);
                playerAnimsList.get(1).moveTo(0f, 0, 64f);
                playerAnimsList.get(2).moveTo(0f, 0, 64f);

                playerAFigure.f.A(30f, 0, -50f);
                playerBFigure.f.A(30f, 0, 127.5f);

                // Camera view
                setCameraPosition(-50f + 17f, 17f - 7f, 5f);
                lookAt(+12f, -15f, -1f);

                break;
            default:
                // The three models play skiingStart at scales 1, 0.8 and 1.2 and then idle at
                // 0.25, 0.2 and 0.28, so their motion drifts apart.
                playerAnimsList.get(0).playAnimation(SkiingScreen.SkiingState.skiingStart, 0f, 1f, 1);
                playerAnimsList.get(1).playAnimation(SkiingScreen.SkiingState.skiingStart, 0f, 0.8f, 1);
                playerAnimsList.get(2).playAnimation(SkiingScreen.SkiingState.skiingStart, 0f, 1.2f, 1);
                playerAnimsList.get(0).queueAnimation(SkiingScreen.SkiingState.skiingStartIdle, 0.25f, -1);
                playerAnimsList.get(1).queueAnimation(SkiingScreen.SkiingState.skiingStartIdle, 0.2f, -1);
                playerAnimsList.get(2).queueAnimation(SkiingScreen.SkiingState.skiingStartIdle, 0.28f, -1);

                playerAnimsList.get(1).moveTo(-8f, 0, -6f);
                playerAnimsList.get(2).moveTo(8f, 0, -6f);

                playerAFigure.f.A(30f, 0, -50f);
                playerBFigure.f.A(30f, 0, 127.5f);
                playerCFigure.f.A(-20, 0, 0f);
                playerDFigure.f.A(0f, 0f, -50f);

                // Camera view
                setCameraPosition(-50f + 17f, 17f - 7f, 5f);
                lookAt(+12f, -15f, -1f);
                break;
        }
    }

    /**
     * extraOnly is true after a card play and false after the race start or a played round; with
     * true the small target display is neither closed nor created, so each shooting round builds
     * its display once.
     */
    private void updateRaceInfo(boolean extraOnly) {

        timeLabel.N0(athlete.formatTime(athlete.time));

        // Delta calculation
        List<OpponentManager.Opponent> opponent = opponents.getRanking();
        // The ranking is read before this method hands the new time to opponents.setPlayerTime
        // further down, so it reflects the time last passed there. When the player's time equals
        // the top entry's, the second entry is the reference. Example: 1530 against 1500 gives
        // +30, shown as (+00:30); -95 shows as (-01:35).
        int positionDif = athlete.time - (athlete.time == opponent.get(0).time ?
                opponent.get(1).time : opponent.get(0).time);

        String posPlus = (positionDif >= 0) ? "+" : "-";
        int minPosDif = (int) Math.floor(Math.abs(positionDif) / 60.0);
        int secPosDif = Math.round(Math.abs(positionDif) - (minPosDif * 60));

        // Update header
        currentPositionLabel.O0(playerPosition + 1);
        deltaLabel.N0("(" + posPlus + String.format(Locale.US, "%02d:%02d",
                minPosDif, secPosDif) + ")");

        if (!extraOnly) {

            // Update target display for shooting results
            if ((targetDisplay != null)) {
                // Runs on the full update after a shooting round, once the play handler has filled
                // hitResults: the last display gets its hits closed, joins concentrationGroup and
                // the reference is dropped.
                closeHitTargets(targetDisplay, hitResults);

                // Shift the existing items up
                if (concentrationGroup.M0().l != 0) {
                    // Each child already in concentrationGroup has its M() value raised by 50
                    // through w0 before the new display is added, stacking the displays.
                    Iterator iterator = concentrationGroup.M0().iterator();
                    while (iterator.hasNext()) {
                        c.a.a.z.a.b_2 child = (c.a.a.z.a.b_2) iterator.next();
                        child.w0(child.M() + 50f);
                    }
                }

                concentrationGroup.B0(targetDisplay);

                targetDisplay = null;
            }
        }

        // Update controls for race progress
        if (distance.targetSequence[athlete.round] == 0) {

            // A ski leg: the round label shows leg skiingRounds + 1 and the span from
            // athlete.kilometers to kilometers + distance.laps, and speed uses the three stored
            // speed skills with the card's extraSpeed.
            skiingIcon.t0(true);
            shootingIcon.t0(false);

            roundLabel.N0(bundle.e("skiingRound", athlete.skiingRounds + 1, athlete.kilometers,
                    athlete.kilometers + distance.laps));

            // Set speed info
            speedLabel.N0(bundle.e("speed", String.format(Locale.US, "%.2f",
                    athlete.getSpeed(game.getSpeed0to5(), game.getSpeed5to10(), game.getSpeed10to20(),
                            athlete.kilometers, distance.laps, athlete.extraSpeed))));

            // Show extra information
            String extraInfo1String = "";
            // The extra line appears only when a card changed extraSpeed; positive values get an
            // explicit plus, negative ones already carry their minus from the format.
            if (athlete.extraSpeed != 0)
                extraInfo1String = "("
                        + ((athlete.extraSpeed >= 0) ? "+" : "")
                        + bundle.e("speed", String.format(Locale.US, "%.2f", athlete.extraSpeed))
                        + ")";
            extraLabel.N0(extraInfo1String);
            extraLabel.k(c.a.a.z.a.j.a_2.p(2, c.a.a.z.a.j.a_2.x(
                    c.a.a.z.a.j.a_2.g(0.4f), c.a.a.z.a.j.a_2.c(0f, 0.8f), c.a.a.z.a.j.a_2.c(1f, 0.8f))));

            bonusLabel.N0("");

        } else if (distance.targetSequence[athlete.round] > 0) {

            // Show shooting info
            skiingIcon.t0(false);
            shootingIcon.t0(true);

            // targetSequence 2 means standing and any other positive value prone, both for the
            // round label and for the accuracy skill below.
            String round = (distance.targetSequence[athlete.round] == 2) ? "shootingRoundStand" :
                    "shootingRoundProne";
            roundLabel.N0(bundle.e(round, athlete.shootingRounds + 1));

            // Set accuracy info
            int shootingSkill = (distance.targetSequence[athlete.round] == 2)
                    ? game.getAccuracyStanding() : game.getAccuracyProne();
            // Accuracy takes the stance's skill, the target type and the card-driven
            // extraAccuracy, shown with one decimal.
            speedLabel.N0(bundle.e("accuracy", String.format(Locale.US, "%.1f",
                    athlete.getAccuracy(shootingSkill, distance.targetSequence[athlete.round], athlete.extraAccuracy))));

            // Show extra information
            String extraInfo1String = "";
            if (athlete.extraAccuracy != 0)
                extraInfo1String = "("
                        + ((athlete.extraAccuracy >= 0) ? "+" : "")
                        + bundle.e("accuracy", String.format(Locale.US, "%.1f", athlete.extraAccuracy))
                        + ")";

            bonusLabel.N0("");
            // The guaranteed hits line is written only while at least one remains; otherwise the
            // line stays empty.
            if (athlete.guaranteedHits > 0) {
                bonusLabel.N0(bundle.e("guaranteedHits", athlete.guaranteedHits));
                bonusLabel.k(c.a.a.z.a.j.a_2.p(2, c.a.a.z.a.j.a_2.x(c.a.a.z.a.j.a_2.g(0.4f),
                        c.a.a.z.a.j.a_2.c(0f, 0.8f), c.a.a.z.a.j.a_2.c(1f, 0.8f))));
            }
            extraLabel.N0(extraInfo1String);
            extraLabel.k(c.a.a.z.a.j.a_2.p(2, c.a.a.z.a.j.a_2.x(c.a.a.z.a.j.a_2.g(0.4f),
                    c.a.a.z.a.j.a_2.c(0f, 0.8f), c.a.a.z.a.j.a_2.c(1f, 0.8f))));

            // Built only on a full update, so a card played during a shooting round keeps the
            // display that already exists.
            if (!extraOnly) {
                // Create the target display
                targetDisplay = createTargetDisplay();
            }
        } else {
            // Race done, determine finish position and reward

            roundLabel.N0(bundle.f("raceFinish"));
            // The finish branch covers every value below 0, and playerPosition here is the rank
            // set after the last round.
            finishPositionLabel.N0(bundle.f("finishPosition"));
            finishPositionValue.O0(playerPosition + 1);

            rewardsLabel.N0(bundle.f("rewards"));
            // The money shown equals what the finish handler pays: raceReward plus round(2 *
            // raceReward * rankPoints / 60). With raceReward 100 and 60 rank points that is 100 +
            // 200 = 300; with 30 points 100 + 100 = 200.
            rewardMoneyLabel.O0(season.raceReward +
                    (int) Math.round((double) (season.raceReward * 2)
                            * ShootingTables.rankPoints(playerPosition + 1) / 60.0));

            // Determine best rating
            if (game.getMaxEfficiencyReached() < Math.round((athlete.totalExtraSpeed * 3.86 * 10.0
                    + athlete.totalExtraAccuracy * 1.8) / (athlete.skiingRounds + athlete.shootingRounds))) {
                // Deck efficiency weights total extra speed by 38.6 and total extra accuracy by
                // 1.8 and averages over all rounds played: extra speed 2.0, extra accuracy 50 and
                // 5 + 4 rounds give (77.2 + 90) / 9 = 18.6, rounded to 19. The stored maximum only
                // rises.
                game.setMaxEfficiencyReached((int) Math.round((athlete.totalExtraSpeed * 3.86 * 10.0
                        + athlete.totalExtraAccuracy * 1.8) / (athlete.skiingRounds + athlete.shootingRounds)));
            }

            // The efficiency line is shown only from level 1 on, though the maximum above is
            // tracked at every level.
            if (game.getLevel() > 0) {
                deckEfficiencyLabel.N0(bundle.e("deckEfficiency",
                        Math.round((athlete.totalExtraSpeed * 3.86 * 10.0 + athlete.totalExtraAccuracy * 1.8)
                                / (athlete.skiingRounds + athlete.shootingRounds))));
            }

            if (game.isChallengeFlag()) {

                // A challenge finish in the top ten shows twice the season bonus on top of the
                // race reward, the same sum the finish handler pays.
                if (playerPosition + 1 <= 10) {
                    rewardsLabel.N0(bundle.f("rewards") + bundle.f("finishExtraReward"));
                    rewardMoneyLabel.N0(rewardMoneyLabel.G0() + " + " + season.bonus * 2);
                }

            } else {
                if (game.getChampionshipType() > 0) {
                    // It is a championship season

                    if (game.getChampionshipType() == 1) {
                        // Fame shown is rankPoints / 60 times 3 for type 1, 5 for type 2 and 10
                        // for any other type, the factors the finish handler passes to addFame; 60
                        // points give 3, 5 or 10.
                        seasonPointsLabel.N0(bundle.e("championshipPoints1",
                                ShootingTables.rankPoints(playerPosition + 1)));
                        championshipValue.O0((int) Math.round(
                                ShootingTables.rankPoints(playerPosition + 1) / 60.0 * 3.0));

                    } else if (game.getChampionshipType() == 2) {
                        seasonPointsLabel.N0(bundle.e("championshipPoints2",
                                ShootingTables.rankPoints(playerPosition + 1)));
                        championshipValue.O0((int) Math.round(
                                ShootingTables.rankPoints(playerPosition + 1) / 60.0 * 5.0));

                    } else {
                        seasonPointsLabel.N0(bundle.e("championshipPoints3",
                                ShootingTables.rankPoints(playerPosition + 1)));
                        championshipValue.O0((int) Math.round(
                                ShootingTables.rankPoints(playerPosition + 1) / 60.0 * 10.0));
                    }

                } else {
                    // Outside championships the fame value is not set; rewardGroup only holds the
                    // fame part when the championship type was above 0 in createControls.
                    seasonPointsLabel.N0(bundle.e("finishSeasonPoints",
                            ShootingTables.rankPoints(playerPosition + 1)));
                }
            }
        }

        // Update heart rate and move the marker along the heart bar
        heartRateLabel.O0(athlete.heartRate);
        // (heartRate - 80) * 1.6 + 10: a rate of 80 gives 10, 140 gives 106 and 200 gives 202,
        // inside the 204 bar width; rates outside 80 to 200 land outside that span.
        heartMarker.v0((athlete.heartRate - 80) * 192.0f / 120.0f + 10.0f);
        // When the heart rate changes speed, the line shows the accuracy and speed effects
        // together; otherwise it shows the accuracy effect alone or stays empty. Both effects take
        // the accuracy field of the equipment at its current level.
        if ((athlete.getHeartRateExtraSpeed(athlete.heartRate,
                skiingEquipments.getSkiingEquipment(game.getSkiingEquipLevel()).accuracy)) != 0f) {
            heartRateExtraLabel.N0(bundle.e("heartRateExtraSpeed",
                    String.format(Locale.US, "%.1f", athlete.getHeartRateExtraAccuracy(athlete.heartRate,
                            shootingEquipments.getShootingEquipment(game.getShootingEquipLevel()).accuracy)),
                    String.format(Locale.US, "%.2f", athlete.getHeartRateExtraSpeed(athlete.heartRate,
                            skiingEquipments.getSkiingEquipment(game.getSkiingEquipLevel()).accuracy))));
        } else {
            if (athlete.getHeartRateExtraAccuracy(athlete.heartRate,
                    shootingEquipments.getShootingEquipment(game.getShootingEquipLevel()).accuracy) != 0f) {

                heartRateExtraLabel.N0(bundle.e("heartRateExtra",
                        String.format(Locale.US, "%.1f", athlete.getHeartRateExtraAccuracy(athlete.heartRate,
                                shootingEquipments.getShootingEquipment(game.getShootingEquipLevel()).accuracy))));
            } else {
                heartRateExtraLabel.N0("");
            }
        }

        // Update inspired indication
        inspiredPanel.t0(athlete.inspired);
        inspiredPanel.k(c.a.a.z.a.j.a_2.p(1, c.a.a.z.a.j.a_2.x(c.a.a.z.a.j.a_2.g(0.4f),
                c.a.a.z.a.j.a_2.c(0f, 0.8f), c.a.a.z.a.j.a_2.c(1f, 0.8f))));

        // Update concentrated indication
        concentrationPanel.t0(athlete.concentrated);
        concentrationPanel.k(c.a.a.z.a.j.a_2.p(1, c.a.a.z.a.j.a_2.x(c.a.a.z.a.j.a_2.g(0.4f),
                c.a.a.z.a.j.a_2.c(0f, 0.8f), c.a.a.z.a.j.a_2.c(1f, 0.8f))));

        // Show happiness gain
        if (hasHappinessBonus) {
            // The first full update after the race starts pays the happiness energy, after
            // playListener has already used the flag for the overlay timing; clearing it stops a
            // second payout.
            athlete.addEnergy(1);
            hasHappinessBonus = false;
        }

        // Update energy value
        for (int energyBarIndex = 0; energyBarIndex < 4; energyBarIndex++) {
            // With energy 2, the off icons of slots 0 and 1 get t0(false) and those of slots 2 and
            // 3 get t0(true); energy of 4 or more gives all four false.
            energyBar.L0((energyBarIndex * 2) + 1).t0(energyBarIndex >= athlete.getEnergy());
        }

        // Refresh opponents
        rankingList.F0();
        // The ranking is rebuilt on every update, after the player's time and penalties are passed
        // to opponents, so getRanking below sees them.
        opponents.setPlayerTime(athlete.time);
        opponents.setPlayerPenalties(athlete.penalties);

        List<OpponentManager.Opponent> opponentList = opponents.getRanking();
        for (int index = 0; index < opponentList.size(); index++) {

            q lineGroup = new q();

            c.a.a.z.a.l.i background = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "box"));
            // Rows whose id is 50 get a background color different from all other rows.
            background.q().r(((opponentList.get(index).id == 50)
                    ? new c.a.a.v.b_2(748349951) : new c.a.a.v.b_2(442931967)));

            lineGroup.B1(background);
            lineGroup.o1().e(40);
            lineGroup.o1().j(30);

            lineGroup.o1().l(20);
            lineGroup.o1().f(20);

            // Each row holds the one-based place, the name in the middle cell, and the penalties
            // followed by the formatted time.
            lineGroup.a1(new c.a.a.z.a.k.h((index + 1) + ". ",
                    new c.a.a.z.a.k.h.a_2(fontSemibold29, c.a.a.v.b_2.a)));
            lineGroup.a1(new c.a.a.z.a.k.h(opponentList.get(index).name,
                    new c.a.a.z.a.k.h.a_2(fontSemibold29, c.a.a.v.b_2.a))).g();
            lineGroup.a1(new c.a.a.z.a.k.h(opponentList.get(index).penalties + "      " +
                    athlete.formatTime(opponentList.get(index).time),
                    new c.a.a.z.a.k.h.a_2(fontSemibold29, c.a.a.v.b_2.a))).A();

            rankingList.a1(lineGroup);
            rankingList.A1();
        }

        // Show intro dialog if needed
        c.a.a.i.a.e("DEBUG", "Introduction step: " + game.getIntroductionStep());
        // Tutorial pages are tied to round types: page 2 on a ski leg at step 2, page 4 on a
        // shooting round at step 4, and pages 8 and 9 on type 1 and type 2 races outside
        // challenges. Each page advances the step, so none repeats.
        if ((game.getIntroductionStep() == 2) && (distance.targetSequence[athlete.round] == 0)) {
            showIntroduction(2);
        } else if ((game.getIntroductionStep() == 4) && (distance.targetSequence[athlete.round] > 0)) {
            showIntroduction(4);
        } else if ((game.getIntroductionStep() == 8) && (distance.type == 1) && !game.isChallengeFlag()) {
            showIntroduction(8);
        } else if ((game.getIntroductionStep() == 9) && (distance.type == 2) && !game.isChallengeFlag()) {
            showIntroduction(9);
        }
    }

    /**
     * Adds one round of time and penalties to the first playersNumber opponents of getOpponents,
     * for the round at athlete.round.
     */
    private void simulateOpponents(int playersNumber) {

        // Simulate opponent with random number factor
        Random rand = new Random();

        // The play handler calls this before Athlete.playRound, so opponents and player read
        // athlete.round at the same value; a new Random is made on every call for the shots.
        List<OpponentManager.Opponent> roundOpponent = opponents.getOpponents();
        for (int counterPlayer = 0; counterPlayer < playersNumber; counterPlayer++) {

            if (distance.targetSequence[athlete.round] == 0) {
                // Dynamic cross-country speed calculation
                int botCrossCountrySkill = (int) Math.round(roundOpponent.get(counterPlayer).crossCountrySkill * 2.5 - 2.0);
                // Opponent skills are stretched with skill * 2.5 - 2 and rounded: 4 becomes 8, and
                // 3 becomes 5.5, rounded to 6.
                int botPowerSkill = (int) Math.round(roundOpponent.get(counterPlayer).powerSkill * 2.5 - 2.0);
                int botTechnicalSkill = (int) Math.round(roundOpponent.get(counterPlayer).techniqueSkill * 2.5 - 2.0);

                double opponentSpeed = athlete.getSpeed(botCrossCountrySkill, botPowerSkill, botTechnicalSkill,
                        athlete.kilometers, distance.laps,
                        opponents.getSkiingStrength(game.getLevel(), game.getChampionshipType()));

                // Leg time is laps * 3600 / speed: laps 2.5 at speed 25 add 360 to the opponent's
                // time.
                roundOpponent.get(counterPlayer).time = roundOpponent.get(counterPlayer).time +
                        (int) Math.round(distance.laps * 3600.0 / opponentSpeed);
            } else {

                // shooting rounds
                int botShootingSkill;
                if (distance.targetSequence[athlete.round] == 1) {
                    // Shooting skill uses skill * 3.3 - 2: a skill of 5 gives 14.5, rounded to 15.
                    // targetSequence 1 reads proneSkill and any other positive value
                    // standingSkill.
                    botShootingSkill = (int) Math.round(roundOpponent.get(counterPlayer).proneSkill * 3.3 - 2.0);
                } else {
                    botShootingSkill = (int) Math.round(roundOpponent.get(counterPlayer).standingSkill * 3.3 - 2.0);
                }

                // This is the per shot hit chance
                double botShootingHit = athlete.getAccuracy(botShootingSkill, distance.targetSequence[athlete.round],
                        opponents.getShootingStrength(game.getLevel(), game.getChampionshipType()));

                roundOpponent.get(counterPlayer).hits = 0;

                // Randomize the five shots
                double randomNumber[] = new double[5];
                // A shot hits when the chance exceeds a uniform value in [1, 101): a chance of 80
                // hits for values below 80, 79 of the 100-wide range, about 79 percent per shot; a
                // chance of 101 or more always hits.
                for (int targetShot = 0; targetShot < 5; targetShot++) {
                    randomNumber[targetShot] = rand.nextDouble() * 100.0 + 1.0;

                    if (botShootingHit > randomNumber[targetShot]) {
                        roundOpponent.get(counterPlayer).hits =
                                roundOpponent.get(counterPlayer).hits + 1;
                    }
                }

                // In the first season no opponent shoots clean
                if ((game.getLevel() == 0) && (roundOpponent.get(counterPlayer).hits == 5)) {
                    // The cap comes before the time penalty, so a capped opponent also pays for
                    // one miss.
                    roundOpponent.get(counterPlayer).hits = 4;
                }

                // Example: shootingTime 6 and 3 hits add 6 * 5 + 2 * 60 = 150.
                if (distance.type == 1) {
                    // Individual: a minute penalty per miss
                    roundOpponent.get(counterPlayer).time = (int) Math.round(roundOpponent.get(counterPlayer).time
                            + roundOpponent.get(counterPlayer).shootingTime * 5.0
                            + (5 - roundOpponent.get(counterPlayer).hits) * 60);
                } else {

                    // Penalty loop time derived from the skiing speed
                    double opponentSpeed = athlete.getSpeed(
                            (int) Math.round(roundOpponent.get(counterPlayer).crossCountrySkill * 2.5 - 2.0),
                            (int) Math.round(roundOpponent.get(counterPlayer).powerSkill * 2.5 - 2.0),
                            (int) Math.round(roundOpponent.get(counterPlayer).techniqueSkill * 2.5 - 2.0),
                            athlete.kilometers,
                            distance.laps,
                            opponents.getSkiingStrength(game.getLevel(), game.getChampionshipType()));
                    // Other types ski a 0.15 km loop per miss at the opponent's speed, so 2 misses
                    // at 25 km/h add 0.3 * 3600 / 25 = 43.2 seconds. The skills are scaled as for
                    // the ski rounds.
                    roundOpponent.get(counterPlayer).time = (int) Math.round(roundOpponent.get(counterPlayer).time
                            + roundOpponent.get(counterPlayer).shootingTime * 5.0
                            + (5 - roundOpponent.get(counterPlayer).hits) * 0.15 * 3600.0 / opponentSpeed);
                }

                // Penalties add this round's misses for every race type, beside the time already
                // added.
                roundOpponent.get(counterPlayer).penalties = roundOpponent.get(counterPlayer).penalties
                        + (5 - roundOpponent.get(counterPlayer).hits);

            }
        }
    }

    /**
     * Counts how often activeCard1 is in the hand and, only if it is there, adds how often
     * activeCard2 is, giving 0 to 6. Hand {4, 4, 7} gives 3 for (4, 7), 2 for (4, 9) and 0 for (9,
     * 4); the card handler adds the count to sequenceIndex to skip ahead.
     */
    private int countSynergy(int activeCard1, int activeCard2) {
        int found = 0;
        for (int counter = 0; counter < activeCards.length; counter++) {
            if (activeCards[counter] == activeCard1) {
                found++;
            }
        }

        if (found > 0) {
            for (int counter = 0; counter < activeCards.length; counter++) {
                if (activeCards[counter] == activeCard2) {
                    found++;
                }
            }
        }

        return found;
    }

    /**
     * Every text button here except the menu back button comes from this method: startRace,
     * playRound and collectRewards.
     */
    private r createButton(String title) {

        r.a_2 buttonStyle = new r.a_2();

        buttonStyle.p = fontBlack30;

        c.a.a.z.a.l.i buttonBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        buttonBackground.q().r(new c.a.a.v.b_2(732061183));
        buttonStyle.a = buttonBackground;

        buttonBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        buttonBackground.q().r(new c.a.a.v.b_2(340798975));
        buttonStyle.f = buttonBackground;
        buttonStyle.b = buttonBackground;

        buttonStyle.v = new c.a.a.v.b_2(2105376255);

        r button = new r(title, buttonStyle);
        button.L1(true);

        return button;
    }

    /**
     * Builds all widgets once per screen; the card track is made later, once cardSequence exists.
     * Except setupPanel and the top bar, each panel and group added here gets t0(false), and the
     * listeners later call t0(true) on it.
     */
    private void createControls() {

        c.a.a.z.a.k.h.a_2 fontMedium16BlackStyle = new c.a.a.z.a.k.h.a_2();
        fontMedium16BlackStyle.b = c.a.a.v.b_2.a;
        fontMedium16BlackStyle.a = fontMedium16;

        c.a.a.z.a.k.h.a_2 fontMedium16WhiteStyle = new c.a.a.z.a.k.h.a_2();
        fontMedium16WhiteStyle.b = c.a.a.v.b_2.e;
        fontMedium16WhiteStyle.a = fontMedium16;

        c.a.a.z.a.k.h.a_2 fontMedium22BlackStyle = new c.a.a.z.a.k.h.a_2();
        fontMedium22BlackStyle.b = c.a.a.v.b_2.a;
        fontMedium22BlackStyle.a = fontMedium22;

        c.a.a.z.a.k.h.a_2 fontMedium22WhiteStyle = new c.a.a.z.a.k.h.a_2();
        fontMedium22WhiteStyle.b = c.a.a.v.b_2.e;
        fontMedium22WhiteStyle.a = fontMedium22;

        c.a.a.z.a.k.h.a_2 lastContainerStyle = new c.a.a.z.a.k.h.a_2();
        lastContainerStyle.b = c.a.a.v.b_2.e;
        lastContainerStyle.a = fontBlack26;

        c.a.a.z.a.k.h.a_2 roundStyle = new c.a.a.z.a.k.h.a_2();
        roundStyle.b = c.a.a.v.b_2.e;
        roundStyle.a = fontBlack100;

        c.a.a.z.a.k.a_2.b_2 rankStyle = new c.a.a.z.a.k.a_2.b_2();

        c.a.a.z.a.k.a_2 rankButton = new c.a.a.z.a.k.a_2(rankStyle);
        rankButton.u0(75f);
        rankButton.i0(70f);

        c.a.a.z.a.k.e rankButtonBackground =
                new c.a.a.z.a.k.e(level.getRegion("mainGui", "rank-race"));
        rankButton.C1(rankButtonBackground);
        this.rankRace = rankButton;

        // Add transition to menu panel when menu button was clicked
        rankRace.m(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f actor, float x, float y) {
                // The overlay is given b(0) and t0(true) before c(0.9, 0.2), and menuPanel gets
                // t0(true) only in the runnable after that; the back button undoes this in reverse
                // order.
                overlayBackground.k(c.a.a.z.a.j.a_2.b(0f));
                overlayBackground.t0(true);
                overlayBackground.k(c.a.a.z.a.j.a_2.w(c.a.a.z.a.j.a_2.c(0.9f, 0.2f),
                        c.a.a.z.a.j.a_2.s(new Runnable() {
                            @Override
                            public void run() {
                                menuPanel.t0(true);
                            }
                        })));
            }
        });

        rankRace.l0(0, stage.h0() - rankRace.z());
        rankRace.t0(false);
        stage.T(rankRace);

        // Place in table to keep alignment and make it independent of name size
        q topBarPanel = new q();
        topBarPanel.x1(0, 20, 5, 20);

        c.a.a.z.a.k.h distanceNameLabel = new c.a.a.z.a.k.h(distance.nameKey, fontMedium22WhiteStyle);
        distanceNameLabel.I0(1);

        // Extend label with distance
        if (distance.type == 1) {
            distanceNameLabel.N0(distanceNameLabel.G0() + " " + bundle.f("distanceIndividual"));
        }
        if (distance.type == 2) {
            distanceNameLabel.N0(distanceNameLabel.G0() + " " + bundle.f("distancePursuit"));
        }

        // Starts with the prepare text; updateRaceInfo replaces it with the round or finish text
        // once the race begins.
        roundLabel =
                new c.a.a.z.a.k.h(bundle.f("prepareForRace"), fontMedium16WhiteStyle);
        roundLabel.I0(1);

        topBarPanel.a1(distanceNameLabel).h();
        topBarPanel.A1();
        topBarPanel.a1(roundLabel).h();

        topBarPanel.u0(stage.k0());
        topBarPanel.i0(65);
        topBarPanel.l0(0, stage.h0() - topBarPanel.z());
        stage.T(topBarPanel);

        inspiredPanel = new q();
        c.a.a.z.a.l.i rowBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button-small"));
        rowBackground.q().r(new c.a.a.v.b_2(-11167233));
        inspiredPanel.d1(rowBackground);

        c.a.a.z.a.k.h inspiredTitle =
                new c.a.a.z.a.k.h(bundle.f("inspired"), fontMedium16BlackStyle);

        inspiredPanel.a1(inspiredTitle).h();

        // Both icons get the same position, and updateRaceInfo calls t0 on them with opposite
        // values by round type.
        skiingIcon = new c.a.a.z.a.k.e(level.getRegion("mainGui", "skiing"));
        skiingIcon.l0(50f, 90f);
        shootingIcon = new c.a.a.z.a.k.e(level.getRegion("mainGui", "shooting"));
        shootingIcon.l0(50f, 90f);
        speedLabel = new c.a.a.z.a.k.h("", lastContainerStyle);
        speedLabel.I0(1);
        extraLabel = new c.a.a.z.a.k.h("", lastContainerStyle);
        extraLabel.I0(1);
        bonusLabel = new c.a.a.z.a.k.h("", fontMedium16WhiteStyle);
        bonusLabel.I0(1);

        // Add speed info
        q speedInfoGroup = new q();

        speedInfoGroup.a1(inspiredPanel).I(170f).o(40f).z(35f).A().H().g();
        speedInfoGroup.A1();
        speedInfoGroup.B0(skiingIcon);
        speedInfoGroup.B0(shootingIcon);
        speedInfoGroup.a1(speedLabel);
        speedInfoGroup.A1();
        speedInfoGroup.a1(extraLabel);
        speedInfoGroup.A1();
        speedInfoGroup.a1(bonusLabel);

        // Table for position/energy info
        currentPositionLabel = new c.a.a.z.a.k.h("00", roundStyle);

        c.a.a.z.a.k.h energyTitle =
                new c.a.a.z.a.k.h(bundle.f("energy"), fontMedium22WhiteStyle);

        deltaLabel =
                new c.a.a.z.a.k.h("", lastContainerStyle);

        c.a.a.z.a.b_2 timeIcon = new c.a.a.z.a.k.e(level.getRegion("mainGui", "time"));
        timeIcon.g0(c.a.a.v.b_2.e);
        timeLabel = new c.a.a.z.a.k.h("00:00:00", fontMedium16WhiteStyle);
        timeLabel.l0(22, -1);
        c.a.a.z.a.e timeGroup = new c.a.a.z.a.e();
        timeGroup.B0(timeIcon);
        timeGroup.B0(timeLabel);

        // Add the energy bar
        this.energyBar = new c.a.a.z.a.e();
        // The first l0 argument steps by 35 from -60 per slot, and the on-then-off order of adding
        // gives the odd indices that updateRaceInfo uses for the off icons.
        for (int energyBarIndex = 0; energyBarIndex < 4; energyBarIndex++) {
            c.a.a.z.a.b_2 energyIcon = new c.a.a.z.a.k.e(level.getRegion("card", "energy1On"));
            c.a.a.z.a.b_2 energyEmptyIcon = new c.a.a.z.a.k.e(level.getRegion("card", "energy1Off"));
            energyIcon.l0(-60f + (energyBarIndex * 35), 10f);
            energyEmptyIcon.l0(-60f + (energyBarIndex * 35), 10f);

            energyBar.B0(energyIcon);
            energyBar.B0(energyEmptyIcon);
        }

        // Created with J1(true); the race-start sequence ends with J1(false), and each round and
        // card play calls J1(true) before its overlay sequence and J1(false) in its last runnable.
        playButton = createButton(bundle.f("playRound"));
        playButton.m(playListener);
        playButton.J1(true);

        // Add heart rate progress bar
        q heartGroup = new q();
        // The bar width comes from heartBarWidthValue, which the marker formula in updateRaceInfo
        // stays within for rates 80 to 200.
        heartGroup.a1(new c.a.a.z.a.k.e(level.getRegion("mainGui", "heartBar")))
                .I(heartBarWidthValue).x(25).y(25).c().b();

        c.a.a.z.a.b_2 heartIcon = new c.a.a.z.a.k.e(level.getRegion("mainGui", "heartSmall"));
        heartIcon.g0(new c.a.a.v.b_2(-935905281));
        heartRateLabel = new c.a.a.z.a.k.h("000", fontMedium16WhiteStyle);
        heartRateLabel.I0(1);
        heartRateLabel.v0(12);
        heartRateLabel.w0(14);
        heartMarker = new c.a.a.z.a.e();
        heartMarker.w0(12);
        heartMarker.B0(heartIcon);
        heartMarker.B0(heartRateLabel);

        heartGroup.B0(heartMarker);

        q topInfoGroup = new q();
        topInfoGroup.a1(currentPositionLabel);
        topInfoGroup.A1();
        topInfoGroup.a1(deltaLabel).z(-10f);
        topInfoGroup.A1();
        topInfoGroup.a1(timeGroup).I(90f).o(18).z(8);
        topInfoGroup.A1();
        topInfoGroup.Z0().g();

        // Show energy title only for the first 3 seasons
        if (game.getLevel() < 3) {
            topInfoGroup.A1();
            topInfoGroup.a1(energyTitle).w(40);
        }
        topInfoGroup.A1();
        topInfoGroup.a1(energyBar);
        topInfoGroup.A1();
        topInfoGroup.a1(playButton);
        topInfoGroup.A1();
        topInfoGroup.a1(heartGroup).z(45);

        concentrationPanel = new q();
        c.a.a.z.a.l.i rowBackground2 = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button-small"));
        rowBackground2.q().r(new c.a.a.v.b_2(-727056129));
        concentrationPanel.B1(rowBackground2);

        c.a.a.z.a.k.h concentrationTitle =
                new c.a.a.z.a.k.h(bundle.f("concentrated"), fontMedium16BlackStyle);

        concentrationPanel.a1(concentrationTitle).h();

        concentrationGroup = new q();
        concentrationGroup.a1(concentrationPanel).I(170f).o(
                40f).z(35f).q().H().g();
        concentrationGroup.A1();

        heartRateExtraLabel = new c.a.a.z.a.k.h("", lastContainerStyle);

        // Race panel
        racePanel = new q();
        racePanel.Y0(true);
        racePanel.Z0().h().o(60).e(3);
        racePanel.A1();
        racePanel.a1(speedInfoGroup).o(560).I(170f).x(30f)
                .q().b();
        racePanel.a1(topInfoGroup).o(560);
        racePanel.a1(concentrationGroup).o(560).I(200f).b();
        racePanel.A1();
        racePanel.a1(heartRateExtraLabel).h().e(3);
        racePanel.A1();
        racePanel.Z0().g().e(3);

        // Hidden until the race starts
        racePanel.t0(false);
        stage.T(racePanel);

        // The hand hint exists only in the first race ever; in later races handUpIcon and
        // handDownIcon stay null, which is why every use checks them.
        if (game.getTotalRaces() == 0) {
            handUpIcon = new c.a.a.z.a.k.e(level.getRegion("card", "handUp"));
            handDownIcon = new c.a.a.z.a.k.e(level.getRegion("card", "handDown"));
            handUpIcon.t0(false);
            handDownIcon.t0(false);
            stage.T(handUpIcon);
            stage.T(handDownIcon);
        }

        // Create target panel
        targetsGroup = new c.a.a.z.a.e();

        // The panel is added first, then open and closed plates alternate per target, giving the
        // 0, 2c + 1, 2c + 2 layout the play handler indexes; plates are 74 apart starting at 20.
        c.a.a.z.a.b_2 targetPanel = new c.a.a.z.a.k.e(new c.a.a.z.a.l.i(
                level.getNinePatch("mainGui", "targets")));
        targetPanel.u0(400);
        targetPanel.i0(100);
        targetPanel.g0(c.a.a.v.b_2.a);

        targetsGroup.B0(targetPanel);
        targetsGroup.l0((stage.k0() - 400f) / 2f, 900f);
        targetsGroup.t0(false);

        for (int counter = 0; counter < 5; counter++) {
            c.a.a.z.a.b_2 openTarget = new c.a.a.z.a.k.e(level.getRegion("mainGui", "targetOpenBig"));
            openTarget.l0(20f + (74 * counter), 20f);
            targetsGroup.B0(openTarget);

            c.a.a.z.a.b_2 closedTarget = new c.a.a.z.a.k.e(level.getRegion("mainGui", "targetClosedBig"));
            closedTarget.l0(20f + (74 * counter), 20f);
            targetsGroup.B0(closedTarget);
        }

        stage.T(targetsGroup);

        // Create setup options
        c.a.a.v.b_2 tacticBright = new c.a.a.v.b_2(442931967);
        c.a.a.v.b_2 tacticDark = new c.a.a.v.b_2(748349951);

        // Title tactics
        c.a.a.z.a.k.h titleTactics = new c.a.a.z.a.k.h(bundle.f("selectTactic"), fontMedium16WhiteStyle);

        q tacticBoxes = new q();
        tacticBoxes.j1().y(10.0f).x(10.0f).I(200.0f).o(200.0f);
        tacticSelector = new c.a.a.z.a.k.b_2<>();
        tacticSelector.e(1);
        tacticSelector.f(0);
        tacticSelector.g(true);
        // Tactics 1 to 6 are offered only when both coach levels meet the tactic's requirements
        // and the current money covers its cost; skipped ids leave no gap in the box.
        for (int counter = 1; counter <= 6; counter++) {

            // show only available tactic
            Tactics.Tactic tactic = tactics.getTactic(counter);
            if ((game.getSkiingCoachLevel() < tactic.requiredSkiingCoachLevel)
                    || (game.getShootingCoachLevel() < tactic.requiredShootingCoachLevel)) {
                continue;
            }
            if (tactic.cost > game.getMoney()) {
                continue;
            }

            c.a.a.z.a.k.a_2 tacticButtonGroup = createTacticButton(tactic.nameKey, tactic.cost, tacticBright, tacticDark);
            // The tactic id goes to j0 as a decimal string, and playListener runs Integer.parseInt
            // on the selected button's A() value to look the tactic up again.
            tacticButtonGroup.j0(Integer.toString(counter));

            tacticSelector.a(tacticButtonGroup);
            tacticBoxes.a1(tacticButtonGroup);
        }

        c.a.a.z.a.k.k tacticBox = new c.a.a.z.a.k.k(tacticBoxes);
        tacticBox.u0(stage.k0());
        tacticBox.i0(200.0f);
        tacticBox.C1(false, true);

        // Title treatments
        c.a.a.z.a.k.h titleTreatment = new c.a.a.z.a.k.h(bundle.f("selectTreatment"), fontMedium16WhiteStyle);

        q treatmentBoxes = new q();
        treatmentBoxes.j1().y(10.0f).x(10.0f).I(200.0f).o(200.0f);
        treatmentSelector = new c.a.a.z.a.k.b_2<>();
        treatmentSelector.e(1);
        treatmentSelector.f(0);
        treatmentSelector.g(true);
        // Treatments are ids 10 to 12, filtered by physio level and current money in the same way
        // as tactics.
        for (int counter = 10; counter <= 12; counter++) {

            Tactics.Tactic tactic = tactics.getTactic(counter);
            if (game.getPhysioLevel() < tactic.requiredPhysioLevel) {
                continue;
            }
            if (tactic.cost > game.getMoney()) {
                continue;
            }

            c.a.a.z.a.k.a_2 treatmentButtonGroup = createTacticButton(tactic.nameKey, tactic.cost,
                     tacticBright, tacticDark);
            treatmentButtonGroup.j0(Integer.toString(counter));

            treatmentSelector.a(treatmentButtonGroup);
            treatmentBoxes.a1(treatmentButtonGroup);
        }

        c.a.a.z.a.k.k treatmentBox = new c.a.a.z.a.k.k(treatmentBoxes);
        treatmentBox.u0(stage.k0());
        treatmentBox.i0(200f);
        treatmentBox.C1(false, true);

        // Title deck
        c.a.a.z.a.k.h titleDeck = new c.a.a.z.a.k.h(bundle.f("selectDeck"), fontMedium16WhiteStyle);

        c.a.a.z.a.k.g deck1 = createDeckButton(0, fontSemibold29b);
        c.a.a.z.a.k.g deck2 = createDeckButton(1, fontSemibold29b);
        c.a.a.z.a.k.g deck3 = createDeckButton(2, fontSemibold29b);

        // J1(true) goes only to the first deck with at least eight cards; decks with fewer already
        // got L1(true) in createDeckButton, and when no deck qualifies none gets J1(true).
        if (game.getDeck(0).size() >= 8) {
            deck1.J1(true);
        } else if (game.getDeck(1).size() >= 8) {
            deck2.J1(true);
        } else if (game.getDeck(2).size() >= 8) {
            deck3.J1(true);
        }

        deckSelector = new c.a.a.z.a.k.b_2<>();
        deckSelector.e(1);
        deckSelector.f(1);
        deckSelector.g(true);
        deckSelector.b(deck1, deck2, deck3);

        // Create deck group boxes
        q group = new q();
        group.j1().I(85f).o(85f).y(10.0f);
        group.a1(deck1);
        group.a1(deck2);
        group.a1(deck3);

        // Play button
        r setupTopButton;
        setupTopButton = createButton(bundle.f("startRace"));
        setupTopButton.m(playListener);

        // All the required content for setup panel
        setupPanel = new q();
        setupPanel.j1().x(10f);
        setupPanel.Y0(true);

        setupPanel.Z0().h().o(460);
        setupPanel.A1();
        setupPanel.a1(titleDeck);
        setupPanel.A1();
        setupPanel.a1(group).z(20).w(30);
        setupPanel.A1();

        // show tactic only for already trained coaches
        if (((game.getSkiingCoachLevel() > 1) || (game.getShootingCoachLevel() > 1))
                && (tactics.getTactic(1).cost <= game.getMoney())) {
            // These checks only decide whether the section is added; each button in it already
            // passed its own coach and cost test in the loop above.
            setupPanel.a1(titleTactics);
            setupPanel.A1();
            setupPanel.a1(tacticBox).z(20).w(30);
            setupPanel.A1();
        }

        // show treatment only when available
        if ((game.getPhysioLevel() > 0) && (tactics.getTactic(10).cost <= game.getMoney())) {
            // Treatments need a physio level above 0 and money for treatment 10.
            setupPanel.a1(titleTreatment);
            setupPanel.A1();
            setupPanel.a1(treatmentBox).z(20).w(30);
            setupPanel.A1();
        }

        // play button
        setupPanel.a1(setupTopButton);
        setupPanel.A1();

        setupPanel.Z0().g();

        stage.T(setupPanel);

        // Add finish race group (hidden)
        finishPositionLabel =
                new c.a.a.z.a.k.h("", lastContainerStyle);
        finishPositionValue = new c.a.a.z.a.k.h("", roundStyle);
        finishPositionValue.K0(2f);
        c.a.a.z.a.k.h emptyLabel =
                new c.a.a.z.a.k.h("", lastContainerStyle);
        seasonPointsLabel =
                new c.a.a.z.a.k.h("", lastContainerStyle);
        deckEfficiencyLabel =
                new c.a.a.z.a.k.h("", lastContainerStyle);

        rewardsLabel =
                new c.a.a.z.a.k.h(bundle.f("rewards"),
                        new c.a.a.z.a.k.h.a_2(fontBlack30, c.a.a.v.b_2.e));

        c.a.a.z.a.k.e moneyIcon =
                new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));

        rewardMoneyLabel = new c.a.a.z.a.k.h("0", lastContainerStyle);

        c.a.a.z.a.b_2 championshipDivider = new c.a.a.z.a.k.e(level.getRegion("mainGui", "divider"));
        championshipDivider.g0(c.a.a.v.b_2.e);

        // Popularity
        c.a.a.z.a.k.e fameIcon =
                new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));

        championshipValue = new c.a.a.z.a.k.h("0", lastContainerStyle);

        q rewardGroup = new q();
        rewardGroup.a1(moneyIcon);
        rewardGroup.a1(rewardMoneyLabel).x(10);

        // The fame icon and value join the reward row only in championships, matching the fame
        // value set in updateRaceInfo.
        if (game.getChampionshipType() > 0) {
            rewardGroup.a1(championshipDivider)
                    .I(2).o(45).x(20).y(20);
            rewardGroup.a1(fameIcon);
            rewardGroup.a1(championshipValue).x(10);
        }

        // The collect button reuses playListener; at the finish targetSequence[round] is -1, which
        // sends the press to the payout branch.
        r collectButton = createButton(bundle.f("collectRewards"));
        collectButton.m(playListener);

        collectPanel = new q();
        collectPanel.Y0(true);
        collectPanel.j1().c();

        collectPanel.Z0().h().o(500);
        collectPanel.A1();
        collectPanel.a1(finishPositionLabel);
        collectPanel.A1();
        collectPanel.a1(finishPositionValue);
        collectPanel.A1();
        collectPanel.a1(seasonPointsLabel);
        collectPanel.A1();
        collectPanel.a1(rewardsLabel).z(60).w(20);
        collectPanel.A1();
        collectPanel.a1(rewardGroup);
        collectPanel.A1();
        collectPanel.a1(emptyLabel);
        collectPanel.A1();
        collectPanel.a1(collectButton).z(60);
        collectPanel.A1();
        collectPanel.a1(deckEfficiencyLabel).z(30);
        collectPanel.A1();
        collectPanel.Z0().g();
        collectPanel.t0(false);

        stage.T(collectPanel);

        PopupDialog dialog =
                new PopupDialog(level,
                        stage.k0(), stage.h0(), "blue");
        stage.T(dialog);

        // Add background dimmer for modal dialogs
        overlayBackground =
                new OverlayBackground(level, stage.k0(), stage.h0(), 1f);
        stage.T(overlayBackground);

        // Add happiness gained slide (hidden)
        c.a.a.z.a.k.e happinessIcon = new c.a.a.z.a.k.e(level.getRegion(
                "mainGui", "energyBig"));

        c.a.a.z.a.k.h extraHappinessLabel =
                new c.a.a.z.a.k.h(bundle.f("happinessDuringRace"),
                        new c.a.a.z.a.k.h.a_2(fontBlack30, c.a.a.v.b_2.e));

        happinessPanel = new q();
        happinessPanel.Y0(true);
        happinessPanel.a1(happinessIcon).z(200);
        happinessPanel.A1();
        happinessPanel.a1(extraHappinessLabel).z(20);
        happinessPanel.A1();
        happinessPanel.Z0().g();
        happinessPanel.t0(false);
        stage.T(happinessPanel);

        // Add position slide (hidden)
        c.a.a.z.a.k.h positionTitleLabel =
                new c.a.a.z.a.k.h(bundle.f("position"), new c.a.a.z.a.k.h.a_2(fontBlack30, c.a.a.v.b_2.e));
        // Shows the starting playerPosition + 1, which is 15, until the play handler writes the
        // rank after each round.
        positionLabel = new c.a.a.z.a.k.h(Integer.toString(playerPosition + 1),
                new c.a.a.z.a.k.h.a_2(fontBlack100, c.a.a.v.b_2.e));
        positionLabel.K0(2f);

        upArrow = new c.a.a.z.a.k.e(level.getRegion("mainGui", "up"));
        upArrow.g0(new c.a.a.v.b_2(748706559));

        downArrow = new c.a.a.z.a.k.e(level.getRegion("mainGui", "up"));
        downArrow.g0(new c.a.a.v.b_2(-935905281));
        downArrow.k(c.a.a.z.a.j.a_2.q(180f));

        positionPanel = new q();
        positionPanel.Y0(true);
        positionPanel.a1(upArrow).w(40f).z(150f);
        positionPanel.A1();
        positionPanel.a1(positionTitleLabel);
        positionPanel.A1();
        positionPanel.a1(positionLabel);
        positionPanel.A1();
        positionPanel.a1(downArrow).x(280f).z(-80f);
        positionPanel.A1();
        positionPanel.Z0().g();
        positionPanel.t0(false);
        stage.T(positionPanel);

        // Ranking list in the menu
        rankingList = new q();
        rankingList.j1().t(0.0f, 30.0f, 20.0f, 30.0f)
                .I(stage.k0() - 60f).o(80.0f);
        c.a.a.z.a.k.k rankingBox = new c.a.a.z.a.k.k(rankingList);
        rankingBox.u0(stage.k0());
        rankingBox.i0(stage.h0() - 240f);
        rankingBox.C1(true, false);

        // Create back button
        r.a_2 menuBackButtonStyle = new r.a_2();

        c.a.a.z.a.l.i menuBackButtonBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        menuBackButtonBackground.q().r(new c.a.a.v.b_2(442931967));
        menuBackButtonStyle.a = menuBackButtonBackground;

        menuBackButtonBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        menuBackButtonBackground.q().r(new c.a.a.v.b_2(545243391));
        menuBackButtonStyle.b = menuBackButtonBackground;

        menuBackButtonStyle.p = fontBlack30;

        r menuBackButton =
                new r(bundle.f("back"), menuBackButtonStyle);
        menuBackButton.m(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f actor, float x, float y) {
                // Back reverses the rank button: menuPanel gets t0(false) first, then the overlay
                // runs c(0, 0.2) and gets t0(false) in the closing runnable.
                menuPanel.t0(false);
                overlayBackground.k(c.a.a.z.a.j.a_2.w(c.a.a.z.a.j.a_2.c(0f, 0.2f),
                        c.a.a.z.a.j.a_2.s(new Runnable() {
                            @Override
                            public void run() {
                                overlayBackground.t0(false);
                            }
                        })));
            }
        });

        menuBackButton.l0((stage.k0() - menuBackButton.J()) / 2f, 30f);

        menuPanel = new q();
        menuPanel.Y0(true);
        menuPanel.a1(rankingBox).z(30f).w(30f);
        menuPanel.A1();
        menuPanel.a1(menuBackButton).w(30);
        menuPanel.t0(false);
        stage.T(menuPanel);

    }

    /**
     * Called from the race-start overlay runnable after playListener has set cardSequence, which
     * createControls runs too early to have.
     */
    private void createCardTrack() {
        cardTrack = new ScrollMenu();
        cardTrack.u0(stage.k0());
        cardTrack.i0(stage.h0());
        cardTrack.w1(0.1f);
        cardTrack.setSpacing(40f);

        cardTrack.setMargins((stage.k0() - 400f) / 2f, 0f);
        cardTrack.C1(false, true);

        for (int counter = 0; counter < activeCards.length; counter++) {
            // Add the first cards of the sequence
            athlete.sequenceIndex += 1;
            // The hand takes entries 0, 1 and 2 of cardSequence whatever sequenceIndex holds,
            // while sequenceIndex rises by one per card, three in all.
            int cardIndex = cardSequence.get(counter);
            activeCards[counter] = cardIndex;

            // Cards start with face type 0 for a ski leg and 1 for shooting; type 2 is only used
            // when the play handler refreshes cards at the finish.
            int currentTarget = (distance.targetSequence[athlete.round] == 0) ? 0 : 1;
            CardTable card = new CardTable(level,
                    levelFactory.create(cardIndex, game.getCardLevel(cardIndex)),
                    currentTarget);
            card.e1();
            card.setScrollY(15);
            // Every card shares cardClickListener, which acts only when the clicked card matches
            // the track's selected card.
            card.m(cardClickListener);
            cardTrack.addItem(card);
        }

        stage.T(cardTrack);
    }

    private void setDialogText(PopupDialog dialog, String title, c.a.a.z.a.k.e icon, String text) {

        // Create a label that fills the whole content's width
        c.a.a.z.a.k.h.a_2 style = new c.a.a.z.a.k.h.a_2(fontMedium22, c.a.a.v.b_2.a);
        c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(text, style);
        label.I0(1);

        q content = new q();
        content.a1(label);

        setDialogContent(dialog, title, icon, content);
    }

    private void setDialogContent(PopupDialog dialog, String title, c.a.a.z.a.k.e icon, q content) {

        dialog.setTitle(title);

        q table = dialog.getMessageArea();

        // The message area is reused by every dialog; o() is called on it before the icon and
        // content are added each time.
        table.o();
        table.a1(icon).h().z(0f).w(20f);
        table.A1();
        table.a1(content);
        table.A1();
    }

    /**
     * The label shows deckIndex + 1 while j0 gets deckIndex itself, which playListener parses to
     * choose game.getDeck.
     */
    private c.a.a.z.a.k.g createDeckButton(int deckIndex, com.badlogic.gdx.graphics.g2d.b_2 font) {

        c.a.a.z.a.k.g.a_2 buttonStyle = new c.a.a.z.a.k.g.a_2();

        c.a.a.z.a.l.i buttonBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        buttonBackground.q().r(new c.a.a.v.b_2(1651740415));
        buttonStyle.a = buttonBackground;

        buttonBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        buttonBackground.q().r(new c.a.a.v.b_2(405490943));
        buttonStyle.f = buttonBackground;
        buttonStyle.b = buttonBackground;

        buttonStyle.z = new c.a.a.z.a.l.l(level.getRegion("mainGui", "cardDeckOff"));

        buttonStyle.A = buttonStyle.D = new c.a.a.z.a.l.l(level.getRegion("mainGui", "cardDeckOn"));

        buttonStyle.n = -2f;
        buttonStyle.j = -2f;
        buttonStyle.l = -2f;

        buttonStyle.o = -2f;
        buttonStyle.k = -2f;
        buttonStyle.m = -2f;

        buttonStyle.p = font;
        buttonStyle.q = new c.a.a.v.b_2(-1044266497);
        buttonStyle.r = c.a.a.v.b_2.a;
        buttonStyle.v = c.a.a.v.b_2.a;

        c.a.a.z.a.k.g button = new c.a.a.z.a.k.g(Integer.toString(deckIndex + 1), buttonStyle);
        button.R1().w(4.0f);
        button.R1().y(5.0f);
        button.P1().D0(true);
        button.P1().o0(0.6f);

        // Disable button for incomplete decks
        if (game.getDeck(deckIndex).size() < 8) {
            button.L1(true);
        }
        button.j0(Integer.toString(deckIndex));
        return button;
    }

    /**
     * The background is added before the five targets, so closeHitTargets finds target n at child
     * n for n from 1 to 5; targets are 31 apart starting at 10.
     */
    private c.a.a.z.a.e createTargetDisplay() {

        c.a.a.z.a.e targetGroup = new c.a.a.z.a.e();

        c.a.a.z.a.b_2 energyBarBackground = new c.a.a.z.a.k.e(new c.a.a.z.a.l.i(
                level.getNinePatch("mainGui", "targets")));
        energyBarBackground.u0(165);
        energyBarBackground.i0(40);
        energyBarBackground.f0(1, 1, 1, 1);
        targetGroup.B0(energyBarBackground);

        // Add the open targets
        for (int counter = 0; counter < 5; counter++) {

            c.a.a.z.a.b_2 hit = new c.a.a.z.a.k.e(
                    level.getRegion("mainGui", "targetOpen"));
            hit.l0(10f + (31 * counter), 10f);
            targetGroup.B0(hit);

        }

        targetGroup.l0(10, 14);

        return targetGroup;
    }

    /**
     * Used for both tactic and treatment buttons: name on top, then a divider and the cost with
     * its icon.
     */
    private c.a.a.z.a.k.a_2 createTacticButton(String name, Integer cost,
                                                c.a.a.v.b_2 upColor,
                                                c.a.a.v.b_2 downColor) {

        c.a.a.z.a.k.a_2.b_2 tacticButtonStyle = new c.a.a.z.a.k.a_2.b_2();

        c.a.a.z.a.l.i tacticButtonBackground = new c.a.a.z.a.l.i(this.level.getNinePatch("mainGui", "button"));
        tacticButtonBackground.q().r(upColor);
        tacticButtonStyle.a = tacticButtonBackground;

        tacticButtonBackground = new c.a.a.z.a.l.i(this.level.getNinePatch("mainGui", "button"));
        tacticButtonBackground.q().r(downColor);
        tacticButtonStyle.f = tacticButtonBackground;
        tacticButtonStyle.b = tacticButtonBackground;

        c.a.a.z.a.k.a_2 tacticButton = new c.a.a.z.a.k.a_2(tacticButtonStyle);

        // Box for name and bm value
        q tacticNameGroup = new q();
        c.a.a.z.a.k.h tacticName =
                new c.a.a.z.a.k.h(name, new c.a.a.z.a.k.h.a_2(fontMedium16,
                        c.a.a.v.b_2.a));
        tacticName.I0(1);

        // Cost indication
        c.a.a.z.a.k.e costBox = new c.a.a.z.a.k.e(this.level.getRegion("mainGui", "divider"));
        c.a.a.z.a.k.e costIcon = new c.a.a.z.a.k.e(this.level.getRegion("mainGui", "bm"));
        c.a.a.z.a.k.h costValue =
                new c.a.a.z.a.k.h(Integer.toString(cost),
                        new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.a));

        q costGroup = new q();
        costGroup.a1(costIcon).I(45).o(45);
        costGroup.a1(costValue).x(10);

        tacticNameGroup.a1(tacticName);
        tacticNameGroup.A1();
        tacticNameGroup.Z0().g();
        tacticNameGroup.A1();
        tacticNameGroup.a1(costBox).I(160).o(2);
        tacticNameGroup.A1();
        tacticNameGroup.a1(costGroup).z(20);

        tacticButton.a1(tacticNameGroup).I(160).o(160).s(20.0f);

        return tacticButton;
    }

    //
    // Render methods
    //

    private void setCameraPosition(float x, float y, float z) {
        camera.a.q(x, y, z);
    }

    private void lookAt(float x, float y, float z) {
        camera.a(x, y, z);
    }

    //
    // Action listeners
    //

    private final c.a.a.z.a.l.d playListener = new c.a.a.z.a.l.d() {
        // One listener for three buttons and the tutorial: while preparingRace it starts the race,
        // at a -1 round it pays out and leaves, and otherwise it plays the current round.
        @Override
        public void l(c.a.a.z.a.f actor, float x, float y) {

            // Handle click only when preparing the race
            if (preparingRace) {
                c.a.a.z.a.k.a_2 deckButton = deckSelector.d();
                // Without a selected deck the press does nothing.
                if (deckButton == null) {
                    return;
                }

                // Set card sequence
                if (game.getTotalRaces() == 0) {
                    // The first race ever uses the fixed sequence; later races parse the deck
                    // button's A() as the deck index set in createDeckButton.
                    cardSequence = ShootingTables.sequenceValues;
                } else {
                    cardSequence = athlete.createCardSequence(game.getDeck(Integer.parseInt(deckButton.A())));
                }

                // Handle possible tactic for race duration
                c.a.a.z.a.k.a_2 selectedTactic = tacticSelector.d();
                Tactics.Tactic selectedTacticDetail;
                // A tactic is paid for at the start; its pattern replaces the zero array, element
                // 0 is added to energy now, and the whole pattern goes to every playRound call.
                if (selectedTactic != null) {

                    selectedTacticDetail = tactics.getTactic(Integer.parseInt(selectedTactic.A()));
                    game.subtractMoney(selectedTacticDetail.cost);

                    manager.logEvent("Tactic " + selectedTacticDetail.id + " is used");

                    game.addTacticsDoneTotal(1);

                    // Add extra tactic bonus for later use in round calculation
                    tacticBonus = selectedTacticDetail.pattern;

                    athlete.addEnergy(tacticBonus[0]);
                }

                // Handle possible treatment for race duration
                c.a.a.z.a.k.a_2 selectedTreatment = treatmentSelector.d();
                Tactics.Tactic selectedTreatmentDetail;
                if (selectedTreatment != null) {

                    // A treatment is paid and applied in the same way, through treatmentBonus.
                    selectedTreatmentDetail = tactics.getTactic(Integer.parseInt(selectedTreatment.A()));
                    game.subtractMoney(selectedTreatmentDetail.cost);

                    manager.logEvent("Treatment " + selectedTreatmentDetail.id + " is used");

                    game.addTreatmentsDoneTotal(1);

                    // Add extra treatment bonus for later use in round calculation
                    treatmentBonus = selectedTreatmentDetail.pattern;

                    athlete.addEnergy(treatmentBonus[0]);
                }

                // Show happiness boost slide
                float happinessDuration = 0.2f;
                // With the happiness bonus the overlay waits 0.6 instead of 0.2 after its setup
                // runnable, so its sequence lasts 0.3 + 0.6 + 0.3 = 1.2, as long as the happiness
                // panel's.
                if (hasHappinessBonus) {
                    happinessDuration = 0.6f;
                }
                if (hasHappinessBonus) {
                    happinessPanel.k(c.a.a.z.a.j.a_2.b(0f));
                    happinessPanel.t0(true);

                    happinessPanel.k(c.a.a.z.a.j.a_2.y(
                            c.a.a.z.a.j.a_2.c(1f, 0.3f),
                            c.a.a.z.a.j.a_2.g(0.6f),
                            c.a.a.z.a.j.a_2.c(0f, 0.3f),
                            c.a.a.z.a.j.a_2.s(new Runnable() {
                                @Override
                                public void run() {
                                    happinessPanel.t0(false);
                                }
                            })
                    ));
                }

                // The race starts inside the overlay sequence: after c(1, 0.3) the runnable builds
                // the card track, runs the first full updateRaceInfo, swaps the panels and poses
                // the models for the first round; only the last runnable gives J1(false) to the
                // play button.
                overlayBackground.k(c.a.a.z.a.j.a_2.b(0f));
                overlayBackground.t0(true);
                overlayBackground.k(c.a.a.z.a.j.a_2.z(
                        c.a.a.z.a.j.a_2.c(1f, 0.3f),
                        c.a.a.z.a.j.a_2.s(new Runnable() {
                            @Override
                            public void run() {
                                // Card track, race info and animation are set while the overlay is
                                // opaque. preparingRace flips here rather than at the press.
                                createCardTrack();

                                cardTrack.A0();

                                updateRaceInfo(false);

                                setupPanel.t0(false);
                                collectPanel.t0(false);
                                racePanel.t0(true);
                                preparingRace = false;
                                setPlayerAnimation(distance.targetSequence[athlete.round]);
                            }
                        }),
                        c.a.a.z.a.j.a_2.g(happinessDuration),
                        c.a.a.z.a.j.a_2.c(0f, 0.3f),
                        c.a.a.z.a.j.a_2.s(new Runnable() {
                            @Override
                            public void run() {
                                overlayBackground.t0(false);
                                playButton.J1(false);

                            }
                        })
                ));
            } else {
                // Handle race finish and prepare next round or the finish
                if (distance.targetSequence[athlete.round] == -1) {

                    // At -1 the finish panel is showing and the press comes from the collect
                    // button.
                    c.a.a.i.a.e("DEBUG", "Total extra speed: " + athlete.totalExtraSpeed + "(" + athlete.skiingRounds + "); " +
                        "Total extra accuracy: " + athlete.totalExtraAccuracy + "(" + athlete.shootingRounds + "); " +
                        "Total cards: " + cardsPlayed + " DECK EFFICIENCY: " +
                            Math.round(athlete.totalExtraSpeed / athlete.skiingRounds * 3.86 * 10.0) + "/" +
                            Math.round(athlete.totalExtraAccuracy / athlete.shootingRounds * 1.8) + " TOTAL: " +
                            Math.round((athlete.totalExtraSpeed * 3.86 * 10.0 + athlete.totalExtraAccuracy * 1.8)
                                    / (athlete.skiingRounds + athlete.shootingRounds)));

                    c.a.a.i.a.e("DEBUG", "Player pos:" + (playerPosition + 1));

                    // Apply rewards
                    game.addMoney(season.raceReward);
                    // Pays the same sum updateRaceInfo showed: raceReward plus round(2 *
                    // raceReward * rankPoints / 60).
                    game.addMoney((int) Math.round((double) (season.raceReward * 2) *
                            ShootingTables.rankPoints(playerPosition + 1) / 60.0));

                    game.addTotalRaces(1);
                    game.addTotalDistanceCovered(distance.length);

                    if (game.isChallengeFlag()) {

                        // A challenge finish in the top ten adds twice the season bonus, as the
                        // collect panel showed; from level 2 on the day quest is also marked done.
                        if (playerPosition + 1 <= 10) {
                            game.addMoney(season.bonus * 2);
                        }

                        if (game.getLevel() > 1) {
                            game.setDayQuestDone2(athlete.currentDay());
                        }
                    } else {
                        if (game.getChampionshipType() > 0) {

                            // bestTime is the smaller of the player's time and the top ranked
                            // entry's time, and every stored delay is relative to it: a player at
                            // 1520 against a leader at 1500 stores 20 for the player and 0 for the
                            // leader. A following pursuit reads these back in the constructor as
                            // start times.
                            opponents.setPlayerTime(athlete.time);
                            List<OpponentManager.Opponent> opponentList = opponents.getRanking();

                            int bestTime = Math.min(athlete.time, opponentList.get(0).time);
                            game.setTimeDelayForNextRace(athlete.time - bestTime);

                            List<OpponentManager.Opponent> opponent = opponents.getOpponents();
                            // Delays are kept for getCount opponents; championships save them with
                            // saveOpponents, while normal seasons use saveResults.
                            for (int counterRP = 0; counterRP < opponents.getCount(); counterRP++) {
                                opponent.get(counterRP).timeDifference = opponent.get(counterRP).time - bestTime;
                            }
                            opponents.saveOpponents();

                            // Add championship points
                            if (game.getChampionshipType() == 1) {

                                // European points go with fame factor 3 for type 1, world points
                                // with 5 for type 2, and winter games points with 10 for any other
                                // type.
                                game.addEuropeanPoints(ShootingTables.rankPoints(playerPosition + 1));
                                game.addFame((int) Math.round(ShootingTables.rankPoints(playerPosition + 1) / 60.0 * 3.0));
                            } else if (game.getChampionshipType() != 2) {

                                game.addWinterGamesPoints(ShootingTables.rankPoints(playerPosition + 1));
                                game.addFame((int) Math.round(ShootingTables.rankPoints(playerPosition + 1) / 60.0 * 10.0));
                            } else {

                                game.addWorldPoints(ShootingTables.rankPoints(playerPosition + 1));
                                game.addFame((int) Math.round(ShootingTables.rankPoints(playerPosition + 1) / 60.0 * 5.0));
                            }

                            // The stage went back to 0 at the start of the last stage.
                            if (game.getChampionshipStage() == 0) {
                                game.setChampionshipType(0);
                            }
                        } else {
                            // Season races earn rank points plus 10, which returns the 10 taken in
                            // updateRaceCounters, and lastRace is overwritten with the points, so
                            // a finished race nets exactly its rank points.
                            game.addSeasonScore(ShootingTables.rankPoints(playerPosition + 1));

                            // Add additional bonus points for finish
                            game.addSeasonScore(10);

                            game.setLastRace(ShootingTables.rankPoints(playerPosition + 1));

                            opponents.setPlayerTime(athlete.time);
                            List<OpponentManager.Opponent> opponentList = opponents.getRanking();

                            int bestTime = Math.min(athlete.time, opponentList.get(0).time);
                            game.setTimeDelayForNextRace(athlete.time - bestTime);

                            List<OpponentManager.Opponent> opponent = opponents.getOpponents();
                            for (int counterRP = 0; counterRP < opponents.getCount(); counterRP++) {
                                opponent.get(counterRP).timeDifference = opponent.get(counterRP).time - bestTime;
                            }

                            opponents.saveResults();
                        }
                    }

                    // Show interstitial
                    if ((game.getLevel() > 0) && ((game.getRace() == 1) || (game.getRace() == 2)
                            || (game.getRace() == 3)) && (game.getTotalMoneySpent() == 0)) {
                        // Same test as the constructor's loadInterstitial call, with the race
                        // counter as advanced at this race's start.
                        manager.showInterstitial();

                        game.addCountAds(1);
                    }

                    // Disposes this screen's lists before switching to WorldScreen.
                    RaceScreen.this.a();
                    ((c.a.a.h) c.a.a.i.a.s()).h(new WorldScreen(game, opponents, level, manager, purchaseManager));
                } else {

                    // During the first race, a press with energy exactly 2 in round 0 or 1 only
                    // shows a card tutorial page and plays nothing.
                    if ((game.getTotalRaces() == 0) && (athlete.getEnergy() == 2) && (athlete.round == 0)) {
                        showCardIntroduction(3);

                    } else if ((game.getTotalRaces() == 0) && (athlete.getEnergy() == 2) && (athlete.round == 1)) {
                        showCardIntroduction(4);

                    } else {

                        // Determine opponent lap time
                        simulateOpponents(opponents.getCount());

                        // Update player race skills
                        athlete.playRound(game, distance, skiingEquipments.getSkiingEquipment(game.getSkiingEquipLevel()).accuracy,
                                shootingEquipments.getShootingEquipment(game.getShootingEquipLevel()).accuracy,
                                shootingCoaches.getShootingCoach(game.getShootingCoachLevel()).speedBonus,
                                tacticBonus, treatmentBonus);

                        // Keeps the rank before this round for the arrows below; opponents were
                        // simulated and the player's round applied above for the same round.
                        int olderPlayerPosition = playerPosition;

                        opponents.setPlayerTime(athlete.time);
                        playerPosition = opponents.getPlayerRank();

                        // Start new round
                        playButton.J1(true);

                        // Show target animation after a shooting round
                        float timeCountDown;
                        // targetDisplay is non-null only after a shooting round, so the large
                        // target animation runs only then.
                        if (targetDisplay != null) {

                            // Example: 3 hits give [true, true, true, false, false] before
                            // shuffling; the shuffled list stays in hitResults for closeHitTargets
                            // in the next full update.
                            hitResults = new ArrayList<>();
                            for (int counter = 1; counter < 6; counter++) {
                                hitResults.add(counter <= athlete.hits);
                            }
                            // Shuffle to get different order during animation
                            Collections.shuffle(hitResults);

                            final n0 targetPlates = targetsGroup.M0();

                            final c.a.a.z.a.k.e targetBackground =
                                    (c.a.a.z.a.k.e) targetPlates.get(0);
                            // Closed plates sit at child 2c + 2; each gets t(0, 1) and h(60, 0)
                            // before the group appears, and a hit later undoes the 60 with i(-60,
                            // 0, 0.1).
                            for (int counter = 0; counter < 5; counter++) {
                                c.a.a.z.a.b_2 closedTarget =
                                        (c.a.a.z.a.k.e) targetPlates.get(counter * 2 + 2);
                                closedTarget.l0(20f + (74f * counter), 20f);

                                // Hide the closed targets
                                closedTarget.k(c.a.a.z.a.j.a_2.t(0.0f, 1.0f));
                                closedTarget.k(c.a.a.z.a.j.a_2.h(60.0f, 0));

                            }

                            targetsGroup.k(c.a.a.z.a.j.a_2.b(0f));
                            targetsGroup.t0(true);
                            targetsGroup.k(c.a.a.z.a.j.a_2.z(
                                    c.a.a.z.a.j.a_2.c(1f, 0.2f),
                                    c.a.a.z.a.j.a_2.s(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (int counter = 0; counter < 5; counter++) {

                                                // Close the target on a hit, flash the panel on a miss
                                                c.a.a.z.a.b_2 target = (c.a.a.z.a.k.e) targetPlates.get(counter * 2 + 2);
                                                c.a.a.z.a.j.n movement;
                                                // Hits animate their own closed plate at 0.5, 1.0 up
                                                // to 2.5 seconds after the runnable; misses act on
                                                // the shared panel at child 0, tinting it and back,
                                                // with the return lasting 0.1 per target number.
                                                if (hitResults.get(counter)) {
                                                    movement = c.a.a.z.a.j.a_2.w(c.a.a.z.a.j.a_2.g((counter + 1) * 0.5f),
                                                            c.a.a.z.a.j.a_2.n(c.a.a.z.a.j.a_2.u(1f, 1f, 0.1f),
                                                                    c.a.a.z.a.j.a_2.i(-60f, 0f, 0.1f)));

                                                } else {
                                                    target = targetBackground;
                                                    float delay = counter + 1;
                                                    movement = c.a.a.z.a.j.a_2.w(c.a.a.z.a.j.a_2.g(0.5f * delay),
                                                            c.a.a.z.a.j.a_2.w(c.a.a.z.a.j.a_2.e(new c.a.a.v.b_2(-11184641), 0.2f),
                                                                    c.a.a.z.a.j.a_2.e(c.a.a.v.b_2.a, delay * 0.1f)));
                                                }

                                                target.k(movement);
                                            }
                                        }
                                    }),
                                    c.a.a.z.a.j.a_2.g(3.5f),
                                    c.a.a.z.a.j.a_2.c(0f, 0.2f),
                                    c.a.a.z.a.j.a_2.s(new Runnable() {
                                        @Override
                                        public void run() {
                                            targetsGroup.t0(false);
                                        }
                                    })
                            ));

                            // 3.7 is the 0.2 lead-in plus the 3.5 wait of the target sequence, so
                            // the position panel and overlay wait until the targets start to
                            // leave; the last hit step ends by 2.6, within that wait.
                            timeCountDown = 3.7f;
                        } else {
                            timeCountDown = 0.0f;
                        }

                        float animationDuration;
                        // On a finish round the overlay waits only 0.2 and no position panel
                        // appears; otherwise it waits 0.6 and the panel shows for 0.3 + 0.6 + 0.3
                        // after the countdown.
                        if (distance.targetSequence[athlete.round] != -1) {

                            animationDuration = 0.6f;

                            // A lower index is better, so an improved rank shows only the up
                            // arrow, a worse rank only the down arrow, and an unchanged rank both.
                            if (olderPlayerPosition > playerPosition) {
                                upArrow.t0(true);
                                downArrow.t0(false);
                            } else if (olderPlayerPosition < playerPosition) {
                                upArrow.t0(false);
                                downArrow.t0(true);
                            } else {
                                upArrow.t0(true);
                                downArrow.t0(true);
                            }

                            positionLabel.O0(playerPosition + 1);

                            // Show quick overview position development panel
                            positionPanel.k(c.a.a.z.a.j.a_2.b(0f));
                            positionPanel.t0(true);

                            positionPanel.k(c.a.a.z.a.j.a_2.z(
                                    c.a.a.z.a.j.a_2.g(timeCountDown),
                                    c.a.a.z.a.j.a_2.c(1f, 0.3f),
                                    c.a.a.z.a.j.a_2.g(0.6f),
                                    c.a.a.z.a.j.a_2.c(0f, 0.3f),
                                    c.a.a.z.a.j.a_2.s(new Runnable() {
                                        @Override
                                        public void run() {
                                            positionPanel.t0(false);
                                        }
                                    })
                            ));
                        } else {
                            animationDuration = 0.2f;
                        }

                        overlayBackground.k(c.a.a.z.a.j.a_2.b(0f));
                        overlayBackground.t0(true);

                        overlayBackground.k(c.a.a.z.a.j.a_2.A(
                                c.a.a.z.a.j.a_2.g(timeCountDown),
                                c.a.a.z.a.j.a_2.c(1f, 0.3f),
                                c.a.a.z.a.j.a_2.s(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Refresh the cards for the next round type
                                        int currentTarget = distance.targetSequence[athlete.round] == 0 ? 0 :
                                                ((distance.targetSequence[athlete.round] == -1) ? 2 : 1);
                                        // Card faces are refilled for the round now at
                                        // athlete.round: 0 for skiing, 2 at the finish and 1 for
                                        // shooting; each card's A() string is parsed as its card
                                        // index.
                                        Iterator cardIterator = cardTrack.getItems().iterator();
                                        while (cardIterator.hasNext()) {
                                            c.a.a.z.a.b_2 card = (c.a.a.z.a.b_2) cardIterator.next();
                                            int cardIndex = Integer.parseInt(card.A());
                                            ((CardTable) card).fillCard(
                                                    levelFactory.create(cardIndex,
                                                            game.getCardLevel(cardIndex)),
                                                    currentTarget);
                                        }

                                        // This full update closes the last small display using the
                                        // new hitResults and creates the next one if the coming
                                        // round is shooting.
                                        updateRaceInfo(false);

                                        setPlayerAnimation(distance.targetSequence[athlete.round]);

                                        // The rank button gets t0(true) only from the first played
                                        // round on.
                                        rankRace.t0(true);

                                        // At the finish the race panel and card track get
                                        // t0(false) and the collect panel t0(true), so the next
                                        // press on playListener reaches the payout branch.
                                        if (distance.targetSequence[athlete.round] == -1) {

                                            // Set UI for finish
                                            racePanel.t0(false);
                                            cardTrack.t0(false);
                                            collectPanel.t0(true);
                                        }
                                    }
                                }),
                                c.a.a.z.a.j.a_2.g(animationDuration),
                                c.a.a.z.a.j.a_2.c(0f, 0.3f),
                                c.a.a.z.a.j.a_2.s(new Runnable() {
                                    @Override
                                    public void run() {
                                        overlayBackground.t0(false);
                                        playButton.J1(false);
                                    }
                                })
                        ));

                        c.a.a.i.a.e("DEBUG", "Total extra speed: " + athlete.totalExtraSpeed + "(" + athlete.skiingRounds + "); " +
                            "Total extra accuracy: " + athlete.totalExtraAccuracy + "(" + athlete.shootingRounds + "); " +
                            "Total cards: " + cardsPlayed + " DECK EFFICIENCY: " +
                            Math.round(athlete.totalExtraSpeed / athlete.skiingRounds * 3.86 * 10.0) + "/" +
                            Math.round(athlete.totalExtraAccuracy / athlete.shootingRounds * 1.8) + " TOTAL: " +
                            Math.round((athlete.totalExtraSpeed * 3.86 * 10.0 + athlete.totalExtraAccuracy * 1.8)
                                    / (athlete.skiingRounds + athlete.shootingRounds)));
                    }
                }
            }
        }
    };

    private final c.a.a.z.a.l.d cardClickListener = new c.a.a.z.a.l.d() {
        // Only a click on the card whose A() equals that of the track's selected card goes on; any
        // other card, or no selection, returns at once.
        @Override
        public void l(c.a.a.z.a.f actor, float x, float y) {

            // Only react on the selected card
            if (cardTrack.getSelected() != null) {
                if ((actor.c() != null)
                        && cardTrack.getSelected().A().equals(actor.c().A())) {
                    c.a.a.i.a.e("DEBUG", "Card selected: " + (Integer.parseInt(actor.c().
                            A()) + 1));
                } else {
                    return;
                }
            } else {
                return;
            }

            // Enforce required energy level
            int activeCard = Integer.parseInt(actor.c().A());
            LevelFactory.Level level = levelFactory.create(activeCard, game.getCardLevel(activeCard));
            // A card is refused, with the energy bar flashing, when energy is below its cost or
            // the race is at the finish.
            if ((athlete.getEnergy() < level.energyCost) || (distance.targetSequence[athlete.round] == -1)) {
                // Flash the energy bar
                energyBar.k(c.a.a.z.a.j.a_2.p(2, c.a.a.z.a.j.a_2.w(c.a.a.z.a.j.a_2.c(0f, 0.2f),
                        c.a.a.z.a.j.a_2.b(1f))));
                return;
            }

            // The first card played in the first race ends the hand hint.
            if ((game.getTotalRaces() == 0) && (handDownIcon != null) && (handUpIcon != null)) {
                handUpIcon.t0(false);
                handDownIcon.t0(false);
            }

            // Energy is paid before playCard, which also gets the one-based place and the
            // equipment and coach values.
            athlete.addEnergy(-level.energyCost);
            c.a.a.i.a.e("DEBUG", "Current round: " + athlete.round);
            // Update player race skills
            athlete.playCard(distance.targetSequence, level, playerPosition + 1,
                    skiingEquipments.getSkiingEquipment(game.getSkiingEquipLevel()).accuracy,
                    shootingEquipments.getShootingEquipment(game.getShootingEquipLevel()).accuracy,
                    skiingCoaches.getSkiingCoach(game.getSkiingCoachLevel()).heartRateDrop);

            // A partial update, so labels show the card's effect without touching the target
            // display.
            updateRaceInfo(true);

            // Pick the next card of the sequence, skipping ahead on synergy
            if (athlete.sequenceIndex >= cardSequence.size() - 1) {
                // The first wrap keeps sequenceIndex at or below size - 2 so that index + 1 below
                // stays valid: with 10 cards, 9 becomes 9 % 9 = 0.
                athlete.sequenceIndex = athlete.sequenceIndex % (cardSequence.size() - 1);
            }
            // Synergy skips ahead: with sequenceIndex 5, entries 4 and 7 at 5 and 6 and hand {4,
            // 4, 7}, it adds 3 to reach 8. A total of size or more wraps again modulo size - 1, so
            // after a wrap the last entry is not reached.
            athlete.sequenceIndex += countSynergy(cardSequence.get(athlete.sequenceIndex),
                    cardSequence.get(athlete.sequenceIndex + 1));
            if (athlete.sequenceIndex >= cardSequence.size()) {
                athlete.sequenceIndex = athlete.sequenceIndex % (cardSequence.size() - 1);
            }

            // countSynergy ran on the hand before this replacement, so the played card still
            // counted toward its own synergy.
            final int newCardIndex = cardSequence.get(athlete.sequenceIndex);
            replaceActiveCard(activeCard, newCardIndex);

            final CardTable card =
                    (CardTable) actor.c();
            final int currentTarget = (distance.targetSequence[athlete.round] == 0) ? 0 : 1;

            // sequenceIndex then moves past the dealt card and may reach size, which the first
            // wrap handles on the next click.
            athlete.sequenceIndex += 1;
            cardsPlayed = cardsPlayed + 1;
            cardTrack.setAutoCenter(true);

            // Keep the card track below the overlay during the animation
            final int maxNodeIndex = cardTrack.O();
            // The O() value read above is restored by x0 in the last runnable, together with
            // setAutoCenter(false) and J1(false) on the play button.
            cardTrack.x0(overlayBackground.O() - 1);

            overlayBackground.k(c.a.a.z.a.j.a_2.b(0f));
            overlayBackground.t0(true);
            playButton.J1(true);

            // The new face is filled in by the runnable placed after the outgoing l, u and c steps
            // and before the k, t, b and final l steps, so the card changes mid-animation.
            card.k(c.a.a.z.a.j.a_2.A(
                    c.a.a.z.a.j.a_2.n(
                            c.a.a.z.a.j.a_2.l(card.K() - 20f, 180f, 0.2f),
                            c.a.a.z.a.j.a_2.u(1.1f, 1.1f, 0.2f)),
                    c.a.a.z.a.j.a_2.o(
                            c.a.a.z.a.j.a_2.l(card.K() +
                                            (card.getScrollY() + card.J()) / 2,
                                    960f, 0.3f),
                            c.a.a.z.a.j.a_2.u(0.0f, 0.0f, 0.3f),
                            c.a.a.z.a.j.a_2.c(0.0f, 0.3f)),
                    // Show the new card before moving it back in
                    c.a.a.z.a.j.a_2.s(new Runnable() {
                        @Override
                        public void run() {
                            card.fillCard(levelFactory.create(newCardIndex,
                                    game.getCardLevel(newCardIndex)), currentTarget);
                        }
                    }), c.a.a.z.a.j.a_2.k(card.K(), -600f),
                    c.a.a.z.a.j.a_2.t(1f, 1f), c.a.a.z.a.j.a_2.b(1.0f),
                    c.a.a.z.a.j.a_2.l(card.K(), 0.f, 0.3f),
                    c.a.a.z.a.j.a_2.s(new Runnable() {
                        @Override
                        public void run() {
                            overlayBackground.t0(false);
                            cardTrack.setAutoCenter(false);
                            cardTrack.x0(maxNodeIndex);
                            playButton.J1(false);
                        }
                    })
            ));

            c.a.a.i.a.e("DEBUG", "Active cards: " + (activeCards[0] + 1) + "/" + (activeCards[1] + 1) +
                "/" + (activeCards[2] + 1));
            c.a.a.i.a.e("DEBUG", "is Inspired: " + athlete.inspired + "; is Concentrated: " + athlete.concentrated);
            c.a.a.i.a.e("DEBUG", "Card sequence: " + String.valueOf(cardSequence));
        }
    };

}
