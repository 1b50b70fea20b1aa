// Stand-in for com.badlogic.gdx.pay.Information (gdx-pay), only the members the game calls.
package c.a.a.y;

public class d {

    /** Information.UNAVAILABLE */
    public static final d a = new d(null, null);

    private final String localPricing;
    private final String currencyCode;

    public d(String localPricing, String currencyCode) {
        this.localPricing = localPricing;
        this.currencyCode = currencyCode;
    }

    /** getLocalPricing() */
    public String a() {
        return localPricing;
    }

    /** getPriceCurrencyCode() */
    public String b() {
        return currencyCode;
    }
}
