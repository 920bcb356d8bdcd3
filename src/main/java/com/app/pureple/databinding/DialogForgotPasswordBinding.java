/*
 * Wraps the R.layout.dialog_forgot_password view tree, holding its LinearLayout root, the
 * EditTextRobotoRegular etEmail and two text views. Callers reach it through inflate, which builds
 * the tree and calls bind, or by calling bind directly on an existing tree. Either way the private
 * constructor runs only after all three children are found.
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

public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextRobotoRegular etEmail;

  @NonNull
  public final TextViewRobotoRegular tvCancel;

  @NonNull
  public final TextViewRobotoMedium tvOk;

  private DialogForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextRobotoRegular etEmail, @NonNull TextViewRobotoRegular tvCancel,
      @NonNull TextViewRobotoMedium tvOk) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when attachToParent is true, and it searches the same root whether or not
    // that root is now inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in the order et_email, tv_cancel, tv_ok. With et_email present and tv_cancel
    // missing, the break leaves id at R.id.tv_cancel, so tv_ok is never checked and the error
    // names tv_cancel.
    missingId: {
      id = R.id.et_email;
      EditTextRobotoRegular etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoRegular tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextViewRobotoMedium tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogForgotPasswordBinding((LinearLayout) rootView, etEmail, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
