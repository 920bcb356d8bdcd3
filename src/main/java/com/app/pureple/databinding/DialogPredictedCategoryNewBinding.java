/*
 * Gives typed access to the dialog_predicted_category_new views under a LinearLayout root: the
 * ivTagImage image, two RecyclerViews and three bold text views. Bind resolves all six views
 * before building the instance. This class sets no adapter on either list, so callers configure
 * them after binding.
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
import com.app.pureple.utils.view.TextViewRobotoBold;

public final class DialogPredictedCategoryNewBinding implements ViewBinding {
  /**
   * The same view that was given to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTagImage;

  /**
   * Bound from recycler_category_list. The layout must use the androidx RecyclerView class for the
   * cast to succeed.
   */
  @NonNull
  public final RecyclerView recyclerCategoryList;

  @NonNull
  public final RecyclerView recyclerViewSeason;

  @NonNull
  public final TextViewRobotoBold tvAddCategory;

  @NonNull
  public final TextViewRobotoBold tvAddToSeason;

  @NonNull
  public final TextViewRobotoBold tvDone;

  private DialogPredictedCategoryNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTagImage, @NonNull RecyclerView recyclerCategoryList,
      @NonNull RecyclerView recyclerViewSeason, @NonNull TextViewRobotoBold tvAddCategory,
      @NonNull TextViewRobotoBold tvAddToSeason, @NonNull TextViewRobotoBold tvDone) {
    this.rootView = rootView;
    this.ivTagImage = ivTagImage;
    this.recyclerCategoryList = recyclerCategoryList;
    this.recyclerViewSeason = recyclerViewSeason;
    this.tvAddCategory = tvAddCategory;
    this.tvAddToSeason = tvAddToSeason;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root unattached.
   */
  @NonNull
  public static DialogPredictedCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root itself, which bind
   * requires. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static DialogPredictedCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_predicted_category_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPredictedCategoryNewBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same iv_tagImage id as dialog_predicted_category, but the view is found only within
    // this rootView. The first missing of the six ids, in field order, ends the search.
    missingId: {
      id = R.id.iv_tagImage;
      ImageView ivTagImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTagImage == null) {
        break missingId;
      }

      id = R.id.recycler_category_list;
      RecyclerView recyclerCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategoryList == null) {
        break missingId;
      }

      id = R.id.recycler_view_season;
      RecyclerView recyclerViewSeason = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSeason == null) {
        break missingId;
      }

      id = R.id.tv_add_category;
      TextViewRobotoBold tvAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCategory == null) {
        break missingId;
      }

      id = R.id.tv_add_to_season;
      TextViewRobotoBold tvAddToSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToSeason == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextViewRobotoBold tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new DialogPredictedCategoryNewBinding((LinearLayout) rootView, ivTagImage,
          recyclerCategoryList, recyclerViewSeason, tvAddCategory, tvAddToSeason, tvDone);
    }
    // Reached only through a break. For example, if recycler_view_season is absent while the two
    // earlier views exist, the message carries recycler_view_season's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
