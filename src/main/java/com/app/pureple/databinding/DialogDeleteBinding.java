/*
 * Inflates or wraps the R.layout.dialog_delete view tree and holds typed references to its
 * LinearLayout root and its two text views. Callers get an instance only through inflate or bind.
 * Both inflate overloads end in bind, which looks up every child view once, so later access
 * through the public fields needs no more lookups.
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
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoMedium tvClose;

  @NonNull
  public final TextViewRobotoRegular tvDelete;

  /**
   * Private so that bind is the only path that builds an instance, which keeps every field
   * non-null.
   */
  private DialogDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoMedium tvClose, @NonNull TextViewRobotoRegular tvDelete) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; here the parent only supplies layout
    // parameters, and the addView below does the attaching, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextViewRobotoMedium tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextViewRobotoRegular tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new DialogDeleteBinding((LinearLayout) rootView, tvClose, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
