/*
 * Inflates the dialog_subscription_options layout and binds its LinearLayout root, the nested
 * LinearLayouts layout_monthly and layout_yearly, and the TextView tv_close. Both inflate
 * overloads route through bind, which calls the private constructor only once all three ids are
 * found.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;

public final class DialogSubscriptionOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container rather than a text view; like layoutYearly it is found by id beneath the root and
   * cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMonthly;

  @NonNull
  public final LinearLayout layoutYearly;

  @NonNull
  public final TextView tvClose;

  private DialogSubscriptionOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMonthly, @NonNull LinearLayout layoutYearly,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.layoutMonthly = layoutMonthly;
    this.layoutYearly = layoutYearly;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent, so the returned root is unattached.
   */
  @NonNull
  public static DialogSubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.dialog_subscription_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionOptionsBinding bind(@NonNull View rootView) {
    // Break out with the id of the first required view that is missing.
    int id;
    // Order is layout_monthly, layout_yearly, tv_close; if both layouts exist but tv_close does
    // not, id is R.id.tv_close when the break happens.
    missingId: {
      id = R.id.layout_monthly;
      LinearLayout layoutMonthly = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthly == null) {
        break missingId;
      }

      id = R.id.layout_yearly;
      LinearLayout layoutYearly = ViewBindings.findChildViewById(rootView, id);
      if (layoutYearly == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root is cast here and the two containers in their lookups, so any of them being
      // another view type throws ClassCastException.
      return new DialogSubscriptionOptionsBinding((LinearLayout) rootView, layoutMonthly,
          layoutYearly, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
