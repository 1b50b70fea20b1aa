/*
 * Assembles a pointer from three images taken from the mainGui regions: an inner one tinted with
 * the given colour, an outer one, and an icon chosen by name. The icon region is looked up by the
 * lowercase form of icon, while the switch matches the name as given, so only the listed
 * upper-case names get per-icon u0, i0, v0 and w0 values. Any other name keeps the image's own
 * values. The Indicator and icon name are stored for callers to read back.
 */
package nl.evtevel.biathlon2020.hud;

import nl.evtevel.biathlon2020.assets.GameAssets;

public class IconPointer extends c.a.a.z.a.e {
    /**
     * Kept only for getIndicator; the constructor neither adds it with B0 nor reads it.
     */
    private final Indicator indicator;
    /**
     * Holds icon exactly as passed, not the lowercase form used for the region lookup.
     */
    private final String iconName;

    public IconPointer(GameAssets assets, c.a.a.v.b_2 color, String icon, Indicator indicator) {
        this.indicator = indicator;
        this.iconName = icon;

        c.a.a.z.a.b_2 pointerInside = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "pointerInner"));
        pointerInside.g0(color);
        // The 2 and 8 offset applies to the inner image only.
        pointerInside.l0(2f, 8f);
        B0(pointerInside);
        c.a.a.z.a.b_2 pointerOutside = new c.a.a.z.a.k.e(assets.getRegion("mainGui", "pointerOuter"));
        B0(pointerOutside);
        // e0 gets 0, 0 and the outer image's J() and z(), so these values come from the outer
        // image alone and not from the offset inner one.
        e0(0f, 0f, pointerOutside.J(), pointerOutside.z());
        // Logs the lowercase region name under the DEBUG tag before the lookup.
        c.a.a.i.a.e("DEBUG", "Load icon: " + icon.toLowerCase());
        c.a.a.z.a.b_2 iconPicture = new c.a.a.z.a.k.e(assets.getRegion("mainGui", icon.toLowerCase()));
        // Each case passes four numbers to u0, i0, v0 and w0, for LAPTOP 43, 40, 17 and 46. A name
        // outside the list, such as "laptop", still gets a region above but none of these calls.
        switch (icon) {
            case "LAPTOP":
                iconPicture.u0(43);
                iconPicture.i0(40);
                iconPicture.v0(17);
                iconPicture.w0(46);
                break;
            case "PHYSIO":
                iconPicture.u0(34);
                iconPicture.i0(38);
                iconPicture.v0(20);
                iconPicture.w0(46);
                break;
            case "SHALET":
                iconPicture.u0(38);
                iconPicture.i0(37);
                iconPicture.v0(18);
                iconPicture.w0(52);
                break;
            case "SCOOTER":
                iconPicture.u0(32);
                iconPicture.i0(42);
                iconPicture.v0(20);
                iconPicture.w0(42);
                break;
            case "SPORTCAR":
                iconPicture.u0(47);
                iconPicture.i0(13);
                iconPicture.v0(12);
                iconPicture.w0(58);
                break;
            case "CREDITCARD":
                iconPicture.u0(41);
                iconPicture.i0(29);
                iconPicture.v0(16);
                iconPicture.w0(52);
                break;
            case "CUP":
                iconPicture.u0(31);
                iconPicture.i0(37);
                iconPicture.v0(21);
                iconPicture.w0(44);
                break;
            case "GUN":
                iconPicture.u0(47);
                iconPicture.i0(32);
                iconPicture.v0(14);
                iconPicture.w0(46);
                break;
            case "BOAT":
                iconPicture.u0(37);
                iconPicture.i0(39);
                iconPicture.v0(20);
                iconPicture.w0(50);
                break;
            case "POOL":
                iconPicture.u0(50);
                iconPicture.i0(33);
                iconPicture.v0(10);
                iconPicture.w0(48);
                break;
            case "SKIS":
                iconPicture.u0(43);
                iconPicture.i0(39);
                iconPicture.v0(14);
                iconPicture.w0(44);
                break;
            case "BMBIG":
                iconPicture.u0(43);
                iconPicture.i0(43);
                iconPicture.v0(15);
                iconPicture.w0(45);
                break;
            case "COACH":
                iconPicture.u0(35);
                iconPicture.i0(38);
                iconPicture.v0(20);
                iconPicture.w0(44);
                break;
            case "DAILY":
                iconPicture.u0(37);
                iconPicture.i0(42);
                iconPicture.v0(17);
                iconPicture.w0(43);
                break;
            case "FLAKE":
                iconPicture.u0(44);
                iconPicture.i0(49);
                iconPicture.v0(15);
                iconPicture.w0(41);
                break;
            case "GLOBE":
                iconPicture.u0(44);
                iconPicture.i0(44);
                iconPicture.v0(14);
                iconPicture.w0(45);
                break;
            case "HOUSE":
                iconPicture.u0(40);
                iconPicture.i0(36);
                iconPicture.v0(16);
                iconPicture.w0(48);
                break;
            case "MEDAL":
                iconPicture.u0(34);
                iconPicture.i0(47);
                iconPicture.v0(20);
                iconPicture.w0(40);
                break;
            case "MOTOR":
                iconPicture.u0(48);
                iconPicture.i0(24);
                iconPicture.v0(12);
                iconPicture.w0(54);
                break;
            case "PHONE":
                iconPicture.u0(27);
                iconPicture.i0(40);
                iconPicture.v0(22);
                iconPicture.w0(44);
                break;
            case "PLANE":
                iconPicture.u0(30);
                iconPicture.i0(35);
                iconPicture.v0(20);
                iconPicture.w0(48);
                break;
            case "SAUNA":
                iconPicture.u0(41);
                iconPicture.i0(42);
                iconPicture.v0(18);
                iconPicture.w0(46);
                break;
            case "VIDEO":
                iconPicture.u0(41);
                iconPicture.i0(32);
                iconPicture.v0(16);
                iconPicture.w0(50);
                break;
            case "VILLA":
                iconPicture.u0(42);
                iconPicture.i0(38);
                iconPicture.v0(16);
                iconPicture.w0(50);
                break;
            case "WATCH":
                iconPicture.u0(32);
                iconPicture.i0(43);
                iconPicture.v0(21);
                iconPicture.w0(42);
                break;
            case "PINBALL":
                iconPicture.u0(31);
                iconPicture.i0(41);
                iconPicture.v0(20);
                iconPicture.w0(46);
                break;
            case "SMALLCAR":
                iconPicture.u0(47);
                iconPicture.i0(30);
                iconPicture.v0(12);
                iconPicture.w0(50);
                break;
            case "APARTMENT":
                iconPicture.u0(33);
                iconPicture.i0(38);
                iconPicture.v0(20);
                iconPicture.w0(46);
                break;
            case "COTTAGE":
                iconPicture.u0(43);
                iconPicture.i0(39);
                iconPicture.v0(15);
                iconPicture.w0(49);
                break;
            case "HOMECINEMA":
                iconPicture.u0(48);
                iconPicture.i0(36);
                iconPicture.v0(12);
                iconPicture.w0(48);
                break;
            case "EUROPE":
                iconPicture.u0(46);
                iconPicture.i0(46);
                iconPicture.v0(13);
                iconPicture.w0(43);
                break;
        }
        // The icon is added last, after the inner and outer images.
        B0(iconPicture);
    }

    /**
     * Returns the name as given, in its original case.
     */
    public String getIconName() {
        return iconName;
    }

    public Indicator getIndicator() {
        return indicator;
    }
}
