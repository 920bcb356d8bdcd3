/*
 * Inflates the dialog_price layout and binds its LinearLayout root, the EditTextRobotoRegular
 * et_price and the TextViews tv_close and tv_ok to final fields. Each inflate overload passes the
 * new tree to bind, which searches the three ids in order and calls the private constructor only
 * once all are found.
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
import com.app.pureple.utils.view.EditTextRobotoRegular;
import com.app.pureple.utils.view.TextViewRobotoMedium;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class DialogPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextRobotoRegular etPrice;

  @NonNull
  public final TextViewRobotoMedium tvClose;

  @NonNull
  public final TextViewRobotoRegular tvOk;

  private DialogPriceBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextRobotoRegular etPrice, @NonNull TextViewRobotoMedium tvClose,
      @NonNull TextViewRobotoRegular tvOk) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvClose = tvClose;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller attaches getRoot() to a container itself.
   */
  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_price, parent, false);
    // attachToParent true needs a non-null parent; the inflater call above never attaches, so this
    // addView is the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceBinding bind(@NonNull View rootView) {
    // Break out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_price;
      // The result is cast to the field's declared type, so an et_price view of another class
      // throws ClassCastException rather than breaking out.
      EditTextRobotoRegular etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextViewRobotoMedium tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextViewRobotoRegular tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogPriceBinding((LinearLayout) rootView, etPrice, tvClose, tvOk);
    }
    // getResourceName gives a readable name of the form package:id/entry, so a missing tv_ok is
    // reported ending in id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
