/*
 * Maps a tournament number to a fixed TournamentConfig taken from a hard-coded table in a single
 * switch. Only the numbers 0 to 59, 100 to 128 and 170 to 172 are listed. Each listed number
 * builds a new config whose race name comes from assets.f with a "raceN" key. Any other number
 * goes to the default branch, which passes an error message to c.a.a.i.a.h and returns null. The
 * assets object from the constructor is the only state, and it is read on every listed lookup.
 */
package nl.evtevel.biathlon2020.data;

import com.badlogic.gdx.utils.m;

public class TournamentFactory {
    /**
     * Stored as given and queried once per listed lookup. If it were null, the failure would
     * surface only as a NullPointerException on the first getTournament call that hits a listed
     * number, because the default branch never touches it.
     */
    private final m assets;

    public TournamentFactory(m assets) {
        this.assets = assets;
    }

    /**
     * Holds one row of the table. All four fields are final and set only by the constructor, but
     * the elements of nextStages can still be changed through the array reference.
     */
    public static class TournamentConfig {
        /**
         * Values in the table are 0 for numbers 0 to 59, 1 or 2 for numbers 100 to 128, and 1, 2
         * and 3 for numbers 170, 171 and 172.
         */
        public final int kind;
        public final String raceName;
        /**
         * Ranges from 1 to 4 in the table. Every entry from 100 to 128 uses 1, and 170 to 172 use
         * 4.
         */
        public final int stageCount;
        /**
         * Every array in the table has exactly six slots. The non-negative values come first and
         * -1 fills every slot after them, so no -1 ever appears before a non-negative value. Among
         * 0 to 59, number 50 is the only row with four values before the padding: {1, 8, 5, 4, -1,
         * -1}.
         */
        public final int[] nextStages;

        public TournamentConfig(int kind, String raceName, int stageCount, int[] nextStages) {
            this.kind = kind;
            this.raceName = raceName;
            this.stageCount = stageCount;
            this.nextStages = nextStages;
        }
    }

