/*
 * Produces a binding for R.layout.dialog_add_notes holding a text-entry field and two text views,
 * found under a LinearLayout root. Both inflate overloads delegate to bind. It looks each view up
 * by id among the root's descendants and builds the object only when all three exist; otherwise it
 * throws with the resource name of the first absent id.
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
import com.app.pureple.utils.view.EditTextRobotoLight;
import com.app.pureple.utils.view.TextViewRobotoMedium;
import com.app.pureple.utils.view.TextViewRobotoRegular;

public final class DialogAddNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextRobotoLight etAddNotes;

  @NonNull
  public final TextViewRobotoMedium tvClose;

  @NonNull
  public final TextViewRobotoRegular tvSave;

  private DialogAddNotesBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextRobotoLight etAddNotes, @NonNull TextViewRobotoMedium tvClose,
      @NonNull TextViewRobotoRegular tvSave) {
    this.rootView = rootView;
    this.etAddNotes = etAddNotes;
    this.tvClose = tvClose;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root. Attachment is a separate
    // addView step, so a null parent is acceptable only with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_add_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is et_add_notes, tv_close, tv_save. For example, if both tv_close and tv_save
      // are absent, id still holds R.id.tv_close at the break, so the message names that one.
      id = R.id.et_add_notes;
      EditTextRobotoLight etAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (etAddNotes == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextViewRobotoMedium tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextViewRobotoRegular tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogAddNotesBinding((LinearLayout) rootView, etAddNotes, tvClose, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
