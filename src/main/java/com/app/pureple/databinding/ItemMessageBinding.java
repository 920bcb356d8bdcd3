/*
 * View binding for the item_message layout: inflate builds the view tree and passes its root to
 * bind, which looks up the tv_message text view and the view_message view and keeps them with the
 * LinearLayout root. The first child not found makes bind throw NullPointerException naming that
 * id's resource.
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
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoRegular tvMessage;

  @NonNull
  public final View viewMessage;

  private ItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoRegular tvMessage, @NonNull View viewMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView follows, so bind gets the inflated root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_message;
      // The generic result is assigned as TextViewRobotoRegular, so a view of another class with
      // this id throws ClassCastException.
      TextViewRobotoRegular tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_message;
      // Typed as plain View, so a child of any view class with this id is accepted.
      View viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      return new ItemMessageBinding((LinearLayout) rootView, tvMessage, viewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
