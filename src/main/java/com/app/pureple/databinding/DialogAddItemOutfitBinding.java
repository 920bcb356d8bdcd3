/*
 * Inflates R.layout.dialog_add_item_outfit or binds an existing view tree, looking up three
 * required descendants and storing them with the LinearLayout root in final public fields. Callers
 * use either inflate overload or call bind directly. Every route ends in bind, which either
 * returns a fully populated binding or throws, so no field is ever left null.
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
import com.app.pureple.utils.view.TextViewRobotoLight;
import com.app.pureple.utils.view.TextViewRobotoMedium;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class DialogAddItemOutfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoRegular tvAddItems;

  @NonNull
  public final TextViewRobotoMedium tvCancel;

  @NonNull
  public final TextViewRobotoLight tvHeader;

  private DialogAddItemOutfitBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoRegular tvAddItems, @NonNull TextViewRobotoMedium tvCancel,
      @NonNull TextViewRobotoLight tvHeader) {
    this.rootView = rootView;
    this.tvAddItems = tvAddItems;
    this.tvCancel = tvCancel;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddItemOutfitBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the returned root stays
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddItemOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView afterwards keeps the return value as the
    // layout root itself. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_item_outfit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddItemOutfitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_add_items;
      TextViewRobotoRegular tvAddItems = ViewBindings.findChildViewById(rootView, id);
      if (tvAddItems == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoMedium tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextViewRobotoLight tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // fails with a ClassCastException rather than the missing-view message.
      return new DialogAddItemOutfitBinding((LinearLayout) rootView, tvAddItems, tvCancel,
          tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
