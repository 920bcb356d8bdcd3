/*
 * Gives typed access to the dialog_new_category views under a LinearLayout root: the
 * etCategoryName input, a bold heading, and the cancel and ok text views. Both inflate paths call
 * bind with the layout's own root, and bind builds the instance only after all four views are
 * found.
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
import com.app.pureple.utils.view.TextViewRobotoBold;
import com.app.pureple.utils.view.TextViewRobotoMedium;

public final class DialogNewCategoryBinding implements ViewBinding {
  /**
   * The same view that was given to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextRobotoRegular etCategoryName;

  @NonNull
  public final TextViewRobotoMedium tvCancel;

  @NonNull
  public final TextViewRobotoBold tvHeading;

  @NonNull
  public final TextViewRobotoMedium tvOk;

  private DialogNewCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextRobotoRegular etCategoryName, @NonNull TextViewRobotoMedium tvCancel,
      @NonNull TextViewRobotoBold tvHeading, @NonNull TextViewRobotoMedium tvOk) {
    this.rootView = rootView;
    this.etCategoryName = etCategoryName;
    this.tvCancel = tvCancel;
    this.tvHeading = tvHeading;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view the layout root rather than parent.
   * Attaching is done afterwards by addView, only when requested.
   */
  @NonNull
  public static DialogNewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // missing. For example, a layout lacking only tv_heading yields an error carrying tv_heading's
    // resource name.
    missingId: {
      id = R.id.et_category_name;
      EditTextRobotoRegular etCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoMedium tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextViewRobotoBold tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextViewRobotoMedium tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogNewCategoryBinding((LinearLayout) rootView, etCategoryName, tvCancel,
          tvHeading, tvOk);
    }
    // Turns the int id into its package:id/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
