/*
 * Runs the in-game shop: it builds a scrollable panel of offers, prices card upgrades from the
 * player's progress, and turns each confirmed offer into changes on GameProgress. A tap on an
 * upgrade or exchange button fills the shared purchaseDialog, and its confirm listener then checks
 * funds, charges BM or Fame (or uses a free unlock), draws a card by weighted chance and plays the
 * card reveal. Real-money products go through purchaseManager. The observer sets their price
 * labels once prices are known and sends each finished transaction to onPurchased, which grants
 * the rewards. skillCost sets both the button prices and what is charged, so the displayed price
 * and the amount taken always match.
 */
package nl.evtevel.biathlon2020.screen;

import c.a.a.y.j;
import c.a.a.y.l;
import c.a.a.z.a.k.k;
import c.a.a.z.a.k.q;
import c.a.a.z.a.k.r;
import c.a.a.z.a.k.x;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.data.Athlete;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.LevelFactory;
import nl.evtevel.biathlon2020.data.OpponentManager;
import nl.evtevel.biathlon2020.data.PhysioFactory;
import nl.evtevel.biathlon2020.data.SkiingCoaches;
import nl.evtevel.biathlon2020.hud.CardTable;
import nl.evtevel.biathlon2020.hud.HudPanel;
import nl.evtevel.biathlon2020.hud.MainMenu;
import nl.evtevel.biathlon2020.hud.OverlayBackground;
import nl.evtevel.biathlon2020.hud.PopupDialog;

/**
 * Most widgets are created once in the constructor and then reused for every offer. Handlers never
 * build new dialogs; they refill purchaseDialog, cardView and the reveal labels instead.
 */
public class ShopScreen extends BaseScreen {
  private final String bmCoins10 = "10";
  private final String bmCoins100 = "100";
  private PopupDialog purchaseDialog;
  private MainMenu currencyBar;
  /**
   * Drives both rarity rolls and the pick within a rarity list. Each purchase uses one nextDouble
   * and then one nextInt.
   */
  private Random random;

  // Common
  private q shopPanel;
  private k scrollPane;
  private c.a.a.z.a.e dimOverlay;
  private c.a.a.z.a.k.a_2 commonButton;
  private c.a.a.z.a.l.d buyCommonAction;
  private c.a.a.z.a.l.d buyCommonSkill;

  // Premium
  private c.a.a.z.a.k.a_2 premiumButton;
  private c.a.a.z.a.l.d buyPremiumAction;
  private c.a.a.z.a.l.d buyPremiumSkill;

  // Fame -> BM
  private c.a.a.z.a.l.d exchangeFame10;
  private c.a.a.z.a.l.d exchangeFame100;

  private c.a.a.z.a.k.h fame85Button;
  private c.a.a.z.a.k.h fame275Button;
  private c.a.a.z.a.k.h fame850Button;
  private c.a.a.z.a.k.h fame2300Button;

  private c.a.a.z.a.k.h premiumPack1Button;
  private c.a.a.z.a.k.h premiumPack2Button;
  private c.a.a.z.a.k.h premiumPack3Button;

  private c.a.a.z.a.k.a_2 premiumPack1Card;
  private c.a.a.z.a.k.a_2 premiumPack2Card;
  private c.a.a.z.a.k.a_2 premiumPack3Card;

  private c.a.a.z.a.k.e handUpImage;
  private c.a.a.z.a.k.e handDownImage;

  /**
   * Holds the single card shown after every skill purchase. fillCard refills it each time, and
   * refreshCardView then reads its id back.
   */
  private CardTable cardView;
  private c.a.a.z.a.k.h cardDescription;
  private c.a.a.z.a.k.h cardTypeLabel;
  private q cardRevealTable;

  // Dialogs
  private c.a.a.z.a.l.d closeAction;
  private PopupDialog noBmDialog;
  private PopupDialog noFameDialog;
  private PopupDialog introDialog;
  private HudPanel hud;

  /**
   * Assigned to the upgrade buttons when skillCost returns 0, so a tap on a maxed-out "max" button
   * does nothing instead of opening a dialog that cannot be paid.
   */
  private final c.a.a.z.a.l.d noopAction = new c.a.a.z.a.l.d() {
    @Override
    public void l(c.a.a.z.a.f event, float x, float y) {
    }
  };

  // Costs and values
  private String commonPrice;
  /**
   * Holds the text on the premium button and in its purchase dialog. updatePremiumButton keeps it
   * in step with skillCost(true) and the free-unlock count; commonPrice works the same way for the
   * common button.
   */
  private String premiumPrice;

  private com.badlogic.gdx.graphics.g2d.b_2 fontMedium;
  private com.badlogic.gdx.graphics.g2d.b_2 fontBlack26;
  private com.badlogic.gdx.graphics.g2d.b_2 fontBlack30;
  /**
   * Used as a lookup for card data: create(id, level) is called with level 1 to read rarity and
   * shots, and with the real level when the card is rendered.
   */
  private LevelFactory cardDeck;
  /**
   * The recovery value of the physio at the player's physio level is the level cap. A card at or
   * above it is never offered, priced or drawn.
   */
  private PhysioFactory progression;
  /**
   * Built from the player's heart rate and the coach's heartRateDrop. The shop uses it only for
   * currentDay when marking the day quest and for sumForType when picking the first premium card.
   */
  private Athlete skillRoller;
  private r okButton;

  /**
   * The order of steps matters. The four buy listeners must exist before updateCommonButton and
   * updatePremiumButton capture them, and hud and currencyBar must exist before any handler runs.
   * closeAction, noBmDialog, noFameDialog and dimOverlay are assigned later, which works because
   * the handlers read those fields only when tapped.
   */
  public ShopScreen(final GameProgress game, final OpponentManager opponentManager,
                    final GameAssets assetHolder, final PlatformBridge manager, final j app) {
    super(game, opponentManager, assetHolder, manager, app);

    // Strings
    timer = assetHolder.getBundle("language");

    // Graphics
    clearColor.g(3f / 255f, 79f / 255f, 105f / 255f, 1.0F);
    fontMedium = assetHolder.getFont("font-medium-22");
    fontBlack26 = assetHolder.getFont("font-black-26");
    fontBlack30 = assetHolder.getFont("font-black-30");

    this.random = new Random();
    this.cardDeck = new LevelFactory();
    this.progression = new PhysioFactory(timer);
    SkiingCoaches skiingCoaches = new SkiingCoaches(timer);
    this.skillRoller =
        new Athlete(game.getHeartRate(), skiingCoaches.getSkiingCoach(game.getSkiingCoachLevel()).heartRateDrop);

    // introDialog and purchaseDialog are built from the stage's two dimensions, and the two notice
    // dialogs later get the same ones.
    introDialog = new PopupDialog(assetHolder, stage.k0(), stage.h0(), "green");
    c.a.a.i.d.b(stage);
    purchaseDialog = new PopupDialog(assetHolder, stage.k0(), stage.h0(), "blue");

    // Purchase dialogs
    buyCommonAction = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        // Builds a fresh icon-plus-price row on every tap, so commonPrice shows the current price,
        // including "free" after a pack grants free unlocks.
        c.a.a.z.a.k.e bmIconImage = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
        c.a.a.z.a.k.h priceLabel =
            new c.a.a.z.a.k.h(commonPrice, new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.a));
        q table = new q();
        table.a1(bmIconImage);
        table.a1(priceLabel).q().x(10f);

        showPurchaseDialog(purchaseDialog, (timer.f("common") + " " +
                timer.f("skillUpgrade")),
            new c.a.a.z.a.k.e
                (level.getRegion("mainGui", "deckBig")),
            timer.f("commonText"), timer.f("cost"),
            table);
        purchaseDialog.setDialogSize(560f, 700f);
        purchaseDialog.setCancelText(timer.f("cancel"));
        purchaseDialog.setConfirmText(timer.f("buy"));
        purchaseDialog.setCancelListener(closeAction);

        // Confirming this dialog runs buyCommonSkill; the funds check happens there, not when the
        // dialog opens.
        purchaseDialog.setConfirmListener(buyCommonSkill);

