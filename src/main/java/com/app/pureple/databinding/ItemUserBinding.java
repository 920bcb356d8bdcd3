/*
 * Binds a LinearLayout-rooted layout that exposes a TextViewRobotoRegular for the user name and a
 * plain View, both reached by id. inflate creates the layout and passes it to bind. bind resolves
 * both children and throws NullPointerException naming the first absent id. Otherwise it builds a
 * holder whose getRoot returns the LinearLayout.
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

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoRegular tvUserName;

  @NonNull
  public final View view;

  private ItemUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoRegular tvUserName, @NonNull View view) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; attaching happens in the next step,
    // so bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_user_name;
      // findChildViewById is generic, so the assignment fixes the result type; a view with this id
      // but an incompatible class fails with ClassCastException rather than returning null.
      TextViewRobotoRegular tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemUserBinding((LinearLayout) rootView, tvUserName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
