package com.app.pureple.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.app.pureple.R;
import com.app.pureple.databinding.DialogAddBinding;
import com.app.pureple.utils.App;
import com.app.pureple.utils.helper.BillingHelper;
import com.app.pureple.utils.helper.SharedPreferenceHelper;

import java.util.Objects;

/**
 * The subscription offer (dialog_add). showWithoutAd hides the watch-ad section and shows nothing
 * to a subscriber.
 */
public class AdDialog {

    public void showWithoutAd(Activity activity) {
        if (SharedPreferenceHelper.getInstance().hasSubscription()) return;
        Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        DialogAddBinding binding = DialogAddBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.90);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.adSection.setVisibility(View.GONE);
        binding.ivClose.setOnClickListener(view -> dialog.dismiss());
        binding.monthlySubs.setOnClickListener(view -> purchase(activity, dialog, BillingHelper.MONTHLY));
        binding.yearlySubs.setOnClickListener(view -> purchase(activity, dialog, BillingHelper.YEARLY));
        dialog.show();
    }

    /**
     * The offer closes once the subscription is active; otherwise it stays open.
     */
    private void purchase(Activity activity, Dialog dialog, String productId) {
        App.getInstance().getBillingHelper().purchase(activity, productId, (success, hasSubscription) -> {
            if (hasSubscription) dialog.dismiss();
        });
    }
}
