/*
 * Holds typed references into the R.layout.dialog_edit_category view tree: a LinearLayout root and
 * four text views, one a TextViewRobotoMedium and three TextViewRobotoRegular. Either inflate
 * overload builds the tree and hands it to bind, and bind can also wrap a view tree the caller
 * already has. The private constructor assigns every field exactly once.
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

public final class DialogEditCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoRegular tvAddCategory;

  @NonNull
  public final TextViewRobotoMedium tvCancel;

  @NonNull
  public final TextViewRobotoRegular tvRemove;

  @NonNull
  public final TextViewRobotoRegular tvRename;

  private DialogEditCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoRegular tvAddCategory, @NonNull TextViewRobotoMedium tvCancel,
      @NonNull TextViewRobotoRegular tvRemove, @NonNull TextViewRobotoRegular tvRename) {
    this.rootView = rootView;
    this.tvAddCategory = tvAddCategory;
    this.tvCancel = tvCancel;
    this.tvRemove = tvRemove;
    this.tvRename = tvRename;
  }

  /**
   * Returns the exact view that was handed to bind, typed as LinearLayout. The ViewBinding
   * interface only promises a View, so this narrower return type saves callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attaching, so the root's
   * layout_ attributes from the XML are not turned into layout parameters.
   */
  @NonNull
  public static DialogEditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.tv_add_category;
      // findChildViewById returns its generic type, so a view of another class under this ID
      // throws ClassCastException here instead of reaching the missing-view error.
      TextViewRobotoRegular tvAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCategory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoMedium tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextViewRobotoRegular tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextViewRobotoRegular tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      return new DialogEditCategoryBinding((LinearLayout) rootView, tvAddCategory, tvCancel,
          tvRemove, tvRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
