/*
 * Wraps fragment_profile and holds its CircleImageView, a TextViewRobotoMedium for the user name,
 * an android.widget.Switch, five LinearLayout containers and five TextViewRobotoLight labels in
 * final fields. Instances come only from bind, reached directly or through inflate. bind looks up
 * each child below the root and stops at the first gap, reporting its resource name. Once all are
 * found, it casts the root to NestedScrollView before calling the private constructor, so callers
 * never see a partly filled binding.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoLight;
import com.app.pureple.utils.view.TextViewRobotoMedium;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds fragment_profile, rooted at a NestedScrollView, with thirteen required children. Five of
 * them are LinearLayouts rather than text or image views, and any one missing makes bind throw.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns the scroll container itself and all the
   * bound children sit inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout communitySharesForMe;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library; it is looked up like any
   * other view, with the generic result cast on assignment.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout restorePurchase;

  @NonNull
  public final LinearLayout showPurchaseDetails;

  @NonNull
  public final LinearLayout subscribePro;

  /**
   * This is the platform android.widget.Switch, not an AndroidX or Material switch, so listeners
   * and styling must use that class's API.
   */
  @NonNull
  public final Switch switchOutfit;

  @NonNull
  public final TextViewRobotoLight tvLogout;

  /**
   * Despite its tv prefix this field is a LinearLayout, so TextView methods such as setText are
   * not available on it.
   */
  @NonNull
  public final LinearLayout tvMyCommunityShares;

  @NonNull
  public final TextViewRobotoLight tvProfileCalendar;

  @NonNull
  public final TextViewRobotoLight tvProfileList;

  @NonNull
  public final TextViewRobotoLight tvProfileMessage;

  @NonNull
  public final TextViewRobotoLight tvProfileWardrobe;

  @NonNull
  public final TextViewRobotoMedium tvUserName;

  /**
   * Parameter order matches the order in which bind resolves IDs; restorePurchase,
   * showPurchaseDetails and subscribePro are adjacent LinearLayouts, and a swap among them would
   * still compile.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout communitySharesForMe, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout restorePurchase, @NonNull LinearLayout showPurchaseDetails,
      @NonNull LinearLayout subscribePro, @NonNull Switch switchOutfit,
      @NonNull TextViewRobotoLight tvLogout, @NonNull LinearLayout tvMyCommunityShares,
      @NonNull TextViewRobotoLight tvProfileCalendar, @NonNull TextViewRobotoLight tvProfileList,
      @NonNull TextViewRobotoLight tvProfileMessage,
      @NonNull TextViewRobotoLight tvProfileWardrobe,
      @NonNull TextViewRobotoMedium tvUserName) {
    this.rootView = rootView;
    this.communitySharesForMe = communitySharesForMe;
    this.ivProfile = ivProfile;
    this.restorePurchase = restorePurchase;
    this.showPurchaseDetails = showPurchaseDetails;
    this.subscribePro = subscribePro;
    this.switchOutfit = switchOutfit;
    this.tvLogout = tvLogout;
    this.tvMyCommunityShares = tvMyCommunityShares;
    this.tvProfileCalendar = tvProfileCalendar;
    this.tvProfileList = tvProfileList;
    this.tvProfileMessage = tvProfileMessage;
    this.tvProfileWardrobe = tvProfileWardrobe;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because attaching would make it return the parent. The view
    // is added on the next line instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The thirteen lookups run in alphabetical ID order, so with both restore_purchase and
      // tv_logout missing the exception names restore_purchase.
      id = R.id.community_shares_for_me;
      LinearLayout communitySharesForMe = ViewBindings.findChildViewById(rootView, id);
      if (communitySharesForMe == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.restore_purchase;
      LinearLayout restorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.show_purchase_details;
      LinearLayout showPurchaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (showPurchaseDetails == null) {
        break missingId;
      }

      id = R.id.subscribe_pro;
      LinearLayout subscribePro = ViewBindings.findChildViewById(rootView, id);
      if (subscribePro == null) {
        break missingId;
      }

      id = R.id.switch_outfit;
      // The generic lookup result is cast to Switch on assignment; a view under switch_outfit of
      // another class throws ClassCastException instead of the missing-view error.
      Switch switchOutfit = ViewBindings.findChildViewById(rootView, id);
      if (switchOutfit == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextViewRobotoLight tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_my_community_shares;
      LinearLayout tvMyCommunityShares = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCommunityShares == null) {
        break missingId;
      }

      id = R.id.tv_profile_calendar;
      TextViewRobotoLight tvProfileCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCalendar == null) {
        break missingId;
      }

      id = R.id.tv_profile_list;
      TextViewRobotoLight tvProfileList = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileList == null) {
        break missingId;
      }

      id = R.id.tv_profile_message;
      TextViewRobotoLight tvProfileMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMessage == null) {
        break missingId;
      }

      id = R.id.tv_profile_wardrobe;
      TextViewRobotoLight tvProfileWardrobe = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileWardrobe == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextViewRobotoMedium tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The NestedScrollView cast is applied only after every child is found; a root of any other
      // type throws here.
      return new FragmentProfileBinding((NestedScrollView) rootView, communitySharesForMe,
          ivProfile, restorePurchase, showPurchaseDetails, subscribePro, switchOutfit, tvLogout,
          tvMyCommunityShares, tvProfileCalendar, tvProfileList, tvProfileMessage,
          tvProfileWardrobe, tvUserName);
    }
    // id still holds the ID whose lookup failed; for example, a missing tv_user_name yields a
    // message ending in id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
