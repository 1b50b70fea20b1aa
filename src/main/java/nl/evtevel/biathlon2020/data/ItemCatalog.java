/*
 * Builds a fixed catalog of 132 items. Each item has a category, an index within that category, a
 * pair of map coordinates, a b_2 value taken from a ShootingTables field, and a kind. Item's
 * constructor is private, so only code inside ItemCatalog can create items, and every item is
 * created in the ItemCatalog constructor and appended to the public items list in the order
 * written. Item stores both enums as their name() strings, so code outside this package reads
 * plain strings rather than the package-private enum types.
 */
package nl.evtevel.biathlon2020.data;

import static nl.evtevel.biathlon2020.data.ItemCatalog.ItemCategory.*;

import c.a.a.v.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each new ItemCatalog builds its own full list. Nothing here is static or shared between
 * instances.
 */
public class ItemCatalog {

    /**
     * Holds the items in insertion order: positions 0 to 59 are SEASON, 60 to 88 TOURNAMENT, 89 to
     * 91 the three championships, 92 to 94 the reward entries, 95 to 111 the coaches, physio and
     * equipment, and 112 to 131 HAPPINESS. Any lookup by list position depends on this order, so
     * inserting a line shifts every later entry.
     */
    public final List<Item> items = new ArrayList<>();

