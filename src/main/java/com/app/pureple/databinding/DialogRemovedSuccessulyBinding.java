/*
 * Inflates the dialog_removed_successuly layout and binds its LinearLayout root, the
 * TextViewRobotoMedium tv_ok and the TextViewRobotoBold tv_text. Inflation and direct binding both
 * go through bind, so the private constructor only receives views already found.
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
import com.app.pureple.utils.view.TextViewRobotoBold;
import com.app.pureple.utils.view.TextViewRobotoMedium;

public final class DialogRemovedSuccessulyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which returns the same LinearLayout for the life
   * of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoMedium tvOk;

  @NonNull
  public final TextViewRobotoBold tvText;

  private DialogRemovedSuccessulyBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoMedium tvOk, @NonNull TextViewRobotoBold tvText) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemovedSuccessulyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemovedSuccessulyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; the addView below performs the attach
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_removed_successuly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemovedSuccessulyBinding bind(@NonNull View rootView) {
    // Break out with the id of the first required view that is missing.
    int id;
    missingId: {
      // tv_ok is searched before tv_text, so when both are absent the exception reports tv_ok and
      // tv_text is never looked up.
      id = R.id.tv_ok;
      TextViewRobotoMedium tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextViewRobotoBold tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogRemovedSuccessulyBinding((LinearLayout) rootView, tvOk, tvText);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
