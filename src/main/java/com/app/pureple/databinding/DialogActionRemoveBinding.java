/*
 * Binds the dialog_action_remove layout: a RelativeLayout root with a LinearLayout, a RecyclerView
 * and two TextViewRobotoMedium views. Its shape resembles DialogActionBinding, but it has
 * layout_cancel and tv_cancel where that class has layout_bottom and the add, done and remove
 * texts. Instances come from inflate or bind, and bind builds one only after all four lookups
 * succeed.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoMedium;

public final class DialogActionRemoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * layoutCancel and tvCancel are separate views with separate IDs, so a listener set on one does
   * not cover the other.
   */
  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final RecyclerView recyclerViewAction;

  @NonNull
  public final TextViewRobotoMedium tvActionHeader;

  @NonNull
  public final TextViewRobotoMedium tvCancel;

  private DialogActionRemoveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull RecyclerView recyclerViewAction,
      @NonNull TextViewRobotoMedium tvActionHeader, @NonNull TextViewRobotoMedium tvCancel) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.recyclerViewAction = recyclerViewAction;
    this.tvActionHeader = tvActionHeader;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.dialog_action_remove fixes which layout this class inflates; a tree given to bind
    // directly must contain these same four IDs.
    View root = inflater.inflate(R.layout.dialog_action_remove, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the binding's root the same as the inflated view, whether or not
      // it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionRemoveBinding bind(@NonNull View rootView) {
    // Views are looked up in order; on the first missing one, id names it in the exception below.
    int id;
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.recycler_view_action;
      RecyclerView recyclerViewAction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAction == null) {
        break missingId;
      }

      id = R.id.tv_action_header;
      TextViewRobotoMedium tvActionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvActionHeader == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoMedium tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null, so the constructor's
      // @NonNull parameters hold.
      return new DialogActionRemoveBinding((RelativeLayout) rootView, layoutCancel,
          recyclerViewAction, tvActionHeader, tvCancel);
    }
    // Outside the labeled block the found views are out of scope; only id survives to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
