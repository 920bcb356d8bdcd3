/*
 * Binds the item-detail layout, R.layout.activity_item_detail, to typed references: a
 * NestedScrollView root, one ImageView, fifteen LinearLayouts, one RecyclerView and twenty-six
 * text views of the TextViewRobotoLight and TextViewRobotoRegular types. The two inflate overloads
 * build the view tree and pass its root to bind. bind looks each view up by id in a fixed order
 * and jumps to a NullPointerException naming the first id it cannot find; otherwise it passes
 * every reference to the private constructor. The root is held twice, as rootView and as the
 * public scrollView field.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoLight;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class ActivityItemDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the very same object in scrollView, so the two always refer
   * to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under iv_left as the first lookup in bind. If the view with that id is not an ImageView,
   * the typed assignment there fails with ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ImageView ivLeft;

  /**
   * This field and the fourteen LinearLayout fields after it, up to layoutStatus, each come from
   * the layout_ id of the same stem, for example layout_add_images. All fifteen must be present
   * and be LinearLayouts for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutAddImages;

  @NonNull
  public final LinearLayout layoutBrand;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutCategories;

  @NonNull
  public final LinearLayout layoutColor;

  /**
   * Checked like its neighbours: if absent, bind reports it by the name layout_delete before any
   * later id is looked at.
   */
  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutMaterial;

  @NonNull
  public final LinearLayout layoutOccasion;

  @NonNull
  public final LinearLayout layoutPattern;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutPrivate;

  @NonNull
  public final LinearLayout layoutSeason;

  @NonNull
  public final LinearLayout layoutSize;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * Looked up under recycler_view_item_detail, the only RecyclerView in this binding. It is
   * checked after all fifteen LinearLayouts, so a layout missing both it and layout_status reports
   * layout_status.
   */
  @NonNull
  public final RecyclerView recyclerViewItemDetail;

  /**
   * Not a child lookup: bind fills it by casting the root itself, so it is the same instance as
   * rootView and getRoot().
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * tvAddNotes, tvCalendar and tvNotes are TextViewRobotoRegular, while every other text-view
   * field is TextViewRobotoLight. Changing a view's class in the layout means changing the field,
   * the constructor parameter and the local type in bind together; otherwise the assignment in
   * bind throws ClassCastException when the found view is not of the declared type.
   */
  @NonNull
  public final TextViewRobotoRegular tvAddNotes;

  /**
   * tvBrand and tvBrandList come from the separate ids tv_brand and tv_brand_list. The same
   * plain-and-List pairing holds for location, material, pattern, size and status, and each id of
   * a pair is checked on its own.
   */
  @NonNull
  public final TextViewRobotoLight tvBrand;

  @NonNull
  public final TextViewRobotoLight tvBrandList;

  @NonNull
  public final TextViewRobotoRegular tvCalendar;

  @NonNull
  public final TextViewRobotoLight tvCalendarStatus;

  @NonNull
  public final TextViewRobotoLight tvCategoryList;

  @NonNull
  public final TextViewRobotoLight tvColorList;

  /**
   * tvIsPrivate (tv_is_private) and tvPrivate (tv_private) are two distinct views looked up
   * separately, and layoutPrivate is a third, separate LinearLayout.
   */
  @NonNull
  public final TextViewRobotoLight tvIsPrivate;

  @NonNull
  public final TextViewRobotoLight tvItemCount;

  @NonNull
  public final TextViewRobotoLight tvLocation;

  @NonNull
  public final TextViewRobotoLight tvLocationList;

  @NonNull
  public final TextViewRobotoLight tvMaterial;

  @NonNull
  public final TextViewRobotoLight tvMaterialList;

  @NonNull
  public final TextViewRobotoRegular tvNotes;

  @NonNull
  public final TextViewRobotoLight tvOccasionsList;

  @NonNull
  public final TextViewRobotoLight tvPattern;

  @NonNull
  public final TextViewRobotoLight tvPatternList;

  /**
   * tvPrice, tvPriceEmoji and tvPriceWare map to three distinct ids, tv_price, tv_price_emoji and
   * tv_price_ware, looked up one after another in bind.
   */
  @NonNull
  public final TextViewRobotoLight tvPrice;

  @NonNull
  public final TextViewRobotoLight tvPriceEmoji;

  @NonNull
  public final TextViewRobotoLight tvPriceWare;

  @NonNull
  public final TextViewRobotoLight tvPrivate;

  @NonNull
  public final TextViewRobotoLight tvSeasonsList;

  @NonNull
  public final TextViewRobotoLight tvSize;

  @NonNull
  public final TextViewRobotoLight tvSizeList;

  @NonNull
  public final TextViewRobotoLight tvStatus;

  @NonNull
  public final TextViewRobotoLight tvStatusList;

  /**
   * Only bind calls this, after every reference has passed its null check, so all public fields
   * are non-null and fixed once built. Most parameters share a type, so the argument order in
   * bind's return must match this list exactly. Swapping two same-typed arguments would still
   * compile but bind the wrong views.
   */
  private ActivityItemDetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivLeft,
      @NonNull LinearLayout layoutAddImages, @NonNull LinearLayout layoutBrand,
      @NonNull LinearLayout layoutCalendar, @NonNull LinearLayout layoutCategories,
      @NonNull LinearLayout layoutColor, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutMaterial,
      @NonNull LinearLayout layoutOccasion, @NonNull LinearLayout layoutPattern,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutPrivate,
      @NonNull LinearLayout layoutSeason, @NonNull LinearLayout layoutSize,
      @NonNull LinearLayout layoutStatus, @NonNull RecyclerView recyclerViewItemDetail,
      @NonNull NestedScrollView scrollView, @NonNull TextViewRobotoRegular tvAddNotes,
      @NonNull TextViewRobotoLight tvBrand, @NonNull TextViewRobotoLight tvBrandList,
      @NonNull TextViewRobotoRegular tvCalendar, @NonNull TextViewRobotoLight tvCalendarStatus,
      @NonNull TextViewRobotoLight tvCategoryList, @NonNull TextViewRobotoLight tvColorList,
      @NonNull TextViewRobotoLight tvIsPrivate, @NonNull TextViewRobotoLight tvItemCount,
      @NonNull TextViewRobotoLight tvLocation, @NonNull TextViewRobotoLight tvLocationList,
      @NonNull TextViewRobotoLight tvMaterial, @NonNull TextViewRobotoLight tvMaterialList,
      @NonNull TextViewRobotoRegular tvNotes, @NonNull TextViewRobotoLight tvOccasionsList,
      @NonNull TextViewRobotoLight tvPattern, @NonNull TextViewRobotoLight tvPatternList,
      @NonNull TextViewRobotoLight tvPrice, @NonNull TextViewRobotoLight tvPriceEmoji,
      @NonNull TextViewRobotoLight tvPriceWare, @NonNull TextViewRobotoLight tvPrivate,
      @NonNull TextViewRobotoLight tvSeasonsList, @NonNull TextViewRobotoLight tvSize,
      @NonNull TextViewRobotoLight tvSizeList, @NonNull TextViewRobotoLight tvStatus,
      @NonNull TextViewRobotoLight tvStatusList) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.layoutAddImages = layoutAddImages;
    this.layoutBrand = layoutBrand;
    this.layoutCalendar = layoutCalendar;
    this.layoutCategories = layoutCategories;
    this.layoutColor = layoutColor;
    this.layoutDelete = layoutDelete;
    this.layoutLocation = layoutLocation;
    this.layoutMaterial = layoutMaterial;
    this.layoutOccasion = layoutOccasion;
    this.layoutPattern = layoutPattern;
    this.layoutPrice = layoutPrice;
    this.layoutPrivate = layoutPrivate;
    this.layoutSeason = layoutSeason;
    this.layoutSize = layoutSize;
    this.layoutStatus = layoutStatus;
    this.recyclerViewItemDetail = recyclerViewItemDetail;
    this.scrollView = scrollView;
    this.tvAddNotes = tvAddNotes;
    this.tvBrand = tvBrand;
    this.tvBrandList = tvBrandList;
    this.tvCalendar = tvCalendar;
    this.tvCalendarStatus = tvCalendarStatus;
    this.tvCategoryList = tvCategoryList;
    this.tvColorList = tvColorList;
    this.tvIsPrivate = tvIsPrivate;
    this.tvItemCount = tvItemCount;
    this.tvLocation = tvLocation;
    this.tvLocationList = tvLocationList;
    this.tvMaterial = tvMaterial;
    this.tvMaterialList = tvMaterialList;
    this.tvNotes = tvNotes;
    this.tvOccasionsList = tvOccasionsList;
    this.tvPattern = tvPattern;
    this.tvPatternList = tvPatternList;
    this.tvPrice = tvPrice;
    this.tvPriceEmoji = tvPriceEmoji;
    this.tvPriceWare = tvPriceWare;
    this.tvPrivate = tvPrivate;
    this.tvSeasonsList = tvSeasonsList;
    this.tvSize = tvSize;
    this.tvSizeList = tvSizeList;
    this.tvStatus = tvStatus;
    this.tvStatusList = tvStatusList;
  }

  /**
   * The ViewBinding root accessor. Here it returns the NestedScrollView that bind received, the
   * same object as scrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than parent.
    // parent, if given, only supplies layout parameters. Attaching happens by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the tree was made, bind does all the lookups, so a layout missing an id fails
    // here at inflate time.
    return bind(root);
  }

  @NonNull
  public static ActivityItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block, skipping the return and falling through to the
    // throw with id still holding the failed lookup's id.
    missingId: {
      // The lookups below use ViewBindings.findChildViewById, which searches only beneath
      // rootView, never rootView itself, and returns null when nothing matches.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layout_add_images;
      LinearLayout layoutAddImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImages == null) {
        break missingId;
      }

      id = R.id.layout_brand;
      LinearLayout layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_categories;
      LinearLayout layoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategories == null) {
        break missingId;
      }

      id = R.id.layout_color;
      LinearLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_material;
      LinearLayout layoutMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterial == null) {
        break missingId;
      }

      id = R.id.layout_occasion;
      LinearLayout layoutOccasion = ViewBindings.findChildViewById(rootView, id);
      if (layoutOccasion == null) {
        break missingId;
      }

      id = R.id.layout_pattern;
      LinearLayout layoutPattern = ViewBindings.findChildViewById(rootView, id);
      if (layoutPattern == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_private;
      LinearLayout layoutPrivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivate == null) {
        break missingId;
      }

      id = R.id.layout_season;
      LinearLayout layoutSeason = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeason == null) {
        break missingId;
      }

      id = R.id.layout_size;
      LinearLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view_item_detail;
      RecyclerView recyclerViewItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItemDetail == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, because the child search never matches
      // the root. id still holds recycler_view_item_detail here but is not used, since this step
      // cannot break out. A root that is not a NestedScrollView throws ClassCastException at this
      // line.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Text-view lookups resume here, in the same order as the fields, from tv_add_notes through
      // tv_status_list.
      id = R.id.tv_add_notes;
      TextViewRobotoRegular tvAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNotes == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextViewRobotoLight tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_brand_list;
      TextViewRobotoLight tvBrandList = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandList == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextViewRobotoRegular tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_calendar_status;
      TextViewRobotoLight tvCalendarStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarStatus == null) {
        break missingId;
      }

      id = R.id.tv_category_list;
      TextViewRobotoLight tvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryList == null) {
        break missingId;
      }

      id = R.id.tv_color_list;
      TextViewRobotoLight tvColorList = ViewBindings.findChildViewById(rootView, id);
      if (tvColorList == null) {
        break missingId;
      }

      id = R.id.tv_is_private;
      TextViewRobotoLight tvIsPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPrivate == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextViewRobotoLight tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextViewRobotoLight tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_list;
      TextViewRobotoLight tvLocationList = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationList == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextViewRobotoLight tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_material_list;
      TextViewRobotoLight tvMaterialList = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialList == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextViewRobotoRegular tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_occasions_list;
      TextViewRobotoLight tvOccasionsList = ViewBindings.findChildViewById(rootView, id);
      if (tvOccasionsList == null) {
        break missingId;
      }

      id = R.id.tv_pattern;
      TextViewRobotoLight tvPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvPattern == null) {
        break missingId;
      }

      id = R.id.tv_pattern_list;
      TextViewRobotoLight tvPatternList = ViewBindings.findChildViewById(rootView, id);
      if (tvPatternList == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextViewRobotoLight tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_emoji;
      TextViewRobotoLight tvPriceEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEmoji == null) {
        break missingId;
      }

      id = R.id.tv_price_ware;
      TextViewRobotoLight tvPriceWare = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWare == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextViewRobotoLight tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_seasons_list;
      TextViewRobotoLight tvSeasonsList = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonsList == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextViewRobotoLight tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_list;
      TextViewRobotoLight tvSizeList = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeList == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewRobotoLight tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The last of forty-three lookups. Reaching the return below means every required view was
      // found with its declared type.
      id = R.id.tv_status_list;
      TextViewRobotoLight tvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusList == null) {
        break missingId;
      }

      // rootView is cast again for the first parameter. This gives the same instance already
      // stored as scrollView, which is also passed separately.
      return new ActivityItemDetailBinding((NestedScrollView) rootView, ivLeft, layoutAddImages,
          layoutBrand, layoutCalendar, layoutCategories, layoutColor, layoutDelete, layoutLocation,
          layoutMaterial, layoutOccasion, layoutPattern, layoutPrice, layoutPrivate, layoutSeason,
          layoutSize, layoutStatus, recyclerViewItemDetail, scrollView, tvAddNotes, tvBrand,
          tvBrandList, tvCalendar, tvCalendarStatus, tvCategoryList, tvColorList, tvIsPrivate,
          tvItemCount, tvLocation, tvLocationList, tvMaterial, tvMaterialList, tvNotes,
          tvOccasionsList, tvPattern, tvPatternList, tvPrice, tvPriceEmoji, tvPriceWare, tvPrivate,
          tvSeasonsList, tvSize, tvSizeList, tvStatus, tvStatusList);
    }
    // Worked case: if the layout lacks tv_price_emoji, bind stops after tv_price and id holds
    // R.id.tv_price_emoji. getResourceName turns that id into a package:id/tv_price_emoji string,
    // and the message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