    /**
     * Each call allocates a new config and a new array, so a caller may modify the result without
     * affecting later lookups, but it must handle a null return for unlisted numbers. Example:
     * getTournament(29) yields kind 0, the name from assets.f("race24"), stageCount 3 and
     * nextStages {7, 3, -1, -1, -1, -1}.
     */
    public TournamentConfig getTournament(int tournamentNumber) {
        switch (tournamentNumber) {
            // The same race key can appear under several numbers, for example "race17" at 2, 10,
            // 116 and 170, so the race name alone does not identify a tournament number.
            case 0: return new TournamentConfig(0, assets.f("race37"), 2, new int[]{1, 1, -1, -1, -1, -1});
            case 1: return new TournamentConfig(0, assets.f("race38"), 2, new int[]{1, 2, -1, -1, -1, -1});
            case 2: return new TournamentConfig(0, assets.f("race17"), 3, new int[]{1, 2, 1, -1, -1, -1});
            case 3: return new TournamentConfig(0, assets.f("race3"), 3, new int[]{2, 1, -1, -1, -1, -1});
            case 4: return new TournamentConfig(0, assets.f("race26"), 2, new int[]{2, 2, -1, -1, -1, -1});
            case 5: return new TournamentConfig(0, assets.f("race25"), 3, new int[]{2, 1, -1, -1, -1, -1});
            case 6: return new TournamentConfig(0, assets.f("race31"), 3, new int[]{1, 2, 1, -1, -1, -1});
            case 7: return new TournamentConfig(0, assets.f("race23"), 3, new int[]{1, 2, 3, -1, -1, -1});
            case 8: return new TournamentConfig(0, assets.f("race14"), 4, new int[]{1, 3, -1, -1, -1, -1});
            case 9: return new TournamentConfig(0, assets.f("race8"), 3, new int[]{3, 3, -1, -1, -1, -1});
            case 10: return new TournamentConfig(0, assets.f("race17"), 4, new int[]{1, 3, -1, -1, -1, -1});
            case 11: return new TournamentConfig(0, assets.f("race6"), 3, new int[]{1, 3, -1, -1, -1, -1});
            case 12: return new TournamentConfig(0, assets.f("race42"), 3, new int[]{1, 4, -1, -1, -1, -1});
            case 13: return new TournamentConfig(0, assets.f("race11"), 4, new int[]{2, 1, 4, -1, -1, -1});
            case 14: return new TournamentConfig(0, assets.f("race28"), 3, new int[]{1, 3, -1, -1, -1, -1});
            case 15: return new TournamentConfig(0, assets.f("race40"), 3, new int[]{2, 3, 3, -1, -1, -1});
            case 16: return new TournamentConfig(0, assets.f("race39"), 4, new int[]{1, 4, -1, -1, -1, -1});
            case 17: return new TournamentConfig(0, assets.f("race4"), 3, new int[]{1, 4, 3, -1, -1, -1});
            case 18: return new TournamentConfig(0, assets.f("race2"), 3, new int[]{5, 1, 4, -1, -1, -1});
            case 19: return new TournamentConfig(0, assets.f("race33"), 4, new int[]{2, 3, -1, -1, -1, -1});
            case 20: return new TournamentConfig(0, assets.f("race19"), 4, new int[]{3, 5, -1, -1, -1, -1});
            case 21: return new TournamentConfig(0, assets.f("race41"), 3, new int[]{5, 4, 3, -1, -1, -1});
            case 22: return new TournamentConfig(0, assets.f("race5"), 3, new int[]{3, 2, -1, -1, -1, -1});
            case 23: return new TournamentConfig(0, assets.f("race7"), 3, new int[]{1, 4, 6, -1, -1, -1});
            case 24: return new TournamentConfig(0, assets.f("race10"), 4, new int[]{2, 3, -1, -1, -1, -1});
            case 25: return new TournamentConfig(0, assets.f("race15"), 3, new int[]{5, 4, -1, -1, -1, -1});
            case 26: return new TournamentConfig(0, assets.f("race20"), 3, new int[]{1, 3, 6, -1, -1, -1});
            case 27: return new TournamentConfig(0, assets.f("race30"), 4, new int[]{3, 5, -1, -1, -1, -1});
            case 28: return new TournamentConfig(0, assets.f("race16"), 3, new int[]{3, 5, 4, -1, -1, -1});
            case 29: return new TournamentConfig(0, assets.f("race24"), 3, new int[]{7, 3, -1, -1, -1, -1});
            case 30: return new TournamentConfig(0, assets.f("race12"), 3, new int[]{2, 7, -1, -1, -1, -1});
            case 31: return new TournamentConfig(0, assets.f("race18"), 4, new int[]{1, 4, 3, -1, -1, -1});
            case 32: return new TournamentConfig(0, assets.f("race26"), 3, new int[]{5, 2, 7, -1, -1, -1});
            case 33: return new TournamentConfig(0, assets.f("race36"), 4, new int[]{3, 5, -1, -1, -1, -1});
            case 34: return new TournamentConfig(0, assets.f("race27"), 3, new int[]{6, 6, -1, -1, -1, -1});
            case 35: return new TournamentConfig(0, assets.f("race28"), 4, new int[]{7, 2, -1, -1, -1, -1});
            case 36: return new TournamentConfig(0, assets.f("race9"), 4, new int[]{1, 8, -1, -1, -1, -1});
            case 37: return new TournamentConfig(0, assets.f("race3"), 3, new int[]{7, 7, -1, -1, -1, -1});
            case 38: return new TournamentConfig(0, assets.f("race11"), 3, new int[]{2, 3, -1, -1, -1, -1});
            case 39: return new TournamentConfig(0, assets.f("race13"), 3, new int[]{1, 8, -1, -1, -1, -1});
            case 40: return new TournamentConfig(0, assets.f("race21"), 4, new int[]{5, 7, -1, -1, -1, -1});
            case 41: return new TournamentConfig(0, assets.f("race22"), 3, new int[]{5, 8, 7, -1, -1, -1});
            case 42: return new TournamentConfig(0, assets.f("race29"), 4, new int[]{7, 3, -1, -1, -1, -1});
            case 43: return new TournamentConfig(0, assets.f("race31"), 3, new int[]{5, 1, 4, -1, -1, -1});
            case 44: return new TournamentConfig(0, assets.f("race35"), 4, new int[]{1, 8, -1, -1, -1, -1});
            case 45: return new TournamentConfig(0, assets.f("race12"), 3, new int[]{5, 8, -1, -1, -1, -1});
            case 46: return new TournamentConfig(0, assets.f("race13"), 3, new int[]{3, 1, 4, -1, -1, -1});
            case 47: return new TournamentConfig(0, assets.f("race36"), 4, new int[]{7, 3, 1, -1, -1, -1});
            case 48: return new TournamentConfig(0, assets.f("race6"), 3, new int[]{5, 4, -1, -1, -1, -1});
            case 49: return new TournamentConfig(0, assets.f("race40"), 3, new int[]{3, 7, -1, -1, -1, -1});
            case 50: return new TournamentConfig(0, assets.f("race38"), 4, new int[]{1, 8, 5, 4, -1, -1});
            case 51: return new TournamentConfig(0, assets.f("race15"), 3, new int[]{1, 4, 3, -1, -1, -1});
            case 52: return new TournamentConfig(0, assets.f("race8"), 4, new int[]{5, 4, 6, -1, -1, -1});
            case 53: return new TournamentConfig(0, assets.f("race22"), 3, new int[]{7, 3, -1, -1, -1, -1});
            case 54: return new TournamentConfig(0, assets.f("race24"), 3, new int[]{3, 6, -1, -1, -1, -1});
            case 55: return new TournamentConfig(0, assets.f("race19"), 4, new int[]{1, 4, -1, -1, -1, -1});
            case 56: return new TournamentConfig(0, assets.f("race4"), 3, new int[]{1, 2, 6, -1, -1, -1});
            case 57: return new TournamentConfig(0, assets.f("race42"), 3, new int[]{3, 3, -1, -1, -1, -1});
            case 58: return new TournamentConfig(0, assets.f("race23"), 4, new int[]{5, 8, -1, -1, -1, -1});
            case 59: return new TournamentConfig(0, assets.f("race9"), 4, new int[]{7, 5, 8, -1, -1, -1});
            // From 100 to 128, each config has stageCount 1 and exactly one value before the -1
            // padding. That value is between 10 and 14 when kind is 1, and between 20 and 24 when
            // kind is 2. Some numbers, such as 101 and 102, differ only in their race key.
            case 100: return new TournamentConfig(1, assets.f("race2"), 1, new int[]{10, -1, -1, -1, -1, -1});
            case 101: return new TournamentConfig(2, assets.f("race18"), 1, new int[]{20, -1, -1, -1, -1, -1});
            case 102: return new TournamentConfig(2, assets.f("race27"), 1, new int[]{20, -1, -1, -1, -1, -1});
            case 103: return new TournamentConfig(1, assets.f("race25"), 1, new int[]{10, -1, -1, -1, -1, -1});
            case 104: return new TournamentConfig(1, assets.f("race10"), 1, new int[]{11, -1, -1, -1, -1, -1});
            case 105: return new TournamentConfig(2, assets.f("race29"), 1, new int[]{21, -1, -1, -1, -1, -1});
            case 106: return new TournamentConfig(2, assets.f("race15"), 1, new int[]{21, -1, -1, -1, -1, -1});
            case 107: return new TournamentConfig(1, assets.f("race20"), 1, new int[]{12, -1, -1, -1, -1, -1});
            case 108: return new TournamentConfig(2, assets.f("race26"), 1, new int[]{22, -1, -1, -1, -1, -1});
            case 109: return new TournamentConfig(2, assets.f("race33"), 1, new int[]{22, -1, -1, -1, -1, -1});
            case 110: return new TournamentConfig(1, assets.f("race37"), 1, new int[]{11, -1, -1, -1, -1, -1});
            case 111: return new TournamentConfig(2, assets.f("race41"), 1, new int[]{21, -1, -1, -1, -1, -1});
            case 112: return new TournamentConfig(1, assets.f("race5"), 1, new int[]{12, -1, -1, -1, -1, -1});
            case 113: return new TournamentConfig(2, assets.f("race7"), 1, new int[]{23, -1, -1, -1, -1, -1});
            case 114: return new TournamentConfig(1, assets.f("race21"), 1, new int[]{13, -1, -1, -1, -1, -1});
            case 115: return new TournamentConfig(1, assets.f("race16"), 1, new int[]{12, -1, -1, -1, -1, -1});
            case 116: return new TournamentConfig(2, assets.f("race17"), 1, new int[]{22, -1, -1, -1, -1, -1});
            case 117: return new TournamentConfig(2, assets.f("race31"), 1, new int[]{23, -1, -1, -1, -1, -1});
            case 118: return new TournamentConfig(1, assets.f("race42"), 1, new int[]{13, -1, -1, -1, -1, -1});
            case 119: return new TournamentConfig(1, assets.f("race5"), 1, new int[]{12, -1, -1, -1, -1, -1});
            case 120: return new TournamentConfig(1, assets.f("race10"), 1, new int[]{14, -1, -1, -1, -1, -1});
            case 121: return new TournamentConfig(2, assets.f("race15"), 1, new int[]{23, -1, -1, -1, -1, -1});
            case 122: return new TournamentConfig(2, assets.f("race39"), 1, new int[]{24, -1, -1, -1, -1, -1});
            case 123: return new TournamentConfig(1, assets.f("race2"), 1, new int[]{12, -1, -1, -1, -1, -1});
            case 124: return new TournamentConfig(2, assets.f("race3"), 1, new int[]{21, -1, -1, -1, -1, -1});
            case 125: return new TournamentConfig(1, assets.f("race21"), 1, new int[]{13, -1, -1, -1, -1, -1});
            case 126: return new TournamentConfig(2, assets.f("race25"), 1, new int[]{23, -1, -1, -1, -1, -1});
            case 127: return new TournamentConfig(1, assets.f("race28"), 1, new int[]{14, -1, -1, -1, -1, -1});
            case 128: return new TournamentConfig(2, assets.f("race40"), 1, new int[]{24, -1, -1, -1, -1, -1});
            // The three numbers from 170 share stageCount 4 and the nextStages values {1, 4, 2,
            // 3}. They differ only in kind (1, 2 and 3) and in race key.
            case 170: return new TournamentConfig(1, assets.f("race17"), 4, new int[]{1, 4, 2, 3, -1, -1});
            case 171: return new TournamentConfig(2, assets.f("race14"), 4, new int[]{1, 4, 2, 3, -1, -1});
            case 172: return new TournamentConfig(3, assets.f("race42"), 4, new int[]{1, 4, 2, 3, -1, -1});
            // Reached by 60 to 99, by 129 to 169, by negative numbers and by anything above 172.
            // Nothing is thrown here, so the null travels to the caller and fails only where it is
            // dereferenced.
            default:
                c.a.a.i.a.h("ERROR", "tournament number " + tournamentNumber + " not found!");
                return null;
        }
    }
}
