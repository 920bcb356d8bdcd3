/*
 * Binds the activity_profile_other layout, rooted at a NestedScrollView, to twelve typed child
 * views. inflate builds the tree unattached, attaches it to a parent only on request, and passes
 * the layout root to bind. bind resolves each id in turn and constructs the binding once all
 * twelve are present. A missing id ends the lookups at once and is reported by resource name in a
 * NullPointerException, so callers either get every field non-null or no binding at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoLight;
import com.app.pureple.utils.view.TextViewRobotoMedium;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityProfileOtherBinding implements ViewBinding {
  // Kept as NestedScrollView so getRoot can hand callers that type without a cast.
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLeft;

  // A CircleImageView from the circleimageview library rather than a plain ImageView; the view at
  // iv_profile must be that class, or the assignment in bind throws ClassCastException.
  @NonNull
  public final CircleImageView ivProfile;

  // Four LinearLayout fields, looked up in the order shares, other design, request outfit, send
  // message, between ivProfile and the text views.
  @NonNull
  public final LinearLayout layoutCommunityShares;

  @NonNull
  public final LinearLayout layoutOtherDesign;

  @NonNull
  public final LinearLayout layoutRequestOutfit;

  @NonNull
  public final LinearLayout layoutSendMessage;

  // Five of the six text fields are TextViewRobotoLight; only tvUserName is TextViewRobotoMedium,
  // and it is looked up last.
  @NonNull
  public final TextViewRobotoLight tvCommunityDesign;

  @NonNull
  public final TextViewRobotoLight tvCommunityShare;

  @NonNull
  public final TextViewRobotoLight tvCreateOutfit;

  @NonNull
  public final TextViewRobotoLight tvFollowStatus;

  @NonNull
  public final TextViewRobotoLight tvSendMessage;

  @NonNull
  public final TextViewRobotoMedium tvUserName;

  // Private, so bind is the only way to get an instance; it stores the already-checked views as
  // they are.
  private ActivityProfileOtherBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivLeft,
      @NonNull CircleImageView ivProfile, @NonNull LinearLayout layoutCommunityShares,
      @NonNull LinearLayout layoutOtherDesign, @NonNull LinearLayout layoutRequestOutfit,
      @NonNull LinearLayout layoutSendMessage, @NonNull TextViewRobotoLight tvCommunityDesign,
      @NonNull TextViewRobotoLight tvCommunityShare, @NonNull TextViewRobotoLight tvCreateOutfit,
      @NonNull TextViewRobotoLight tvFollowStatus, @NonNull TextViewRobotoLight tvSendMessage,
      @NonNull TextViewRobotoMedium tvUserName) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivProfile = ivProfile;
    this.layoutCommunityShares = layoutCommunityShares;
    this.layoutOtherDesign = layoutOtherDesign;
    this.layoutRequestOutfit = layoutRequestOutfit;
    this.layoutSendMessage = layoutSendMessage;
    this.tvCommunityDesign = tvCommunityDesign;
    this.tvCommunityShare = tvCommunityShare;
    this.tvCreateOutfit = tvCreateOutfit;
    this.tvFollowStatus = tvFollowStatus;
    this.tvSendMessage = tvSendMessage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind; parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_profile_other, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivLeft is resolved first, so a layout missing iv_left reports it before any other absent
      // id.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layout_community_shares;
      LinearLayout layoutCommunityShares = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunityShares == null) {
        break missingId;
      }

      id = R.id.layout_other_design;
      LinearLayout layoutOtherDesign = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherDesign == null) {
        break missingId;
      }

      id = R.id.layout_request_outfit;
      LinearLayout layoutRequestOutfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestOutfit == null) {
        break missingId;
      }

      id = R.id.layout_send_message;
      LinearLayout layoutSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_community_design;
      TextViewRobotoLight tvCommunityDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityDesign == null) {
        break missingId;
      }

      id = R.id.tv_community_share;
      TextViewRobotoLight tvCommunityShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityShare == null) {
        break missingId;
      }

      id = R.id.tv_create_outfit;
      TextViewRobotoLight tvCreateOutfit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOutfit == null) {
        break missingId;
      }

      id = R.id.tv_follow_status;
      TextViewRobotoLight tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextViewRobotoLight tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twelve ids resolved.
      id = R.id.tv_user_name;
      TextViewRobotoMedium tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a NestedScrollView, even
      // after every child was found.
      return new ActivityProfileOtherBinding((NestedScrollView) rootView, ivLeft, ivProfile,
          layoutCommunityShares, layoutOtherDesign, layoutRequestOutfit, layoutSendMessage,
          tvCommunityDesign, tvCommunityShare, tvCreateOutfit, tvFollowStatus, tvSendMessage,
          tvUserName);
    }
    // Example: if only tv_follow_status is absent, the nine lookups before it pass, id is
    // R.id.tv_follow_status at the break, and the message ends in id/tv_follow_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
