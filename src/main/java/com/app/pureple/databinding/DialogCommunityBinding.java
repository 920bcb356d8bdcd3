/*
 * Binds R.layout.dialog_community, whose LinearLayout root holds one editable text field and two
 * text views; all three are required and kept in final public fields. Both inflate overloads
 * inflate unattached and hand the root to bind. It finds each view among the root's descendants
 * and, at the first one missing, throws an exception naming that resource.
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
import com.app.pureple.utils.view.EditTextRobotoLight;
import com.app.pureple.utils.view.TextViewRobotoMedium;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class DialogCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextRobotoLight etAddNotes;

  @NonNull
  public final TextViewRobotoMedium tvCancel;

  @NonNull
  public final TextViewRobotoRegular tvOk;

  private DialogCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextRobotoLight etAddNotes, @NonNull TextViewRobotoMedium tvCancel,
      @NonNull TextViewRobotoRegular tvOk) {
    this.rootView = rootView;
    this.etAddNotes = etAddNotes;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters, and the root is returned without being
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. The addView below performs the
    // attach and throws a NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run et_add_notes, tv_cancel, tv_ok. For example, with et_add_notes present and
      // tv_cancel absent, id still holds R.id.tv_cancel when the block is left.
      id = R.id.et_add_notes;
      EditTextRobotoLight etAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (etAddNotes == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoMedium tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextViewRobotoRegular tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogCommunityBinding((LinearLayout) rootView, etAddNotes, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
