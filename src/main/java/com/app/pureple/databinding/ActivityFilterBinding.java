/*
 * Binds the filter layout, R.layout.activity_filter, to typed references for two RecyclerViews and
 * two TextViewRobotoLight views under a LinearLayout root. Both inflate overloads build the tree
 * and pass it to bind. bind looks the four children up by id in order and throws
 * NullPointerException naming the first one that is absent; otherwise it gives them to the private
 * constructor.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoLight;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final RecyclerView recyclerSubFilter;

  @NonNull
  public final TextViewRobotoLight tvClear;

  @NonNull
  public final TextViewRobotoLight tvDone;

  /**
   * Only bind calls this, after each reference has passed its null check, so every public field is
   * non-null once the binding is built.
   */
  private ActivityFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerFilter, @NonNull RecyclerView recyclerSubFilter,
      @NonNull TextViewRobotoLight tvClear, @NonNull TextViewRobotoLight tvDone) {
    this.rootView = rootView;
    this.recyclerFilter = recyclerFilter;
    this.recyclerSubFilter = recyclerSubFilter;
    this.tvClear = tvClear;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checks stop at the first miss, so if both recycler ids were absent only recycler_filter
      // would be named in the exception.
      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.recycler_sub_filter;
      RecyclerView recyclerSubFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubFilter == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextViewRobotoLight tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextViewRobotoLight tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityFilterBinding((LinearLayout) rootView, recyclerFilter, recyclerSubFilter,
          tvClear, tvDone);
    }
    // For example, a layout lacking tv_done leaves id at R.id.tv_done, and getResourceName yields
    // a package:id/tv_done string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
