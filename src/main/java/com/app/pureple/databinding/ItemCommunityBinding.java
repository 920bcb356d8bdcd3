/*
 * Inflates or binds the item_community layout, a LinearLayout row holding a content image, a heart
 * icon, a circular profile picture and six text views in light and bold styles for counts, time
 * and the sharer lines. Both inflate overloads hand the new view to bind, which resolves the nine
 * children in a fixed order. The first lookup that returns null stops the sequence and ends in a
 * NullPointerException naming that id, so a returned binding never has a null field. Fields are
 * final and set only in the private constructor, so a binding reflects one inflated view for its
 * whole life.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoBold;
import com.app.pureple.utils.view.TextViewRobotoLight;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContainer;

  @NonNull
  public final ImageView ivHeart;

  /**
   * Declared as CircleImageView, so the view with the iv_profile id must be that class or a
   * subclass; a view of another class with that id makes the assignment in bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextViewRobotoLight tvCommentCount;

  @NonNull
  public final TextViewRobotoLight tvCreatedFor;

  @NonNull
  public final TextViewRobotoLight tvLikeCount;

  @NonNull
  public final TextViewRobotoBold tvSharedFor;

  @NonNull
  public final TextViewRobotoBold tvSharer;

  @NonNull
  public final TextViewRobotoLight tvTime;

  private ItemCommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContainer,
      @NonNull ImageView ivHeart, @NonNull CircleImageView ivProfile,
      @NonNull TextViewRobotoLight tvCommentCount, @NonNull TextViewRobotoLight tvCreatedFor,
      @NonNull TextViewRobotoLight tvLikeCount, @NonNull TextViewRobotoBold tvSharedFor,
      @NonNull TextViewRobotoBold tvSharer, @NonNull TextViewRobotoLight tvTime) {
    this.rootView = rootView;
    this.ivContainer = ivContainer;
    this.ivHeart = ivHeart;
    this.ivProfile = ivProfile;
    this.tvCommentCount = tvCommentCount;
    this.tvCreatedFor = tvCreatedFor;
    this.tvLikeCount = tvLikeCount;
    this.tvSharedFor = tvSharedFor;
    this.tvSharer = tvSharer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attachment is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_container;
      ImageView ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextViewRobotoLight tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_created_for;
      TextViewRobotoLight tvCreatedFor = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedFor == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextViewRobotoLight tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_shared_for;
      TextViewRobotoBold tvSharedFor = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedFor == null) {
        break missingId;
      }

      id = R.id.tv_sharer;
      TextViewRobotoBold tvSharer = ViewBindings.findChildViewById(rootView, id);
      if (tvSharer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewRobotoLight tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast is the last step that can fail.
      return new ItemCommunityBinding((LinearLayout) rootView, ivContainer, ivHeart, ivProfile,
          tvCommentCount, tvCreatedFor, tvLikeCount, tvSharedFor, tvSharer, tvTime);
    }
    // id here is the lookup that broke out; for example, a layout without tv_time fails after
    // eight successful lookups, and the message carries the full resource name of R.id.tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
