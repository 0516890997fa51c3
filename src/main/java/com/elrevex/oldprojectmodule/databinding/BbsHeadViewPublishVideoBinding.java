/*
 * Binds the bbs_head_view_publish_video layout to typed fields. inflate builds the tree and passes
 * its root to bind, bind finds fourteen required children beneath that ConstraintLayout root, and
 * the private constructor stores them for direct use. Two fields use this module's
 * OnlySeekBarVideoController and WhiteUploadProgressView, so the layout must declare those
 * classes, or subclasses, for the lookups to assign. A binding is built only when all fourteen are
 * present, so no field is ever null.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.OnlySeekBarVideoController;
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.WhiteUploadProgressView;

public final class BbsHeadViewPublishVideoBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChangeMainVideo;

  @NonNull
  public final ImageView btnDeleteVideo;

  @NonNull
  public final ImageView btnReUpload;

  @NonNull
  public final TextView btnSelfCoverUpload;

  @NonNull
  public final CardView cardMainVideoMask;

  @NonNull
  public final CardView cardVideoCover;

  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final TextView labelUploadVideoProgress;

  @NonNull
  public final OnlySeekBarVideoController mainVideoView;

  @NonNull
  public final TextView tvUploadVideoProgress;

  @NonNull
  public final TextView tvUploadVideoStatus;

  /**
   * A nested ConstraintLayout found by id beneath the root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout uploadVideoLoadingView;

  @NonNull
  public final WhiteUploadProgressView uploadVideoProgress;

  @NonNull
  public final ImageView uploadingCoverImg;

  /**
   * Only bind calls this, with every argument already checked non-null. Many parameters share
   * TextView or ImageView, so the order must match bind's call exactly.
   */
  private BbsHeadViewPublishVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangeMainVideo, @NonNull ImageView btnDeleteVideo,
      @NonNull ImageView btnReUpload, @NonNull TextView btnSelfCoverUpload,
      @NonNull CardView cardMainVideoMask, @NonNull CardView cardVideoCover,
      @NonNull ImageView imgVideoCover, @NonNull TextView labelUploadVideoProgress,
      @NonNull OnlySeekBarVideoController mainVideoView, @NonNull TextView tvUploadVideoProgress,
      @NonNull TextView tvUploadVideoStatus, @NonNull ConstraintLayout uploadVideoLoadingView,
      @NonNull WhiteUploadProgressView uploadVideoProgress, @NonNull ImageView uploadingCoverImg) {
    this.rootView = rootView;
    this.btnChangeMainVideo = btnChangeMainVideo;
    this.btnDeleteVideo = btnDeleteVideo;
    this.btnReUpload = btnReUpload;
    this.btnSelfCoverUpload = btnSelfCoverUpload;
    this.cardMainVideoMask = cardMainVideoMask;
    this.cardVideoCover = cardVideoCover;
    this.imgVideoCover = imgVideoCover;
    this.labelUploadVideoProgress = labelUploadVideoProgress;
    this.mainVideoView = mainVideoView;
    this.tvUploadVideoProgress = tvUploadVideoProgress;
    this.tvUploadVideoStatus = tvUploadVideoStatus;
    this.uploadVideoLoadingView = uploadVideoLoadingView;
    this.uploadVideoProgress = uploadVideoProgress;
    this.uploadingCoverImg = uploadingCoverImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no container layout params and is returned detached.
   */
  @NonNull
  public static BbsHeadViewPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsHeadViewPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root. When attachToParent is true
    // the root is added to parent here, which then must be non-null.
    View root = inflater.inflate(R.layout.bbs_head_view_publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children only beneath rootView, and rootView itself must be a ConstraintLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static BbsHeadViewPublishVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block straight to the throw below; falling through to the
    // return needs all fourteen lookups to succeed.
    missingId: {
      id = R.id.btn_change_main_video;
      TextView btnChangeMainVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMainVideo == null) {
        break missingId;
      }

      id = R.id.btn_delete_video;
      ImageView btnDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVideo == null) {
        break missingId;
      }

      id = R.id.btn_re_upload;
      ImageView btnReUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnReUpload == null) {
        break missingId;
      }

      id = R.id.btn_self_cover_upload;
      TextView btnSelfCoverUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfCoverUpload == null) {
        break missingId;
      }

      id = R.id.card_main_video_mask;
      CardView cardMainVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (cardMainVideoMask == null) {
        break missingId;
      }

      id = R.id.card_video_cover;
      CardView cardVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoCover == null) {
        break missingId;
      }

      id = R.id.img_video_cover;
      ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.label_upload_video_progress;
      TextView labelUploadVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (labelUploadVideoProgress == null) {
        break missingId;
      }

      id = R.id.main_video_view;
      // Assigning to OnlySeekBarVideoController casts the found view, so a view of another class
      // under main_video_view throws ClassCastException here.
      OnlySeekBarVideoController mainVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoView == null) {
        break missingId;
      }

      id = R.id.tv_upload_video_progress;
      TextView tvUploadVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideoProgress == null) {
        break missingId;
      }

      id = R.id.tv_upload_video_status;
      TextView tvUploadVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideoStatus == null) {
        break missingId;
      }

      id = R.id.upload_video_loading_view;
      ConstraintLayout uploadVideoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoLoadingView == null) {
        break missingId;
      }

      id = R.id.upload_video_progress;
      WhiteUploadProgressView uploadVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoProgress == null) {
        break missingId;
      }

      id = R.id.uploading_cover_img;
      ImageView uploadingCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadingCoverImg == null) {
        break missingId;
      }

      // Reached only after the last lookup succeeds; the root's class is checked by this cast, not
      // earlier.
      return new BbsHeadViewPublishVideoBinding((ConstraintLayout) rootView, btnChangeMainVideo,
          btnDeleteVideo, btnReUpload, btnSelfCoverUpload, cardMainVideoMask, cardVideoCover,
          imgVideoCover, labelUploadVideoProgress, mainVideoView, tvUploadVideoProgress,
          tvUploadVideoStatus, uploadVideoLoadingView, uploadVideoProgress, uploadingCoverImg);
    }
    // Reports just the first missing id. If btn_re_upload were absent, the three lookups before it
    // would have succeeded and the message would name btn_re_upload even if later views were
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with a NullPointerException, instead of producing a binding that holds a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
