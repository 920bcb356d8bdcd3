/*
 * Binds the dialog_action layout: a RelativeLayout root holding a LinearLayout, a RecyclerView and
 * four TextViewRobotoMedium views, each exposed as a public final field. A caller gets an instance
 * from inflate or bind. bind walks the six IDs in a fixed order, and the private constructor only
 * stores the references. Each lookup searches only beneath the given root, so IDs such as
 * layout_bottom and tv_action_header that other bindings also use do not clash.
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

public final class DialogActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerViewAction;

  @NonNull
  public final TextViewRobotoMedium tvActionHeader;

  /**
   * Four of the six children share the TextViewRobotoMedium type, so only the field names, not
   * their types, tell tvActionHeader, tvAdd, tvDone and tvRemove apart.
   */
  @NonNull
  public final TextViewRobotoMedium tvAdd;

  @NonNull
  public final TextViewRobotoMedium tvDone;

  @NonNull
  public final TextViewRobotoMedium tvRemove;

  private DialogActionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView recyclerViewAction,
      @NonNull TextViewRobotoMedium tvActionHeader, @NonNull TextViewRobotoMedium tvAdd,
      @NonNull TextViewRobotoMedium tvDone, @NonNull TextViewRobotoMedium tvRemove) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.recyclerViewAction = recyclerViewAction;
    this.tvActionHeader = tvActionHeader;
    this.tvAdd = tvAdd;
    this.tvDone = tvDone;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, if any, only supplies layout parameters; attachToParent below
    // decides whether the root joins it.
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the one validation point, whether the tree comes from either inflate overload or
    // from a direct caller.
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    // Views are looked up in order; on the first missing one, id names it in the exception below.
    int id;
    missingId: {
      // If layout_bottom is missing, nothing after it is searched, and the exception names
      // layout_bottom even when later views are missing too.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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

      id = R.id.tv_add;
      TextViewRobotoMedium tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextViewRobotoMedium tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextViewRobotoMedium tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // rootView arrives as a plain View, so a root other than a RelativeLayout fails this cast
      // even after all six lookups succeeded.
      return new DialogActionBinding((RelativeLayout) rootView, layoutBottom, recyclerViewAction,
          tvActionHeader, tvAdd, tvDone, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
