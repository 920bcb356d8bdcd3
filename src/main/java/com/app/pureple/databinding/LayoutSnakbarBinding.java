/*
 * Binds a CoordinatorLayout-rooted layout that holds a single TextView named massege, and exposes
 * the root twice, as rootView and as layoutSnakbar. inflate passes the new view to bind. bind
 * casts the root and looks up the text view. It then either builds the holder or throws
 * NullPointerException with the missing id's resource name.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;

public final class LayoutSnakbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout layoutSnakbar;

  @NonNull
  public final TextView massege;

  private LayoutSnakbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layoutSnakbar, @NonNull TextView massege) {
    this.rootView = rootView;
    this.layoutSnakbar = layoutSnakbar;
    this.massege = massege;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnakbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnakbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_snakbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnakbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This field is the root itself, so it needs no lookup. The cast runs before any search, so
      // a root of another type throws ClassCastException before the id check.
      CoordinatorLayout layoutSnakbar = (CoordinatorLayout) rootView;

      id = R.id.massege;
      TextView massege = ViewBindings.findChildViewById(rootView, id);
      if (massege == null) {
        break missingId;
      }

      return new LayoutSnakbarBinding((CoordinatorLayout) rootView, layoutSnakbar, massege);
    }
    // Only massege can lead here, since the root field is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
