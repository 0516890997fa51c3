/*
 * Binds the mine_dialog_upload_ar_video layout, whose root is a ConstraintLayout containing a
 * TextView and a CircleProgressView from the resource library. Either inflate overload creates the
 * root and hands it to bind. bind finds both children by ID, stores them in final fields, and
 * throws with the missing ID's name if either lookup returns null.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.valmelio.resourcelib.widget.CircleProgressView;

public final class MineDialogUploadArVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelPublish;

  @NonNull
  public final CircleProgressView progressView;

  private MineDialogUploadArVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelPublish, @NonNull CircleProgressView progressView) {
    this.rootView = rootView;
    this.btnCancelPublish = btnCancelPublish;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogUploadArVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogUploadArVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the manual addView below handles attachment, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.mine_dialog_upload_ar_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogUploadArVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in order and stop at the first null. If btn_cancel_publish is missing,
    // progress_view is never searched and id still names btn_cancel_publish.
    missingId: {
      id = R.id.btn_cancel_publish;
      TextView btnCancelPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPublish == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The generic lookup is assigned to CircleProgressView, so a view with this ID of a
      // different class throws ClassCastException here instead of breaking out.
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new MineDialogUploadArVideoBinding((ConstraintLayout) rootView, btnCancelPublish,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
