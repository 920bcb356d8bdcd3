/*
 * Inflates or binds the item_collage layout, a RelativeLayout holding one content image and two
 * icon images named ivRemove and ivSelect. bind finds the three images in order, throws naming the
 * first missing id, and reuses the root as layoutCollage, so every field of a returned binding is
 * non-null.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;

public final class ItemCollageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Same object as the root; there is no separate child view behind this field.
   */
  @NonNull
  public final RelativeLayout layoutCollage;

  private ItemCollageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageContainer,
      @NonNull ImageView ivRemove, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout layoutCollage) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivRemove = ivRemove;
    this.ivSelect = ivSelect;
    this.layoutCollage = layoutCollage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from that parent without
    // attaching it; attaching follows only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.image_container;
      ImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Taken straight from the root after the image lookups, so it needs no null check and leaves
      // id unchanged; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutCollage = (RelativeLayout) rootView;

      return new ItemCollageBinding((RelativeLayout) rootView, imageContainer, ivRemove, ivSelect,
          layoutCollage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
