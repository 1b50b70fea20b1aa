// Stand-in for com.badlogic.gdx.pay.PurchaseManager (gdx-pay), only the members the game calls.
package c.a.a.y;

public interface j {

    /** install(observer, config, autoFetchInformation) */
    void e(l observer, k config, boolean autoFetchInformation);

    /** getInformation(identifier) */
    d c(String identifier);

    /** purchase(identifier) */
    void d(String identifier);
}
