/*
 * Wraps the R.layout.dialog_edit_category_name view tree, holding its LinearLayout root, one
 * EditTextRobotoRegular and three text views. Construction runs inflate, then bind, then the
 * private constructor. bind fails fast with NullPointerException on the first child it cannot
 * find, so a returned object always has all four views.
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
import com.app.pureple.utils.view.TextViewRobotoBold;
import com.app.pureple.utils.view.TextViewRobotoMedium;

public final class DialogEditCategoryNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextRobotoRegular etCategoryName;

  @NonNull
  public final TextViewRobotoMedium tvCancel;

  @NonNull
  public final TextViewRobotoBold tvCategoryName;

  @NonNull
  public final TextViewRobotoMedium tvOk;

  private DialogEditCategoryNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextRobotoRegular etCategoryName, @NonNull TextViewRobotoMedium tvCancel,
      @NonNull TextViewRobotoBold tvCategoryName, @NonNull TextViewRobotoMedium tvOk) {
    this.rootView = rootView;
    this.etCategoryName = etCategoryName;
    this.tvCancel = tvCancel;
    this.tvCategoryName = tvCategoryName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added as the parent's last child through addView, after
    // inflation has already used the parent for layout parameters.
    View root = inflater.inflate(R.layout.dialog_edit_category_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCategoryNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in the order et_category_name, tv_cancel, tv_category_name, tv_ok. If only tv_ok
    // is absent, id is R.id.tv_ok at the break and the thrown message names it.
    missingId: {
      id = R.id.et_category_name;
      EditTextRobotoRegular etCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoMedium tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextViewRobotoBold tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextViewRobotoMedium tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogEditCategoryNameBinding((LinearLayout) rootView, etCategoryName, tvCancel,
          tvCategoryName, tvOk);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // shows a readable name in place of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
