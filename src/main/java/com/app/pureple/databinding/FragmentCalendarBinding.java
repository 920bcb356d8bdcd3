/*
 * Wraps the fragment_calendar layout with references to eight children: two image views for the
 * previous and next month, the calendar grid and scheduled-items RecyclerViews, and four text
 * views. bind looks each one up under the root, stops at the first one not found and reports its
 * resource name. When all eight are present, it casts the root to LinearLayout and builds the
 * binding. inflate only creates the tree and hands it to bind, so an inflated binding and one made
 * from an existing view go through the same checks.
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
import com.app.pureple.utils.view.TextViewRobotoMedium;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPrevMonth;

  @NonNull
  public final RecyclerView recyclerCalendarGrid;

  @NonNull
  public final RecyclerView recyclerScheduledItems;

  @NonNull
  public final TextViewRobotoMedium tvAddClothesButton;

  @NonNull
  public final TextViewRobotoRegular tvEmptyState;

  @NonNull
  public final TextViewRobotoMedium tvMonthYear;

  @NonNull
  public final TextViewRobotoMedium tvSelectedDate;

  /**
   * Private, so bind is the only way to get an instance, and it passes only references it has
   * already checked for null.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPrevMonth, @NonNull RecyclerView recyclerCalendarGrid,
      @NonNull RecyclerView recyclerScheduledItems,
      @NonNull TextViewRobotoMedium tvAddClothesButton,
      @NonNull TextViewRobotoRegular tvEmptyState, @NonNull TextViewRobotoMedium tvMonthYear,
      @NonNull TextViewRobotoMedium tvSelectedDate) {
    this.rootView = rootView;
    this.ivNextMonth = ivNextMonth;
    this.ivPrevMonth = ivPrevMonth;
    this.recyclerCalendarGrid = recyclerCalendarGrid;
    this.recyclerScheduledItems = recyclerScheduledItems;
    this.tvAddClothesButton = tvAddClothesButton;
    this.tvEmptyState = tvEmptyState;
    this.tvMonthYear = tvMonthYear;
    this.tvSelectedDate = tvSelectedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never lets the inflater attach, because with
    // attachment the call would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order; if tv_empty_state and tv_month_year were both
      // absent, only tv_empty_state would appear in the exception.
      id = R.id.iv_next_month;
      // The lookup's generic result is cast to ImageView on assignment, so a view with this ID but
      // of another class throws ClassCastException instead of reaching the missing-ID path.
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_prev_month;
      ImageView ivPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevMonth == null) {
        break missingId;
      }

      id = R.id.recycler_calendar_grid;
      RecyclerView recyclerCalendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalendarGrid == null) {
        break missingId;
      }

      id = R.id.recycler_scheduled_items;
      RecyclerView recyclerScheduledItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScheduledItems == null) {
        break missingId;
      }

      id = R.id.tv_add_clothes_button;
      TextViewRobotoMedium tvAddClothesButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClothesButton == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextViewRobotoRegular tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextViewRobotoMedium tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextViewRobotoMedium tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      return new FragmentCalendarBinding((LinearLayout) rootView, ivNextMonth, ivPrevMonth,
          recyclerCalendarGrid, recyclerScheduledItems, tvAddClothesButton, tvEmptyState,
          tvMonthYear, tvSelectedDate);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like
    // com.app.pureple:id/tv_month_year rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
