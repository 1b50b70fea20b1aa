// Stand-in for com.badlogic.gdx.pay.Offer (gdx-pay), only the members the game calls.
package c.a.a.y;

public class h {

    private i type;
    private String identifier;

    /** setType(OfferType) */
    public h e(i type) {
        this.type = type;
        return this;
    }

    /** setIdentifier(String) */
    public h d(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public i getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }
}
