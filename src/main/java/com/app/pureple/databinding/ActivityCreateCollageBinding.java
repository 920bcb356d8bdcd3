/*
 * Binds the activity_create_collage layout: inflate builds the view tree and passes its root to
 * bind. bind checks, in a fixed order, for seven required views (a guide TextView, an info
 * ImageView, the photoLayout FrameLayout, a RecyclerView and three TextViewRobotoRegular labels
 * for cancel, filter and save). Only when all are present does it build the binding around the
 * LinearLayout root. Any missing view ends binding with a NullPointerException that names its id,
 * so callers never receive a binding with a null field.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class ActivityCreateCollageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a plain TextView, while the three action labels are TextViewRobotoRegular, so each
   * layout id must hold a view compatible with its declared field type or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView guideView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final FrameLayout photoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewRobotoRegular tvCancel;

  @NonNull
  public final TextViewRobotoRegular tvFilter;

  @NonNull
  public final TextViewRobotoRegular tvSave;

  private ActivityCreateCollageBinding(@NonNull LinearLayout rootView, @NonNull TextView guideView,
      @NonNull ImageView ivInfo, @NonNull FrameLayout photoLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextViewRobotoRegular tvCancel, @NonNull TextViewRobotoRegular tvFilter,
      @NonNull TextViewRobotoRegular tvSave) {
    this.rootView = rootView;
    this.guideView = guideView;
    this.ivInfo = ivInfo;
    this.photoLayout = photoLayout;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvFilter = tvFilter;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root. A parent, when given, only
    // lends layout params, and the addView below attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_create_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCollageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // id is updated before each lookup so the failure path can name the view that was missing.
      // With several absent, the first in this order (guideView, iv_info, photoLayout,
      // recycler_view, tv_cancel, tv_filter, tv_save) is reported.
      id = R.id.guideView;
      TextView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // The ids here mix camelCase (guideView, photoLayout) and snake_case names, and bind uses
      // the R.id constants as the layout declares them, so renaming an id in the layout needs the
      // same rename here.
      id = R.id.photoLayout;
      FrameLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoRegular tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextViewRobotoRegular tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextViewRobotoRegular tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point, and the layout root must be a LinearLayout for
      // this cast.
      return new ActivityCreateCollageBinding((LinearLayout) rootView, guideView, ivInfo,
          photoLayout, recyclerView, tvCancel, tvFilter, tvSave);
    }
    // The numeric id is resolved back to its resource name for the exception text, and an id the
    // resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
