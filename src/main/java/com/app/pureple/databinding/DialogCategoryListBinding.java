/*
 * Binds R.layout.dialog_category_list: a LinearLayout root with a RecyclerView and a bold text
 * view, both required and exposed as final fields. Every path, from either inflate overload or a
 * direct bind call, goes through bind. It returns a complete binding or throws, naming the first
 * id it could not find.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoBold;

public final class DialogCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCategoryList;

  @NonNull
  public final TextViewRobotoBold tvCancel;

  private DialogCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCategoryList, @NonNull TextViewRobotoBold tvCancel) {
    this.rootView = rootView;
    this.recyclerCategoryList = recyclerCategoryList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only shapes the layout parameters here. Attachment happens through
    // addView, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both views are missing the message names
      // recycler_category_list, not tv_cancel.
      id = R.id.recycler_category_list;
      RecyclerView recyclerCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategoryList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoBold tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with a ClassCastException if the bound root is some other
      // view type.
      return new DialogCategoryListBinding((LinearLayout) rootView, recyclerCategoryList, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
