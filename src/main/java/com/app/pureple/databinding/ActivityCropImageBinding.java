/*
 * Binds the crop-image layout, R.layout.activity_crop_image, to typed references for its
 * RelativeLayout root, a LinearLayout, two TextViewRobotoRegular views, a CropImageView and a
 * nested ToolbarBinding. Both inflate overloads build the view tree and end in bind. bind looks
 * the views up by id in a fixed order. It either hands them to the private constructor or throws
 * NullPointerException naming the first id it could not find.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoRegular;
import com.canhub.cropper.CropImageView;

public final class ActivityCropImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextViewRobotoRegular cancelBtn;

  @NonNull
  public final TextViewRobotoRegular cropBtn;

  @NonNull
  public final CropImageView image;

  /**
   * Stores the binding made from the toolbar_top view rather than the view itself, so the
   * toolbar's contents are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarTop;

  private ActivityCropImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextViewRobotoRegular cancelBtn,
      @NonNull TextViewRobotoRegular cropBtn, @NonNull CropImageView image,
      @NonNull ToolbarBinding toolbarTop) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelBtn = cancelBtn;
    this.cropBtn = cropBtn;
    this.image = image;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, and parent only
    // supplies layout parameters. The attach is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextViewRobotoRegular cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.crop_btn;
      TextViewRobotoRegular cropBtn = ViewBindings.findChildViewById(rootView, id);
      if (cropBtn == null) {
        break missingId;
      }

      id = R.id.image;
      CropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      // Looked up as a plain View and null-checked before ToolbarBinding.bind, so a missing
      // toolbar_top is reported here by its own id.
      View toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarTop = ToolbarBinding.bind(toolbarTop);

      return new ActivityCropImageBinding((RelativeLayout) rootView, bottomLayout, cancelBtn,
          cropBtn, image, binding_toolbarTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
