/*
 * Binds a RelativeLayout-rooted layout that contains one ImageView, and exposes both the image and
 * the root itself as typed fields. inflate builds the view and hands it to bind, which requires
 * only the image child. The private constructor then stores final references, and getRoot returns
 * the same RelativeLayout that layoutImage holds.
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

public final class ItemWardrobeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final RelativeLayout layoutImage;

  private ItemWardrobeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageContainer, @NonNull RelativeLayout layoutImage) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.layoutImage = layoutImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWardrobeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWardrobeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_wardrobe_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWardrobeImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_container;
      // This is the only lookup that can fail, so the error path always reports image_container.
      ImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // layoutImage is the root view itself rather than a child, so it needs no lookup and cannot
      // be missing; both fields point at one object.
      RelativeLayout layoutImage = (RelativeLayout) rootView;

      return new ItemWardrobeImageBinding((RelativeLayout) rootView, imageContainer, layoutImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
