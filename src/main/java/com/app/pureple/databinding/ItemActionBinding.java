/*
 * Inflates or binds the item_action layout and exposes an emoji image, two text views and the
 * outer LinearLayout. bind looks the children up in a fixed order and stops at the first one
 * missing, so a returned binding always has every field set.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * Same object as the root, not a separate child, so changes made through this field or through
   * getRoot affect one view.
   */
  @NonNull
  public final LinearLayout linearOuter;

  @NonNull
  public final TextViewRobotoRegular tvContainer;

  @NonNull
  public final TextView tvEmoji2;

  private ItemActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmoji,
      @NonNull LinearLayout linearOuter, @NonNull TextViewRobotoRegular tvContainer,
      @NonNull TextView tvEmoji2) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.linearOuter = linearOuter;
    this.tvContainer = tvContainer;
    this.tvEmoji2 = tvEmoji2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // Taken from the root itself, so no lookup or null check is needed and id is not updated at
      // this step.
      LinearLayout linearOuter = (LinearLayout) rootView;

      id = R.id.tv_container;
      TextViewRobotoRegular tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tv_emoji2;
      TextView tvEmoji2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji2 == null) {
        break missingId;
      }

      return new ItemActionBinding((LinearLayout) rootView, ivEmoji, linearOuter, tvContainer,
          tvEmoji2);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // iv_emoji is found but tv_container is not, id is R.id.tv_container and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
