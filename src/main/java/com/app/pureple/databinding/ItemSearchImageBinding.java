/*
 * View binding for the item_search_image layout: inflate builds the view tree and hands its root
 * to bind, which finds the iv_search_image child and stores it with the LinearLayout root. If that
 * child is absent, bind throws NullPointerException naming the id's resource.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;

public final class ItemSearchImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchImage;

  private ItemSearchImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearchImage) {
    this.rootView = rootView;
    this.ivSearchImage = ivSearchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView runs separately, so bind gets the inflated root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_search_image;
      ImageView ivSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchImage == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ItemSearchImageBinding((LinearLayout) rootView, ivSearchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
