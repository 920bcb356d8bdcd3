/*
 * Binds the activity_community_other layout. inflate builds the view tree from the layout, and
 * bind looks up eight required views by id: an ImageView, a RecyclerView, a SwipeRefreshLayout and
 * five TextViewRobotoLight labels. It keeps them in final public fields next to the LinearLayout
 * root. Callers keep the returned binding and reach views through its fields instead of searching
 * the tree themselves, and getRoot gives the top-level view to display. A missing id stops binding
 * with a NullPointerException.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoLight;

public final class ActivityCommunityOtherBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, and it is typed LinearLayout because
   * bind casts the layout root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RecyclerView recyclerCommunity;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The five label fields use the app's TextViewRobotoLight type, so a view of any other type
   * under one of these ids throws ClassCastException during bind when it is assigned.
   */
  @NonNull
  public final TextViewRobotoLight tvCommunityShare;

  @NonNull
  public final TextViewRobotoLight tvOtherDesignForMe;

  @NonNull
  public final TextViewRobotoLight tvStyleMe;

  @NonNull
  public final TextViewRobotoLight tvStyleOther;

  @NonNull
  public final TextViewRobotoLight tvTopDesigners;

  private ActivityCommunityOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull RecyclerView recyclerCommunity, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextViewRobotoLight tvCommunityShare,
      @NonNull TextViewRobotoLight tvOtherDesignForMe, @NonNull TextViewRobotoLight tvStyleMe,
      @NonNull TextViewRobotoLight tvStyleOther, @NonNull TextViewRobotoLight tvTopDesigners) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.recyclerCommunity = recyclerCommunity;
    this.swipeRefresh = swipeRefresh;
    this.tvCommunityShare = tvCommunityShare;
    this.tvOtherDesignForMe = tvOtherDesignForMe;
    this.tvStyleMe = tvStyleMe;
    this.tvStyleOther = tvStyleOther;
    this.tvTopDesigners = tvTopDesigners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form has no parent, so the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root, not the parent, comes back and goes
    // to bind. The optional addView below does the attaching, and calling it with attachToParent
    // true and a null parent throws.
    View root = inflater.inflate(R.layout.activity_community_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityOtherBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // Each lookup first writes its id into id, so when a view is null the break leaves id naming
      // exactly that view. The lookup order therefore decides which id is reported when several
      // are absent. For example, if both recycler_community and swipe_refresh are missing, only
      // recycler_community is named.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.recycler_community;
      RecyclerView recyclerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommunity == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_community_share;
      TextViewRobotoLight tvCommunityShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityShare == null) {
        break missingId;
      }

      id = R.id.tv_other_design_for_me;
      TextViewRobotoLight tvOtherDesignForMe = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDesignForMe == null) {
        break missingId;
      }

      id = R.id.tv_style_me;
      TextViewRobotoLight tvStyleMe = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleMe == null) {
        break missingId;
      }

      id = R.id.tv_style_other;
      TextViewRobotoLight tvStyleOther = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleOther == null) {
        break missingId;
      }

      id = R.id.tv_top_designers;
      TextViewRobotoLight tvTopDesigners = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesigners == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned non-null views, and the cast requires
      // the layout's root to be a LinearLayout.
      return new ActivityCommunityOtherBinding((LinearLayout) rootView, ivLeft, recyclerCommunity,
          swipeRefresh, tvCommunityShare, tvOtherDesignForMe, tvStyleMe, tvStyleOther,
          tvTopDesigners);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // An id that the resources cannot resolve makes it throw Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
