// Stand-in for com.badlogic.gdx.pay.OfferType (gdx-pay).
package c.a.a.y;

public enum i {
    CONSUMABLE,
    ENTITLEMENT
}
