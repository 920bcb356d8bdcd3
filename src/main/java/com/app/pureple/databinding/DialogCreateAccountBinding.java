/*
 * Binds R.layout.dialog_create_account: a LinearLayout root carrying three editable text fields
 * and two text views, all required and stored in final public fields. Inflating through either
 * overload and binding an existing view both finish in bind, which resolves the five ids in a
 * fixed order. The binding is built only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first absent id.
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

public final class DialogCreateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextRobotoRegular etEmail;

  @NonNull
  public final EditTextRobotoRegular etPassword;

  @NonNull
  public final EditTextRobotoRegular etUserName;

  @NonNull
  public final TextViewRobotoMedium tvCancel;

  @NonNull
  public final TextViewRobotoRegular tvSave;

  private DialogCreateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextRobotoRegular etEmail, @NonNull EditTextRobotoRegular etPassword,
      @NonNull EditTextRobotoRegular etUserName, @NonNull TextViewRobotoMedium tvCancel,
      @NonNull TextViewRobotoRegular tvSave) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is free to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is separate from inflation: false here, then addView if requested, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break fires with id holding the id just tried. If et_email and et_password exist but
    // et_user_name does not, the message names et_user_name, and tv_cancel and tv_save are never
    // looked up.
    missingId: {
      id = R.id.et_email;
      EditTextRobotoRegular etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditTextRobotoRegular etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditTextRobotoRegular etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoMedium tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextViewRobotoRegular tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type only surfaces as a
      // ClassCastException after all five views were found.
      return new DialogCreateAccountBinding((LinearLayout) rootView, etEmail, etPassword,
          etUserName, tvCancel, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
