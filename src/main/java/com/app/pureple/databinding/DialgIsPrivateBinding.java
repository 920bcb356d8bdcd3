/*
 * Binds the dialg_is_private layout: a LinearLayout root with an ImageView, a nested LinearLayout
 * and three custom text views. Instances come from inflate or bind. bind checks all five child IDs
 * in field order, and because the constructor is private, each instance holds five non-null views.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoMedium;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class DialgIsPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * This is a container found by ID inside the root, like the leaf views; it is not the root
   * itself, which stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextViewRobotoMedium tvActionHeader;

  /**
   * This uses the same tv_done ID as ActivitySearchImageBinding but a different view class; each
   * binding resolves the ID only among the descendants of its own root.
   */
  @NonNull
  public final TextViewRobotoRegular tvDone;

  @NonNull
  public final TextViewRobotoRegular tvYes;

  private DialgIsPrivateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmoji,
      @NonNull LinearLayout layoutBottom, @NonNull TextViewRobotoMedium tvActionHeader,
      @NonNull TextViewRobotoRegular tvDone, @NonNull TextViewRobotoRegular tvYes) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.layoutBottom = layoutBottom;
    this.tvActionHeader = tvActionHeader;
    this.tvDone = tvDone;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialgIsPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialgIsPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so the value returned is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialg_is_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialgIsPrivateBinding bind(@NonNull View rootView) {
    // Views are looked up in order; on the first missing one, id names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_action_header;
      TextViewRobotoMedium tvActionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvActionHeader == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextViewRobotoRegular tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextViewRobotoRegular tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Two parameters share
      // TextViewRobotoRegular, so swapping tvDone and tvYes would still compile.
      return new DialgIsPrivateBinding((LinearLayout) rootView, ivEmoji, layoutBottom,
          tvActionHeader, tvDone, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
