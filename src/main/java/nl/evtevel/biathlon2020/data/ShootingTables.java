/*
 * Holds static lookup data for races. It has five constants built from int arguments, a 41-entry
 * points table read through rankPoints, three int arrays and a list made of four repeats of the
 * same eight numbers. Only rankPoints has logic; everything else is public and read directly.
 */
package nl.evtevel.biathlon2020.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShootingTables {
    public static final c.a.a.v.b_2 keyA = new c.a.a.v.b_2(-935905281);
    public static final c.a.a.v.b_2 keyB = new c.a.a.v.b_2(-727056129);

    public static final c.a.a.v.b_2 keyC = new c.a.a.v.b_2(-394394369);
    public static final c.a.a.v.b_2 keyD = new c.a.a.v.b_2(748706559);

    /**
     * Indexed by place, so index 0 is 0 and places 1 to 40 score 60 down to 1.
     */
    private static final int[] rankTable = new int[] { 0, 60, 54, 48, 43, 40, 38, 36, 34, 32, 31, 30, 29, 28, 27, 26, 25, 24, 23, 22, 21, 20, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 };

    public static int rankPoints(int place) {
        // Places above 40 score 0; a negative place is not checked and throws
        // ArrayIndexOutOfBoundsException.
        if (place > 40)
            return 0;

        return rankTable[place];
    }

    public static final c.a.a.v.b_2 keyE = new c.a.a.v.b_2(748349951);

    /**
     * Each array is in descending order; A has 30 entries, B and C 28 each.
     */
    public static final int[] trackLengthsA = new int[] {744, 480, 453, 450, 444, 408, 390, 348, 342, 336, 330, 294, 282,
            264, 259, 258, 228, 225, 224, 222, 210, 198, 167, 153, 129, 124, 103, 98, 87, 68};
    public static final int[] trackLengthsB = new int[] {2484, 1560, 1188, 1128, 1122, 1098, 1092, 1056, 990, 984, 978,
            972, 900, 822, 804, 744, 738, 702, 684, 630, 622, 565, 512, 465, 433, 400, 378, 350};
    public static final int[] trackLengthsC = new int[] {764, 721, 652, 630, 589, 564, 511, 489, 432, 420, 402, 387,
            357, 343, 310, 292, 277, 264, 222, 208, 200, 189, 180, 174, 163, 152, 150, 130};

    /**
     * Four copies of the same eight values, 32 in all.
     */
    public static final List<Integer> sequenceValues = new ArrayList<>(Arrays.asList(10, 13, 17, 6, 1, 3, 5, 14,
        10, 13, 17, 6, 1, 3, 5, 14,
        10, 13, 17, 6, 1, 3, 5, 14,
        10, 13, 17, 6, 1, 3, 5, 14
    ));
}
