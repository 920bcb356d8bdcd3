/*
 * Inflates or binds the item_category_button layout, whose root is itself a TextView, and exposes
 * it twice: as the root and as categoryButton. No children are looked up, so bind fails only on a
 * null view or on a root that is not a TextView.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.pureple.R;

public final class ItemCategoryButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, since bind casts the one root view for both fields.
   */
  @NonNull
  public final TextView categoryButton;

  private ItemCategoryButtonBinding(@NonNull TextView rootView, @NonNull TextView categoryButton) {
    this.rootView = rootView;
    this.categoryButton = categoryButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryButtonBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the message "rootView", before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView categoryButton = (TextView) rootView;

    return new ItemCategoryButtonBinding((TextView) rootView, categoryButton);
  }
}
