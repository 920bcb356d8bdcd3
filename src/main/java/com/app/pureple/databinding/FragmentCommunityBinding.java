/*
 * Wraps fragment_community and gives final references to eleven children: three image views, a
 * RecyclerView, a NestedScrollView, a SwipeRefreshLayout and five TextViewRobotoLight labels.
 * Callers get an instance from inflate, which builds the tree and passes its root on, or from bind
 * on a view they already hold. Both routes run the same presence checks. Each child is resolved
 * once here, so later code reads fields instead of searching the tree, and the fields keep
 * pointing at these views for the life of the binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoLight;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerCommunity;

  /**
   * Held as NestedScrollView; the ID it is found under is R.id.scrollView, the one camelCase name
   * among this layout's IDs.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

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

  /**
   * Arguments arrive in the same order in which bind resolves the IDs; swapping two of the same
   * type, such as the TextViewRobotoLight ones, would still compile but bind each field to the
   * wrong view.
   */
  private FragmentCommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull ImageView ivMessage, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerCommunity, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextViewRobotoLight tvCommunityShare,
      @NonNull TextViewRobotoLight tvOtherDesignForMe, @NonNull TextViewRobotoLight tvStyleMe,
      @NonNull TextViewRobotoLight tvStyleOther, @NonNull TextViewRobotoLight tvTopDesigners) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivMessage = ivMessage;
    this.ivSearch = ivSearch;
    this.recyclerCommunity = recyclerCommunity;
    this.scrollView = scrollView;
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
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, since it would then return the parent. Attachment, when
    // asked for, is done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // iv_info also exists in fragment_outfit; the shared R.id value does no harm because this
      // lookup searches only beneath the given root.
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recycler_community;
      RecyclerView recyclerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommunity == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Assignment casts the generic result, so a view under this ID that is not a
      // NestedScrollView throws ClassCastException before any later lookup runs.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // tv_style_me is a TextViewRobotoLight in this layout but a TextViewRobotoRegular in
      // fragment_outfit, so each binding's field type follows its own layout.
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

      // The cast of the root to LinearLayout happens only after all eleven lookups pass, so a
      // wrong root type is reported only when every child exists.
      return new FragmentCommunityBinding((LinearLayout) rootView, ivInfo, ivMessage, ivSearch,
          recyclerCommunity, scrollView, swipeRefresh, tvCommunityShare, tvOtherDesignForMe,
          tvStyleMe, tvStyleOther, tvTopDesigners);
    }
    // Reached only by a break, with id still holding the ID that failed; for example, a missing
    // swipe_refresh gives a message ending in id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
