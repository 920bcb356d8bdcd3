/*
 * Inflates the fragment_wardrobe layout, or wraps a view that is already inflated, and resolves
 * the camera image, the info image, the wardrobe list and the filter text into final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which either
 * returns a fully populated binding or throws, so a returned instance never holds a null view.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class FragmentWardrobeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RecyclerView recyclerWardrobe;

  @NonNull
  public final TextViewRobotoRegular tvFilter;

  private FragmentWardrobeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivInfo, @NonNull RecyclerView recyclerWardrobe,
      @NonNull TextViewRobotoRegular tvFilter) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivInfo = ivInfo;
    this.recyclerWardrobe = recyclerWardrobe;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWardrobeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWardrobeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // while leaving attachment to the next step; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_wardrobe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWardrobeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.recycler_wardrobe;
      RecyclerView recyclerWardrobe = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWardrobe == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextViewRobotoRegular tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new FragmentWardrobeBinding((LinearLayout) rootView, ivCamera, ivInfo,
          recyclerWardrobe, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
