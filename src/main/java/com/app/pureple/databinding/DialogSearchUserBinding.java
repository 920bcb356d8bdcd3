/*
 * Inflates the dialog_search_user layout and binds its LinearLayout root, the
 * EditTextRobotoRegular et_search, the TextViewRobotoRegular tv_cancel and the
 * TextViewRobotoMedium tv_search. Both inflate overloads finish in bind, which calls the private
 * constructor only after all three ids resolve, so a caller never gets a binding with a null
 * field.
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
import com.app.pureple.utils.view.EditTextRobotoRegular;
import com.app.pureple.utils.view.TextViewRobotoMedium;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class DialogSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types must match the classes declared in the layout; a mismatch surfaces as
   * ClassCastException during bind.
   */
  @NonNull
  public final EditTextRobotoRegular etSearch;

  @NonNull
  public final TextViewRobotoRegular tvCancel;

  @NonNull
  public final TextViewRobotoMedium tvSearch;

  private DialogSearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextRobotoRegular etSearch, @NonNull TextViewRobotoRegular tvCancel,
      @NonNull TextViewRobotoMedium tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so getRoot() is still detached when returned.
   */
  @NonNull
  public static DialogSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_user, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the inflated layout
    // itself, which bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchUserBinding bind(@NonNull View rootView) {
    // Break out with the id of the first required view that is missing.
    int id;
    // Lookups run et_search, tv_cancel, tv_search; with et_search present and tv_cancel absent,
    // the break leaves id at tv_cancel.
    missingId: {
      id = R.id.et_search;
      EditTextRobotoRegular etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoRegular tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextViewRobotoMedium tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new DialogSearchUserBinding((LinearLayout) rootView, etSearch, tvCancel, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
