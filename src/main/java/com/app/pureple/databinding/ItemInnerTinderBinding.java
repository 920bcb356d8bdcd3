/*
 * View binding for the item_inner_tinder layout: inflate builds the view tree and passes its root
 * to bind, which looks up the image_container and iv_recycle children and keeps both with the
 * FrameLayout root. The first child not found makes bind throw NullPointerException with that id's
 * resource name.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;

public final class ItemInnerTinderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final ImageView ivRecycle;

  private ItemInnerTinderBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageContainer,
      @NonNull ImageView ivRecycle) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivRecycle = ivRecycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerTinderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerTinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView follows separately, so bind gets the inflated root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inner_tinder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerTinderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when both children are missing, image_container is the one
      // reported.
      id = R.id.image_container;
      ImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_recycle;
      ImageView ivRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycle == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a FrameLayout.
      return new ItemInnerTinderBinding((FrameLayout) rootView, imageContainer, ivRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
