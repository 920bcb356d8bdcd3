package com.app.pureple.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.app.pureple.databinding.DialogAddBinding;
import com.app.pureple.utils.App;
import com.app.pureple.utils.Utils;
import com.app.pureple.utils.helper.BillingHelper;
import com.app.pureple.utils.helper.SharedPreferenceHelper;


/**
 * The subscription offer (dialog_add). showWithoutAd hides the watch-ad section and shows nothing
 * to a subscriber.
 */
public class AdDialog {

    public void showWithoutAd(Activity activity) {
        if (SharedPreferenceHelper.getInstance().hasSubscription()) return;
        DialogAddBinding binding = DialogAddBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = Utils.showDialog(activity, binding.getRoot(), 0.9);

        binding.adSection.setVisibility(View.GONE);
        binding.ivClose.setOnClickListener(view -> dialog.dismiss());
        binding.monthlySubs.setOnClickListener(view -> purchase(activity, dialog, BillingHelper.MONTHLY));
        binding.yearlySubs.setOnClickListener(view -> purchase(activity, dialog, BillingHelper.YEARLY));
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
