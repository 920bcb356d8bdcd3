package com.app.pureple.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

/**
 * The subscription through Play Billing. The stored flag (SharedPreferenceHelper) is refreshed from
 * the store's purchases before every successful callback; a failed connection or query answers
 * with the stored flag as it is. Callbacks come on the main thread.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    public static final String MONTHLY = "monthly_subs";
    public static final String YEARLY = "yearly_subs";

    public interface SubscriptionCallback {
        void onResult(boolean success, boolean hasSubscription);
    }

    private final Context context;
    private final BillingClient billingClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SubscriptionCallback purchaseCallback;

    public BillingHelper(Context context) {
        this.context = context;
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    private void connect(Runnable onReady, SubscriptionCallback callback) {
        if (billingClient.isReady()) {
            onReady.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) onReady.run();
                else deliver(callback, false, SharedPreferenceHelper.getInstance().hasSubscription());
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * The store may answer on another thread; the screens hear back on the main thread.
     */
    private void deliver(SubscriptionCallback callback, boolean success, boolean hasSubscription) {
        mainHandler.post(() -> callback.onResult(success, hasSubscription));
    }

    /**
     * Asks the store for the purchased subscriptions and stores whether one is active.
     */
    public void retrieveSubscriptions(SubscriptionCallback callback) {
        connect(() -> billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (billingResult, purchases) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                deliver(callback, false, SharedPreferenceHelper.getInstance().hasSubscription());
                return;
            }
            boolean active = false;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) active = true;
            }
            SharedPreferenceHelper.getInstance().saveSubscription(active);
            deliver(callback, true, active);
        }), callback);
    }

    /**
     * Starts the store's purchase of a subscription (MONTHLY or YEARLY). When the flow ends the
     * callback gets the subscription state as retrieveSubscriptions stored it.
     */
    public void purchase(Activity activity, String productId, SubscriptionCallback callback) {
        purchaseCallback = callback;
        connect(() -> billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductId(productId).build()), callback);
    }

    /**
     * However the flow ended, the store's purchases decide (an owned subscription counts too).
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        SubscriptionCallback callback = purchaseCallback;
        purchaseCallback = null;
        if (callback != null) retrieveSubscriptions(callback);
    }

    /**
     * Opens the store's page where the user manages the subscription.
     */
    public void openSubscriptionPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
