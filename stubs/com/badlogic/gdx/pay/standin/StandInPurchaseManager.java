// Stand-in for a gdx-pay store backend (real: e.g. PurchaseManagerGoogleBilling): a store that sells nothing.
package com.badlogic.gdx.pay.standin;

import c.a.a.y.d;
import c.a.a.y.j;
import c.a.a.y.k;
import c.a.a.y.l;
import c.a.a.y.m;

/**
 * Answers unpaid: it knows no prices and every purchase fails, unless a test has called
 * {@link #succeedNextPurchase()}, which lets the next purchase of a configured offer go through.
 */
public class StandInPurchaseManager implements j {

    private static boolean nextPurchaseSucceeds;

    private l observer;
    private k config;

    /** For tests only: the next purchase of an offer in the installed config succeeds. */
    public static synchronized void succeedNextPurchase() {
        nextPurchaseSucceeds = true;
    }

    private static synchronized boolean takeSuccess() {
        boolean succeeds = nextPurchaseSucceeds;
        nextPurchaseSucceeds = false;
        return succeeds;
    }

    @Override
    public void e(final l observer, k config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        // like a real store, report the finished install later on the render thread
        c.a.a.i.a.k(new Runnable() {
            @Override
            public void run() {
                observer.a();
            }
        });
    }

    @Override
    public d c(String identifier) {
        return d.a;
    }

    @Override
    public void d(String identifier) {
        c.a.a.i.a.e("STORE", "purchase " + identifier);
        if (observer == null) {
            return;
        }
        if (config.getOffer(identifier) != null && takeSuccess()) {
            observer.e(new m(identifier, true));
        } else {
            observer.b(new Exception("The stand-in store sells nothing: " + identifier));
        }
    }
}
