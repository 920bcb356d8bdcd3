/*
 * Gives typed access to five text views of the dialog_help_outfit layout, whose root is a
 * LinearLayout. Both inflate methods end in bind. Bind finds each required view and only then
 * builds the instance through the private constructor, so a returned object never holds a missing
 * view.
 */
package com.app.pureple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.pureple.R;
import com.app.pureple.utils.view.TextViewRobotoMedium;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class DialogHelpOutfitBinding implements ViewBinding {
  /**
   * The same view that was given to bind, kept so getRoot can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoRegular tvAskQuestion;

  @NonNull
  public final TextViewRobotoMedium tvClose;

  @NonNull
  public final TextViewRobotoRegular tvShareApp;

  @NonNull
  public final TextViewRobotoRegular tvSuggestion;

  @NonNull
  public final TextViewRobotoRegular tvUsePage;

  private DialogHelpOutfitBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoRegular tvAskQuestion, @NonNull TextViewRobotoMedium tvClose,
      @NonNull TextViewRobotoRegular tvShareApp, @NonNull TextViewRobotoRegular tvSuggestion,
      @NonNull TextViewRobotoRegular tvUsePage) {
    this.rootView = rootView;
    this.tvAskQuestion = tvAskQuestion;
    this.tvClose = tvClose;
    this.tvShareApp = tvShareApp;
    this.tvSuggestion = tvSuggestion;
    this.tvUsePage = tvUsePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is attached nowhere and gets no layout params from a container, so
   * the caller must add getRoot itself.
   */
  @NonNull
  public static DialogHelpOutfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root here. It is added by hand only when attachToParent is true,
   * and parent must then be non-null or addView throws.
   */
  @NonNull
  public static DialogHelpOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_help_outfit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpOutfitBinding bind(@NonNull View rootView) {
    int id;
    // Each id is tried in a fixed order, and the block is left at the first missing one, so id
    // still holds that view's id. For example, with tv_share_app absent, the error names it in
    // package:id/tv_share_app form, and tv_suggestion and tv_use_page are never checked.
    missingId: {
      id = R.id.tv_ask_question;
      TextViewRobotoRegular tvAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestion == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextViewRobotoMedium tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextViewRobotoRegular tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextViewRobotoRegular tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_use_page;
      TextViewRobotoRegular tvUsePage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogHelpOutfitBinding((LinearLayout) rootView, tvAskQuestion, tvClose,
          tvShareApp, tvSuggestion, tvUsePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
