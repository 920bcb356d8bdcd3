/*
 * Gives typed access to the dialog_message_options views under a LinearLayout root: a cancel text
 * view plus the profile and reply text views. Either inflate method leads to bind, which checks
 * that all three views exist before building the instance.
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

public final class DialogMessageOptionsBinding implements ViewBinding {
  /**
   * The same view that was given to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoMedium tvCancel;

  @NonNull
  public final TextViewRobotoLight tvProfile;

  @NonNull
  public final TextViewRobotoLight tvReply;

  private DialogMessageOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoMedium tvCancel, @NonNull TextViewRobotoLight tvProfile,
      @NonNull TextViewRobotoLight tvReply) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvProfile = tvProfile;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root unattached for the
   * caller to place.
   */
  @NonNull
  public static DialogMessageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The order tv_cancel, tv_profile, tv_reply fixes which name the error carries. If both
    // tv_profile and tv_reply are missing, only tv_profile is reported.
    missingId: {
      id = R.id.tv_cancel;
      TextViewRobotoMedium tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextViewRobotoLight tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextViewRobotoLight tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast requires the layout root to
      // be a LinearLayout.
      return new DialogMessageOptionsBinding((LinearLayout) rootView, tvCancel, tvProfile, tvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
