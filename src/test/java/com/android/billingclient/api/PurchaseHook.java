package com.android.billingclient.api;

import java.util.Collections;

/**
 * Test code's way into the billing stand-in: puts an active subscription among the store's
 * purchases, and takes it out again (the list outlives a test).
 */
public class PurchaseHook {

    public static void subscribe(String productId) {
        BillingClient.purchases.add(new Purchase(Collections.singletonList(productId), "test-token", Purchase.PurchaseState.PURCHASED, true));
    }

    public static void clear() {
        BillingClient.purchases.clear();
    }
}
