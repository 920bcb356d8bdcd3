/*
 * Wraps the view tree of the activity_search_image layout and exposes its LinearLayout root and
 * three child views as final fields. A caller either inflates the layout through one of the
 * inflate overloads, which delegate to bind, or passes an existing tree straight to bind. The
 * constructor is private and bind calls it only after all three lookups succeed, so a built
 * instance never holds a null view.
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
import com.app.pureple.utils.view.EditTextRobotoRegular;
import com.app.pureple.utils.view.TextViewRobotoLight;

public final class ActivitySearchImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextRobotoRegular etSearch;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final TextViewRobotoLight tvDone;

  private ActivitySearchImageBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextRobotoRegular etSearch, @NonNull RecyclerView recyclerViewSearch,
      @NonNull TextViewRobotoLight tvDone) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.recyclerViewSearch = recyclerViewSearch;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done by hand below, so bind receives the
    // layout's own root rather than the parent. A non-null parent still lets the inflater create
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_search_image, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchImageBinding bind(@NonNull View rootView) {
    // Views are looked up in order; on the first missing one, id names it in the exception below.
    int id;
    missingId: {
      id = R.id.et_search;
      EditTextRobotoRegular etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextViewRobotoLight tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivitySearchImageBinding((LinearLayout) rootView, etSearch, recyclerViewSearch,
          tvDone);
    }
    // This is reached only through a break, so id still holds the ID that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
