/*
 * Binds the custom_dialog_progress layout, a RelativeLayout root with an AnimatedLoadingIndicator
 * and a TextView, and exposes both children as final fields. inflate creates the tree and hands it
 * to bind, which finds both children and only then calls the private constructor, so every field
 * of a built instance is non-null.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.animated_progress.AnimatedLoadingIndicator;

public final class CustomDialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById is generic, so if a view of another class used this ID, the assignment in
   * bind would fail with ClassCastException.
   */
  @NonNull
  public final AnimatedLoadingIndicator customProgress;

  @NonNull
  public final TextView progressTv;

  private CustomDialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedLoadingIndicator customProgress, @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.customProgress = customProgress;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_progress, parent, false);
    if (attachToParent) {
      // Nothing is attached unless the caller asks; a true flag with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogProgressBinding bind(@NonNull View rootView) {
    // Views are looked up in order; on the first missing one, id names it in the exception below.
    int id;
    missingId: {
      id = R.id.custom_progress;
      AnimatedLoadingIndicator customProgress = ViewBindings.findChildViewById(rootView, id);
      if (customProgress == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      return new CustomDialogProgressBinding((RelativeLayout) rootView, customProgress, progressTv);
    }
    // The error is an unchecked NullPointerException, so callers get no compile-time prompt to
    // handle a layout that lacks a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
