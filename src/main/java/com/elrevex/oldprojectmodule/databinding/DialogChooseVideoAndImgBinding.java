/*
 * Binds the layout dialog_choose_video_and_img: a close image and four text views, each held as a
 * final non-null field beside the root ConstraintLayout. Both inflate overloads route through
 * bind, which checks the five ids in order and throws naming the first one it does not find.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class DialogChooseVideoAndImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as TextView, not Button; this class attaches no click listener to it.
   */
  @NonNull
  public final TextView btnUploadImg;

  @NonNull
  public final TextView btnUploadVideo;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseVideoAndImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnUploadImg, @NonNull TextView btnUploadVideo,
      @NonNull TextView tvPersonInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUploadImg = btnUploadImg;
    this.btnUploadVideo = btnUploadVideo;
    this.tvPersonInfo = tvPersonInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached instance whose getRoot() can then be set as a dialog's content view.
   */
  @NonNull
  public static DialogChooseVideoAndImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseVideoAndImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand, so the value given to bind is the layout
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_video_and_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseVideoAndImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // tv_title is checked last, so a layout missing only the title passes four lookups before
    // failing with a message naming tv_title.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_upload_img;
      TextView btnUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImg == null) {
        break missingId;
      }

      id = R.id.btn_upload_video;
      TextView btnUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadVideo == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point; the root must be a ConstraintLayout for
      // this cast.
      return new DialogChooseVideoAndImgBinding((ConstraintLayout) rootView, btnClose, btnUploadImg,
          btnUploadVideo, tvPersonInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
