/*
 * Gives typed access to the dialog_predicted_category views under a LinearLayout root: the
 * ivTagImage image, four bold text views and a regular title. Each inflate method ends in bind.
 * Bind resolves all six views in a fixed order and only then calls the private constructor, so
 * every public field is non-null once an instance exists.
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
import com.app.pureple.utils.view.TextViewRobotoBold;
import com.app.pureple.utils.view.TextViewRobotoRegular;

/**
 * Holds typed references to the views of dialog_predicted_category. Each field's class follows
 * this layout. tv_cancel here is bound as TextViewRobotoBold, while most other layouts bind the
 * same id name as TextViewRobotoMedium.
 */
public final class DialogPredictedCategoryBinding implements ViewBinding {
  /**
   * The same view that was given to bind, kept so getRoot can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain ImageView, unlike the other fields, which use the Roboto text view classes.
   */
  @NonNull
  public final ImageView ivTagImage;

  @NonNull
  public final TextViewRobotoBold tvAddToCategory;

  @NonNull
  public final TextViewRobotoBold tvCancel;

  @NonNull
  public final TextViewRobotoBold tvDifferentCategory;

  @NonNull
  public final TextViewRobotoBold tvNotCategorized;

  @NonNull
  public final TextViewRobotoRegular tvTitle;

  private DialogPredictedCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTagImage, @NonNull TextViewRobotoBold tvAddToCategory,
      @NonNull TextViewRobotoBold tvCancel, @NonNull TextViewRobotoBold tvDifferentCategory,
      @NonNull TextViewRobotoBold tvNotCategorized, @NonNull TextViewRobotoRegular tvTitle) {
    this.rootView = rootView;
    this.ivTagImage = ivTagImage;
    this.tvAddToCategory = tvAddToCategory;
    this.tvCancel = tvCancel;
    this.tvDifferentCategory = tvDifferentCategory;
    this.tvNotCategorized = tvNotCategorized;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the caller must place getRoot
   * itself.
   */
  @NonNull
  public static DialogPredictedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The root is inflated unattached, so
   * inflate returns it rather than parent, and it is added by addView only on request.
   */
  @NonNull
  public static DialogPredictedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_predicted_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPredictedCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_tagImage, tv_add_to_category, tv_cancel, tv_different_category,
    // tv_not_categorized, tv_title. A break at any step skips the rest, and id keeps the failing
    // one.
    missingId: {
      id = R.id.iv_tagImage;
      ImageView ivTagImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTagImage == null) {
        break missingId;
      }

      id = R.id.tv_add_to_category;
      TextViewRobotoBold tvAddToCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCategory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // A tv_cancel view of a class not assignable to TextViewRobotoBold throws ClassCastException
      // here, not the missing-view error.
      TextViewRobotoBold tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_different_category;
      TextViewRobotoBold tvDifferentCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentCategory == null) {
        break missingId;
      }

      id = R.id.tv_not_categorized;
      TextViewRobotoBold tvNotCategorized = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCategorized == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewRobotoRegular tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPredictedCategoryBinding((LinearLayout) rootView, ivTagImage, tvAddToCategory,
          tvCancel, tvDifferentCategory, tvNotCategorized, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
