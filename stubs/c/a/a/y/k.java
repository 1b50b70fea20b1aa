// Stand-in for com.badlogic.gdx.pay.PurchaseManagerConfig (gdx-pay), only the members the game calls.
package c.a.a.y;

import java.util.ArrayList;
import java.util.List;

public class k {

    private final List<h> offers = new ArrayList<>();

    /** addOffer(Offer) */
    public void a(h offer) {
        offers.add(offer);
    }

    /** getOffer(identifier), or null when it was never added. */
    public h getOffer(String identifier) {
        for (h offer : offers) {
            if (identifier.equals(offer.getIdentifier())) {
                return offer;
            }
        }
        return null;
    }
}
