/*
 * Builds a level card of fixed 400 by 600 size and fills it from a LevelFactory.Level. The
 * constructor lays out a skiing text area, a middle group with the number, energy and level
 * labels, and a shooting text area, wraps them in scrollPane, then calls fillCard. fillCard can be
 * called again with another level or boxType. Each call rebuilds the background from
 * level.difficulty, applies the boxType colours, builds both texts as colour-markup strings from
 * the language bundle, and replaces the energy and star icons. boxType 1 gives the upper (skiing)
 * area the difficulty colour, 0 gives it to the lower (shooting) area, and 2 gives it to neither
 * but turns on the coloured markup on both sides.
 */
package nl.evtevel.biathlon2020.hud;

import c.a.a.z.a.k.q;
import c.a.a.z.a.l.l;

import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.data.LevelFactory;

public class CardTable extends c.a.a.z.a.k.q {
    private final GameAssets assets;
    private final I18NBundle bundle;
    private final c.a.a.z.a.l.i upperArea;
    private final c.a.a.z.a.l.i lowerArea;
    private final c.a.a.z.a.k.a_2.b_2 background;
    private final c.a.a.z.a.k.h.a_2 skiingStyle;
    private final c.a.a.z.a.k.h skiingLabel;
    private final c.a.a.z.a.k.h.a_2 shootingStyle;
    private final c.a.a.z.a.k.h shootingLabel;
    private final c.a.a.z.a.k.h numberLabel;
    private final c.a.a.z.a.e contentGroup;
    private final c.a.a.z.a.k.c_2<c.a.a.z.a.k.a_2> scrollPane;

    /**
     * Holds the icons added by the last fillCard, so the next call can pass each one to
     * contentGroup.O0 before adding its replacement; before the first call every slot is null.
     */
    private final c.a.a.z.a.k.e[] energyIcons = new c.a.a.z.a.k.e[4];
    /**
     * All five slots are refilled on each fillCard call, with level.stageCount deciding how many
     * use star region 1.
     */
    private final c.a.a.z.a.k.e[] starIcons = new c.a.a.z.a.k.e[5];

    /**
     * Any difficulty other than 1 or 2, negative values included, gets the third colour. A new
     * instance is returned on every call.
     */
    private c.a.a.v.b_2 pickColor(int difficulty) {
        switch (difficulty) {
            case 1:
                return new c.a.a.v.b_2(0x338000FF);
            case 2:
                return new c.a.a.v.b_2(0x806600FF);
            case 0:
            default:
                return new c.a.a.v.b_2(0x2C5AA0FF);
        }
    }

    /**
     * Reads scrollPane.m() directly; setScrollY writes through scrollPane.w, so a value read here
     * can be handed back there after the card is refilled.
     */
    public float getScrollY() {
        return scrollPane.m();
    }

    public void setScrollY(float scrollY) {
        scrollPane.w(scrollY);
    }

