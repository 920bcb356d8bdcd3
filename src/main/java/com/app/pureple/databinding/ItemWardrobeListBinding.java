/*
 * Binds a LinearLayout-rooted layout that holds two ImageViews, a nested LinearLayout, a
 * RecyclerView, two TextViewRobotoRegular labels and a plain View. Callers get it through either
 * inflate overload or by calling bind on an existing view, and every path ends in bind. bind
 * resolves the seven children in declaration order. It either returns a fully populated holder or
 * throws NullPointerException naming the first missing id. The fields are public and final, so the
 * references never change after construction, although the views they point to stay mutable.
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

public final class ItemWardrobeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMinimize;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final RecyclerView recyclerWardrobeImage;

  @NonNull
  public final TextViewRobotoRegular tvCategoryName;

  @NonNull
  public final TextViewRobotoRegular tvImagesCount;

  @NonNull
  public final View view;

  private ItemWardrobeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivMinimize, @NonNull LinearLayout layoutCategory,
      @NonNull RecyclerView recyclerWardrobeImage,
      @NonNull TextViewRobotoRegular tvCategoryName,
      @NonNull TextViewRobotoRegular tvImagesCount, @NonNull View view) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivMinimize = ivMinimize;
    this.layoutCategory = layoutCategory;
    this.recyclerWardrobeImage = recyclerWardrobeImage;
    this.tvCategoryName = tvCategoryName;
    this.tvImagesCount = tvImagesCount;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWardrobeListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a container, so the root's layout_ attributes are
    // dropped until a caller adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWardrobeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the inflated root; with true
    // the inflater would return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.item_wardrobe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWardrobeListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Order matters only for the message: with iv_edit and tv_images_count both absent, the block
    // exits at iv_edit and that name is reported.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_minimize;
      ImageView ivMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimize == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.recycler_wardrobe_image;
      RecyclerView recyclerWardrobeImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWardrobeImage == null) {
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

      // The lookup searches the root's children and their subtrees, so it finds a descendant with
      // the id view and never matches the root itself.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemWardrobeListBinding((LinearLayout) rootView, ivEdit, ivMinimize,
          layoutCategory, recyclerWardrobeImage, tvCategoryName, tvImagesCount, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
