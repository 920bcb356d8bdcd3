/*
 * Binds the activity_outfit_detail layout, whose root is a NestedScrollView, to typed fields for
 * its twelve required children. Both inflate overloads inflate the layout unattached, optionally
 * add it to a parent, and pass the root to bind. bind looks up each child by id in a fixed order
 * and calls the private constructor only after all of them succeed. The first id that is not found
 * is converted to its resource name and thrown as a NullPointerException, so a partly matching
 * layout never yields a binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoLight;
import com.app.pureple.utils.view.TextViewRobotoRegular;
import com.jsibbold.zoomage.ZoomageView;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityOutfitDetailBinding implements ViewBinding {
  // Typed as NestedScrollView so getRoot can return that exact type to callers.
  @NonNull
  private final NestedScrollView rootView;

  // Typed as ZoomageView, so the view found at image_outfit must be that class. A plain ImageView
  // at that id would fail with ClassCastException at the assignment in bind, not with the
  // missing-view error.
  @NonNull
  public final ZoomageView imageOutfit;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutOccasion;

  @NonNull
  public final LinearLayout layoutSeason;

  // The text fields use two custom classes: tvAddNotes, tvCalendar and tvNotes are
  // TextViewRobotoRegular, while tvCalendarStatus, tvOccasionsList and tvSeasonsList are
  // TextViewRobotoLight. The layout must use the matching class at each id.
  @NonNull
  public final TextViewRobotoRegular tvAddNotes;

  @NonNull
  public final TextViewRobotoRegular tvCalendar;

  @NonNull
  public final TextViewRobotoLight tvCalendarStatus;

  @NonNull
  public final TextViewRobotoRegular tvNotes;

  @NonNull
  public final TextViewRobotoLight tvOccasionsList;

  @NonNull
  public final TextViewRobotoLight tvSeasonsList;

  // Called only from bind, with every argument already checked non-null.
  private ActivityOutfitDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ZoomageView imageOutfit, @NonNull ImageView ivLeft,
      @NonNull LinearLayout layoutCalendar, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutOccasion, @NonNull LinearLayout layoutSeason,
      @NonNull TextViewRobotoRegular tvAddNotes, @NonNull TextViewRobotoRegular tvCalendar,
      @NonNull TextViewRobotoLight tvCalendarStatus, @NonNull TextViewRobotoRegular tvNotes,
      @NonNull TextViewRobotoLight tvOccasionsList, @NonNull TextViewRobotoLight tvSeasonsList) {
    this.rootView = rootView;
    this.imageOutfit = imageOutfit;
    this.ivLeft = ivLeft;
    this.layoutCalendar = layoutCalendar;
    this.layoutDelete = layoutDelete;
    this.layoutOccasion = layoutOccasion;
    this.layoutSeason = layoutSeason;
    this.tvAddNotes = tvAddNotes;
    this.tvCalendar = tvCalendar;
    this.tvCalendarStatus = tvCalendarStatus;
    this.tvNotes = tvNotes;
    this.tvOccasionsList = tvOccasionsList;
    this.tvSeasonsList = tvSeasonsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutfitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the returned root has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the NestedScrollView itself, which bind needs; with
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_outfit_detail, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutfitDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // image_outfit is checked first; a layout missing it along with several other ids reports
      // only image_outfit.
      id = R.id.image_outfit;
      ZoomageView imageOutfit = ViewBindings.findChildViewById(rootView, id);
      if (imageOutfit == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_occasion;
      LinearLayout layoutOccasion = ViewBindings.findChildViewById(rootView, id);
      if (layoutOccasion == null) {
        break missingId;
      }

      id = R.id.layout_season;
      LinearLayout layoutSeason = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeason == null) {
        break missingId;
      }

      id = R.id.tv_add_notes;
      TextViewRobotoRegular tvAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNotes == null) {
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

      id = R.id.tv_seasons_list;
      TextViewRobotoLight tvSeasonsList = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonsList == null) {
        break missingId;
      }

      // Runs only when all twelve lookups found views. The cast fails if the layout root is not a
      // NestedScrollView.
      return new ActivityOutfitDetailBinding((NestedScrollView) rootView, imageOutfit, ivLeft,
          layoutCalendar, layoutDelete, layoutOccasion, layoutSeason, tvAddNotes, tvCalendar,
          tvCalendarStatus, tvNotes, tvOccasionsList, tvSeasonsList);
    }
    // id still holds the value set just before the failed lookup. Example: if only tv_notes is
    // absent, nine lookups pass, id is R.id.tv_notes at the break, and the message ends in
    // id/tv_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
