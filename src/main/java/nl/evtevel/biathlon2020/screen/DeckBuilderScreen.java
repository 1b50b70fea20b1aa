/*
 * Lets the player browse owned cards, add them to or remove them from three decks, and saves those
 * decks back to the game when the screen is disposed. The constructor copies each deck into a
 * local list, builds one card actor per id that has a nonzero level, and wires the widgets. The
 * six filter buttons and the three deck buttons share one listener that calls refreshCardStates
 * with the deck buttons' current F1() values. Each slot toggle calls toggleSlotCard with its own
 * list, deck button and row. At introduction step 7 the constructor also builds the hand images
 * and opens a dialog whose confirm button starts animateHands.
 */
package nl.evtevel.biathlon2020.screen;

import c.a.a.y.j;
import c.a.a.z.a.k.q;
import c.a.a.z.a.l.l;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.assets.ScrollMenu;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.LevelFactory;
import nl.evtevel.biathlon2020.data.OpponentManager;
import nl.evtevel.biathlon2020.hud.CardTable;
import nl.evtevel.biathlon2020.hud.HudPanel;
import nl.evtevel.biathlon2020.hud.MainMenu;
import nl.evtevel.biathlon2020.hud.PopupDialog;

/**
 * Screen that edits three decks of card ids. It lists ids 0 to 86 that have a nonzero card level,
 * filtered by energy cost, difficulty and deck membership. Edits stay in the local slot lists until
 * dispose.
 */
public class DeckBuilderScreen extends BaseScreen {

    /**
     * Builds a LevelFactory.Level from an id and a card level. It is used once per listed card
     * when the actors are built, and again on every matchesFilters call, so one refresh creates a
     * fresh Level for each listed id.
     */
    private final LevelFactory cardLibrary;

    //  list of owned cards
    private final ScrollMenu cardList;
    /**
     * Indexed by card id. An entry is filled only when getCardLevel(id) is nonzero, so the others
     * stay null. refreshCardStates applies the same nonzero check before it touches an entry.
     */
    private final CardTable[] cardActors = new CardTable[87];

    /**
     * Added to the stage after mainTable and addMenuDialog. showIntro fills it and shows it only
     * at introduction step 7.
     */
    private final PopupDialog introDialog;

    private final com.badlogic.gdx.graphics.g2d.b_2 mediumFont;

    //  Our filter selection buttons
    private final c.a.a.z.a.k.f energy1Button;
    private final c.a.a.z.a.k.f energy2Button;
    private final c.a.a.z.a.k.f energy3Button;
    private final c.a.a.z.a.k.f commonButton;
    private final c.a.a.z.a.k.f rareButton;
    private final c.a.a.z.a.k.f legendaryButton;

    //  Our deck card slots
    private final c.a.a.z.a.k.g deckButton1;
    private final c.a.a.z.a.k.g deckButton2;
    private final c.a.a.z.a.k.g deckButton3;

    //  Button to add/remove a card from a deck card slot
    private final c.a.a.z.a.k.f slot1Toggle;
    private final c.a.a.z.a.k.f slot2Toggle;
    private final c.a.a.z.a.k.f slot3Toggle;

    /**
     * Each row holds the pointer as child 0 and the count label in cell 1. toggleSlotCard reaches
     * both by those positions.
     */
    private final q slot1Row;
    private final q slot2Row;
    private final q slot3Row;

    /**
     * These lists hold card ids as Integer objects. toggleSlotCard edits them and sorts them
     * ascending after each add. dispose passes them to game.setDeck, which is the only setDeck
     * call in this class.
     */
    private final List<Integer> slot1Ids;
    private final List<Integer> slot2Ids;
    private final List<Integer> slot3Ids;

    /**
     * Created only when the introduction step is 7 and otherwise left null. animateHands uses them
     * without a null check, so it depends on that same step check.
     */
    private c.a.a.z.a.k.e handUpImage;
    private c.a.a.z.a.k.e handDownImage;

