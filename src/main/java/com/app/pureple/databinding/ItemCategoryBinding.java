/*
 * Inflates or binds the item_category layout, a LinearLayout holding a name label and two plain
 * views looked up by the hView and view_purple ids. bind stops at the first child it cannot find
 * and throws with that id's resource name; otherwise all three fields and the root are set once
 * and never change.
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
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so any view class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View hView;

  @NonNull
  public final TextViewRobotoRegular tvName;

  @NonNull
  public final View viewPurple;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull View hView,
      @NonNull TextViewRobotoRegular tvName, @NonNull View viewPurple) {
    this.rootView = rootView;
    this.hView = hView;
    this.tvName = tvName;
    this.viewPurple = viewPurple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes the parent for layout params but never attaches the root here;
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.hView;
      View hView = ViewBindings.findChildViewById(rootView, id);
      if (hView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewRobotoRegular tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_purple;
      View viewPurple = ViewBindings.findChildViewById(rootView, id);
      if (viewPurple == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ItemCategoryBinding((LinearLayout) rootView, hView, tvName, viewPurple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
