/*
 * View binding for the item_outfit layout: inflate builds the view tree and passes its root to
 * bind, which looks up four children (a minimize icon, an image RecyclerView and two text views)
 * and keeps them with the LinearLayout root. Lookups run in a fixed order and the first child not
 * found makes bind throw NullPointerException naming that id's resource.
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

public final class ItemOutfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMinimize;

  @NonNull
  public final RecyclerView recyclerOutfitImage;

  @NonNull
  public final TextViewRobotoRegular tvCategoryName;

  @NonNull
  public final TextViewRobotoRegular tvImagesCount;

  private ItemOutfitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMinimize,
      @NonNull RecyclerView recyclerOutfitImage, @NonNull TextViewRobotoRegular tvCategoryName,
      @NonNull TextViewRobotoRegular tvImagesCount) {
    this.rootView = rootView;
    this.ivMinimize = ivMinimize;
    this.recyclerOutfitImage = recyclerOutfitImage;
    this.tvCategoryName = tvCategoryName;
    this.tvImagesCount = tvImagesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutfitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView follows separately, so bind gets the inflated root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_outfit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutfitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // With several children missing, the id reported is the first in this order: iv_minimize,
      // recycler_outfit_image, tv_category_name, tv_images_count.
      id = R.id.iv_minimize;
      ImageView ivMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimize == null) {
        break missingId;
      }

      id = R.id.recycler_outfit_image;
      // The result is assigned as RecyclerView, so a child of another class with this id throws
      // ClassCastException.
      RecyclerView recyclerOutfitImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOutfitImage == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextViewRobotoRegular tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_images_count;
      TextViewRobotoRegular tvImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesCount == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ItemOutfitBinding((LinearLayout) rootView, ivMinimize, recyclerOutfitImage,
          tvCategoryName, tvImagesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
