/*
 * Inflates the dialog_success layout and binds its LinearLayout root and three text views:
 * TextViewRobotoMedium tv_header, TextViewRobotoRegular tv_ok and TextViewRobotoLight
 * tv_sub_heading. Each inflate overload hands its tree to bind, and bind alone calls the private
 * constructor, after checking every id in order.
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

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoMedium tvHeader;

  @NonNull
  public final TextViewRobotoRegular tvOk;

  @NonNull
  public final TextViewRobotoLight tvSubHeading;

  /**
   * Only bind reaches this, so each argument has been found and cast before it arrives.
   */
  private DialogSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoMedium tvHeader, @NonNull TextViewRobotoRegular tvOk,
      @NonNull TextViewRobotoLight tvSubHeading) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvOk = tvOk;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach; the caller adds getRoot() where needed.
   */
  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the explicit addView
    // below then attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Break out with the id of the first required view that is missing.
    int id;
    // If tv_header and tv_ok resolve but tv_sub_heading does not, id holds R.id.tv_sub_heading and
    // the exception names it.
    missingId: {
      id = R.id.tv_header;
      TextViewRobotoMedium tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextViewRobotoRegular tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextViewRobotoLight tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      return new DialogSuccessBinding((LinearLayout) rootView, tvHeader, tvOk, tvSubHeading);
    }
    // getResourceName yields a name of the form package:id/entry, which the concat below appends
    // to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
