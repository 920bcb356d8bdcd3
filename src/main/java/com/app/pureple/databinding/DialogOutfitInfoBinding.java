/*
 * Gives typed access to the single tvOk view of the dialog_outfit_info layout under a LinearLayout
 * root, created either by inflating that layout or by binding an existing root.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoMedium;

public final class DialogOutfitInfoBinding implements ViewBinding {
  /**
   * The same view that was given to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoMedium tvOk;

  private DialogOutfitInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoMedium tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutfitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and parent must then be
   * non-null.
   */
  @NonNull
  public static DialogOutfitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_outfit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutfitInfoBinding bind(@NonNull View rootView) {
    // With only one required view, no labelled block is needed. A missing tv_ok throws at once
    // with its resource name, and a found one is stored together with the cast root.
    int id = R.id.tv_ok;
    TextViewRobotoMedium tvOk = ViewBindings.findChildViewById(rootView, id);
    if (tvOk == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogOutfitInfoBinding((LinearLayout) rootView, tvOk);
  }
}
