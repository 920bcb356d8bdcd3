/*
 * Inflates or binds R.layout.dialog_category_added_successfuly, a LinearLayout root with one
 * required text view, and exposes both through final fields; both inflate overloads delegate to
 * bind.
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

public final class DialogCategoryAddedSuccessfulyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoMedium tvOk;

  private DialogCategoryAddedSuccessfulyBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoMedium tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryAddedSuccessfulyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryAddedSuccessfulyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added with addView only on request, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_category_added_successfuly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryAddedSuccessfulyBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the missing case throws straight away
    // with the resource name from getResourceName.
    int id = R.id.tv_ok;
    TextViewRobotoMedium tvOk = ViewBindings.findChildViewById(rootView, id);
    if (tvOk == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast assumes the root of the bound tree is a LinearLayout; any other view
    // type raises a ClassCastException.
    return new DialogCategoryAddedSuccessfulyBinding((LinearLayout) rootView, tvOk);
  }
}
