/*
 * Inflates or wraps the R.layout.dialog_delete_item view tree and exposes its LinearLayout root
 * and four text views through public final fields. inflate builds the view tree and passes it to
 * bind. bind finds the four children by ID before it calls the private constructor, so an instance
 * exists only once all four views have been found.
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

public final class DialogDeleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoMedium tvClose;

  @NonNull
  public final TextViewRobotoLight tvContent;

  @NonNull
  public final TextViewRobotoMedium tvHeading;

  @NonNull
  public final TextViewRobotoRegular tvYes;

  private DialogDeleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoMedium tvClose, @NonNull TextViewRobotoLight tvContent,
      @NonNull TextViewRobotoMedium tvHeading, @NonNull TextViewRobotoRegular tvYes) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout parameters, while
    // attaching is left to the check below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in the order tv_close, tv_content, tv_heading, tv_yes, and id always holds the
    // ID being tried. If tv_close and tv_content are found but tv_heading is not, the break leaves
    // id at R.id.tv_heading and the message names that view.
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

      id = R.id.tv_heading;
      TextViewRobotoMedium tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextViewRobotoRegular tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other class fails with
      // ClassCastException.
      return new DialogDeleteItemBinding((LinearLayout) rootView, tvClose, tvContent, tvHeading,
          tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
