/*
 * Inflates the dialog_schedule_item layout and binds its LinearLayout root plus eight child views:
 * the TextViewRobotoMedium views btn_cancel, btn_remove_all and btn_schedule, a CalendarView, an
 * ImageView, a RecyclerView, and the text views tv_item_name and tv_no_schedules. Both inflate
 * overloads hand the tree to bind, which checks each id in turn and builds the instance through
 * the private constructor only when none is missing. Because all eight fields are final and set
 * once, a caller can hold the binding and reach the views without further lookups.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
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

public final class DialogScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextViewRobotoMedium, like btnRemoveAll and btnSchedule below, so the layout must
   * declare that class at these ids.
   */
  @NonNull
  public final TextViewRobotoMedium btnCancel;

  @NonNull
  public final TextViewRobotoMedium btnRemoveAll;

  @NonNull
  public final TextViewRobotoMedium btnSchedule;

  @NonNull
  public final CalendarView calendarPicker;

  @NonNull
  public final ImageView ivItemPreview;

  /**
   * Holds the RecyclerView as found; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerCurrentSchedules;

  @NonNull
  public final TextViewRobotoMedium tvItemName;

  @NonNull
  public final TextViewRobotoRegular tvNoSchedules;

  /**
   * Parameters run in the same order as the lookups in bind, which is alphabetical by id.
   */
  private DialogScheduleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoMedium btnCancel, @NonNull TextViewRobotoMedium btnRemoveAll,
      @NonNull TextViewRobotoMedium btnSchedule, @NonNull CalendarView calendarPicker,
      @NonNull ImageView ivItemPreview, @NonNull RecyclerView recyclerCurrentSchedules,
      @NonNull TextViewRobotoMedium tvItemName, @NonNull TextViewRobotoRegular tvNoSchedules) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRemoveAll = btnRemoveAll;
    this.btnSchedule = btnSchedule;
    this.calendarPicker = calendarPicker;
    this.ivItemPreview = ivItemPreview;
    this.recyclerCurrentSchedules = recyclerCurrentSchedules;
    this.tvItemName = tvItemName;
    this.tvNoSchedules = tvNoSchedules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the addView below attaches when asked, and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.dialog_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleItemBinding bind(@NonNull View rootView) {
    // Break out with the id of the first required view that is missing.
    int id;
    // With recycler_current_schedules absent, the first five lookups succeed, the sixth breaks out
    // with id set to it, and tv_item_name and tv_no_schedules are never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextViewRobotoMedium btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_remove_all;
      TextViewRobotoMedium btnRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAll == null) {
        break missingId;
      }

      id = R.id.btn_schedule;
      TextViewRobotoMedium btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.calendar_picker;
      // Each lookup casts to its variable's type, so a view at calendar_picker that is not a
      // CalendarView throws ClassCastException instead of breaking out.
      CalendarView calendarPicker = ViewBindings.findChildViewById(rootView, id);
      if (calendarPicker == null) {
        break missingId;
      }

      id = R.id.iv_item_preview;
      ImageView ivItemPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPreview == null) {
        break missingId;
      }

      id = R.id.recycler_current_schedules;
      RecyclerView recyclerCurrentSchedules = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCurrentSchedules == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextViewRobotoMedium tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_no_schedules;
      TextViewRobotoRegular tvNoSchedules = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSchedules == null) {
        break missingId;
      }

      return new DialogScheduleItemBinding((LinearLayout) rootView, btnCancel, btnRemoveAll,
          btnSchedule, calendarPicker, ivItemPreview, recyclerCurrentSchedules, tvItemName,
          tvNoSchedules);
    }
    // The exception message carries the resource name of that id, ending in
    // id/recycler_current_schedules in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
