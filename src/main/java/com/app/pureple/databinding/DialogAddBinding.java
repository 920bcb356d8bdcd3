/*
 * Binds the dialog_add layout: a RelativeLayout root with sixteen children, namely two
 * LinearLayouts, five ImageViews, four plain TextViews, one TextViewRobotoBold and four
 * TextViewRobotoLight views. Every child is required. bind checks all sixteen IDs in field order
 * and throws on the first one that is absent, so a layout variant that drops any of them cannot be
 * bound. Because the constructor is private, inflate and bind are the only ways to get an
 * instance.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoBold;
import com.app.pureple.utils.view.TextViewRobotoLight;

public final class DialogAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is one of two LinearLayout fields. Any of its children that has no field here can only be
   * reached through this view, for example with findViewById.
   */
  @NonNull
  public final LinearLayout adSection;

  /**
   * Bound from R.id.imageView. The four ImageView fields named imageView* keep the numbers of
   * their IDs, and no imageView3 or imageView4 is bound.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout inAppPurchaseItems;

  @NonNull
  public final TextViewRobotoLight information;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextViewRobotoLight monthlySubs;

  /**
   * textView2, textView3 and textView4 share one type, so swapping them in the constructor call
   * would still compile.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * The lookup in bind assigns through a generic call, so a view of another class under R.id.title
   * would throw ClassCastException there.
   */
  @NonNull
  public final TextViewRobotoBold title;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextViewRobotoLight tvWatchAd;

  @NonNull
  public final TextViewRobotoLight yearlySubs;

  /**
   * Its seventeen parameters follow the field order; the root comes first and is the only one not
   * found by ID.
   */
  private DialogAddBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adSection,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull LinearLayout inAppPurchaseItems,
      @NonNull TextViewRobotoLight information, @NonNull ImageView ivClose,
      @NonNull TextViewRobotoLight monthlySubs, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextViewRobotoBold title,
      @NonNull TextView tvFreeTrial, @NonNull TextViewRobotoLight tvWatchAd,
      @NonNull TextViewRobotoLight yearlySubs) {
    this.rootView = rootView;
    this.adSection = adSection;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.inAppPurchaseItems = inAppPurchaseItems;
    this.information = information;
    this.ivClose = ivClose;
    this.monthlySubs = monthlySubs;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.title = title;
    this.tvFreeTrial = tvFreeTrial;
    this.tvWatchAd = tvWatchAd;
    this.yearlySubs = yearlySubs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller passed, so the returned view is the layout's
    // own root.
    View root = inflater.inflate(R.layout.dialog_add, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBinding bind(@NonNull View rootView) {
    // Views are looked up in order; on the first missing one, id names it in the exception below.
    int id;
    missingId: {
      // Lookups follow field order, so if both ad_section and yearly_subs are missing, the message
      // names ad_section.
      id = R.id.ad_section;
      LinearLayout adSection = ViewBindings.findChildViewById(rootView, id);
      if (adSection == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.in_app_purchase_items;
      LinearLayout inAppPurchaseItems = ViewBindings.findChildViewById(rootView, id);
      if (inAppPurchaseItems == null) {
        break missingId;
      }

      id = R.id.information;
      TextViewRobotoLight information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.monthly_subs;
      TextViewRobotoLight monthlySubs = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubs == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewRobotoBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tv_free_trial is fetched as a plain TextView, unlike tv_watch_ad and the subscription
      // texts, which use TextViewRobotoLight.
      id = R.id.tv_free_trial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      TextViewRobotoLight tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.yearly_subs;
      TextViewRobotoLight yearlySubs = ViewBindings.findChildViewById(rootView, id);
      if (yearlySubs == null) {
        break missingId;
      }

      // This runs only after all sixteen lookups passed. The cast of rootView is the one check
      // left, and it fails if the root is not a RelativeLayout.
      return new DialogAddBinding((RelativeLayout) rootView, adSection, imageView, imageView2,
          imageView5, imageView6, inAppPurchaseItems, information, ivClose, monthlySubs, textView2,
          textView3, textView4, title, tvFreeTrial, tvWatchAd, yearlySubs);
    }
    // getResourceName resolves id against rootView's resources and returns a name of the form
    // package:type/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
