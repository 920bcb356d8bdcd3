// Stand-in for Play Billing's Purchase (not the real library). Only test code creates one, through
// the package-private constructor, and puts it in BillingClient.purchases.
package com.android.billingclient.api;

public class Purchase {

    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    private final int purchaseState;

    Purchase(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
