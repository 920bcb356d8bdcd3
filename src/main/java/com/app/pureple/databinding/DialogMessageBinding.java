/*
 * Gives typed access to the dialog_message views: the etMessage text field and the tvClose and
 * tvSend text views, under a LinearLayout root. Both inflate methods funnel into bind, which
 * resolves all three views before constructing, so a partly filled binding never exists.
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

public final class DialogMessageBinding implements ViewBinding {
  /**
   * The same view that was given to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextRobotoLight etMessage;

  @NonNull
  public final TextViewRobotoMedium tvClose;

  @NonNull
  public final TextViewRobotoRegular tvSend;

  private DialogMessageBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given but attachToParent is false, parent only supplies layout params for the
   * root. With attachToParent true, a null parent makes addView throw.
   */
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // R ids are shared across layouts, so tv_close here is the same id as in other dialogs, but
    // the lookup is limited to this rootView's tree. The first missing id of et_message, tv_close
    // and tv_send stops the search.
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

      return new DialogMessageBinding((LinearLayout) rootView, etMessage, tvClose, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