    /**
     * An item is identified by category plus index together, because the same index repeats across
     * categories. Index 1 appears in SKIING_COACH, SHOOTING_COACH, PHYSIO, SKIING_EQUIP,
     * SHOOTING_EQUIP and HAPPINESS. The mapX/mapY pairs also repeat between items, so they cannot
     * serve as a lookup key.
     */
    public ItemCatalog() {
        // SEASON entries use indices 0 to 59, are all of kind CUP and all take
        // ShootingTables.keyA. A season item is found by matching the category string "SEASON"
        // together with its index.
        items.add(new Item(SEASON,0,3085f, 380f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,1,2946f, 354f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,2,3215f, 525f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,3,375f, 786f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,4,369f, 400f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,5,186f, 739f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,6,1453f, 532f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,7,3233f, 500f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,8,3102f, 344f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,9,3073f, 390f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,10,3215f, 525f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,11,3327f, 444f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,12,4965f, 205f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,13,4397f, 881f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,14,5339f, 170f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,15,5858f, 235f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,16,4397f, 781f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,17,3031f, 381f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,18,3386f, 224f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,19,2849f, 344f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,20,3040f, 410f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,21,3418f, 450f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,22,3639f, 648f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,23,3076f, 905f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,24,3598f, 940f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,25,3299f, 1053f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,26,3184f, 1031f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,27,3155f, 933f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,28,3771f, 1027f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,29,3049f, 527f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,30,3014f, 375f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,31,2896f, 344f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,32,369f, 400f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,33,2965f, 379f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,34,3958f, 256f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,35,5339f, 170f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,36,3143f, 868f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,37,375f, 786f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,38,4397f, 881f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,39,3095f, 469f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,40,4321f, 704f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,41,2842f, 341f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,42,3087f, 375f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,43,1453f, 532f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,44,3168f, 956f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,45,3014f, 375f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,46,3095f, 469f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,47,2965f, 379f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,48,3327f, 444f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,49,5858f, 235f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,50,2946f, 354f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,51,3299f, 1053f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,52,3073f, 390f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,53,2842f, 341f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,54,3049f, 527f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,55,3040f, 410f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,56,3031f, 381f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,57,4965f, 205f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,58,3233f, 500f, ShootingTables.keyA, ItemKind.CUP));
        items.add(new Item(SEASON,59,3143f, 868f, ShootingTables.keyA, ItemKind.CUP));
        // TOURNAMENT indices run from 100 to 128, so they never overlap SEASON's 0 to 59. Every
        // tournament entry is a MEDAL and takes keyB.
        items.add(new Item(TOURNAMENT,100,3386f, 224f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,101,2856f, 344f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,102,3958f, 256f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,103,176f, 739f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,104,3598f, 940f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,105,3087f, 375f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,106,1053f, 532f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,107,3184f, 1031f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,108,469f, 400f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,109,2849f, 344f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,110,3085f, 380f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,111,3418f, 410f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,112,3639f, 648f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,113,3076f, 905f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,114,4301f, 704f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,115,3771f, 1027f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,116,3215f, 525f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,117,1453f, 532f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,118,4965f, 205f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,119,3639f, 648f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,120,3639f, 648f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,121,3299f, 1053f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,122,4397f, 781f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,123,3386f, 224f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,124,375f, 786f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,125,4301f, 704f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,126,186f, 739f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,127,5339f, 170f, ShootingTables.keyB, ItemKind.MEDAL));
        items.add(new Item(TOURNAMENT,128,5818f, 235f, ShootingTables.keyB, ItemKind.MEDAL));
        // Each championship category holds exactly one item, indexed 170, 171 and 172. Each has
        // its own kind, and all three take keyE.
        items.add(new Item(CHAMPIONSHIP_EUROPE,170,3215f, 525f,ShootingTables.keyE, ItemKind.EUROPE));
        items.add(new Item(CHAMPIONSHIP_WORLD,171,3102f, 344f,ShootingTables.keyE, ItemKind.GLOBE));
        items.add(new Item(CHAMPIONSHIP_WINTER,172,4965f, 205f,ShootingTables.keyE, ItemKind.FLAKE));
        // The three reward categories use indices 150, 160 and 155, written here out of numeric
        // order. Each has a single entry with its own kind, and all take keyC.
        items.add(new Item(ONE_DAY_REWARD,150,2576f, 412f,ShootingTables.keyC, ItemKind.BMBIG));
        items.add(new Item(VIDEO_AD_REWARD,160,2609f, 733f,ShootingTables.keyC, ItemKind.VIDEO));
        items.add(new Item(DAILY_QUEST,155,2816f, 901f,ShootingTables.keyC, ItemKind.DAILY));
        // Coach, physio and equipment categories restart their indices at 1 and all take keyD. The
        // kind follows the category, for example SKIING_EQUIP items are SKIS and SHOOTING_EQUIP
        // items are GUN.
        items.add(new Item(SKIING_COACH,1,2725f, 645f, ShootingTables.keyD,ItemKind.COACH));
        items.add(new Item(SKIING_COACH,2,3638f, 820f, ShootingTables.keyD,ItemKind.COACH));
        items.add(new Item(SKIING_COACH,3,3103f, 715f, ShootingTables.keyD,ItemKind.COACH));
        items.add(new Item(SKIING_COACH,4,778f, 927f, ShootingTables.keyD,ItemKind.COACH));
        items.add(new Item(SHOOTING_COACH,1,3344f, 283f, ShootingTables.keyD,ItemKind.COACH));
        items.add(new Item(SHOOTING_COACH,2,751f, 247f, ShootingTables.keyD,ItemKind.COACH));
        items.add(new Item(SHOOTING_COACH,3,4996f, 821f, ShootingTables.keyD,ItemKind.COACH));
        items.add(new Item(SHOOTING_COACH,4,2945f, 579f, ShootingTables.keyD,ItemKind.COACH));
        items.add(new Item(PHYSIO,1,2410f, 241f, ShootingTables.keyD,ItemKind.PHYSIO));
        items.add(new Item(PHYSIO,2,5162f, 616f, ShootingTables.keyD,ItemKind.PHYSIO));
        items.add(new Item(PHYSIO,3,5990f, 510f, ShootingTables.keyD,ItemKind.PHYSIO));
        items.add(new Item(SKIING_EQUIP,1,3424f, 544f, ShootingTables.keyD,ItemKind.SKIS));
        items.add(new Item(SKIING_EQUIP,2,3748f, 872f, ShootingTables.keyD,ItemKind.SKIS));
        items.add(new Item(SKIING_EQUIP,3,650f, 645f, ShootingTables.keyD,ItemKind.SKIS));
        items.add(new Item(SHOOTING_EQUIP,1,2666f, 313f, ShootingTables.keyD,ItemKind.GUN));
        items.add(new Item(SHOOTING_EQUIP,2,1039f, 610f, ShootingTables.keyD,ItemKind.GUN));
        items.add(new Item(SHOOTING_EQUIP,3,2473f, 610f, ShootingTables.keyD,ItemKind.GUN));
        // HAPPINESS runs from index 1 to 20 and takes keyB, like TOURNAMENT. Most entries have a
        // distinct kind, but index 18 shares BOAT with index 15, so kind alone does not identify a
        // happiness item.
        items.add(new Item(HAPPINESS,1,4598f, 385f, ShootingTables.keyB,ItemKind.PHONE));
        items.add(new Item(HAPPINESS,2,5447f, 475f, ShootingTables.keyB,ItemKind.LAPTOP));
        items.add(new Item(HAPPINESS,3,3106f, 183f, ShootingTables.keyB,ItemKind.SCOOTER));
        items.add(new Item(HAPPINESS,4,2318f, 185f, ShootingTables.keyB,ItemKind.POOL));
        items.add(new Item(HAPPINESS,5,149f, 376f, ShootingTables.keyB,ItemKind.HOMECINEMA));
        items.add(new Item(HAPPINESS,6,3324f, 644f, ShootingTables.keyB,ItemKind.PINBALL));
        items.add(new Item(HAPPINESS,7,2551f, 190f, ShootingTables.keyB,ItemKind.APARTMENT));
        items.add(new Item(HAPPINESS,8,2736f, 423f, ShootingTables.keyB,ItemKind.SMALLCAR));
        items.add(new Item(HAPPINESS,9,1129f, 225f, ShootingTables.keyB,ItemKind.WATCH));
        items.add(new Item(HAPPINESS,10,561f, 197f, ShootingTables.keyB,ItemKind.MOTOR));
        items.add(new Item(HAPPINESS,11,1376f, 665f, ShootingTables.keyB,ItemKind.CREDITCARD));
        items.add(new Item(HAPPINESS,12,2851f, 181f, ShootingTables.keyB,ItemKind.HOUSE));
        items.add(new Item(HAPPINESS,13,3674f, 935f, ShootingTables.keyB,ItemKind.SAUNA));
        items.add(new Item(HAPPINESS,14,1621f, 609f, ShootingTables.keyB,ItemKind.COTTAGE));
        items.add(new Item(HAPPINESS,15,4095f, 358f, ShootingTables.keyB,ItemKind.BOAT));
        items.add(new Item(HAPPINESS,16,4031f, 1071f, ShootingTables.keyB,ItemKind.SHALET));
        items.add(new Item(HAPPINESS,17,909f, 304f, ShootingTables.keyB,ItemKind.SPORTCAR));
        items.add(new Item(HAPPINESS,18,2318f, 185f, ShootingTables.keyB,ItemKind.BOAT));
        items.add(new Item(HAPPINESS,19,3238f, 182f, ShootingTables.keyB,ItemKind.VILLA));
        items.add(new Item(HAPPINESS,20,127f, 269f, ShootingTables.keyB,ItemKind.PLANE));
    }


