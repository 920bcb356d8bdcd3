/*
 * Drives a two-step upsell. The upgrade button dismisses this dialog and builds a second, separate
 * Dialog holding the plans. Picking a plan dismisses that one too and hands the product id to the
 * app's billing helper. Both windows go through setLayout, and the constructor's listener is the
 * only way results reach the caller.
 */
package com.app.pureple.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import com.app.pureple.R;
import com.app.pureple.databinding.DialogPremiumUpgradeBinding;
import com.app.pureple.databinding.DialogSubscriptionOptionsBinding;
import com.app.pureple.utils.App;
import com.app.pureple.utils.helper.BillingHelper;

import java.util.Objects;

/**
 * The premium gate: dialog_premium_upgrade, then the plans (dialog_subscription_options), then the
 * store's purchase. onUpgradeSuccess comes only once a subscription is active and stored; cancel,
 * close or a purchase that ends without one gives onUpgradeCancelled.
 */
public class PremiumUpgradeDialog extends Dialog {

    public interface OnUpgradeListener {
        void onUpgradeSuccess();

        void onUpgradeCancelled();
    }

    private final Activity activity;
    private final OnUpgradeListener listener;

    public PremiumUpgradeDialog(Activity activity, OnUpgradeListener listener) {
        super(activity, R.style.Theme_Dialog);
        this.activity = activity;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogPremiumUpgradeBinding binding = DialogPremiumUpgradeBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setLayout(this);
        // Cancel dismisses first and then reports; nothing else runs, so the caller decides what
        // follows.
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
            listener.onUpgradeCancelled();
        });
        // showOptions builds a new Dialog rather than reusing this one, so this window is already
        // closed when the plans appear.
        binding.tvUpgrade.setOnClickListener(view -> {
            dismiss();
            showOptions();
        });
    }

    private void setLayout(Dialog dialog) {
        // requireNonNull throws if there is no window; the second getWindow call below relies on
        // that check.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        // The width is 80% of the screen width in pixels (1080 px gives 864), and the height
        // follows the content.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.80);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showOptions() {
        Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back dismisses the plans without calling the listener; only tvClose reports
        // onUpgradeCancelled.
        dialog.setCancelable(true);
        DialogSubscriptionOptionsBinding binding = DialogSubscriptionOptionsBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setLayout(dialog);
        binding.layoutMonthly.setOnClickListener(view -> purchase(dialog, BillingHelper.MONTHLY));
        binding.layoutYearly.setOnClickListener(view -> purchase(dialog, BillingHelper.YEARLY));
        binding.tvClose.setOnClickListener(view -> {
            dialog.dismiss();
            listener.onUpgradeCancelled();
        });
        dialog.show();
    }

    private void purchase(Dialog dialog, String productId) {
        // The plans close before the store flow starts. The callback then picks the listener
        // method from hasSubscription alone, so success without an active subscription still
        // reports cancelled.
        dialog.dismiss();
        App.getInstance().getBillingHelper().purchase(activity, productId, (success, hasSubscription) -> {
            if (hasSubscription) listener.onUpgradeSuccess();
            else listener.onUpgradeCancelled();
        });
    }
}