    /**
     * level.difficulty is used as an index into the card regions and as the pickColor key, so it
     * must be a valid index into that list.
     */
    public void fillCard(LevelFactory.Level level, int boxType) {
        // Background.
        background.a = background.b = new l(assets.getRegions("card", "card").get(level.difficulty));
        background.a.e(0);
        background.a.j(0);
        background.a.l(0);
        background.a.f(0);

        // Top and bottom.
        upperArea.q().r(boxType != 1 ? c.a.a.v.b_2.a : pickColor(level.difficulty));
        lowerArea.q().r(boxType != 0 ? c.a.a.v.b_2.a : pickColor(level.difficulty));

        // Card name: the level number.
        j0(Integer.toString(level.number));

        // Level number, counted from 1.
        numberLabel.N0(String.format(Locale.US, "%02d", level.number + 1));

        // Skiing card information.
        String skiingCard = "[#000000]    " + bundle.get("skiingCard");
        // With boxType 1 both variables fall back to [#000000], so the skiing text gets no colour.
        String positiveHeartRate = boxType == 0 || boxType == 2 ? "[#2ca05a]" : "[#000000]";
        String negativeHeartRate = boxType == 0 || boxType == 2 ? "[#db2035]" : "[#000000]";
        // Negative heart-rate changes use the positive colour and carry their own minus sign. Zero
        // and up get a "+", so 0 shows as "+0" and 3 as "+3".
        skiingCard += level.skiingEffect.heartRateChange < 0 ? positiveHeartRate : negativeHeartRate;
        String sign = level.skiingEffect.heartRateChange < 0 ? "" : "+";
        skiingCard += bundle.format("skiingHeartRate", sign + level.skiingEffect.heartRateChange) + "[#000000]";
        // The skiingType0 key is used here for the speedBonus line, which is why kind 0 adds nothing
        // below.
        if (level.skiingEffect.speedBonus > 0) {
            skiingCard += positiveHeartRate + bundle.format("skiingType0", level.skiingEffect.speedBonus) + "[#000000]";
        }
        switch (level.skiingEffect.kind) {
            case 1:
            case 11:
            case 18:
            case 19:
            case 21:
            case 22:
                skiingCard += bundle.format("skiingType" + level.skiingEffect.kind, level.skiingEffect.speedBonus);
                break;
            // Kinds 25 and 26 scale speedBonus before formatting: with speedBonus 3, kind 25 shows 6 and
            // kind 26 shows 12.
            case 25:
                skiingCard += bundle.format("skiingType" + level.skiingEffect.kind, level.skiingEffect.speedBonus * 2);
                break;
            case 26:
                skiingCard += bundle.format("skiingType" + level.skiingEffect.kind, level.skiingEffect.speedBonus * 4);
                break;
            case 6:
                // Kind 6 passes heartRateChange without the + added above, so 3 formats as 3 and
                // -2 as -2.
                skiingCard += bundle.format("skiingType" + level.skiingEffect.kind, level.skiingEffect.heartRateChange);
                break;
            case 7:
                skiingCard += bundle.format("skiingType" + level.skiingEffect.kind, level.skiingEffect.raceSpeedBonus);
                break;
            case 8:
                skiingCard += bundle.format("skiingType" + level.skiingEffect.kind, level.skiingEffect.energy);
                break;
            case 9:
                skiingCard += bundle.format("skiingType" + level.skiingEffect.kind, level.skiingEffect.speedBonus);
                break;
            // The sign of nextRoundEnergyCost picks the key. Positive uses skiingType14 with it, negative
            // uses skiingType14_1 with its magnitude (-2 shows 2), and zero uses the plain
            // text with no arguments.
            case 14:
                if (level.skiingEffect.nextRoundEnergyCost > 0) {
                    skiingCard += bundle.format("skiingType" + level.skiingEffect.kind, level.skiingEffect.energy, level.skiingEffect.nextRoundEnergyCost);
                } else if (level.skiingEffect.nextRoundEnergyCost < 0) {
                    skiingCard += bundle.format("skiingType14_1", level.skiingEffect.energy, -level.skiingEffect.nextRoundEnergyCost);
                } else {
                    skiingCard += bundle.get("skiingType" + level.skiingEffect.kind);
                }
                break;
            case 0:
                // Do nothing.
                break;
            // Every other nonzero kind appends the plain text of the key skiingType plus the kind
            // number, so each such kind needs that key in the bundle.
            default:
                skiingCard += bundle.get("skiingType" + level.skiingEffect.kind);
                break;
        }

        // Shooting card information.
        positiveHeartRate = boxType == 1 || boxType == 2 ? "[#2ca05a]" : "[#000000]";
        negativeHeartRate = boxType == 1 || boxType == 2 ? "[#db2035]" : "[#000000]";
        String shootingCard = "[#000000]   " + bundle.get("shootingCard");
        // As on the skiing side, negative changes take positiveHeartRate, and 0 and up get a +
        // prefix.
        shootingCard += level.shootingEffect.heartRateChange < 0 ? positiveHeartRate : negativeHeartRate;
        sign = level.shootingEffect.heartRateChange < 0 ? "" : "+";
        shootingCard += bundle.format("shootingHeartRate", sign + level.shootingEffect.heartRateChange) + "[#000000]";
        // guaranteedHits selects the guaranteed-hit text: 1 uses the singular text, above 1 the plural with
        // the number, and 0 or less adds nothing.
        if (level.shootingEffect.guaranteedHits == 1) {
            shootingCard += positiveHeartRate + bundle.get("shootingGuaranteedHit") + "[#000000]";
        } else if (level.shootingEffect.guaranteedHits > 1) {
            shootingCard += positiveHeartRate + bundle.format("shootingGuaranteedHits", level.shootingEffect.guaranteedHits) + "[#000000]";
        }
        // accuracyBonus is shown here and again by kinds below that format it, so both lines can
        // appear for one card.
        if (level.shootingEffect.accuracyBonus > 0) {
            shootingCard += positiveHeartRate + bundle.format("shootingType0", level.shootingEffect.accuracyBonus) + "[#000000]";
        }
        switch (level.shootingEffect.kind) {
            case 1:
            case 11:
            case 18:
            case 19:
            case 21:
            case 22:
            // Unlike the skiing card, kinds 15 and 16 also show accuracyBonus unscaled.
            case 15:
            case 16:
                shootingCard += bundle.format("shootingType" + level.shootingEffect.kind, level.shootingEffect.accuracyBonus);
                break;
            // The multipliers differ from the skiing card: 23 to 25 double accuracyBonus, and
            // 26 multiplies it by five, so accuracyBonus 3 shows 15.
            case 23:
            case 24:
            case 25:
                shootingCard += bundle.format("shootingType" + level.shootingEffect.kind, level.shootingEffect.accuracyBonus * 2);
                break;
            case 26:
                shootingCard += bundle.format("shootingType" + level.shootingEffect.kind, level.shootingEffect.accuracyBonus * 5);
                break;
            case 6:
            // Kinds 6 and 20 pass heartRateChange without the added sign.
            case 20:
                shootingCard += bundle.format("shootingType" + level.shootingEffect.kind, level.shootingEffect.heartRateChange);
                break;
            case 7:
                shootingCard += bundle.format("shootingType" + level.shootingEffect.kind, level.shootingEffect.raceAccuracyBonus);
                break;
            case 8:
                shootingCard += bundle.format("shootingType" + level.shootingEffect.kind, level.shootingEffect.energy);
                break;
            case 9:
                shootingCard += bundle.format("shootingType" + level.shootingEffect.kind, level.shootingEffect.accuracyBonus);
                break;
            // Same sign rule as skiing kind 14, applied to nextRoundEnergyCost, with energy as the
            // first value.
            case 14:
                if (level.shootingEffect.nextRoundEnergyCost > 0) {
                    shootingCard += bundle.format("shootingType" + level.shootingEffect.kind, level.shootingEffect.energy, level.shootingEffect.nextRoundEnergyCost);
                } else if (level.shootingEffect.nextRoundEnergyCost < 0) {
                    shootingCard += bundle.format("shootingType14_1", level.shootingEffect.energy, -level.shootingEffect.nextRoundEnergyCost);
                } else {
                    shootingCard += bundle.get("shootingType" + level.shootingEffect.kind);
                }
                break;
            case 0:
                // Do nothing.
                break;
            default:
                shootingCard += bundle.get("shootingType" + level.shootingEffect.kind);
                break;
        }

        // Take care of row colours.
        skiingStyle.b = boxType == 1 ? c.a.a.v.b_2.a : null;
        shootingStyle.b = boxType == 0 ? c.a.a.v.b_2.a : null;

        // Write contents to labels.
        skiingLabel.N0("    " + skiingCard);
        shootingLabel.N0(shootingCard);

        // Replace energy bars.
        for (int i = 0; i < 3; ++i) {
            c.a.a.z.a.k.e image;
            // energyCost icons are lit, capped at three. With energyCost 2, slots 0 and 1 are lit;
            // with 0 or less, none are.
            if ((level.energyCost - 1) < i) {
                image = new c.a.a.z.a.k.e(assets.getRegion("card", "energy1Off"));
            } else {
                image = new c.a.a.z.a.k.e(assets.getRegion("card", "energy1On"));
            }
            image.l0(125f + i * 35f, 75f);
            // The icon from the previous call goes to contentGroup.O0 before the slot is
            // overwritten and the new one goes to B0; overwriting first would lose the old
            // reference.
            contentGroup.O0(energyIcons[i]);
            energyIcons[i] = image;
            contentGroup.B0(image);
        }

        // Replace stars (success).
        for (int i = 0; i < starIcons.length; ++i) {
            c.a.a.z.a.k.e image;
            // The first stageCount slots use star region 1 and the rest region 0: stageCount 3
            // gives 1, 1, 1, 0, 0, and 6 or more gives region 1 in all five.
            if ((level.stageCount - 1) < i) {
                image = new c.a.a.z.a.k.e(assets.getRegions("card", "star").get(0));
            } else {
                image = new c.a.a.z.a.k.e(assets.getRegions("card", "star").get(1));
            }
            image.l0(125f + i * 35f, 40f);
            contentGroup.O0(starIcons[i]);
            starIcons[i] = image;
            contentGroup.B0(image);
        }
    }

