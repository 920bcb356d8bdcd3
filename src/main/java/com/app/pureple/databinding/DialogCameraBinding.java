/*
 * Wraps the R.layout.dialog_camera view tree, exposing five TextViewRobotoBold children and the
 * LinearLayout root through final fields. A binding comes from inflating the layout with one of
 * the two inflate overloads, or from calling bind on an existing view. In every case bind does the
 * lookups, so construction either yields all five references or throws. The constructor is
 * private, which keeps bind as the only place the fields get assigned.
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
import com.app.pureple.utils.view.TextViewRobotoBold;

public final class DialogCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoBold tvCamera;

  @NonNull
  public final TextViewRobotoBold tvCancel;

  @NonNull
  public final TextViewRobotoBold tvPhotoLibrary;

  @NonNull
  public final TextViewRobotoBold tvWebPage;

  @NonNull
  public final TextViewRobotoBold tvWizard;

  private DialogCameraBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoBold tvCamera, @NonNull TextViewRobotoBold tvCancel,
      @NonNull TextViewRobotoBold tvPhotoLibrary, @NonNull TextViewRobotoBold tvWebPage,
      @NonNull TextViewRobotoBold tvWizard) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPhotoLibrary = tvPhotoLibrary;
    this.tvWebPage = tvWebPage;
    this.tvWizard = tvWizard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; the explicit addView below does the attaching, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id variable is reassigned before each lookup, so after a break it holds the failing
      // one. If tv_camera, tv_cancel and tv_photo_library are found but tv_web_page is not, the
      // message names tv_web_page and tv_wizard is never checked.
      id = R.id.tv_camera;
      TextViewRobotoBold tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewRobotoBold tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo_library;
      TextViewRobotoBold tvPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.tv_web_page;
      TextViewRobotoBold tvWebPage = ViewBindings.findChildViewById(rootView, id);
      if (tvWebPage == null) {
        break missingId;
      }

      id = R.id.tv_wizard;
      TextViewRobotoBold tvWizard = ViewBindings.findChildViewById(rootView, id);
      if (tvWizard == null) {
        break missingId;
      }

      return new DialogCameraBinding((LinearLayout) rootView, tvCamera, tvCancel, tvPhotoLibrary,
          tvWebPage, tvWizard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
