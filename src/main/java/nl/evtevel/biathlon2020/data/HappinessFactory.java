/*
 * Turns a happiness level number into a HappinessParams record. The record's key comes from the
 * assets object, and its requiredLevel, energyChance and price are fixed per case. createHappiness
 * holds every value in one switch, and HappinessParams only copies them into final fields, so a
 * record never changes after it is built.
 */
package nl.evtevel.biathlon2020.data;

import com.badlogic.gdx.utils.m;

public class HappinessFactory {
    /**
     * Set once in the constructor; every case of createHappiness asks it for the key string.
     */
    private final m assets;

    public HappinessFactory(m assets) {
        this.assets = assets;
    }

    /**
     * Levels 0-21 map to fixed parameters. Level 21 reuses the happiness20 key, with
     * requiredLevel 99 and energyChance 0. Any other level returns null, so callers must check for
     * it.
     */
    public HappinessParams createHappiness(int level) {
        // Prices do not rise with the level: level 3 costs 900 while level 4 costs 600, and level
        // 7 costs 3100 while level 9 costs 1350, so price order is not level order.
        switch(level) {
            case 0:
                // Arguments are key, requiredLevel, energyChance, price: level 0 has requiredLevel
                // 10 with energyChance and price 0.
                return new HappinessParams(assets.f("happiness1"), 10, 0, 0);
            // From level 1 to 20, energyChance rises at every step, from 1 to 50, and
            // requiredLevel never falls, going from 1 to 13.
            case 1:
                return new HappinessParams(assets.f("happiness1"), 1, 1, 100);
            case 2:
                return new HappinessParams(assets.f("happiness2"), 1, 2, 300);
            case 3:
                return new HappinessParams(assets.f("happiness3"), 2, 4, 900);
            case 4:
                return new HappinessParams(assets.f("happiness4"), 2, 5, 600);
            case 5:
                return new HappinessParams(assets.f("happiness5"), 3, 6, 750);
            case 6:
                return new HappinessParams(assets.f("happiness6"), 3, 7, 900);
            case 7:
                return new HappinessParams(assets.f("happiness7"), 4, 10, 3100);
            case 8:
                return new HappinessParams(assets.f("happiness8"), 4, 12, 2400);
            case 9:
                return new HappinessParams(assets.f("happiness9"), 5, 13, 1350);
            case 10:
                return new HappinessParams(assets.f("happiness10"), 5, 15, 3000);
            case 11:
                return new HappinessParams(assets.f("happiness11"), 6, 16, 1650);
            case 12:
                return new HappinessParams(assets.f("happiness12"), 6, 20, 7200);
            case 13:
                return new HappinessParams(assets.f("happiness13"), 7, 21, 1950);
            case 14:
                return new HappinessParams(assets.f("happiness14"), 7, 25, 8400);
            case 15:
                return new HappinessParams(assets.f("happiness15"), 8, 28, 6750);
            case 16:
                return new HappinessParams(assets.f("happiness16"), 9, 32, 9600);
            case 17:
                return new HappinessParams(assets.f("happiness17"), 10, 36, 10200);
            case 18:
                return new HappinessParams(assets.f("happiness18"), 11, 40, 11000);
            case 19:
                return new HappinessParams(assets.f("happiness19"), 12, 44, 12000);
            case 20:
                return new HappinessParams(assets.f("happiness20"), 13, 50, 18000);
            case 21:
                return new HappinessParams(assets.f("happiness20"), 99, 0, 7500);
            default:
                // The message is logged, then the break falls through to the null return below.
                c.a.a.i.a.h("ERROR", "happiness not found!");
                break;
        }
        return null;
    }

    /**
     * All four fields are public and final, with no setters, so callers read them directly.
     */
    public static class HappinessParams {
        public final String key;
        public final int requiredLevel;
        public final int price;
        public final int energyChance;

        /**
         * Here energyChance comes before price, unlike the field order. Swapping the last two
         * arguments at a call site still compiles, since both are int.
         */
        public HappinessParams(String key, int requiredLevel, int energyChance, int price) {
            this.key = key;
            this.requiredLevel = requiredLevel;
            this.price = price;
            this.energyChance = energyChance;
        }
    }
}
