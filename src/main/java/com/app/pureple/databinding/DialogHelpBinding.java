/*
 * Wraps the R.layout.dialog_help view tree, holding its LinearLayout root and ten text views:
 * tvClose is a TextViewRobotoMedium and the other nine are TextViewRobotoRegular. inflate builds
 * the tree and calls bind. bind finds all ten children by ID and only then calls the private
 * constructor, so each public field is non-null on any returned binding. The fields are final and
 * set once, so an instance is a fixed set of references into one inflated tree.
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

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoRegular tvAddAnItem;

  @NonNull
  public final TextViewRobotoRegular tvAskQuestion;

  @NonNull
  public final TextViewRobotoRegular tvBugReport;

  @NonNull
  public final TextViewRobotoRegular tvCategorizeItem;

  @NonNull
  public final TextViewRobotoMedium tvClose;

  @NonNull
  public final TextViewRobotoRegular tvDeleteCategoryName;

  @NonNull
  public final TextViewRobotoRegular tvDeleteItem;

  @NonNull
  public final TextViewRobotoRegular tvShareApp;

  @NonNull
  public final TextViewRobotoRegular tvSuggestion;

  @NonNull
  public final TextViewRobotoRegular tvUsePage;

  /**
   * Parameters follow the alphabetical ID order that bind looks them up in. Adding a view means
   * adding it to the constructor, the fields and the bind sequence together.
   */
  private DialogHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoRegular tvAddAnItem, @NonNull TextViewRobotoRegular tvAskQuestion,
      @NonNull TextViewRobotoRegular tvBugReport,
      @NonNull TextViewRobotoRegular tvCategorizeItem, @NonNull TextViewRobotoMedium tvClose,
      @NonNull TextViewRobotoRegular tvDeleteCategoryName,
      @NonNull TextViewRobotoRegular tvDeleteItem, @NonNull TextViewRobotoRegular tvShareApp,
      @NonNull TextViewRobotoRegular tvSuggestion, @NonNull TextViewRobotoRegular tvUsePage) {
    this.rootView = rootView;
    this.tvAddAnItem = tvAddAnItem;
    this.tvAskQuestion = tvAskQuestion;
    this.tvBugReport = tvBugReport;
    this.tvCategorizeItem = tvCategorizeItem;
    this.tvClose = tvClose;
    this.tvDeleteCategoryName = tvDeleteCategoryName;
    this.tvDeleteItem = tvDeleteItem;
    this.tvShareApp = tvShareApp;
    this.tvSuggestion = tvSuggestion;
    this.tvUsePage = tvUsePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the root detached and
    // without layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. When attachToParent is true the addView below attaches the
    // root, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // With ten lookups in a row, the error reports only the first missing ID. If tv_close and
    // tv_share_app are both absent, the break happens at tv_close, so tv_share_app is never
    // checked.
    missingId: {
      id = R.id.tv_add_an_item;
      // findChildViewById returns its generic type, so a view of another class under this ID
      // throws ClassCastException here instead of reaching the missing-view error.
      TextViewRobotoRegular tvAddAnItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnItem == null) {
        break missingId;
      }

      id = R.id.tv_ask_question;
      TextViewRobotoRegular tvAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestion == null) {
        break missingId;
      }

      id = R.id.tv_bug_report;
      TextViewRobotoRegular tvBugReport = ViewBindings.findChildViewById(rootView, id);
      if (tvBugReport == null) {
        break missingId;
      }

      id = R.id.tv_categorize_item;
      TextViewRobotoRegular tvCategorizeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorizeItem == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextViewRobotoMedium tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_delete_category_name;
      TextViewRobotoRegular tvDeleteCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_delete_item;
      TextViewRobotoRegular tvDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteItem == null) {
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

      // The cast assumes the layout's root is a LinearLayout.
      return new DialogHelpBinding((LinearLayout) rootView, tvAddAnItem, tvAskQuestion, tvBugReport,
          tvCategorizeItem, tvClose, tvDeleteCategoryName, tvDeleteItem, tvShareApp, tvSuggestion,
          tvUsePage);
    }
    // Converts the ID left in id into its resource name for the message; this line runs only after
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
