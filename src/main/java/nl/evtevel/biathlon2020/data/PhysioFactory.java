/*
 * Builds one of five fixed physio offers by level, each with an asset looked up by key, a required
 * level, a recovery value and a price; any other level logs an error and yields null.
 */
package nl.evtevel.biathlon2020.data;

import com.badlogic.gdx.utils.m;

public class PhysioFactory {

    public static class Physio {
        public final String assetName;
        public final int price;
        public final int recovery;
        public final int requiredLevel;

        /**
         * Arguments come as requiredLevel, recovery, price, unlike the field order; all are int, so a
         * swap would still compile.
         */
        public Physio(String assetName, int requiredLevel, int recovery, int price) {
            this.assetName = assetName;
            this.requiredLevel = requiredLevel;
            this.price = price;
            this.recovery = recovery;
        }
    }

    public PhysioFactory(m assets) {
        this.assets = assets;
    }

    private final m assets;

    public Physio createPhysio(int level) {
        // Stays null for levels outside 0..4, so callers must check the result.
        Physio physio = null;
        switch (level) {
            //             name, requiredLevel,  recovery, price
            case 0: physio = new Physio(assets.f("hire10"),           99,           2,  0); break;
            case 1: physio = new Physio(assets.f("hire8"),         1,  3,          1000); break;
            case 2: physio = new Physio(assets.f("hire9"),         5,  4,          5000); break;
            // Levels 3 and 4 share the hire10 asset and the price 12000 but differ in required
            // level and recovery; level 0 also uses hire10.
            case 3: physio = new Physio(assets.f("hire10"),       10,  5,         12000); break;
            case 4: physio = new Physio(assets.f("hire10"),       99,  6,         12000); break;
            default: c.a.a.i.a.h("ERROR", "physio not found!");
        }
        return physio;
    }
}
