/*
 * Keeps typed references to sixteen views under a LinearLayout root. Two of those views are the
 * project's own OnlySeekBarVideoController and WhiteUploadProgressView classes. inflate builds the
 * layout from its resource and hands the root to bind. bind looks up each view by id in
 * declaration order and throws a NullPointerException naming the first id it cannot find. Only
 * when every lookup succeeds does bind create the binding through the private constructor, whose
 * final fields then stay fixed.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class CreatorHeadViewUploadPassDynamicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChangeMainVideo;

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

  /**
   * Must be an EditText or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EditText inputDesView;

  @NonNull
  public final EditText inputTitleView;

  @NonNull
  public final TextView labelUploadVideoProgress;

  /**
   * The view with this id must be an OnlySeekBarVideoController or a subclass of it, or bind fails
   * on the cast.
   */
  @NonNull
  public final OnlySeekBarVideoController mainVideoView;

  @NonNull
  public final TextView tvUploadVideoProgress;

  @NonNull
  public final TextView tvUploadVideoStatus;

  @NonNull
  public final ConstraintLayout uploadVideoLayout;

  @NonNull
  public final ConstraintLayout uploadVideoLoadingView;

  /**
   * The view with this id must be a WhiteUploadProgressView or a subclass, or the cast in bind
   * fails.
   */
  @NonNull
  public final WhiteUploadProgressView uploadVideoProgress;

  @NonNull
  public final ImageView uploadingCoverImg;

  /**
   * Reached only from bind after all sixteen lookups succeed, so each argument is non-null.
   */
  private CreatorHeadViewUploadPassDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChangeMainVideo, @NonNull ImageView btnReUpload,
      @NonNull TextView btnSelfCoverUpload, @NonNull CardView cardMainVideoMask,
      @NonNull CardView cardVideoCover, @NonNull ImageView imgVideoCover,
      @NonNull EditText inputDesView, @NonNull EditText inputTitleView,
      @NonNull TextView labelUploadVideoProgress, @NonNull OnlySeekBarVideoController mainVideoView,
      @NonNull TextView tvUploadVideoProgress, @NonNull TextView tvUploadVideoStatus,
      @NonNull ConstraintLayout uploadVideoLayout, @NonNull ConstraintLayout uploadVideoLoadingView,
      @NonNull WhiteUploadProgressView uploadVideoProgress, @NonNull ImageView uploadingCoverImg) {
    this.rootView = rootView;
    this.btnChangeMainVideo = btnChangeMainVideo;
    this.btnReUpload = btnReUpload;
    this.btnSelfCoverUpload = btnSelfCoverUpload;
    this.cardMainVideoMask = cardMainVideoMask;
    this.cardVideoCover = cardVideoCover;
    this.imgVideoCover = imgVideoCover;
    this.inputDesView = inputDesView;
    this.inputTitleView = inputTitleView;
    this.labelUploadVideoProgress = labelUploadVideoProgress;
    this.mainVideoView = mainVideoView;
    this.tvUploadVideoProgress = tvUploadVideoProgress;
    this.tvUploadVideoStatus = tvUploadVideoStatus;
    this.uploadVideoLayout = uploadVideoLayout;
    this.uploadVideoLoadingView = uploadVideoLoadingView;
    this.uploadVideoProgress = uploadVideoProgress;
    this.uploadingCoverImg = uploadingCoverImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static CreatorHeadViewUploadPassDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorHeadViewUploadPassDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; attaching happens on the next lines when requested.
    View root = inflater.inflate(R.layout.creator_head_view_upload_pass_dynamic, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorHeadViewUploadPassDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after any break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.btn_change_main_video;
      // Searches the views under rootView; the result is cast to TextView at this assignment.
      TextView btnChangeMainVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMainVideo == null) {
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

      id = R.id.input_des_view;
      // Both EditText lookups only check for presence; the type is enforced by the cast at
      // assignment.
      EditText inputDesView = ViewBindings.findChildViewById(rootView, id);
      if (inputDesView == null) {
        break missingId;
      }

      id = R.id.input_title_view;
      EditText inputTitleView = ViewBindings.findChildViewById(rootView, id);
      if (inputTitleView == null) {
        break missingId;
      }

      id = R.id.label_upload_video_progress;
      TextView labelUploadVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (labelUploadVideoProgress == null) {
        break missingId;
      }

      id = R.id.main_video_view;
      // A view with this id but another class throws ClassCastException here, not the missing-view
      // error.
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

      id = R.id.upload_video_layout;
      ConstraintLayout uploadVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoLayout == null) {
        break missingId;
      }

      id = R.id.upload_video_loading_view;
      ConstraintLayout uploadVideoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoLoadingView == null) {
        break missingId;
      }

      id = R.id.upload_video_progress;
      // Lookup for the second custom view class; only absence leads to the break.
      WhiteUploadProgressView uploadVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoProgress == null) {
        break missingId;
      }

      id = R.id.uploading_cover_img;
      // Final lookup; if it succeeds, all sixteen views are present.
      ImageView uploadingCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadingCoverImg == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is of
      // another class.
      return new CreatorHeadViewUploadPassDynamicBinding((LinearLayout) rootView, btnChangeMainVideo,
          btnReUpload, btnSelfCoverUpload, cardMainVideoMask, cardVideoCover, imgVideoCover,
          inputDesView, inputTitleView, labelUploadVideoProgress, mainVideoView, tvUploadVideoProgress,
          tvUploadVideoStatus, uploadVideoLayout, uploadVideoLoadingView, uploadVideoProgress,
          uploadingCoverImg);
    }
    // Runs only after a break, turning the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
