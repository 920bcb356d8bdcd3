/*
 * Gives typed access to the dialog_login views: two EditTextRobotoRegular input fields and four
 * text views, under a LinearLayout root. An instance is always created through bind, whether the
 * layout is inflated here or handed in by the caller. Bind either returns an instance with every
 * field set or throws.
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

public final class DialogLoginBinding implements ViewBinding {
  /**
   * The same view that was given to bind, kept so getRoot can return it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextRobotoRegular etEmail;

  @NonNull
  public final EditTextRobotoRegular etPassword;

  @NonNull
  public final TextViewRobotoMedium tvCancel;

  @NonNull
  public final TextViewRobotoRegular tvCreateAccount;

  @NonNull
  public final TextViewRobotoRegular tvForgotPassword;

  @NonNull
  public final TextViewRobotoRegular tvLogin;

  private DialogLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextRobotoRegular etEmail, @NonNull EditTextRobotoRegular etPassword,
      @NonNull TextViewRobotoMedium tvCancel, @NonNull TextViewRobotoRegular tvCreateAccount,
      @NonNull TextViewRobotoRegular tvForgotPassword, @NonNull TextViewRobotoRegular tvLogin) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.tvCancel = tvCancel;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent.
   */
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so inflate returns the layout's own root rather than parent,
   * which is what bind needs. Attaching is then done separately by addView.
   */
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up among rootView's descendants in the order et_email, et_password,
    // tv_cancel, tv_create_account, tv_forgot_password, tv_login. Only the first missing one is
    // reported.
    missingId: {
      id = R.id.et_email;
      // The result is cast to the declared class. A view with this id but of another class
      // therefore throws ClassCastException here rather than the missing-view
      // NullPointerException.
      EditTextRobotoRegular etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditTextRobotoRegular etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoMedium tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create_account;
      TextViewRobotoRegular tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextViewRobotoRegular tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextViewRobotoRegular tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new DialogLoginBinding((LinearLayout) rootView, etEmail, etPassword, tvCancel,
          tvCreateAccount, tvForgotPassword, tvLogin);
    }
    // getResourceName gives the package:type/entry form. For example, the message shows
    // package:id/et_password when et_password is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
