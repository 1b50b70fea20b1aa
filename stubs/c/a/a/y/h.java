// Stand-in for com.badlogic.gdx.pay.Offer (gdx-pay), only the members the game calls.
package c.a.a.y;

public class h {

    private String identifier;

    /** setType(OfferType) */
    public h e(i type) {
        // The type is dropped; gdx-pay's Offer keeps it for getType().
        return this;
    }

    /** setIdentifier(String) */
    public h d(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public String getIdentifier() {
        return identifier;
    }
}
