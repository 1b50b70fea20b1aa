// Stand-in for com.badlogic.gdx.pay.Transaction (gdx-pay), only the members the game calls.
package c.a.a.y;

public class m {

    private final String identifier;
    private final boolean purchased;

    public m(String identifier, boolean purchased) {
        this.identifier = identifier;
        this.purchased = purchased;
    }

    /** getIdentifier() */
    public String a() {
        return identifier;
    }

    /** isPurchased() */
    public boolean b() {
        return purchased;
    }

    @Override
    public String toString() {
        return "Transaction[" + identifier + (purchased ? ", purchased]" : "]");
    }
}
