/*
 * Wraps the dialog_user_list layout and exposes its RecyclerView and cancel text view as final
 * fields on a LinearLayout root. inflate creates the view tree, optionally adds it to a parent and
 * then hands it to bind. bind resolves both children and throws if either is absent, so an
 * instance never holds a null reference.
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

public final class DialogUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerUserList;

  @NonNull
  public final TextViewRobotoBold tvCancel;

  private DialogUserListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerUserList, @NonNull TextViewRobotoBold tvCancel) {
    this.rootView = rootView;
    this.recyclerUserList = recyclerUserList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_list, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned root equal to the inflated layout; a
      // true flag with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The recycler is checked first, so when both children are missing the message names
      // recycler_user_list.
      id = R.id.recycler_user_list;
      RecyclerView recyclerUserList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUserList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoBold tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new DialogUserListBinding((LinearLayout) rootView, recyclerUserList, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
