/*
 * Inflates or binds the item_calendar_day layout, a FrameLayout holding a background view, a
 * thumbnail image and two medium-weight text views for the day number and an item count. bind
 * resolves the four children in order and throws naming the first one it cannot find, so a
 * returned binding has every field non-null. Both inflate overloads end in bind, so the same check
 * applies to freshly inflated views and to views supplied from outside.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoMedium;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemThumbnail;

  @NonNull
  public final TextViewRobotoMedium tvDayNumber;

  @NonNull
  public final TextViewRobotoMedium tvItemCount;

  /**
   * Typed as a plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewDayBackground;

  private ItemCalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemThumbnail, @NonNull TextViewRobotoMedium tvDayNumber,
      @NonNull TextViewRobotoMedium tvItemCount, @NonNull View viewDayBackground) {
    this.rootView = rootView;
    this.ivItemThumbnail = ivItemThumbnail;
    this.tvDayNumber = tvDayNumber;
    this.tvItemCount = tvItemCount;
    this.viewDayBackground = viewDayBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done separately and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set to that lookup; for example, a layout
    // lacking tv_item_count exits with id equal to R.id.tv_item_count even though the two earlier
    // views were found.
    missingId: {
      id = R.id.iv_item_thumbnail;
      ImageView ivItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivItemThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_day_number;
      TextViewRobotoMedium tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextViewRobotoMedium tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.view_day_background;
      View viewDayBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewDayBackground == null) {
        break missingId;
      }

      return new ItemCalendarDayBinding((FrameLayout) rootView, ivItemThumbnail, tvDayNumber,
          tvItemCount, viewDayBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