        purchaseDialog.show();
      }
    };
    // Gathers every card that can still be upgraded, checks that the player can pay, charges, then
    // rolls a rarity and raises one card by a level before revealing it.
    buyCommonSkill = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {

        // The three lists are filled in ascending card id, so get(0) in the intro branch is the
        // lowest eligible common id.
        List<Integer> cardDeckAvailableCommon = new ArrayList<>();
        List<Integer> cardDeckAvailableRare = new ArrayList<>();
        List<Integer> cardDeckAvailableLegendary = new ArrayList<>();

        // Loops over card ids 0 to 86, the same range skillCost uses. A card counts only when its
        // level is below the physio cap and its shots value is at most the player level.
        // Difficulty 0 is common, 1 is rare and anything else is legendary.
        for (int j = 0; j < 87; j++) {
          LevelFactory.Level lvl = cardDeck.create(j, 1);
          if (ShopScreen.this.game.getCardLevel(j) <
              progression.createPhysio(ShopScreen.this.game.getPhysioLevel()).recovery) {
            if (lvl.shots <= ShopScreen.this.game.getLevel()) {
              switch (lvl.difficulty) {
                case 0:
                  cardDeckAvailableCommon.add(j);
                  break;
                case 1:
                  cardDeckAvailableRare.add(j);
                  break;
                default:
                  cardDeckAvailableLegendary.add(j);
                  break;
              }
            }
          }
        }
        c.a.a.i.a.e("DEBUG", "Available cards: " + cardDeckAvailableCommon.size() + "/" +
            cardDeckAvailableRare.size() + "/" + cardDeckAvailableLegendary.size() + "/");

        // Because && binds tighter than ||, this reads as (money short AND no free unlocks) OR no
        // common card left. With 300 BM, a cost of 550 and one free unlock, the purchase goes
        // ahead for free.
        if (ShopScreen.this.game.getMoney() < skillCost(false) &&
            ShopScreen.this.game.getFreeCommonUnlock() <= 0 ||
            cardDeckAvailableCommon.size() <= 0) {
          // purchaseDialog stays open behind the notice. The notice's OK listener later closes
          // both.
          purchaseDialog.setOverlayVisible(false);
          noBmDialog.show();
        } else {
          int cardId = 0;

          // A free unlock takes priority over money even when BM would cover the cost, so no BM is
          // charged while free unlocks remain.
          if (ShopScreen.this.game.getFreeCommonUnlock() > 0) {
            ShopScreen.this.game.addFreeCommonUnlock(-1);
            ShopScreen.this.manager.logEvent("Common skill bought: Free case");
            currencyBar.updateScoreLabel();
          } else {
            ShopScreen.this.game.subtractMoney(skillCost(false));
            hud.setMoney(ShopScreen.this.game.getMoney());
          }

          // Uses cumulative thresholds: below 0.89 gives common, 0.89 to 0.99 gives rare, above
          // that gives legendary. An empty rare or legendary list falls back to common, which the
          // funds check has already made sure is non-empty.
          double probability = random.nextDouble();
          c.a.a.i.a.e("DEBUG", "Probability: " + probability);
          c.a.a.i.a.e("DEBUG", "cardDeckAvailableCommon.size(): " + cardDeckAvailableCommon.size());
          c.a.a.i.a.e("DEBUG", "cardDeckAvailableRare.size(): " + cardDeckAvailableRare.size());
          c.a.a.i.a.e("DEBUG", "cardDeckAvailableLegendary.size(): " + cardDeckAvailableLegendary.size());

          // During the introduction the first common card is handed out
          if (ShopScreen.this.game.getIntroductionStep() == 6 &&
              ShopScreen.this.game.getCardLevel(0) <
                  progression.createPhysio(ShopScreen.this.game.getPhysioLevel()).recovery) {
            // During intro step 6, while card 0 is below the cap, the first eligible common is
            // handed out instead of a random one.
            cardId = cardDeckAvailableCommon.get(0);
            ShopScreen.this.manager.logEvent("Intro: First Common skill unlocked (3)");
          } else if (
              probability < 0.89 ||
                  probability > 0.89 && probability < 0.99 && cardDeckAvailableRare.size() == 0 ||
                  probability > 0.99 && cardDeckAvailableLegendary.size() == 0) {
            // For example, with five eligible commons, nextInt(5) picks one of the positions 0 to
            // 4 in the list.
            cardId = cardDeckAvailableCommon.get(random.nextInt(cardDeckAvailableCommon.size()));
            ShopScreen.this.manager.logSkillUpgraded("Common", "Common", cardId,
                ShopScreen.this.game.getCardLevel(cardId) + 1);
          } else if (probability > 0.89 && probability < 0.99) {
            // Reached only when the roll lands in the rare band and the rare list is non-empty;
            // otherwise the branch above would have taken it.
            cardId = cardDeckAvailableRare.get(random.nextInt(cardDeckAvailableRare.size()));
            ShopScreen.this.manager.logSkillUpgraded("Common", "Rare", cardId,
                ShopScreen.this.game.getCardLevel(cardId) + 1);
          } else {
            cardId = cardDeckAvailableLegendary.get(random.nextInt(cardDeckAvailableLegendary.size()));
            ShopScreen.this.manager.logSkillUpgraded("Common", "Legendary", cardId,
                ShopScreen.this.game.getCardLevel(cardId) + 1);
          }

          // The day quest is marked only above level 1; the very first purchases do not count
          // toward it.
          if (ShopScreen.this.game.getLevel() > 1) {
            ShopScreen.this.game.setDayQuestDone4(skillRoller.currentDay());
          }

          // The level must go up before fillCard, so the reveal shows the new level and
          // refreshCardView reads the same value back.
          ShopScreen.this.game.incrementCardLevel(cardId);
          // fillCard runs before refreshCardView because refreshCardView rebuilds the card from
          // cardView's id.
          cardView.fillCard(cardDeck.create(cardId, ShopScreen.this.game.getCardLevel(cardId)), 2);
          purchaseDialog.t0(false);
          refreshCardView();
          updateCommonButton();

          // Checks this after the upgrade. While intro step 6 is active and card 3 is still below
          // the cap, the intro dialog appears, and that moves the intro step on.
          if (ShopScreen.this.game.getIntroductionStep() == 6 &&
              ShopScreen.this.game.getCardLevel(3) <
                  progression.createPhysio(ShopScreen.this.game.getPhysioLevel()).recovery) {
            showIntroDialog();
          }
        }
      }
    };
    // Mirrors buyCommonAction but shows the Fame price and confirms into buyPremiumSkill.
    buyPremiumAction = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        c.a.a.z.a.k.e fameIconImage = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
        c.a.a.z.a.k.h priceLabel =
            new c.a.a.z.a.k.h(premiumPrice, new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.a));
        q table = new q();
        table.a1(fameIconImage);
        table.a1(priceLabel).q().x(10f);

        showPurchaseDialog(purchaseDialog, (timer.f("premium") + " " +
                timer.f("skillUpgrade")),
            new c.a.a.z.a.k.e
                (level.getRegion("mainGui", "deckBig")),
            timer.f("premiumText"), timer.f("cost"), table);
        purchaseDialog.setDialogSize(560f, 700f);
        purchaseDialog.setCancelText(timer.f("cancel"));
        purchaseDialog.setConfirmText(timer.f("buy"));
        purchaseDialog.setCancelListener(closeAction);

        purchaseDialog.setConfirmListener(buyPremiumSkill);

        purchaseDialog.show();
      }
    };
    // The premium draw never yields a common card. It charges Fame or a free premium unlock, then
    // picks rare or legendary.
    buyPremiumSkill = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        int cardId = 0;
        List<Integer> cardDeckAvailableRare = new ArrayList<>();
        List<Integer> cardDeckAvailableLegendary = new ArrayList<>();

        // Same eligibility test as the common draw. Difficulty values other than 1 and 2 are left
        // out of both lists.
        for (int j = 0; j < 87; j++) {
          LevelFactory.Level lvl = cardDeck.create(j, 1);
          if (ShopScreen.this.game.getCardLevel(j) <
              progression.createPhysio(ShopScreen.this.game.getPhysioLevel()).recovery) {
            if (lvl.shots <= ShopScreen.this.game.getLevel()) {
              if (lvl.difficulty == 1) {
                cardDeckAvailableRare.add(j);
              } else if (lvl.difficulty == 2) {
                cardDeckAvailableLegendary.add(j);
              }
            }
          }
        }

        // Same precedence as the common check: (Fame short AND no free unlock) OR no rare and no
        // legendary card left.
        if (ShopScreen.this.game.getFame() < skillCost(true) &&
            ShopScreen.this.game.getFreePremiumUnlock() <= 0 ||
            cardDeckAvailableRare.size() <= 0 && cardDeckAvailableLegendary.size() <= 0) {
          purchaseDialog.setOverlayVisible(false);
          noFameDialog.show();
        } else {
          // A free premium unlock takes priority over Fame, just as free common unlocks do over
          // BM.
          if (ShopScreen.this.game.getFreePremiumUnlock() > 0) {
            ShopScreen.this.game.addFreePremiumUnlock(-1);
            ShopScreen.this.manager.logEvent("Premium skill bought: Free case");
            currencyBar.updateScoreLabel();
          } else {
            ShopScreen.this.game.subtractFame(skillCost(true));
            hud.setFame(ShopScreen.this.game.getFame());
          }

          // The roll is taken even when the fixed first card below is chosen, so the random
          // sequence moves on either way.
          double probability = random.nextDouble();

          // When sumForType reports 0 for type 1, card 81 is always handed out, whatever the
          // eligible lists hold.
          if (skillRoller.sumForType(ShopScreen.this.game, 1) == 0) {
            cardId = 81;
            ShopScreen.this.manager.logEvent("Intro: First Rare skill unlocked (81)");
          } else if ((probability < 0.75 || cardDeckAvailableLegendary.size() == 0) &&
              cardDeckAvailableRare.size() > 0) {
            // Rare is chosen at 75 percent, and always when no legendary is eligible, as long as
            // the rare list is non-empty. Otherwise the legendary list is used, which the funds
            // check has made sure is non-empty.
            cardId = cardDeckAvailableRare.get(random.nextInt(cardDeckAvailableRare.size()));
            ShopScreen.this.manager.logSkillUpgraded("Premium", "Rare", cardId,
                ShopScreen.this.game.getCardLevel(cardId) + 1);
          } else {
            cardId = cardDeckAvailableLegendary.get(random.nextInt(cardDeckAvailableLegendary.size()));
            ShopScreen.this.manager.logSkillUpgraded("Premium", "Legendary", cardId,
                ShopScreen.this.game.getCardLevel(cardId) + 1);
          }

          if (ShopScreen.this.game.getLevel() > 1) {
            ShopScreen.this.game.setDayQuestDone4(skillRoller.currentDay());
          }

          // Uses the same order as the common path: raise the level, fill the card, then reveal.
          // Only the premium button's price is refreshed, because only premium eligibility and
          // cost changed in its currency.
          ShopScreen.this.game.incrementCardLevel(cardId);
          cardView.fillCard(cardDeck.create(cardId, ShopScreen.this.game.getCardLevel(cardId)), 2);
          purchaseDialog.t0(false);
          refreshCardView();
          updatePremiumButton();
        }
      }
    };
    // Trades 10 Fame for 900 BM. The balance is checked again when confirmed, since Fame may have
    // changed after the dialog opened.
    exchangeFame10 = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        // Exactly 10 Fame is enough; the check uses >= so the balance can end at zero.
        if (ShopScreen.this.game.getFame() >= 10) {
          ShopScreen.this.game.addMoney(900);
          ShopScreen.this.game.subtractFame(10);
          hud.setMoney(ShopScreen.this.game.getMoney());
          hud.setFame(ShopScreen.this.game.getFame());
          ShopScreen.this.manager.logEvent("10 Fame -> 900 BM");
          purchaseDialog.hide();
        } else {
          // When Fame is short, the Fame notice appears over purchaseDialog. Its OK later closes
          // both.
          purchaseDialog.setOverlayVisible(false);
          noFameDialog.show();
        }
      }
    };
    // Trades 100 Fame for 10000 BM, which gives more BM per Fame than the 10-Fame offer (100 per
    // Fame against 90).
    exchangeFame100 = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        if (ShopScreen.this.game.getFame() >= 100) {
          ShopScreen.this.game.addMoney(10000);
          ShopScreen.this.game.subtractFame(100);
          hud.setMoney(ShopScreen.this.game.getMoney());
          hud.setFame(ShopScreen.this.game.getFame());
          ShopScreen.this.manager.logEvent("100 Fame -> 10000 BM");
          purchaseDialog.hide();
        } else {
          purchaseDialog.setOverlayVisible(false);
          noFameDialog.show();
        }
      }
    };

    // hud gets purchaseDialog and this screen, and the buy and exchange handlers update its money
    // and Fame figures after each change.
    hud = new HudPanel(assetHolder, this, purchaseDialog, game, opponentManager, manager, app, timer);
    currencyBar = new MainMenu(game, opponentManager, assetHolder, manager, app, this, 4);
    c.a.a.z.a.k.h.a_2 buttonLabelStyle = new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.a);
    // These two calls create commonButton and premiumButton, so they must come before the shop
    // panel adds them below.
    updateCommonButton();
    updatePremiumButton();

    /*
     *********************************************************
     * Shop panel
     *********************************************************
     */
    shopPanel = new q();
    // Both the upgrade-button row and the info label are sized from the stage's first dimension
    // less 60, so they line up.
    shopPanel.j1().t(0.0F, 30.0F, 30.0F, 30.0F).I(stage.k0() - 60.0F).o(120.0F);
    // Both upgrade buttons share a row at player level 1 and above. Below level 1 only the common
    // button is shown, set to 2 for the same call the single-column offers use.
    if (game.getLevel() >= 1) {
      shopPanel.a1(commonButton).I(stage.k0() / 2.0F - 60.0F).y(15.0F).o(300.0F);
      shopPanel.a1(premiumButton).I(stage.k0() / 2.0F - 60.0F).x(15.0F).o(300.0F);
    } else {
      shopPanel.a1(commonButton).I(stage.k0() / 2.0F - 60.0F).o(300.0F).e(2);
    }
    // Every offer below ends with A1 on the panel, so each one takes its own row.
    shopPanel.A1();
    c.a.a.z.a.k.h shopInfoLabel =
        new c.a.a.z.a.k.h(timer.f("shopExtraInfo"), new c.a.a.z.a.k.h.a_2(fontMedium, c.a.a.v.b_2.a));
    shopInfoLabel.I0(1);
    shopPanel.a1(shopInfoLabel).t(0.0F, 30.0F, 10.0F, 0.0F).I(stage.k0() - 60.0F).o(20.0F).e(2);
    shopPanel.A1();

    // Premium packs are offered once per level threshold until bought
    if (game.getLevel() >= 1 && !game.isPremiumPack1Bought()) {
      // The "shown" flag is set once, the first time the pack is offered, and stays set on later
      // visits.
      if (!game.isPremiumPack1Shown()) {
        game.setPremiumPack1Shown(true);
      }
      // The tap only logs and calls app.d with the product id. Rewards arrive later through the
      // observer and onPurchased, not here.
      c.a.a.z.a.l.d checkPack1Price = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
          manager.logEvent("Price checked: Premium Pack 1");
          app.d("premium_pack1");
        }
      };
      // Starts with the "buy" text. The observer replaces it with the store price once
      // purchaseManager has the product details.
      premiumPack1Button = new c.a.a.z.a.k.h(timer.f("buy"), buttonLabelStyle);
      premiumPack1Card = createShopButton("bm-fame-cards-icon", timer.f("premiumPack1Title"),
          timer.f("premiumPack1Text"), "", premiumPack1Button, Boolean.FALSE, Boolean.TRUE, checkPack1Price);
      shopPanel.a1(premiumPack1Card).o(180.0F).e(2);
      shopPanel.A1();
    }
    // The pack thresholds (level 1, 6 and 11) must match the ones in the observer. That code sets
    // the text of premiumPack2Button and premiumPack3Button, which exist only when these branches
    // run.
    if (game.getLevel() >= 6 && !game.isPremiumPack2Bought()) {
      if (!game.isPremiumPack2Shown()) {
        game.setPremiumPack2Shown(true);
      }
      c.a.a.z.a.l.d checkPack2Price = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
          manager.logEvent("Price checked: Premium Pack 2");
          app.d("premium_pack2");
        }
      };
      premiumPack2Button = new c.a.a.z.a.k.h(timer.f("buy"), buttonLabelStyle);
      premiumPack2Card = createShopButton("bm-fame-cards-icon", timer.f("premiumPack2Title"),
          timer.f("premiumPack2Text"), "", premiumPack2Button, Boolean.FALSE, Boolean.TRUE, checkPack2Price);
      shopPanel.a1(premiumPack2Card).o(180.0F).e(2);
      shopPanel.A1();
    }
    // Once bought, a pack is never offered again, because isPremiumPack3Bought stays true.
    if (game.getLevel() >= 11 && !game.isPremiumPack3Bought()) {
      if (!game.isPremiumPack3Shown()) {
        game.setPremiumPack3Shown(true);
      }
      c.a.a.z.a.l.d checkPack3Price = new c.a.a.z.a.l.d() {
        @Override
        public void l(c.a.a.z.a.f event, float x, float y) {
          manager.logEvent("Price checked: Premium Pack 3");
          app.d("premium_pack3");
        }
      };
      premiumPack3Button = new c.a.a.z.a.k.h(timer.f("buy"), buttonLabelStyle);
      premiumPack3Card = createShopButton("bm-fame-cards-icon", timer.f("premiumPack3Title"),
          timer.f("premiumPack3Text"), "", premiumPack3Button, Boolean.FALSE, Boolean.TRUE, checkPack3Price);
      shopPanel.a1(premiumPack3Card).o(180.0F).e(2);
      shopPanel.A1();
    }

    // The four Fame packs are always listed, whatever the player's level. Each button is a field
    // so the observer can later set its price text.
    c.a.a.z.a.l.d checkFame85Price = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        manager.logEvent("Price checked: Fame 85");
        app.d("fame85");
      }
    };
    // The product ids passed to app.d must match the ids registered in installPurchaseManager and
    // the cases in onPurchased.
    fame85Button = new c.a.a.z.a.k.h(timer.f("buy"), buttonLabelStyle);
    shopPanel.a1(createShopButton("fame", timer.f("pack1Title"), timer.f("pack1Text"), "", fame85Button,
        Boolean.FALSE, Boolean.FALSE, checkFame85Price)).e(2);
    shopPanel.A1();
    c.a.a.z.a.l.d checkFame275Price = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        manager.logEvent("Price checked: Fame 275");
        app.d("fame275");
      }
    };
    fame275Button = new c.a.a.z.a.k.h(timer.f("buy"), buttonLabelStyle);
    shopPanel.a1(createShopButton("fame", timer.f("pack2Title"), timer.f("pack2Text"), "", fame275Button,
        Boolean.FALSE, Boolean.FALSE, checkFame275Price)).e(2);
    shopPanel.A1();
    c.a.a.z.a.l.d checkFame850Price = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        manager.logEvent("Price checked: Fame 850");
        app.d("fame850");
      }
    };
    fame850Button = new c.a.a.z.a.k.h(timer.f("buy"), buttonLabelStyle);
    shopPanel.a1(createShopButton("fame", timer.f("pack3Title"), timer.f("pack3Text"), "", fame850Button,
        Boolean.FALSE, Boolean.FALSE, checkFame850Price)).e(2);
    shopPanel.A1();
    c.a.a.z.a.l.d checkFame2300Price = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        manager.logEvent("Price checked: Fame 2300");
        app.d("fame2300");
      }
    };
    fame2300Button = new c.a.a.z.a.k.h(timer.f("buy"), buttonLabelStyle);
    shopPanel.a1(createShopButton("fame", timer.f("pack4Title"), timer.f("pack4Text"), "", fame2300Button,
        Boolean.FALSE, Boolean.FALSE, checkFame2300Price)).e(2);
    shopPanel.A1();

    // Fame -> BM exchanges
    c.a.a.z.a.l.d showExchange10 = new c.a.a.z.a.l.d() {
      // Opens purchaseDialog with a fixed price of 10 Fame; exchangeFame10 checks funds when the
      // player confirms.
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        // This handler reads assetHolder directly, while the skill handlers read level; both are
        // used for the mainGui region lookups.
        c.a.a.z.a.k.e fameIconImage = new c.a.a.z.a.k.e(assetHolder.getRegion("mainGui", "fame"));
        c.a.a.z.a.k.h priceLabel =
            new c.a.a.z.a.k.h("10", new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.a));
        q table = new q();
        table.a1(fameIconImage);
        table.a1(priceLabel).q().x(10f);
        showPurchaseDialog(purchaseDialog, timer.f("coinExchange1Title"),
            new c.a.a.z.a.k.e(assetHolder.getRegion("mainGui", "bmBig")),
            timer.f("coinExchange1Text"), timer.f("cost"), table);
        purchaseDialog.setDialogSize(560f, 580f);
        purchaseDialog.setCancelText(timer.f("cancel"));
        purchaseDialog.setConfirmText(timer.f("buy"));
        purchaseDialog.setCancelListener(closeAction);
        purchaseDialog.setConfirmListener(exchangeFame10);
        purchaseDialog.show();
      }
    };
    // For the exchange offers, the button label is the Fame price itself, with "fame" as the
    // currency so a Fame icon sits beside it.
    c.a.a.z.a.k.h bmButton10 = new c.a.a.z.a.k.h("10", buttonLabelStyle);
    shopPanel.a1(createShopButton("bm", timer.f("coinExchange1Title"), timer.f("coinExchange1Text"), "fame",
        bmButton10, Boolean.FALSE, Boolean.FALSE, showExchange10)).e(2);
    shopPanel.A1();
    c.a.a.z.a.l.d showExchange100 = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        c.a.a.z.a.k.e fameIconImage = new c.a.a.z.a.k.e(assetHolder.getRegion("mainGui", "fame"));
        c.a.a.z.a.k.h priceLabel =
            new c.a.a.z.a.k.h("100", new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.a));
        q table = new q();
        table.a1(fameIconImage);
        table.a1(priceLabel).q().x(10f);
        showPurchaseDialog(purchaseDialog, timer.f("coinExchange2Title"),
            new c.a.a.z.a.k.e(assetHolder.getRegion("mainGui", "bmBig")),
            timer.f("coinExchange2Text"), timer.f("cost"), table);
        purchaseDialog.setDialogSize(560f, 580f);
        purchaseDialog.setCancelText(timer.f("cancel"));
        purchaseDialog.setConfirmText(timer.f("buy"));
        purchaseDialog.setCancelListener(closeAction);
        purchaseDialog.setConfirmListener(exchangeFame100);
        purchaseDialog.show();
      }
    };
    c.a.a.z.a.k.h bmButton100 = new c.a.a.z.a.k.h("100", buttonLabelStyle);
    shopPanel.a1(createShopButton("bm", timer.f("coinExchange2Title"), timer.f("coinExchange2Text"), "fame",
        bmButton100, Boolean.FALSE, Boolean.FALSE, showExchange100)).e(2);
    shopPanel.A1();

    // All offers scroll inside this pane, which takes the stage's first dimension and the stage's
    // second dimension less 240.
    scrollPane = new k(shopPanel);
    scrollPane.u0(stage.k0());
    scrollPane.i0(stage.h0() - 240.0F);
    scrollPane.w0(115.0F);
    scrollPane.C1(true, false);
    stage.T(scrollPane);

    /*
     *********************************************************
     * Main Table
     *********************************************************
     */
    q mainTable = new q();
    // mainTable holds the hud at the top, a filler cell, the intro hand images and currencyBar at
    // the bottom.
    mainTable.Y0(true);
    mainTable.a1(hud).I(stage.k0());
    mainTable.A1();
    mainTable.Z0().g();
    mainTable.A1();
    // The hand images are created only at intro step 6, so animateHand can run only under the same
    // condition.
    if (game.getIntroductionStep() == 6) {
      handUpImage = new c.a.a.z.a.k.e(assetHolder.getRegion("card", "handUp"));
      handDownImage = new c.a.a.z.a.k.e(assetHolder.getRegion("card", "handDown"));
      handUpImage.t0(false);
      handDownImage.t0(false);
      mainTable.B0(handUpImage);
      mainTable.B0(handDownImage);
    }
    mainTable.a1(currencyBar);
    stage.T(mainTable);
    stage.T(purchaseDialog);
    // The hand animation starts here, after mainTable has been added to the stage.
    if (game.getIntroductionStep() == 6) {
      animateHand();
    }

    // Assigned only here, so any dialog opened during construction would get a null cancel
    // listener. No dialog opens before this point.
    closeAction = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        purchaseDialog.hide();
      }
    };
    // Fades the overlay, type label, card, description and OK button over 0.2 seconds. Only after
    // the overlay's fade has finished does the Runnable switch the reveal parts off, so they do
    // not vanish before fading out.
    c.a.a.z.a.l.d closeRevealAction = new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        // The overlay's action is a sequence: fade first, then run the Runnable. The other widgets
        // only fade.
        dimOverlay.k(c.a.a.z.a.j.a_2.w(c.a.a.z.a.j.a_2.c(0.0F, 0.2F), c.a.a.z.a.j.a_2.s(new Runnable() {
          @Override
          public void run() {
            dimOverlay.t0(false);
            cardRevealTable.t0(false);
            cardTypeLabel.t0(false);
            cardView.t0(false);
            cardDescription.t0(false);
          }
        })));
        // okButton fades here but is not switched off in the Runnable; refreshCardView switches it
        // on again before the next reveal.
        cardTypeLabel.k(c.a.a.z.a.j.a_2.c(0.0F, 0.2F));
        cardView.k(c.a.a.z.a.j.a_2.c(0.0F, 0.2F));
        cardDescription.k(c.a.a.z.a.j.a_2.c(0.0F, 0.2F));
        okButton.k(c.a.a.z.a.j.a_2.c(0.0F, 0.2F));
      }
    };

    // Notices
    createNoBmDialog();
    // Both notice dialogs are added to the stage after purchaseDialog, so they are drawn on top of
    // it when shown.
    createNoFameDialog();
    stage.T(introDialog);

    // dimOverlay is added after the dialogs and before the reveal widgets, so the reveal sits
    // above the dim layer.
    dimOverlay = new OverlayBackground(assetHolder, stage.k0(), stage.h0(), 0.8F);
    stage.T(dimOverlay);

    // Card reveal shown after a skill purchase
    cardRevealTable = new q();
    cardRevealTable.Y0(true);
    // Every part of the reveal starts off and is switched on only by refreshCardView after a
    // purchase.
    cardRevealTable.t0(false);
    cardTypeLabel = new c.a.a.z.a.k.h("test", new c.a.a.z.a.k.h.a_2(fontBlack30, c.a.a.v.b_2.e));
    cardTypeLabel.t0(false);
    cardRevealTable.a1(cardTypeLabel);
    cardRevealTable.A1();
    // Starts with card 0 at level 1 so cardView has content. Each purchase refills it through
    // fillCard.
    cardView = new CardTable(assetHolder, cardDeck.create(0, 1), 2);
    cardView.l0((stage.k0() - 400.0F) / 2.0F, (stage.h0() - 600.0F) / 2.0F);
    cardView.t0(false);
    // Adds 60 to the second coordinate of the centred position set just above.
    cardView.l0(cardView.K(), cardView.M() + 60.0F);
    stage.T(cardView);
    cardRevealTable.Z0().o(600.0F).h().z(20.0F).w(20.0F);
    cardRevealTable.A1();
    cardDescription = new c.a.a.z.a.k.h(" ", new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.e));
    cardDescription.t0(false);
    cardDescription.I0(1);
    cardRevealTable.a1(cardDescription);
    cardRevealTable.A1();
    // The OK button's up and down states use the "button" nine-patch in two tints. The pressed
    // tint is also used for the checked state.
    r.a_2 okButtonStyle = new r.a_2();
    okButtonStyle.p = fontBlack30;
    c.a.a.z.a.l.i upBackground = new c.a.a.z.a.l.i(assetHolder.getNinePatch("mainGui", "button"));
    upBackground.q().r(new c.a.a.v.b_2(732061183));
    okButtonStyle.a = upBackground;
    c.a.a.z.a.l.i downBackground = new c.a.a.z.a.l.i(assetHolder.getNinePatch("mainGui", "button"));
    downBackground.q().r(new c.a.a.v.b_2(340798975));
    okButtonStyle.f = downBackground;
    okButtonStyle.b = downBackground;
    okButton = new r(timer.f("ok"), okButtonStyle);
    okButton.L1(true);
    // closeRevealAction is the only listener added to okButton, so it is the one way out of the
    // card reveal.
    okButton.m(closeRevealAction);
    okButton.t0(false);
    cardRevealTable.a1(okButton).I(300.0F).z(20.0F);
    stage.T(cardRevealTable);

    // Registered last, so every price button the observer might update already exists.
    installPurchaseManager();
  }

  /**
   * Gives the rewards for a finished store purchase. Fame packs add Fame and fall through to one
   * shared Fame dialog. Premium packs add Fame, BM and free unlocks, show their own reward dialog
   * and return early. Unknown ids are logged and ignored.
   */
  private void onPurchased(String productId) {
    String message;
    String fameAmount;
    // The case labels must match the ids registered in installPurchaseManager and sent through
    // app.d.
    switch (productId) {
      case "fame85":
        manager.logEvent("85 Fame bought!");
        game.addFame(85);
        hud.setFame(game.getFame());
        game.addPurchaseAmount(2.49);
        message = timer.f("purchasedFame");
        fameAmount = "85";
        break;
      case "fame275":
        manager.logEvent("275 Fame bought!");
        game.addFame(275);
        hud.setFame(game.getFame());
        game.addPurchaseAmount(7.49);
        message = timer.f("purchasedFame");
        fameAmount = "275";
        break;
      case "fame850":
        manager.logEvent("850 Fame bought!");
        game.addFame(850);
        hud.setFame(game.getFame());
        game.addPurchaseAmount(19.95);
        message = timer.f("purchasedFame");
        fameAmount = "850";
        break;
      // The reward dialog is built before the balances change, but its figures are the fixed
      // strings passed in, so the order does not matter.
      case "premium_pack1":
        manager.logEvent("Premium Pack 1 bought!");
        showPurchasedDialog("bmFameCardsBig", timer.f("purchasedPremiumPack") + timer.f("premiumPack1Title"),
            "150", "10000", timer.e("purchasedPremiumCards", "2"), timer.e("purchasedCommonCards", "5"));
        game.addFame(150);
        game.addMoney(10000);
        game.addFreeCommonUnlock(5);
        game.addFreePremiumUnlock(2);
        hud.setMoney(game.getMoney());
        hud.setFame(game.getFame());
        updateCommonButton();
        updatePremiumButton();
        currencyBar.updateScoreLabel();
        game.setPremiumPack1Bought(true);
        // setPremiumPack1Bought(true) makes the constructor and the observer's price lookup skip
        // this pack from now on. The calls below take its card out of the open panel.
        game.addPurchaseAmount(3.99);
        // The premium pack cards exist only when their level gate passed in the constructor, and
        // that is also the only way their buy buttons can be tapped.
        premiumPack1Card.t0(false);
        shopPanel.p1(premiumPack1Card).o(-premiumPack1Card.z());
        shopPanel.W0();
        scrollPane.X0();
        // Returns so the shared Fame dialog at the end is not shown on top of the pack's own
        // reward dialog.
        return;
      case "premium_pack2":
        manager.logEvent("Premium Pack 2 bought!");
        showPurchasedDialog("bmFameCardsBig", timer.f("purchasedPremiumPack") + timer.f("premiumPack2Title"),
            "300", "25000", timer.e("purchasedPremiumCards", "4"), timer.e("purchasedCommonCards", "8"));
        game.addFame(300);
        game.addMoney(25000);
        game.addFreeCommonUnlock(8);
        game.addFreePremiumUnlock(4);
        hud.setMoney(game.getMoney());
        hud.setFame(game.getFame());
        updateCommonButton();
        updatePremiumButton();
        currencyBar.updateScoreLabel();
        game.setPremiumPack2Bought(true);
        game.addPurchaseAmount(9.99);
        premiumPack2Card.t0(false);
        shopPanel.p1(premiumPack2Card).o(-premiumPack2Card.z());
        shopPanel.W0();
        scrollPane.X0();
        return;
      case "premium_pack3":
        manager.logEvent("Premium Pack 3 bought!");
        showPurchasedDialog("bmFameCardsBig", timer.f("purchasedPremiumPack") + timer.f("premiumPack3Title"),
            "500", "45000", timer.e("purchasedPremiumCards", "15"), timer.e("purchasedCommonCards", "10"));
        game.addFame(500);
        game.addMoney(45000);
        game.addFreeCommonUnlock(10);
        game.addFreePremiumUnlock(15);
        hud.setMoney(game.getMoney());
        hud.setFame(game.getFame());
        updateCommonButton();
        updatePremiumButton();
        currencyBar.updateScoreLabel();
        game.setPremiumPack3Bought(true);
        game.addPurchaseAmount(24.99);
        premiumPack3Card.t0(false);
        shopPanel.p1(premiumPack3Card).o(-premiumPack3Card.z());
        shopPanel.W0();
        scrollPane.X0();
        return;
      case "fame2300":
        manager.logEvent("2300 Fame bought!");
        game.addFame(2300);
        hud.setFame(game.getFame());
        game.addPurchaseAmount(49.95);
        message = timer.f("purchasedFame");
        fameAmount = "2300";
        break;
      // An unknown id grants nothing and shows no dialog.
      default:
        c.a.a.i.a.f("IAP", "ID was not found");
        return;
    }
    // Only reached by the Fame packs. The BM and card arguments are empty, so the reward table
    // shows just the Fame row.
    showPurchasedDialog("fameBig", message, fameAmount, "", "", "");
  }

  /**
   * Wraps the text in its own table, so fillDialog can lay out every caller's details the same
   * way.
   */
  private void showPurchaseDialog(PopupDialog dialog, String title,
                                  c.a.a.z.a.k.e image, String details,
                                  String priceIntro, q priceBox) {
    c.a.a.z.a.k.h detailsLabel =
        new c.a.a.z.a.k.h(details, new c.a.a.z.a.k.h.a_2(fontMedium, c.a.a.v.b_2.a));
    detailsLabel.I0(1);
    q detailsTable = new q();
    detailsTable.a1(detailsLabel);
    fillDialog(dialog, title, image, detailsTable, priceIntro, priceBox);
  }

  /**
   * Built once. Its OK button closes both this notice and purchaseDialog, which the failed
   * purchase left open underneath.
   */
  private void createNoBmDialog() {
    noBmDialog = new PopupDialog(level, stage.k0(), stage.h0(), "orange");
    noBmDialog.setDialogSize(560.0F, 460.0F);
    noBmDialog.setTitle(timer.f("noBMCoins"));
    q content = noBmDialog.getMessageArea();
    content.a1(new c.a.a.z.a.k.e(level.getRegion("mainGui", "bmBig"))).w(40.0F);
    content.A1();
    c.a.a.z.a.k.h textLabel =
        new c.a.a.z.a.k.h(timer.f("noBMCoinsText"), new c.a.a.z.a.k.h.a_2(fontMedium, c.a.a.v.b_2.a));
    textLabel.I0(1);
    content.a1(textLabel);
    noBmDialog.setCancelText("");
    noBmDialog.setConfirmText(timer.f("ok"));
    // Shown by buyCommonSkill both when BM runs short and when no common card is left, so the
    // message is the same in both cases.
    noBmDialog.setConfirmListener(new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        purchaseDialog.hide();
        noBmDialog.t0(false);
      }
    });
    stage.T(noBmDialog);
  }

  /**
   * Shown for a Fame shortage in the premium draw and in both exchanges, and also when no rare or
   * legendary card is left.
   */
  private void createNoFameDialog() {
    noFameDialog = new PopupDialog(level, stage.k0(), stage.h0(), "orange");
    noFameDialog.setDialogSize(560.0F, 460.0F);
    noFameDialog.setTitle(timer.f("noFame"));
    q content = noFameDialog.getMessageArea();
    content.a1(new c.a.a.z.a.k.e(level.getRegion("mainGui", "fameBig"))).w(40.0F);
    content.A1();
    c.a.a.z.a.k.h textLabel =
        new c.a.a.z.a.k.h(timer.f("noFameText"), new c.a.a.z.a.k.h.a_2(fontMedium, c.a.a.v.b_2.a));
    textLabel.I0(1);
    content.a1(textLabel);
    noFameDialog.setCancelText("");
    noFameDialog.setConfirmText(timer.f("ok"));
    noFameDialog.setConfirmListener(new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        purchaseDialog.hide();
        noFameDialog.t0(false);
      }
    });
    stage.T(noFameDialog);
  }

  /**
   * Every caller reuses a dialog, so its message area is rebuilt in the same order on each call:
   * image, details, the price intro line, then the price box.
   */
  private void fillDialog(PopupDialog dialog, String title, c.a.a.z.a.k.e image, q details,
                          String priceIntro, q priceBox) {
    // Title, image and details change on each call, while the size, button texts and listeners are
    // left to the caller.
    dialog.setTitle(title);
    q content = dialog.getMessageArea();
    content.o();
    content.a1(image).h().z(0.0F).w(20.0F);
    content.A1();
    content.a1(details);
    content.A1();
    content.a1(new c.a.a.z.a.k.h(priceIntro, new c.a.a.z.a.k.h.a_2(fontBlack30, c.a.a.v.b_2.a)))
        .z(20.0F).w(20.0F).g().q().b();
    content.A1();
    content.a1(priceBox).q();
  }

  /**
   * Registers the four Fame packs as CONSUMABLE, so they can be bought again, and the three
   * premium packs as ENTITLEMENT, each passed to config.a. The final flag passed to
   * purchaseManager.e is true.
   */
  private void installPurchaseManager() {
    c.a.a.y.k config = new c.a.a.y.k();
    c.a.a.y.i consumable = c.a.a.y.i.CONSUMABLE;
    config.a(new c.a.a.y.h().e(consumable).d("fame85"));
    config.a(new c.a.a.y.h().e(consumable).d("fame275"));
    config.a(new c.a.a.y.h().e(consumable).d("fame850"));
    config.a(new c.a.a.y.h().e(consumable).d("fame2300"));
    c.a.a.y.i entitlement = c.a.a.y.i.ENTITLEMENT;
    config.a(new c.a.a.y.h().e(entitlement).d("premium_pack1"));
    config.a(new c.a.a.y.h().e(entitlement).d("premium_pack2"));
    config.a(new c.a.a.y.h().e(entitlement).d("premium_pack3"));
    config.a(new c.a.a.y.h().e(consumable).d("android.test.purchased"));
    // The ShopPurchaseObserver passed here is what later calls onPurchased, so registering it is
    // required for any reward to arrive.
    purchaseManager.e(new ShopPurchaseObserver(), config, true);
  }

  /**
   * Builds the reward table. Card counts form the first row, with a divider when both counts are
   * given. Fame and BM follow on the next row, with a divider between them. An empty string hides
   * that item.
   */
  private void showPurchasedDialog(String image, String message, String fameAmount, String bmAmount,
                                   String premiumCards, String commonCards) {
    q rewardTable = new q();
    // Example for Premium Pack 1: row one is "2" premium and "5" common cards with a divider. Row
    // two is 150 Fame and 10000 BM, padded 20 from above.
    if (!premiumCards.equals("")) {
      c.a.a.z.a.k.e cardsIcon = new c.a.a.z.a.k.e(level.getRegion("mainGui", "cards-icon"));
      c.a.a.z.a.k.h cardsLabel =
          new c.a.a.z.a.k.h(premiumCards, new c.a.a.z.a.k.h.a_2(fontMedium, c.a.a.v.b_2.a));
      rewardTable.a1(cardsIcon);
      rewardTable.a1(cardsLabel).q().x(10.0F);
      if (!commonCards.equals("")) {
        rewardTable.a1(new c.a.a.z.a.k.e(level.getRegion("mainGui", "divider")))
            .I(2.0F).o(45.0F).x(20.0F).y(20.0F);
      }
    }
    if (!commonCards.equals("")) {
      c.a.a.z.a.k.e cardsIcon = new c.a.a.z.a.k.e(level.getRegion("mainGui", "cards-icon"));
      c.a.a.z.a.k.h cardsLabel =
          new c.a.a.z.a.k.h(commonCards, new c.a.a.z.a.k.h.a_2(fontMedium, c.a.a.v.b_2.a));
      rewardTable.a1(cardsIcon);
      rewardTable.a1(cardsLabel).q().x(10.0F);
    }
    // The Fame and BM row gets top padding only when a card row sits above it. A Fame-only
    // purchase keeps 0.
    float rowPadTop = 0.0F;
    if (!premiumCards.equals("") || !commonCards.equals("")) {
      rewardTable.A1();
      rowPadTop = 20.0F;
    }
    // The divider is added only when both Fame and BM are present.
    if (!fameAmount.equals("")) {
      c.a.a.z.a.k.e fameIcon = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
      c.a.a.z.a.k.h fameLabel =
          new c.a.a.z.a.k.h(fameAmount, new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.a));
      rewardTable.a1(fameIcon).z(rowPadTop);
      rewardTable.a1(fameLabel).q().x(10.0F).z(rowPadTop);
      if (!bmAmount.equals("")) {
        rewardTable.a1(new c.a.a.z.a.k.e(level.getRegion("mainGui", "divider")))
            .I(2.0F).o(45.0F).x(20.0F).y(20.0F).z(rowPadTop);
      }
    }
    if (!bmAmount.equals("")) {
      c.a.a.z.a.k.e bmIcon = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
      c.a.a.z.a.k.h bmLabel =
          new c.a.a.z.a.k.h(bmAmount, new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.a));
      rewardTable.a1(bmIcon).z(rowPadTop);
      rewardTable.a1(bmLabel).q().x(10.0F).z(rowPadTop);
    }
    // Uses the shared purchaseDialog with an empty cancel text and closeAction on OK, so this
    // dialog only confirms and cannot start another purchase.
    showPurchaseDialog(purchaseDialog, timer.f("purchasedTitle"),
        new c.a.a.z.a.k.e(level.getRegion("mainGui", image)), message, timer.f("purchased"), rewardTable);
    purchaseDialog.setDialogSize(560.0F, 660.0F);
    purchaseDialog.setCancelText("");
    purchaseDialog.setConfirmText(timer.f("ok"));
    purchaseDialog.setConfirmListener(closeAction);
    purchaseDialog.show();
  }

  /**
   * Plays the card reveal: dims the screen and fades in the type label and description. The OK
   * button fades in after a 0.6 second wait, and the card grows from its centre back to where it
   * stood.
   */
  private void refreshCardView() {
    float targetX = cardView.K();
    float targetY = cardView.M();
    showDimOverlay();
    // The card is rebuilt from cardView's id at the level already stored in game. A caller that
    // skips incrementCardLevel or fillCard shows a stale card.
    LevelFactory.Level card = cardDeck.create(Integer.parseInt(cardView.A()),
        game.getCardLevel(Integer.parseInt(cardView.A())));
    String typeKey;
    if (card.difficulty == 1) {
      typeKey = "premiumCard";
    } else if (card.difficulty == 2) {
      typeKey = "legendaryCard";
    } else {
      typeKey = "commonCard";
    }
    // "unlocked" is chosen when the card's stageCount is below 2, "upgraded" otherwise. Both are
    // filled into the localized text along with the type name.
    String stateKey = card.stageCount < 2 ? "unlocked" : "upgraded";
    cardTypeLabel.N0(timer.f(typeKey));
    // Each widget is reset to 0 before fading to 1 over 0.6 seconds, so a widget left faded or
    // half faded by closeRevealAction still starts from nothing.
    cardTypeLabel.k(c.a.a.z.a.j.a_2.b(0.0F));
    cardTypeLabel.t0(true);
    cardTypeLabel.k(c.a.a.z.a.j.a_2.c(1.0F, 0.6F));
    cardDescription.N0(timer.e(stateKey, timer.f(typeKey)));
    cardDescription.k(c.a.a.z.a.j.a_2.b(0.0F));
    cardDescription.t0(true);
    cardDescription.k(c.a.a.z.a.j.a_2.c(1.0F, 0.6F));
    okButton.k(c.a.a.z.a.j.a_2.b(0.0F));
    okButton.t0(true);
    // The OK button waits 0.6 seconds, then fades in over 0.2, so it cannot be tapped before the
    // text has finished appearing.
    okButton.k(c.a.a.z.a.j.a_2.w(c.a.a.z.a.j.a_2.g(0.6F), c.a.a.z.a.j.a_2.c(1.0F, 0.2F)));
    // targetX and targetY are taken before the card's first action, so the card's stored position
    // can be restored at the end of the growth.
    cardRevealTable.t0(true);
    cardView.k(c.a.a.z.a.j.a_2.b(1.0F));
    cardView.k(c.a.a.z.a.j.a_2.t(0.0F, 0.0F));
    cardView.t0(true);
    // Grow the card from its centre back to its original position
    cardView.k(c.a.a.z.a.j.a_2.w(
        c.a.a.z.a.j.a_2.k(cardView.K() + cardView.J() / 2.0F, cardView.M() + cardView.z() / 2.0F),
        c.a.a.z.a.j.a_2.n(c.a.a.z.a.j.a_2.u(1.0F, 1.0F, 0.2F), c.a.a.z.a.j.a_2.l(targetX, targetY, 0.2F))));
  }

  /**
   * Builds an offer button from the "box" nine-patch. The up and pressed tints depend on
   * highlighted, and fillShopButton lays out its contents.
   */
  private c.a.a.z.a.k.a_2 createShopButton(String icon, String title, String text, String currency,
                                           c.a.a.z.a.k.h priceLabel, Boolean stacked, Boolean highlighted,
                                           c.a.a.z.a.l.d listener) {
    c.a.a.z.a.k.a_2.b_2 style = new c.a.a.z.a.k.a_2.b_2();
    c.a.a.z.a.l.i upBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "box"));
    // Highlighted offers (the premium packs) use different tint values for both states.
    c.a.a.v.b_2 upColor =
        highlighted.booleanValue() ? new c.a.a.v.b_2(748706559) : new c.a.a.v.b_2(748349951);
    upBackground.q().r(upColor);
    style.a = upBackground;
    c.a.a.z.a.l.i downBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "box"));
    c.a.a.v.b_2 downColor =
        highlighted.booleanValue() ? new c.a.a.v.b_2(833774847) : new c.a.a.v.b_2(1538387967);
    downBackground.q().r(downColor);
    style.f = downBackground;
    style.b = downBackground;
    c.a.a.z.a.k.a_2 button = new c.a.a.z.a.k.a_2(style);
    button.L1(true);
    button.x1(0.0F, 20.0F, 0.0F, 20.0F);
    // Layout sits in fillShopButton so the upgrade buttons can be refilled later without creating
    // a new button.
    fillShopButton(button, icon, title, text, currency, priceLabel, stacked, highlighted, listener);
    return button;
  }

  /**
   * Resets the overlay to 0 before fading it to 0.8 over 0.2 seconds, matching the 0.8 it was
   * built with.
   */
  private void showDimOverlay() {
    dimOverlay.k(c.a.a.z.a.j.a_2.b(0.0F));
    dimOverlay.t0(true);
    dimOverlay.k(c.a.a.z.a.j.a_2.c(0.8F, 0.2F));
  }

  /**
   * Shown once during the intro after the first common card. It raises the intro step by 1, so the
   * step-6 checks in buyCommonSkill and the constructor do not fire again.
   */
  private void showIntroDialog() {
    q emptyTable = new q();
    showPurchaseDialog(introDialog, timer.f("introHead"),
        new c.a.a.z.a.k.e(level.getRegion("mainGui", "logo")), timer.f("intro6"), "", emptyTable);
    introDialog.setDialogSize(560.0F, 800.0F);
    introDialog.setCancelText("");
    introDialog.setConfirmText(timer.f("skillCollection"));
    // The step is raised when the dialog opens, not when it is confirmed.
    game.addIntroductionStep(1);
    // Confirming calls a() on this screen and passes a new DeckBuilderScreen, built from the same
    // game, opponents, level, manager and purchaseManager, to h().
    introDialog.setConfirmListener(new c.a.a.z.a.l.d() {
      @Override
      public void l(c.a.a.z.a.f event, float x, float y) {
        ShopScreen.this.a();
        ((c.a.a.h) c.a.a.i.a.s()).h(
            new DeckBuilderScreen(game, opponents, level, manager, purchaseManager));
        introDialog.hide();
      }
    });
    introDialog.show();
  }

  /**
   * Requires handUpImage and handDownImage, which exist only at intro step 6. Both start at the
   * same point, and each runs its own sequence. The up image moves, waits, comes back and then
   * switches both images off.
   */
  private void animateHand() {
    handUpImage.p();
    handDownImage.p();
    handUpImage.l0(stage.k0() / 2.0F - 30.0F, 60.0F);
    handDownImage.l0(stage.k0() / 2.0F - 30.0F, 60.0F);
    handDownImage.k(c.a.a.z.a.j.a_2.b(0.0F));
    handDownImage.t0(true);
    handUpImage.k(c.a.a.z.a.j.a_2.h(200.0F, -850.0F));
    handUpImage.t0(true);
    // The move of -200, 850 and the later move of 200, -850 cancel out, so the up image ends where
    // it began.
    handUpImage.k(c.a.a.z.a.j.a_2.A(c.a.a.z.a.j.a_2.i(-200.0F, 850.0F, 1.6F), c.a.a.z.a.j.a_2.b(0.0F),
        c.a.a.z.a.j.a_2.g(0.5F), c.a.a.z.a.j.a_2.b(1.0F), c.a.a.z.a.j.a_2.g(1.0F),
        c.a.a.z.a.j.a_2.i(200.0F, -850.0F, 1.2F), c.a.a.z.a.j.a_2.s(new Runnable() {
          @Override
          public void run() {
            handUpImage.t0(false);
            handDownImage.t0(false);
          }
        })));
    // The down image's sequence starts with a 1.6 second wait, the length of the up image's first
    // move.
    handDownImage.k(c.a.a.z.a.j.a_2.y(c.a.a.z.a.j.a_2.g(1.6F), c.a.a.z.a.j.a_2.b(1.0F),
        c.a.a.z.a.j.a_2.g(0.5F), c.a.a.z.a.j.a_2.b(0.0F)));
  }

  /**
   * Recomputes the common price and rebuilds the button in place. The priority is "max" when
   * skillCost is 0, then "free" when a free unlock remains, then the BM amount.
   */
  private void updateCommonButton() {
    // skillCost(false) is 0 when no common card is eligible, so "max" appears as soon as every
    // common card reaches the cap or none is unlocked by level.
    commonPrice = game.getFreeCommonUnlock() > 0 ? timer.f("free") : String.valueOf(skillCost(false));
    c.a.a.z.a.l.d action;
    // When the price is "max", noopAction replaces buyCommonAction, so the button stays but does
    // nothing.
    if (skillCost(false) == 0) {
      commonPrice = timer.f("max");
      action = noopAction;
    } else {
      action = buyCommonAction;
    }
    // A currency icon is shown only beside a numeric price, never beside "free" or "max".
    String currency = !commonPrice.equals(timer.f("free")) && !commonPrice.equals(timer.f("max")) ? "bm" : "";
    c.a.a.z.a.k.h priceLabel =
        new c.a.a.z.a.k.h(commonPrice, new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.a));
    // The first call creates the button. Later calls refill the same instance, so it keeps its
    // place in shopPanel.
    if (commonButton == null) {
      commonButton = createShopButton("cards-icon", timer.f("common") + "\n" + timer.f("skillUpgrade"), "",
          currency, priceLabel, Boolean.TRUE, Boolean.FALSE, action);
    } else {
      commonButton.o();
      fillShopButton(commonButton, "cards-icon", timer.f("common") + "\n" + timer.f("skillUpgrade"), "",
          currency, priceLabel, Boolean.TRUE, Boolean.FALSE, action);
    }
  }

  /**
   * Same as updateCommonButton, but uses skillCost(true), free premium unlocks, the Fame currency
   * and buyPremiumAction.
   */
  private void updatePremiumButton() {
    premiumPrice = game.getFreePremiumUnlock() > 0 ? timer.f("free") : String.valueOf(skillCost(true));
    c.a.a.z.a.l.d action;
    // skillCost(true) can be 0 after rounding even while cards remain, since premium prices round
    // to multiples of 5 and a small average rounds down to 0.
    if (skillCost(true) == 0) {
      premiumPrice = timer.f("max");
      action = noopAction;
    } else {
      action = buyPremiumAction;
    }
    String currency =
        !premiumPrice.equals(timer.f("free")) && !premiumPrice.equals(timer.f("max")) ? "fame" : "";
    c.a.a.z.a.k.h priceLabel =
        new c.a.a.z.a.k.h(premiumPrice, new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.a));
    if (premiumButton == null) {
      premiumButton = createShopButton("cards-icon", timer.f("premium") + "\n" + timer.f("skillUpgrade"), "",
          currency, priceLabel, Boolean.TRUE, Boolean.FALSE, action);
    } else {
      premiumButton.o();
      fillShopButton(premiumButton, "cards-icon", timer.f("premium") + "\n" + timer.f("skillUpgrade"), "",
          currency, priceLabel, Boolean.TRUE, Boolean.FALSE, action);
    }
  }

  /**
   * Fills a button with an icon, the title or text and a price box. Stacked buttons put title and
   * price on rows of their own; non-stacked buttons place text beside the icon with the price at
   * the end of the row. Highlighted buttons leave out the icon.
   */
  private void fillShopButton(c.a.a.z.a.k.a_2 button, String icon, String title, String text, String currency,
                              c.a.a.z.a.k.h priceLabel, Boolean stacked, Boolean highlighted,
                              c.a.a.z.a.l.d listener) {
    c.a.a.z.a.k.e iconImage = new c.a.a.z.a.k.e(level.getRegion("mainGui", icon));
    float titlePadLeft = 0.0F;
    float iconWidth = 45.0F;
    float iconPadLeft;
    // Only icon names listed here change the padding or width. "fame", "bm" and "cards-icon" fall
    // to the default: width 45, no extra left padding.
    switch (icon) {
      case "fame-icon":
      case "bm-icon":
        iconPadLeft = 15.0F;
        break;
      // These icons widen the icon cell to 75 and then use the default padding of 0.
      case "bm-fame-cards-icon":
      case "bm-fame-icon":
        iconWidth = 75.0F;
        // falls through to the default padding
      default:
        iconPadLeft = 0.0F;
        break;
    }
    c.a.a.z.a.k.h titleLabel = new c.a.a.z.a.k.h(title, new c.a.a.z.a.k.h.a_2(fontBlack26, c.a.a.v.b_2.a));
    c.a.a.z.a.k.h textLabel = new c.a.a.z.a.k.h(text, new c.a.a.z.a.k.h.a_2(fontMedium, c.a.a.v.b_2.a));
    q priceTable = new q();
    c.a.a.z.a.l.i priceBackground = new c.a.a.z.a.l.i(level.getNinePatch("mainGui", "button"));
    // The price box uses the "button" nine-patch, with a tint chosen by highlighted.
    c.a.a.v.b_2 priceColor =
        highlighted.booleanValue() ? new c.a.a.v.b_2(578701055) : new c.a.a.v.b_2(442931967);
    priceBackground.q().r(priceColor);
    priceTable.d1(priceBackground);
    // currency must be "bm", "fame" or empty. Any other value adds no icon and shows the price
    // alone.
    if (currency.equals("bm")) {
      c.a.a.z.a.k.e currencyIcon = new c.a.a.z.a.k.e(level.getRegion("mainGui", "bm"));
      priceTable.a1(currencyIcon).y(10.0F);
    } else if (currency.equals("fame")) {
      c.a.a.z.a.k.e currencyIcon = new c.a.a.z.a.k.e(level.getRegion("mainGui", "fame"));
      priceTable.a1(currencyIcon).y(10.0F);
    }
    priceTable.a1(priceLabel);
    float verticalPad;
    // Stacked buttons get 20 of vertical padding and none horizontally; non-stacked ones get the
    // reverse.
    if (stacked) {
      verticalPad = 20.0F;
    } else {
      verticalPad = 0.0F;
    }
    float horizontalPad;
    if (stacked) {
      horizontalPad = 0.0F;
    } else {
      horizontalPad = 20.0F;
    }
    // Highlighted buttons have no icon, so the title gets 20 of left padding in its place.
    if (highlighted) {
      titlePadLeft = 20.0F;
    }
    if (!highlighted) {
      button.a1(iconImage).I(iconWidth).x(iconPadLeft + horizontalPad).w(verticalPad).y(horizontalPad);
    }
    // In the stacked layout only titleLabel is added; textLabel is not placed, so stacked callers
    // pass an empty text.
    if (stacked) {
      titleLabel.I0(1);
      textLabel.I0(1);
      button.A1();
      button.a1(titleLabel);
    } else {
      x textGroup = new x();
      textGroup.Z0();
      textGroup.B0(titleLabel);
      textGroup.B0(textLabel);
      button.a1(textGroup).x(titlePadLeft).q().h();
    }
    if (stacked) {
      button.A1();
    }
    // The price box always takes a 160 by 80 cell at the end of the button's last row.
    button.a1(priceTable).I(160.0F).o(80.0F).z(verticalPad).x(horizontalPad);
    button.m(listener);
  }

  // Price of a card upgrade by current card level and card type (0 common, 1 rare, 2 legendary)
  public int cardPrice(int cardLevel, int cardType) {
    // Upgrade cost for card levels 0 to 4 within each type. For example, a rare card at level 2
    // costs 4735.
    if (cardType == 0) {
      if (cardLevel == 0) {
        return 350;
      }
      if (cardLevel == 1) {
        return 700;
      }
      if (cardLevel == 2) {
        return 2050;
      }
      if (cardLevel == 3) {
        return 3300;
      }
      if (cardLevel == 4) {
        return 5475;
      }
    } else if (cardType == 1) {
      if (cardLevel == 0) {
        return 2140;
      }
      if (cardLevel == 1) {
        return 3200;
      }
      if (cardLevel == 2) {
        return 4735;
      }
      if (cardLevel == 3) {
        return 7400;
      }
      if (cardLevel == 4) {
        return 11860;
      }
    } else {
      // A type other than 0, 1 or 2 returns 0 at once, without the error log.
      if (cardType != 2) {
        return 0;
      }
      if (cardLevel == 0) {
        return 3700;
      }
      if (cardLevel == 1) {
        return 5625;
      }
      if (cardLevel == 2) {
        return 8440;
      }
      if (cardLevel == 3) {
        return 13300;
      }
      if (cardLevel == 4) {
        return 20800;
      }
    }
    // Reached for a known type at level 5 or above, or below 0. The error is logged and 0 is
    // returned, which adds nothing to skillCost's totals.
    c.a.a.i.a.h("ERROR", "unknown cardLevel: " + cardLevel + "!");
    return 0;
  }

  // Average upgrade price of the upgradable cards, weighted by the chance of drawing each rarity
  public int skillCost(boolean premium) {
    // Sums the upgrade prices of eligible cards by rarity, then mixes the tier averages with the
    // draw chances from the buy handlers. Common uses 0.89, 0.1 and 0.01; premium uses 0.75 and
    // 0.25.
    double commonTotal = 0.0;
    double rareTotal = 0.0;
    double legendaryTotal = 0.0;
    int commonCount = 0;
    int rareCount = 0;
    int legendaryCount = 0;
    // Uses the same 0 to 86 range and the same eligibility test as the buy handlers, so the price
    // reflects exactly the cards a purchase could draw.
    for (int cardId = 0; cardId < 87; cardId++) {
      LevelFactory.Level card = cardDeck.create(cardId, 1);
      if (game.getCardLevel(cardId) < progression.createPhysio(game.getPhysioLevel()).recovery
          && card.shots <= game.getLevel()) {
        int type = card.difficulty;
        // For premium, common cards match no branch and are skipped. For common, any type other
        // than 0 or 1 goes to the legendary total.
        if (type == 0 && !premium) {
          commonTotal += cardPrice(game.getCardLevel(cardId), card.difficulty);
          commonCount++;
        } else if (type == 1) {
          rareTotal += cardPrice(game.getCardLevel(cardId), card.difficulty);
          rareCount++;
        } else if (!premium || type == 2) {
          legendaryTotal += cardPrice(game.getCardLevel(cardId), card.difficulty);
          legendaryCount++;
        }
      }
    }
    c.a.a.i.a.e("DEBUG", "total price: " + commonTotal + "; total cards Common: " + commonCount);
    c.a.a.i.a.e("DEBUG", "total price: " + rareTotal + "; total cards Rare: " + rareCount);
    c.a.a.i.a.e("DEBUG", "total price: " + legendaryTotal + "; total cards Legend: " + legendaryCount);
    int averagePrice;
    if (premium && rareCount > 0) {
      // A zero count is swapped for a divisor of 1. The tier's total is then 0, so it adds 0
      // instead of dividing by zero.
      int legendaryDivisor = legendaryCount == 0 ? 1 : legendaryCount;
      averagePrice = (int) (rareTotal * 0.75 / rareCount + legendaryTotal * 0.25 / legendaryDivisor);
    } else if (premium) {
      // With no rare card eligible, the premium price is the plain legendary average, since only
      // legendary cards can be drawn.
      averagePrice = (int) (legendaryTotal / legendaryCount);
    } else {
      // The common path rounds to multiples of 50 BM and returns here, skipping the premium
      // rounding at the end.
      int rareDivisor = rareCount == 0 ? 1 : rareCount;
      int legendaryDivisor = legendaryCount == 0 ? 1 : legendaryCount;
      // The sum is cut to an int before rounding. For example, three level-0 commons (total 1050),
      // two level-0 rares (4280) and one level-0 legendary (3700) give 311.5 + 214 + 37 = 562.5,
      // which is cut to 562.
      double expectedPrice = (int) (commonTotal * 0.89 / commonCount + rareTotal * 0.1 / rareDivisor
          + legendaryTotal * 0.01 / legendaryDivisor);
      // Continuing the example, 562 / 50 = 11.24 rounds to 11, giving a price of 550 BM.
      int roundedPrice = (int) Math.round(expectedPrice / 50.0) * 50;
      // When no common card is eligible, 0 is returned whatever the other tiers hold, and the
      // common button then shows "max".
      return commonCount == 0 ? 0 : roundedPrice;
    }
    // Divides by 500, rounds and multiplies by 5, so the Fame price is the average divided by 100,
    // rounded to a multiple of 5.
    return (int) Math.round(averagePrice / 500.0) * 5;
  }

  /**
   * Connects purchaseManager to this screen. It fills in store prices, logs errors and
   * cancellations, and sends each finished purchase to onPurchased.
   */
  private class ShopPurchaseObserver implements l {
    private void showError(String message) {
      c.a.a.i.a.h("ERROR", "Purchase error, message: " + message);
    }

    /**
     * Sets each price button's text from the product info returned by purchaseManager.c. Null
     * info, or info equal to c.a.a.y.d.a, is logged and leaves the "buy" text in place.
     */
    @Override
    public void a() {
      c.a.a.i.a.e("DEBUG", "purchaseManager installed");
      c.a.a.y.d fame85Info = purchaseManager.c("fame85");
      // The Fame pack buttons always exist, so their labels are set without a level check.
      if (fame85Info != null && !fame85Info.equals(c.a.a.y.d.a)) {
        c.a.a.i.a.e("DEBUG", "price: " + fame85Info.a());
        c.a.a.i.a.e("DEBUG", "currency code: " + fame85Info.b());
        fame85Button.N0(fame85Info.a());
      } else {
        c.a.a.i.a.h("ERROR", "Cannot retrieve skuInfo for fame85");
      }
      c.a.a.y.d fame275Info = purchaseManager.c("fame275");
      if (fame275Info != null && !fame275Info.equals(c.a.a.y.d.a)) {
        c.a.a.i.a.e("DEBUG", "price: " + fame275Info.a());
        c.a.a.i.a.e("DEBUG", "currency code: " + fame275Info.b());
        fame275Button.N0(fame275Info.a());
      } else {
        c.a.a.i.a.h("ERROR", "Cannot retrieve skuInfo for fame275");
      }
      c.a.a.y.d fame850Info = purchaseManager.c("fame850");
      if (fame850Info != null && !fame850Info.equals(c.a.a.y.d.a)) {
        c.a.a.i.a.e("DEBUG", "price: " + fame850Info.a());
        c.a.a.i.a.e("DEBUG", "currency code: " + fame850Info.b());
        fame850Button.N0(fame850Info.a());
      } else {
        c.a.a.i.a.h("ERROR", "Cannot retrieve skuInfo for fame850");
      }
      c.a.a.y.d fame2300Info = purchaseManager.c("fame2300");
      if (fame2300Info != null && !fame2300Info.equals(c.a.a.y.d.a)) {
        c.a.a.i.a.e("DEBUG", "price: " + fame2300Info.a());
        c.a.a.i.a.e("DEBUG", "currency code: " + fame2300Info.b());
        fame2300Button.N0(fame2300Info.a());
      } else {
        c.a.a.i.a.h("ERROR", "Cannot retrieve skuInfo for fame2300");
      }
      // Repeats the constructor's level and bought checks, so it touches only pack buttons the
      // constructor created.
      if (game.getLevel() >= 1 && !game.isPremiumPack1Bought()) {
        c.a.a.y.d packInfo = purchaseManager.c("premium_pack1");
        if (packInfo != null && !packInfo.equals(c.a.a.y.d.a)) {
          c.a.a.i.a.e("DEBUG", "price: " + packInfo.a());
          c.a.a.i.a.e("DEBUG", "currency code: " + packInfo.b());
          premiumPack1Button.N0(packInfo.a());
        } else {
          c.a.a.i.a.h("ERROR", "Cannot retrieve skuInfo for premium_pack1");
        }
      }
      if (game.getLevel() >= 6 && !game.isPremiumPack2Bought()) {
        c.a.a.y.d packInfo = purchaseManager.c("premium_pack2");
        if (packInfo != null && !packInfo.equals(c.a.a.y.d.a)) {
          c.a.a.i.a.e("DEBUG", "price: " + packInfo.a());
          c.a.a.i.a.e("DEBUG", "currency code: " + packInfo.b());
          premiumPack2Button.N0(packInfo.a());
        } else {
          c.a.a.i.a.h("ERROR", "Cannot retrieve skuInfo for premium_pack2");
        }
      }
      if (game.getLevel() >= 11 && !game.isPremiumPack3Bought()) {
        c.a.a.y.d packInfo = purchaseManager.c("premium_pack3");
        if (packInfo != null && !packInfo.equals(c.a.a.y.d.a)) {
          c.a.a.i.a.e("DEBUG", "price: " + packInfo.a());
          c.a.a.i.a.e("DEBUG", "currency code: " + packInfo.b());
          premiumPack3Button.N0(packInfo.a());
        } else {
          c.a.a.i.a.h("ERROR", "Cannot retrieve skuInfo for premium_pack3");
        }
      }
    }

    /**
     * Errors are only logged; no dialog is shown and no balance changes.
     */
    @Override
    public void b(Throwable error) {
      showError("Error on buying:\n" + error.getMessage());
    }

    /**
     * The transaction array passed here is ignored, so no rewards are granted from it.
     */
    @Override
    public void c(c.a.a.y.m[] transactions) {
    }

    /**
     * A cancelled purchase is only logged; nothing is granted.
     */
    @Override
    public void d() {
      c.a.a.i.a.h("ERROR", "Purchase was canceled");
    }

    /**
     * Every transaction delivered here goes through handlePurchase, which decides whether rewards
     * are given.
     */
    @Override
    public void e(c.a.a.y.m transaction) {
      handlePurchase(transaction, false);
      c.a.a.i.a.e("DEBUG", "handlePurchase " + transaction);
    }

    /**
     * Failure here means no prices are set, and the buttons keep their "buy" text.
     */
    @Override
    public void f(Throwable error) {
      c.a.a.i.a.i("ERROR", "Error when trying to install PurchaseManager", error);
    }

    /**
     * Passes a Runnable to c.a.a.i.a.k instead of calling onPurchased directly, and the reward is
     * given inside that Runnable.
     */
    protected void handlePurchase(final c.a.a.y.m transaction, boolean restored) {
      c.a.a.i.a.k(new Runnable() {
        @Override
        public void run() {
          // Rewards are given only when transaction.b() is true; transaction.a() supplies the
          // product id that onPurchased switches on.
          if (transaction.b()) {
            c.a.a.i.a.e("DEBUG", "We bought " + transaction.a());
            onPurchased(transaction.a());
          }
        }
      });
    }
  }
}
