/*
 * Binds the activity_main layout to typed fields so callers can read its views directly instead of
 * calling findViewById. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required child by id in a fixed order and passes them, with the root cast to
 * LinearLayout, to the private constructor. The first id that is not found stops the lookups and
 * is reported by resource name in a NullPointerException, so callers get either every field
 * non-null or no binding at all.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoRegular;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityMainBinding implements ViewBinding {
  // Root of the inflated tree, exposed only through getRoot; every other field is a descendant
  // found under it by bind.
  @NonNull
  private final LinearLayout rootView;

  // Looked up first in bind, so a layout missing frame_main reports that id even if other views
  // are absent too.
  @NonNull
  public final FrameLayout frameMain;

  // Each of the six names calendar, community, discover, outfits, profile and wardrobe has an
  // ImageView (iv*), a LinearLayout (layout*) and a TextViewRobotoRegular (tv*). bind resolves all
  // six icons first, then the six layouts, then linearBottom, then the six labels.
  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final ImageView ivDiscover;

  @NonNull
  public final ImageView ivOutfits;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivWardrobe;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutCommunity;

  @NonNull
  public final LinearLayout layoutDiscover;

  @NonNull
  public final LinearLayout layoutOutfits;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutWardrobe;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final TextViewRobotoRegular tvCalendar;

  @NonNull
  public final TextViewRobotoRegular tvCommunity;

  @NonNull
  public final TextViewRobotoRegular tvDiscover;

  @NonNull
  public final TextViewRobotoRegular tvOutfits;

  @NonNull
  public final TextViewRobotoRegular tvProfile;

  @NonNull
  public final TextViewRobotoRegular tvWardrobe;

  // Private, so instances come only from bind after all 20 child views have been checked non-null;
  // it stores the arguments without checking them again.
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameMain,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivCommunity, @NonNull ImageView ivDiscover,
      @NonNull ImageView ivOutfits, @NonNull ImageView ivProfile, @NonNull ImageView ivWardrobe,
      @NonNull LinearLayout layoutCalendar, @NonNull LinearLayout layoutCommunity,
      @NonNull LinearLayout layoutDiscover, @NonNull LinearLayout layoutOutfits,
      @NonNull LinearLayout layoutProfile, @NonNull LinearLayout layoutWardrobe,
      @NonNull LinearLayout linearBottom, @NonNull TextViewRobotoRegular tvCalendar,
      @NonNull TextViewRobotoRegular tvCommunity, @NonNull TextViewRobotoRegular tvDiscover,
      @NonNull TextViewRobotoRegular tvOutfits, @NonNull TextViewRobotoRegular tvProfile,
      @NonNull TextViewRobotoRegular tvWardrobe) {
    this.rootView = rootView;
    this.frameMain = frameMain;
    this.ivCalendar = ivCalendar;
    this.ivCommunity = ivCommunity;
    this.ivDiscover = ivDiscover;
    this.ivOutfits = ivOutfits;
    this.ivProfile = ivProfile;
    this.ivWardrobe = ivWardrobe;
    this.layoutCalendar = layoutCalendar;
    this.layoutCommunity = layoutCommunity;
    this.layoutDiscover = layoutDiscover;
    this.layoutOutfits = layoutOutfits;
    this.layoutProfile = layoutProfile;
    this.layoutWardrobe = layoutWardrobe;
    this.linearBottom = linearBottom;
    this.tvCalendar = tvCalendar;
    this.tvCommunity = tvCommunity;
    this.tvDiscover = tvDiscover;
    this.tvOutfits = tvOutfits;
    this.tvProfile = tvProfile;
    this.tvWardrobe = tvWardrobe;
  }

  // Narrowed from the ViewBinding return type to LinearLayout, so callers can use the root as a
  // LinearLayout without a cast.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build layout params and
    // returns the layout's own root. With true it would return parent, which bind cannot bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers passing
    // true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Precondition: rootView must be a LinearLayout containing all 20 ids below, each holding a view
  // of the matching class; otherwise construction fails.
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. Example: if only iv_calendar is absent, frame_main passes, id becomes
      // R.id.iv_calendar, the lookup returns null, and the message ends in id/iv_calendar.
      id = R.id.frame_main;
      FrameLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_community;
      ImageView ivCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.iv_discover;
      ImageView ivDiscover = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscover == null) {
        break missingId;
      }

      id = R.id.iv_outfits;
      ImageView ivOutfits = ViewBindings.findChildViewById(rootView, id);
      if (ivOutfits == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_wardrobe;
      ImageView ivWardrobe = ViewBindings.findChildViewById(rootView, id);
      if (ivWardrobe == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_community;
      LinearLayout layoutCommunity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunity == null) {
        break missingId;
      }

      id = R.id.layout_discover;
      LinearLayout layoutDiscover = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscover == null) {
        break missingId;
      }

      id = R.id.layout_outfits;
      LinearLayout layoutOutfits = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutfits == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_wardrobe;
      LinearLayout layoutWardrobe = ViewBindings.findChildViewById(rootView, id);
      if (layoutWardrobe == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextViewRobotoRegular tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextViewRobotoRegular tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_discover;
      TextViewRobotoRegular tvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.tv_outfits;
      TextViewRobotoRegular tvOutfits = ViewBindings.findChildViewById(rootView, id);
      if (tvOutfits == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextViewRobotoRegular tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_wardrobe;
      TextViewRobotoRegular tvWardrobe = ViewBindings.findChildViewById(rootView, id);
      if (tvWardrobe == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded. The cast throws ClassCastException if the root
      // is another kind of view, even though every child was found.
      return new ActivityMainBinding((LinearLayout) rootView, frameMain, ivCalendar, ivCommunity,
          ivDiscover, ivOutfits, ivProfile, ivWardrobe, layoutCalendar, layoutCommunity,
          layoutDiscover, layoutOutfits, layoutProfile, layoutWardrobe, linearBottom, tvCalendar,
          tvCommunity, tvDiscover, tvOutfits, tvProfile, tvWardrobe);
    }
    // getResourceName returns the package:type/entry form, so the message shows the id's entry
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
