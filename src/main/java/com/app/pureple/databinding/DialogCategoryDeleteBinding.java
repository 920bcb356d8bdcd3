/*
 * Binds R.layout.dialog_category_delete, a LinearLayout root holding three text views, two medium
 * and one bold, kept in final public fields. Both inflate overloads pass the inflated root to
 * bind. It resolves tv_cancel, tv_category_name and tv_ok in that order and constructs the binding
 * only when all are present.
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
import com.app.pureple.utils.view.TextViewRobotoBold;
import com.app.pureple.utils.view.TextViewRobotoMedium;

public final class DialogCategoryDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoMedium tvCancel;

  @NonNull
  public final TextViewRobotoBold tvCategoryName;

  @NonNull
  public final TextViewRobotoMedium tvOk;

  private DialogCategoryDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoMedium tvCancel, @NonNull TextViewRobotoBold tvCategoryName,
      @NonNull TextViewRobotoMedium tvOk) {
    this.rootView = rootView;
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
  public static DialogCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView separately means the returned root
    // is always the layout's own root, never the parent. A null parent is allowed only with the
    // flag false.
    View root = inflater.inflate(R.layout.dialog_category_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextViewRobotoMedium tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // If tv_cancel resolved but this lookup fails, the break leaves id as R.id.tv_category_name,
      // and tv_ok is not looked up at all.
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

      // The cast happens after all lookups, so a non-LinearLayout root gives a ClassCastException
      // only when every id was found.
      return new DialogCategoryDeleteBinding((LinearLayout) rootView, tvCancel, tvCategoryName,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
