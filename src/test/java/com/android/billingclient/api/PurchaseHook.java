package com.android.billingclient.api;

/**
 * Test code's way into the billing stand-in: puts an active subscription among the store's
 * purchases, and takes it out again (the list outlives a test).
 */
public class PurchaseHook {

    public static void subscribe() {
        BillingClient.purchases.add(new Purchase(Purchase.PurchaseState.PURCHASED));
    }

    public static void clear() {
        BillingClient.purchases.clear();
    }
}
