/*
 * Wraps the dialog_use_page layout and keeps typed references to its three text views, so callers
 * reach them through fields instead of ID lookups. Both inflate overloads end in bind, which can
 * also be used alone on a view that was inflated elsewhere. bind checks each child and casts the
 * root to LinearLayout before it calls the private constructor. Every instance therefore has all
 * four fields set, and a layout missing any child yields an exception instead of a binding.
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
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class DialogUsePageBinding implements ViewBinding {
  /**
   * The view given to bind, kept as its LinearLayout type so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoMedium tvClose;

  @NonNull
  public final TextViewRobotoLight tvContent;

  @NonNull
  public final TextViewRobotoRegular tvMore;

  private DialogUsePageBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoMedium tvClose, @NonNull TextViewRobotoLight tvContent,
      @NonNull TextViewRobotoRegular tvMore) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_use_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsePageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextViewRobotoMedium tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextViewRobotoLight tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextViewRobotoRegular tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new DialogUsePageBinding((LinearLayout) rootView, tvClose, tvContent, tvMore);
    }
    // id still holds the ID whose lookup failed, so a layout without tv_more produces a message
    // ending in id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