    /**
     * Several listeners built here read fields that are assigned further down, such as the slot
     * toggles, the rows and the deck buttons. They read these fields when an event runs, so every
     * field must be assigned before any event fires.
     */
    public DeckBuilderScreen(
            final GameProgress game,
            final OpponentManager opponents,
            final GameAssets assets,
            final PlatformBridge platform,
            final j viewport
    ) {
        super(game, opponents, assets, platform, viewport);

        // Every label and dialog text below comes from timer.f(key), and timer is passed to
        // HudPanel, so it has to be set this early.
        timer = assets.getBundle("language");

        cardLibrary = new LevelFactory();
        // Copies, so toggling cards changes only these lists. The game's decks change only in
        // dispose.
        slot1Ids = new ArrayList<>(game.getDeck(0));
        slot2Ids = new ArrayList<>(game.getDeck(1));
        slot3Ids = new ArrayList<>(game.getDeck(2));

        mediumFont = assets.getFont("font-medium-22");
        clearColor.h(55536127);

        final com.badlogic.gdx.graphics.g2d.b_2 semiBoldFont = assets.getFont("font-semibold-29");

        //  intro dialog
        introDialog = new PopupDialog(assets, stage.k0(), stage.h0(), "green");

        c.a.a.i.d.b(stage);

        //  list of cards
        cardList = new ScrollMenu();
        cardList.u0(stage.k0());
        cardList.i0(1060);
        cardList.w1(1);
        cardList.setSpacing(40);
        // The two side margins center a 400-wide strip. For example, if stage.k0() is 1080, each
        // margin is (1080 - 400) / 2 = 340.
        cardList.setMargins((stage.k0()-400)/2f, 0);
        cardList.C1(false, true);
        cardList.w0(74);
        // Runs on every change of cardList. If a card is selected, t0(true) goes to all three
        // toggles and each toggle gets its list's membership of that id. If nothing is selected,
        // t0(false) goes to all three.
        cardList.m(new c.a.a.z.a.l.c_2() {
            @Override
            public void b(c.a.a.z.a.l.c_2.a_2 event, c.a.a.z.a.b_2 actor) {
                if (actor.equals(cardList)) {
                    if (cardList.getSelected() != null) {
                        c.a.a.i.a.e("DEBUG", "change active page: " + cardList.getSelected().A());
                        // Each list item's A() must return the card id as decimal text. Anything
                        // else makes parseInt throw NumberFormatException.
                        final Integer id = Integer.parseInt(cardList.getSelected().A());

                        slot1Toggle.t0(true);
                        slot2Toggle.t0(true);
                        slot3Toggle.t0(true);

                        slot1Toggle.J1(slot1Ids.contains(id));
                        slot2Toggle.J1(slot2Ids.contains(id));
                        slot3Toggle.J1(slot3Ids.contains(id));
                    } else {
                        c.a.a.i.a.e("DEBUG", "No card");
                        slot1Toggle.t0(false);
                        slot2Toggle.t0(false);
                        slot3Toggle.t0(false);
                    }
                }
            }
        });

        //  fill our card list
        for (int i=0; i<87; i++){
            // A card level of 0 keeps the id out of the list for the whole life of this screen,
            // because no actor is ever made for it.
            if (game.getCardLevel(i) != 0) {
                c.a.a.i.a.e("DEBUG", "add card: " + i);
                cardActors[i] = new CardTable(assets, cardLibrary.create(i, game.getCardLevel(i)), 2);
                cardList.addItem(cardActors[i]);
            }
        }

        //  add cardList
        stage.T(cardList);

        // Shared by the six filter buttons and the three deck buttons. Any click on one of them
        // reruns refreshCardStates with the deck buttons' current values.
        final c.a.a.z.a.l.d updateCardListEventObj = new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                refreshCardStates(deckButton1.F1(), deckButton2.F1(), deckButton3.F1());
            }
        };

        //  energy filter buttons
        energy1Button = createFilterButton(new c.a.a.v.b_2(-1280068609), new c.a.a.v.b_2(-1), "energy1Off", "energy1On", updateCardListEventObj);
        energy2Button = createFilterButton(new c.a.a.v.b_2(-1280068609), new c.a.a.v.b_2(-1), "energy2Off", "energy2On", updateCardListEventObj);
        energy3Button = createFilterButton(new c.a.a.v.b_2(-1280068609), new c.a.a.v.b_2(-1), "energy3Off", "energy3On", updateCardListEventObj);

        //  rarity filter buttons
        commonButton = createFilterButton(new c.a.a.v.b_2(1651740415), new c.a.a.v.b_2(405490943), "cardCommonOff", "cardCommonOn", updateCardListEventObj);
        rareButton = createFilterButton(new c.a.a.v.b_2(508231935), new c.a.a.v.b_2(406520063), "cardRareOff", "cardRareOn", updateCardListEventObj);
        legendaryButton = createFilterButton(new c.a.a.v.b_2(1312686335), new c.a.a.v.b_2(992936191), "cardLegendaryOff", "cardLegendaryOn", updateCardListEventObj);

        final q filterButtons = new q();
        filterButtons.j1().t(0f, 10f, 0f, 10);
        filterButtons.a1(energy1Button).I(85f).o(85f);
        filterButtons.a1(energy2Button).I(85f).o(85f);
        filterButtons.a1(energy3Button).I(85f).o(85f);
        filterButtons.a1(commonButton).I(85f).o(85f);
        filterButtons.a1(rareButton).I(85f).o(85f);
        filterButtons.a1(legendaryButton).I(85f).o(85f);

        //  filter explanation labels
        final c.a.a.z.a.k.h energyFilterExplainLabel = new c.a.a.z.a.k.h(timer.f("filter") + ": " + timer.f("energy"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
        final c.a.a.z.a.k.h cardFilterExplainLabel = new c.a.a.z.a.k.h(timer.f("filter") + ": " + timer.f("rarity"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));

        //  line separators
        final c.a.a.z.a.k.e separator1 = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "square"));
        final c.a.a.z.a.k.e separator2 = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "square"));
        final c.a.a.z.a.k.e separator3 = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "square"));
        final c.a.a.z.a.k.e separator4 = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "square"));

        final q filterBar = new q();
        filterBar.a1(separator1).y(5f).I(40f).o(2f).A().h();
        filterBar.a1(energyFilterExplainLabel);
        filterBar.a1(separator2).x(5f).I(40f).o(2f).q().h();
        filterBar.a1(separator3).y(5f).I(40f).o(2f).A().h();
        filterBar.a1(cardFilterExplainLabel);
        filterBar.a1(separator4).x(5f).I(40f).o(2f).q().h();

        //  deck card actor buttons
        deckButton1 = createDeckButton("1", semiBoldFont, updateCardListEventObj);
        deckButton2 = createDeckButton("2", semiBoldFont, updateCardListEventObj);
        deckButton3 = createDeckButton("3", semiBoldFont, updateCardListEventObj);

        // Each slot listener binds one list to its own deck button and row. slot1Row is assigned
        // only further down, but it is read when a click fires.
        c.a.a.z.a.l.d setSlot1CardEvent = new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                toggleSlotCard(slot1Ids, deckButton1, slot1Row);
            }
        };

        c.a.a.z.a.l.d setSlot2CardEvent = new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                toggleSlotCard(slot2Ids, deckButton2, slot2Row);
            }
        };

        c.a.a.z.a.l.d setSlot3CardEvent = new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                toggleSlotCard(slot3Ids, deckButton3, slot3Row);
            }
        };

        //  toggles to add/remove card
        slot1Toggle = createSlotToggle(setSlot1CardEvent);
        slot2Toggle = createSlotToggle(setSlot2CardEvent);
        slot3Toggle = createSlotToggle(setSlot3CardEvent);

        //  our full row of actors to show a card slot
        slot1Row = createSlotRow(deckButton1, slot1Toggle, slot1Ids.size(), semiBoldFont);
        slot2Row = createSlotRow(deckButton2, slot2Toggle, slot2Ids.size(), semiBoldFont);
        slot3Row = createSlotRow(deckButton3, slot3Toggle, slot3Ids.size(), semiBoldFont);

        final c.a.a.z.a.k.h deckInfoFilterLabel = new c.a.a.z.a.k.h(timer.f("deckInfoFilter"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
        final c.a.a.z.a.k.h deckInfoDeckLabel = new c.a.a.z.a.k.h(timer.f("deckInfoDeck"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
        final c.a.a.z.a.k.h deckInfoSkillSetLabel = new c.a.a.z.a.k.h(timer.f("deckInfoSkillSet"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
        final c.a.a.z.a.k.h deckInfoMinSetLabel = new c.a.a.z.a.k.h(timer.f("deckInfoMinSet"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
        final c.a.a.z.a.k.h deckInfoSkillLabel = new c.a.a.z.a.k.h(timer.f("deckInfoSkill"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));
        final c.a.a.z.a.k.h deckInfoToDeckLabel = new c.a.a.z.a.k.h(timer.f("deckInfoToDeck"), new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a));

        final q topRow = new q();
        topRow.a1(deckInfoFilterLabel).i().A().w(40);
        topRow.A1();
        topRow.a1(deckInfoSkillSetLabel).i().A();
        topRow.A1();
        topRow.a1(deckInfoSkillLabel).i().A().z(40);

        final q bottomRow = new q();
        bottomRow.a1(deckInfoDeckLabel).i().q().w(40);
        bottomRow.A1();
        bottomRow.a1(deckInfoMinSetLabel).i().q();
        bottomRow.A1();
        bottomRow.a1(deckInfoToDeckLabel).i().q().z(40);

        //  main item
        final q deckPanel = new q();
        deckPanel.j1().t(0f, 10f, 0f, 10f);
        deckPanel.a1(topRow).s(0f);
        deckPanel.a1(slot1Row).I(100f);
        deckPanel.a1(slot2Row).I(100f);
        deckPanel.a1(slot3Row).I(100f);
        deckPanel.a1(bottomRow).s(0f);

        final PopupDialog addMenuDialog = new PopupDialog(assets, stage.k0(), stage.h0(), "blue");
        // HudPanel receives addMenuDialog and the timer bundle. The dialog is added to the stage
        // after mainTable.
        final HudPanel hudPanel = new HudPanel(assets, this, addMenuDialog, game, opponents, platform, viewport, timer);

        final MainMenu mainMenu = new MainMenu(game, opponents, assets, platform, viewport, this, 1);

        //  full screen table
        final q mainTable = new q();
        mainTable.Y0(true);

        //  add actors
        mainTable.a1(hudPanel).I(stage.k0());
        mainTable.A1();
        mainTable.a1(deckPanel).I(stage.k0()).z(20);
        mainTable.A1();
        mainTable.Z0().g();
        mainTable.A1();
        mainTable.a1(filterButtons).I(stage.k0()).w(15);
        mainTable.A1();
        mainTable.a1(filterBar).I(stage.k0()).w(-15);
        mainTable.A1();

        //  add hints
        if (game.getIntroductionStep() == 7) {
            handUpImage = new c.a.a.z.a.k.e(assets.getRegion("card", "handUp"));
            handDownImage = new c.a.a.z.a.k.e(assets.getRegion("card", "handDown"));
            handUpImage.t0(false);
            handDownImage.t0(false);

            mainTable.B0(handUpImage);
            mainTable.B0(handDownImage);
        }

        //  add menu
        mainTable.a1(mainMenu);

        //  add everything
        stage.T(mainTable);

        // All three deck flags are false here, so the deck check passes for every listed id and
        // matchesFilters alone decides which actors start shown.
        refreshCardStates(false, false, false);

        stage.T(addMenuDialog);
        stage.T(introDialog);

        //  show intro at introduction step 7
        if (game.getIntroductionStep() == 7) {
            showIntro();
        }
    }

    /**
     * Rule for the three energy buttons. With none or all three on, energyCost is not checked. With
     * one on, energyCost must equal that button's number. With two on, energyCost must not equal
     * the one left off. For example, energy1 and energy3 on rejects energyCost 2 and accepts 1 and
     * 3. With two on, an energyCost other than 1, 2 or 3 passes; with one on, it fails.
     */
    private boolean matchesFilters(int id) {
        // The Level is rebuilt from the current card level on each call rather than cached, so
        // energyCost and difficulty always follow getCardLevel(id).
        final LevelFactory.Level level = cardLibrary.create(id, game.getCardLevel(id));

        //  apply energy filter
        if (energy1Button.F1()) {
            if (!energy2Button.F1() && !energy3Button.F1()) {
                if (level.energyCost != 1) {
                    return false;
                }
            }
        }
        if (!energy1Button.F1() && energy2Button.F1()) {
            if (!energy3Button.F1()) {
                if (level.energyCost != 2) {
                    return false;
                }
            }
        }
        if (!energy1Button.F1() && !energy2Button.F1()) {
            if (energy3Button.F1()) {
                if (level.energyCost != 3) {
                    return false;
                }
            }
        }

        // From here on, each block has exactly two energy buttons on and rejects the one cost left
        // off.
        if (energy1Button.F1() && energy2Button.F1()) {
            if (!energy3Button.F1()) {
                if (level.energyCost == 3) {
                    return false;
                }
            }
        }
        if (!energy1Button.F1() && energy2Button.F1()) {
            if (energy3Button.F1()) {
                if (level.energyCost == 1) {
                    return false;
                }
            }
        }
        if (energy1Button.F1() && !energy2Button.F1()) {
            if (energy3Button.F1()) {
                if (level.energyCost == 2) {
                    return false;
                }
            }
        }

        //  apply card rarity filter
        if (commonButton.F1() && !rareButton.F1() && !legendaryButton.F1()) {
            if (level.difficulty != 0) {
                return false;
            }
        }
        if (!commonButton.F1() && rareButton.F1() && !legendaryButton.F1()) {
            if (level.difficulty != 1) {
                return false;
            }
        }
        if (!commonButton.F1() && !rareButton.F1() && legendaryButton.F1()) {
            if (level.difficulty != 2) {
                return false;
            }
        }

        if (commonButton.F1() && rareButton.F1() && !legendaryButton.F1()) {
            if (level.difficulty == 2) {
                return false;
            }
        }
        if (!commonButton.F1() && rareButton.F1() && legendaryButton.F1()) {
            if (level.difficulty == 0) {
                return false;
            }
        }
        if (commonButton.F1() && !rareButton.F1() && legendaryButton.F1()) {
            if (level.difficulty == 1) {
                return false;
            }
        }

        // An id reaches this return only if both the energy rule and the rarity rule let it
        // through.
        return true;
    }

    /**
     * Builds the add/remove toggle for one slot. Both pressed-state fields share one background,
     * and the checkOff and checkOn regions go into the image fields. The listener passed in is the
     * slot's own toggleSlotCard handler.
     */
    private c.a.a.z.a.k.f createSlotToggle(c.a.a.z.a.l.d listener) {
        final c.a.a.z.a.k.f.a_2 addButtonStyle = new c.a.a.z.a.k.f.a_2();
        final c.a.a.z.a.l.i upAddBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        upAddBackground.q().r(new c.a.a.v.b_2(340798975));
        addButtonStyle.a = upAddBackground;
        final c.a.a.z.a.l.i downAddBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        downAddBackground.q().r(new c.a.a.v.b_2(748706559));
        addButtonStyle.f = downAddBackground;
        addButtonStyle.b = downAddBackground;
        addButtonStyle.p = new l(level.getRegion("mainGui", "checkOff"));
        addButtonStyle.q = addButtonStyle.t = new l(level.getRegion("mainGui", "checkOn"));

        final c.a.a.z.a.k.f addButton = new c.a.a.z.a.k.f(addButtonStyle);
        addButton.m(listener);

        return addButton;
    }

    /**
     * Child order here is relied on elsewhere. The pointer is added first with B0, so L0(0)
     * returns it. The cells are deck button, count label, toggle, so q1().get(1) holds the label.
     * Reordering them breaks the casts in toggleSlotCard.
     */
    private q createSlotRow(
            final c.a.a.z.a.k.g deckButton,
            final c.a.a.z.a.k.f addButton,
            final int startCardAmount,
            final com.badlogic.gdx.graphics.g2d.b_2 font
    ) {
        final c.a.a.z.a.k.h.a_2 cardAmountStyle = new c.a.a.z.a.k.h.a_2();
        cardAmountStyle.b = c.a.a.v.b_2.e;
        cardAmountStyle.a = font;
        final c.a.a.z.a.k.h cardAmountLabel = new c.a.a.z.a.k.h(Integer.toString(startCardAmount), cardAmountStyle);

        final c.a.a.z.a.b_2 pointer = new c.a.a.z.a.k.e(new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button")));
        pointer.g0(new c.a.a.v.b_2(-629638913));
        pointer.l0(28, 89);
        // Uses the same threshold of 8 as toggleSlotCard. For example, 5 starting cards pass true
        // and 8 pass false.
        pointer.t0(startCardAmount < 8);

        //  background
        final c.a.a.z.a.l.i background = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));

        //  our main table
        final q row = new q();
        row.d1(background);
        row.o1().f(10);
        row.o1().l(10);
        row.B0(pointer);
        row.a1(deckButton).I(75).o(75);
        row.A1();
        row.a1(cardAmountLabel).z(10).w(10);
        row.A1();
        row.a1(addButton).I(75).o(75);

        return row;
    }

    /**
     * Wraps the page text in its own table so that addDialogSection can place it as one row under
     * the image.
     */
    private void showIntroPage(final PopupDialog dialog, String head, c.a.a.z.a.k.e pageImage, String pageText) {

        final c.a.a.z.a.k.h.a_2 introPageStyle = new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a);
        final c.a.a.z.a.k.h text = new c.a.a.z.a.k.h(pageText, introPageStyle);
        text.I0(1);

        final q table = new q();
        table.a1(text);

        addDialogSection(dialog, head, pageImage, table);
    }

    /**
     * Sets the dialog title and calls o() on the message area before adding the image row and the
     * table row.
     */
    private void addDialogSection(PopupDialog dialog, String head, c.a.a.z.a.k.e pageImage, q table) {
        dialog.setTitle(head);

        q contentTable = dialog.getMessageArea();
        contentTable.o();

        contentTable.a1(pageImage).h().z(0).w(20);
        contentTable.A1();
        contentTable.a1(table);
        contentTable.A1();
    }

    /**
     * The button text is the deck number. The listener is the shared refresh listener, so clicking
     * a deck button reruns the list filter with the new deck flags.
     */
    private c.a.a.z.a.k.g createDeckButton(
            final String id,
            final com.badlogic.gdx.graphics.g2d.b_2 font,
            c.a.a.z.a.l.d listener
    ) {
        final c.a.a.z.a.k.g.a_2 buttonStyle = new c.a.a.z.a.k.g.a_2();
        final c.a.a.z.a.l.i upBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        upBackground.q().r(new c.a.a.v.b_2(1651740415));
        buttonStyle.a = upBackground;
        final c.a.a.z.a.l.i downBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        downBackground.q().r(new c.a.a.v.b_2(405490943));
        buttonStyle.f = downBackground;
        buttonStyle.b = downBackground;
        buttonStyle.z = new l(level.getRegion("mainGui", "cardDeckOff"));
        buttonStyle.A = buttonStyle.D = new l(level.getRegion("mainGui", "cardDeckOn"));

        // All six of these style offsets are set to -2.
        buttonStyle.n = -2;
        buttonStyle.j = -2;
        buttonStyle.l = -2;
        buttonStyle.o = -2;
        buttonStyle.k = -2;
        buttonStyle.m = -2;

        buttonStyle.p = font;
        buttonStyle.q = new c.a.a.v.b_2(-1044266497);
        buttonStyle.r = buttonStyle.v = c.a.a.v.b_2.a;

        final c.a.a.z.a.k.g button = new c.a.a.z.a.k.g(id, buttonStyle);
        button.R1().w(4);
        button.R1().y(-2);
        button.P1().D0(true);
        button.P1().o0(0.6f);
        button.m(listener);

        return button;
    }

    /**
     * Builds one filter button from an up color, a pressed color and two region names from
     * mainGui, then attaches the shared refresh listener. All six filter buttons are built by this
     * method.
     */
    private c.a.a.z.a.k.f createFilterButton(c.a.a.v.b_2 upColor, c.a.a.v.b_2 pressedColor, String upImageString, String downImageString, c.a.a.z.a.l.d listener) {
        final c.a.a.z.a.k.f.a_2 buttonStyle = new c.a.a.z.a.k.f.a_2();
        final c.a.a.z.a.l.i upBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        upBackground.q().r(upColor);
        buttonStyle.a = upBackground;
        final c.a.a.z.a.l.i downBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
        downBackground.q().r(pressedColor);
        buttonStyle.f = downBackground;
        buttonStyle.b = downBackground;
        buttonStyle.p = new l(level.getRegion("mainGui", upImageString));
        buttonStyle.q = buttonStyle.t = new l(level.getRegion("mainGui", downImageString));

        final c.a.a.z.a.k.f button = new c.a.a.z.a.k.f(buttonStyle);
        button.w1(0);
        button.m(listener);

        return button;
    }

    /**
     * Shows a card when it belongs to any checked deck and passes matchesFilters, or when no deck
     * is checked and it passes the filters. For example, with only deck 1 checked, an id held only
     * in slot2Ids is hidden even if it matches. The Boolean flags are unboxed in the condition, so
     * a null argument throws NullPointerException.
     */
    private void refreshCardStates(Boolean deck1ButtonState, Boolean deck2ButtonState, Boolean deck3ButtonState) {
        //  loop over all cards; show only cards in the selected decks (or all if none selected) that match the filters
        for (int i=0; i<87; i++) {
            if (game.getCardLevel(i) != 0) {
                if ((deck1ButtonState && slot1Ids.contains(i)) || (deck2ButtonState && slot2Ids.contains(i)) || (deck3ButtonState && slot3Ids.contains(i)) || (!deck1ButtonState && !deck2ButtonState && !deck3ButtonState)) {
                    if (matchesFilters(i)) {
                        cardList.showItem(cardActors[i]);
                    } else {
                        cardList.hideItem(cardActors[i]);
                    }
                }
                else {
                    cardList.hideItem(cardActors[i]);
                }
            }
        }
        // Called once after every show and hide call, so the list updates a single time per
        // refresh.
        cardList.refresh();
    }

    /**
     * Fills and sizes the intro dialog and calls game.addIntroductionStep(1) before showing it.
     * The confirm listener hides the dialog and then starts animateHands.
     */
    private void showIntro() {
        showIntroPage(introDialog, timer.f("introHead"),
                new c.a.a.z.a.k.e(level.getRegion("mainGui", "logo")), timer.f("intro7"));

        introDialog.setDialogSize(560f, 800f);
        introDialog.setCancelText("");
        introDialog.setConfirmText(timer.f("next"));

        //  update the introduction progress
        game.addIntroductionStep(1);

        //  add event
        introDialog.setConfirmListener(new c.a.a.z.a.l.d() {
            @Override
            public void l(c.a.a.z.a.f event, float x, float y) {
                introDialog.hide();

                //  show hint
                animateHands();
            }
        });

        introDialog.show();
    }

    /**
     * Both images start from the same spot, for example (1080/2 - 130, 70) = (410, 70) when
     * stage.k0() is 1080. The handDown sequence starts with g(1.6f), matching the 1.6f of the
     * handUp sequence's first step. The closing Runnable passes false to t0 on both images.
     */
    private void animateHands() {
        handUpImage.p();
        handDownImage.p();

        handUpImage.l0(stage.k0()/2f - 130, 70);
        handDownImage.l0(stage.k0()/2f - 130, 70);

        handDownImage.k(c.a.a.z.a.j.a_2.b(0f));
        handDownImage.t0(true);

        handUpImage.k(c.a.a.z.a.j.a_2.h(200, -850));
        handUpImage.t0(true);

        handUpImage.k(c.a.a.z.a.j.a_2.A(
                c.a.a.z.a.j.a_2.i(-200, 850, 1.6f),
                c.a.a.z.a.j.a_2.b(0f),
                c.a.a.z.a.j.a_2.g(0.5f),
                c.a.a.z.a.j.a_2.b(1f),
                c.a.a.z.a.j.a_2.g(1f),
                c.a.a.z.a.j.a_2.i(200, -850, 1.2f),
                c.a.a.z.a.j.a_2.s(new Runnable() {
                    @Override
                    public void run() {
                        handUpImage.t0(false);
                        handDownImage.t0(false);
                    }
                })
        ));

        handDownImage.k(c.a.a.z.a.j.a_2.y(
                c.a.a.z.a.j.a_2.g(1.6f),
                c.a.a.z.a.j.a_2.b(1f),
                c.a.a.z.a.j.a_2.g(0.5f),
                c.a.a.z.a.j.a_2.b(0f)
        ));
    }

    /**
     * Uses the card currently selected in cardList. Nothing changes when no card is selected,
     * apart from a log line.
     */
    public void toggleSlotCard(List<Integer> slotIds, c.a.a.z.a.k.g deckButton, q slotRow) {
        if (cardList.getSelected() == null) {
            c.a.a.i.a.e("DEBUG", "no card active!");
        } else {
            final Integer id = Integer.parseInt(cardList.getSelected().A());
            if (slotIds.contains(id)) {
                // id is an Integer, so this call is List.remove(Object) and removes the value, not
                // the element at that index.
                slotIds.remove(id);

                //  remove from list
                if (deckButton.F1()) {
                    // The cards are refreshed at once only when this slot's deck is checked, so the
                    // card stays shown while another checked deck holds it. With the deck
                    // unchecked, its visibility is left alone.
                    refreshCardStates(deckButton1.F1(), deckButton2.F1(), deckButton3.F1());
                }
            } else {
                // Adding does not rerun refreshCardStates, so the list stays as it is until the
                // next filter or deck click.
                slotIds.add(id);

                //  re-sort in asc order
                Collections.sort(slotIds);
            }

            //  update the amount of cards text
            ((c.a.a.z.a.k.h)slotRow.q1().get(1).l()).O0(slotIds.size());

            //  show the pointer depending on amount of cards in slot
            ((c.a.a.z.a.k.e)slotRow.L0(0)).t0(slotIds.size() < 8);
        }
    }

    @Override
    public void dispose() {
        // Writes the three local lists back to the game before the base class disposes. These
        // calls are the only way this screen's edits reach the game's decks.
        game.setDeck(0, slot1Ids);
        game.setDeck(1, slot2Ids);
        game.setDeck(2, slot3Ids);

        super.dispose();
    }
}
