/*
 * Wraps fragment_outfit and keeps typed references to its iv_info image view, its outfit
 * RecyclerView and four text views. Every instance is created by bind. bind resolves the six
 * children in alphabetical ID order and gives up at the first one not found, putting its resource
 * name in a NullPointerException. Otherwise it passes the children and the root to the private
 * constructor. The two inflate overloads differ only in whether a parent supplies layout params
 * and receives the view.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoLight;
import com.app.pureple.utils.view.TextViewRobotoRegular;

/**
 * Binds fragment_outfit. Unlike the other tab screens, its root is a RelativeLayout, so getRoot and
 * the cast in bind both use that type.
 */
public final class FragmentOutfitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RecyclerView recyclerOutfit;

  @NonNull
  public final TextViewRobotoRegular tvCreate;

  @NonNull
  public final TextViewRobotoRegular tvFilter;

  @NonNull
  public final TextViewRobotoLight tvSelect;

  /**
   * Regular weight here, while the view with the same ID in fragment_community is a
   * TextViewRobotoLight, so code shared between the two screens cannot rely on one field type.
   */
  @NonNull
  public final TextViewRobotoRegular tvStyleMe;

  private FragmentOutfitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivInfo,
      @NonNull RecyclerView recyclerOutfit, @NonNull TextViewRobotoRegular tvCreate,
      @NonNull TextViewRobotoRegular tvFilter, @NonNull TextViewRobotoLight tvSelect,
      @NonNull TextViewRobotoRegular tvStyleMe) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.recyclerOutfit = recyclerOutfit;
    this.tvCreate = tvCreate;
    this.tvFilter = tvFilter;
    this.tvSelect = tvSelect;
    this.tvStyleMe = tvStyleMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutfitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, which would return the parent when attaching.
    // The view is added below instead, so bind always gets this layout's root.
    View root = inflater.inflate(R.layout.fragment_outfit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutfitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.recycler_outfit;
      RecyclerView recyclerOutfit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOutfit == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextViewRobotoRegular tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextViewRobotoRegular tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextViewRobotoLight tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_style_me;
      TextViewRobotoRegular tvStyleMe = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleMe == null) {
        break missingId;
      }

      // A RelativeLayout root is required; any other root type throws ClassCastException here,
      // after all six children were found.
      return new FragmentOutfitBinding((RelativeLayout) rootView, ivInfo, recyclerOutfit, tvCreate,
          tvFilter, tvSelect, tvStyleMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
