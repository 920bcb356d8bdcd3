/*
 * Inflates the dialog_reply_message layout and binds its LinearLayout root, the
 * EditTextRobotoLight et_message and the TextViews tv_close and tv_send to final fields. A call to
 * either inflate overload or to bind yields an instance only after all three lookups succeed;
 * otherwise bind throws naming the first missing id.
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

public final class DialogReplyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextRobotoLight etMessage;

  @NonNull
  public final TextViewRobotoMedium tvClose;

  @NonNull
  public final TextViewRobotoRegular tvSend;

  /**
   * Private, so bind is the single place instances are made and every field is non-null by then.
   */
  private DialogReplyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextRobotoLight etMessage, @NonNull TextViewRobotoMedium tvClose,
      @NonNull TextViewRobotoRegular tvSend) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.tvClose = tvClose;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static DialogReplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_reply_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplyMessageBinding bind(@NonNull View rootView) {
    // Break out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_message;
      EditTextRobotoLight etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextViewRobotoMedium tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextViewRobotoRegular tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Arguments follow the lookup order et_message, tv_close, tv_send; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DialogReplyMessageBinding((LinearLayout) rootView, etMessage, tvClose, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
