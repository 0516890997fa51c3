/*
 * Binds the layout dialog_common_upload_layout, whose root ConstraintLayout holds one required
 * CircleProgressView. inflate builds the view, and bind either wraps the root and the progress
 * view in a new instance or throws naming the missing id.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.valmelio.resourcelib.widget.CircleProgressView;

public final class DialogCommonUploadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView progressView;

  private DialogCommonUploadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate; the caller must add getRoot() to a window or container.
   */
  @NonNull
  public static DialogCommonUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonUploadLayoutBinding bind(@NonNull View rootView) {
    // With only one required view, no labelled block is needed: a failed lookup throws at once
    // with the resource name of progress_view.
    int id = R.id.progress_view;
    CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
    if (progressView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // Reached only with a non-null progress view; rootView must be a ConstraintLayout or the cast
    // throws ClassCastException.
    return new DialogCommonUploadLayoutBinding((ConstraintLayout) rootView, progressView);
  }
}
