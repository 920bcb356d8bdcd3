/*
 * Binds the activity_tinder_effect layout: a ScrollView root holding a CardStackView, two
 * ImageViews and a text view, each exposed as a final field. Control runs from inflate to bind to
 * the private constructor, and bind can also be called directly on a tree that was inflated
 * elsewhere. Once built, a binding only holds these references and does no further inflation or
 * lookup.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoRegular;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class ActivityTinderEffectBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose covariant return type gives callers the ScrollView
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextViewRobotoRegular tvSave;

  private ActivityTinderEffectBinding(@NonNull ScrollView rootView,
      @NonNull CardStackView cardStackView, @NonNull ImageView ivInfo, @NonNull ImageView ivLeft,
      @NonNull TextViewRobotoRegular tvSave) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.ivInfo = ivInfo;
    this.ivLeft = ivLeft;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTinderEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTinderEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build LayoutParams for the parent's
    // type while still returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_tinder_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTinderEffectBinding bind(@NonNull View rootView) {
    // Views are looked up in order; on the first missing one, id names it in the exception below.
    int id;
    missingId: {
      id = R.id.card_stack_view;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextViewRobotoRegular tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // If the layout's root element is changed from a ScrollView, this cast fails at runtime with
      // ClassCastException.
      return new ActivityTinderEffectBinding((ScrollView) rootView, cardStackView, ivInfo, ivLeft,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
