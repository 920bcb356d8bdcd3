/*
 * Binds the activity_create_collage_for_other layout. The layout carries the same seven views as
 * the plain collage layout plus a second RecyclerView (category_buttons_recycler_view) and a
 * TextViewRobotoLight filter icon. inflate builds the tree and hands its root to bind, which looks
 * up all nine views in order and either returns a binding holding them with the LinearLayout root
 * or throws NullPointerException naming the first missing id. Fields are final and set once in the
 * private constructor, so a binding always refers to the views of the tree it was made from.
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
import com.app.pureple.utils.view.TextViewRobotoLight;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class ActivityCreateCollageForOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held apart from recyclerView, so the two lists are separate fields and can each be given their
   * own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView categoryButtonsRecyclerView;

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

  /**
   * Unlike the surrounding labels this is a TextViewRobotoLight, and the view under tv_filter_icon
   * must be of that type or bind throws ClassCastException.
   */
  @NonNull
  public final TextViewRobotoLight tvFilterIcon;

  @NonNull
  public final TextViewRobotoRegular tvSave;

  private ActivityCreateCollageForOtherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryButtonsRecyclerView, @NonNull TextView guideView,
      @NonNull ImageView ivInfo, @NonNull FrameLayout photoLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextViewRobotoRegular tvCancel,
      @NonNull TextViewRobotoRegular tvFilter, @NonNull TextViewRobotoLight tvFilterIcon,
      @NonNull TextViewRobotoRegular tvSave) {
    this.rootView = rootView;
    this.categoryButtonsRecyclerView = categoryButtonsRecyclerView;
    this.guideView = guideView;
    this.ivInfo = ivInfo;
    this.photoLayout = photoLayout;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvFilter = tvFilter;
    this.tvFilterIcon = tvFilterIcon;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCollageForOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCollageForOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind needs. The parent, if
    // any, only supplies layout params, and the optional addView attaches afterwards, failing if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_create_collage_for_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCollageForOtherBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // This lookup runs first, so if several views are missing, category_buttons_recycler_view is
      // the id reported before any later one. Each step assigns id before searching so that the
      // break leaves it pointing at the failed view.
      id = R.id.category_buttons_recycler_view;
      RecyclerView categoryButtonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryButtonsRecyclerView == null) {
        break missingId;
      }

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

      // tv_filter_icon is looked up after tv_filter, so a layout missing both reports tv_filter.
      id = R.id.tv_filter_icon;
      TextViewRobotoLight tvFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterIcon == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextViewRobotoRegular tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned views, and it requires the layout root
      // to be a LinearLayout.
      return new ActivityCreateCollageForOtherBinding((LinearLayout) rootView,
          categoryButtonsRecyclerView, guideView, ivInfo, photoLayout, recyclerView, tvCancel,
          tvFilter, tvFilterIcon, tvSave);
    }
    // The numeric id becomes its package:type/entry resource name for the message, but if the
    // resources cannot resolve it, getResourceName throws Resources.NotFoundException and the
    // NullPointerException below is never created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