    /**
     * Only the constant names reach Item, so reordering constants leaves stored data unchanged.
     * Renaming a constant, however, changes Item.kind for every entry that uses it. The enum is
     * package-private, so callers outside this package see only the kind string.
     */
    enum ItemKind {
        BOAT,
        COACH,
        CUP,
        GUN,
        MEDAL,
        PHONE,
        PHYSIO,
        PLANE,
        SKIS,
        VIDEO,
        BMBIG,
        GLOBE,
        EUROPE,
        FLAKE,
        DAILY,
        LAPTOP,
        SCOOTER,
        POOL,
        HOMECINEMA,
        PINBALL,
        APARTMENT,
        WATCH,
        MOTOR,
        CREDITCARD,
        HOUSE,
        SMALLCAR,
        SHALET,
        SPORTCAR,
        VILLA,
        SAUNA,
        COTTAGE
    }

    /**
     * Together with the index, the category forms an item's lookup key. Like ItemKind, it is
     * package-private and reaches Item only as name(); for example, SKIING_COACH becomes the
     * string "SKIING_COACH".
     */
    enum ItemCategory {
        SEASON,
        TOURNAMENT,
        SHOOTING_COACH,
        SKIING_COACH,
        PHYSIO,
        ONE_DAY_REWARD,
        DAILY_QUEST,
        SKIING_EQUIP,
        SHOOTING_EQUIP,
        VIDEO_AD_REWARD,
        HAPPINESS,
        CHAMPIONSHIP_EUROPE,
        CHAMPIONSHIP_WORLD,
        CHAMPIONSHIP_WINTER
    }

    /**
     * One catalog entry. All fields are final and assigned once in the constructor, and the class
     * is static, so an Item holds no reference to the catalog that built it.
     */
    public static class Item {
        /**
         * Holds ItemCategory.name(), for example "TOURNAMENT", so compare it against that string
         * rather than the enum constant.
         */
        public final String category;
        /**
         * Unique only within one category. SKIING_COACH and SHOOTING_COACH, for example, both use
         * 1 to 4.
         */
        public final int index;
        /**
         * A boxed Float filled from float literals by autoboxing, so every catalog entry has a
         * non-null value. Comparing two of these with == compares references, so use equals or
         * unbox first.
         */
        public final Float mapX;
        public final Float mapY;
        /**
         * Holds whichever ShootingTables field the catalog passed for this item's group.
         */
        public final b_2 color;
        /**
         * Holds ItemKind.name(); for example, every SEASON item has "CUP".
         */
        public final String kind;

        /**
         * Taking enums instead of strings means the catalog cannot pass an unknown category or
         * kind. A null category or kind would throw NullPointerException at the name() call.
         */
        private Item(ItemCategory category, int index, Float mapX, Float mapY, b_2 color, ItemKind kind) {
            // Converting to strings here keeps the public fields usable outside the package while
            // the enum types stay package-private.
            this.category = category.name();
            this.index = index;
            this.mapX = mapX;
            this.mapY = mapY;
            this.color = color;
            this.kind = kind.name();
        }
    }

}