    /**
     * level and boxType are used only by the final fillCard call, which needs every field below
     * assigned first.
     */
    public CardTable(GameAssets assets, nl.evtevel.biathlon2020.data.LevelFactory.Level level, int boxType) {
        this.assets = assets;
        c.a.a.z.a.k.a_2 innerTable;

        b_2 fontMedium16 = assets.getFont("font-medium-16");
        // The [#rrggbb] tags built in fillCard are read only with markupEnabled on; it is set on
        // the font object returned by assets.
        fontMedium16.getData().markupEnabled = true;

        b_2 fontBlack15 = assets.getFont("font-black-15");
        b_2 fontSemibold29 = assets.getFont("font-semibold-29");

        bundle = assets.getBundle("language");
        U0(true);
        // The same 400 and 600 are later passed to scrollPane.D.
        u0(400f);
        i0(600f);

        upperArea = new c.a.a.z.a.l.i(assets.getNinePatch("card", "textarea_up"));
        lowerArea = new c.a.a.z.a.l.i(assets.getNinePatch("card", "textarea_down"));

        background = new c.a.a.z.a.k.a_2.b_2();
        innerTable = new c.a.a.z.a.k.a_2(background);

        // Both styles start with a null colour; fillCard sets it from boxType.
        skiingStyle = new c.a.a.z.a.k.h.a_2(fontMedium16, null);
        skiingLabel = new c.a.a.z.a.k.h("", skiingStyle);
        skiingLabel.P0(true);

        shootingStyle = new c.a.a.z.a.k.h.a_2(fontMedium16, null);
        shootingLabel = new c.a.a.z.a.k.h("", shootingStyle);
        shootingLabel.P0(true);

        q innerInnerTable = new q();
        // The upper and lower sub-tables are built the same way: the label with 10 on each side,
        // then the area given to B1 and all four o1() values set to 0.
        innerInnerTable.a1(skiingLabel).t(10, 10, 10, 10).q().H().g();
        innerInnerTable.B1(upperArea);
        innerInnerTable.o1().f(0);
        innerInnerTable.o1().l(0);
        innerInnerTable.o1().j(0);
        innerInnerTable.o1().e(0);
        // The three rows are 320 wide and 160, 120 and 160 high, 440 in all; only the first gets
        // z(58) and only the last w(58).
        innerTable.a1(innerInnerTable).I(320).o(160).H().z(58f);
        innerTable.A1();

        // Shows "00" until fillCard sets the real number.
        numberLabel = new c.a.a.z.a.k.h("00", new c.a.a.z.a.k.h.a_2(fontSemibold29, c.a.a.v.b_2.a));
        numberLabel.u0(38f);
        numberLabel.I0(1);
        numberLabel.l0(283f, 90f);
        c.a.a.z.a.k.h energyLabel = new c.a.a.z.a.k.h(bundle.get("energy"), new c.a.a.z.a.k.h.a_2(fontBlack15, c.a.a.v.b_2.a));
        energyLabel.u0(70f);
        energyLabel.I0(1);
        energyLabel.l0(39f, 78f);
        c.a.a.z.a.k.h successLabel = new c.a.a.z.a.k.h(bundle.get("level"), new c.a.a.z.a.k.h.a_2(fontBlack15, c.a.a.v.b_2.a));
        successLabel.u0(70f);
        successLabel.I0(1);
        successLabel.l0(39f, 42f);

        contentGroup = new c.a.a.z.a.e();
        contentGroup.B0(numberLabel);
        contentGroup.B0(energyLabel);
        contentGroup.B0(successLabel);
        innerTable.a1(contentGroup).I(320).o(120).i();
        innerTable.A1();
        q bottomInnerTable = new q();
        bottomInnerTable.a1(shootingLabel).t(10, 10, 10, 10).q().H().g();
        bottomInnerTable.B1(lowerArea);
        bottomInnerTable.o1().f(0);
        bottomInnerTable.o1().l(0);
        bottomInnerTable.o1().j(0);
        bottomInnerTable.o1().e(0);
        innerTable.a1(bottomInnerTable).I(320).o(160).H().w(58f);
        innerTable.A1();

        // this table should fit inside of box.
        this.scrollPane = a1(innerTable);
        scrollPane.D(400f, 600f);

        // Finally, show contents of the level.
        fillCard(level, boxType);
    }
}
