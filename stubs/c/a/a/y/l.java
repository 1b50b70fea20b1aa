// Stand-in for com.badlogic.gdx.pay.PurchaseObserver (gdx-pay), only the members the game implements.
package c.a.a.y;

public interface l {

    /** handleInstall() */
    void a();

    /** handlePurchaseError(Throwable) */
    void b(Throwable error);

    /** handleRestore(Transaction[]) */
    void c(m[] transactions);

    /** handlePurchaseCanceled() */
    void d();

    /** handlePurchase(Transaction) */
    void e(m transaction);

    /** handleInstallError(Throwable) */
    void f(Throwable error);
}
