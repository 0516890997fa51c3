/*
 * Gives typed, non-null access to the seventeen views of the creator_activity_add_amber layout.
 * These run from the back arrow and name fields through the upload progress group, video details
 * and cover image to the cancel and save controls. inflate inflates the layout and hands the root
 * to bind, and bind may also be called on a root inflated elsewhere. bind checks each ID in layout
 * order. It either returns a binding holding them all or throws with the name of the first absent
 * ID, so a usable instance always has every field set.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_activity_add_amber (adding or editing one amber of a draft album: its video, cover, name and introduction).
 */
public final class CreatorActivityAddAmberBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etSpecialName;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout groupUploadProgress;

  /**
   * Required alongside groupUploadProgress: each is looked up on its own ID, so both must exist
   * even if one sits inside the other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvUploadStatus;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final LinearLayout layoutVideoInfo;

  @NonNull
  public final TextView tvVideoNum;

  @NonNull
  public final EditText etVideoName;

  @NonNull
  public final TextView tvVideoHint;

  @NonNull
  public final EditText etAmberName;

  @NonNull
  public final EditText etAmberIntro;

  @NonNull
  public final ImageView ivCreatorLoadHorizontalImg;

  @NonNull
  public final TextView tvCoverHint;

  /**
   * Both action controls are bound as TextView, so their views must be a TextView or a subclass of
   * it; a Button qualifies.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  /**
   * Called only from bind once every lookup has succeeded; it stores the views as given.
   */
  private CreatorActivityAddAmberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etSpecialName, @NonNull ImageView ivUpload, @NonNull LinearLayout groupUploadProgress, @NonNull ProgressBar progressBar, @NonNull TextView tvUploadStatus, @NonNull TextView tvVideoTitle, @NonNull LinearLayout layoutVideoInfo, @NonNull TextView tvVideoNum, @NonNull EditText etVideoName, @NonNull TextView tvVideoHint, @NonNull EditText etAmberName, @NonNull EditText etAmberIntro, @NonNull ImageView ivCreatorLoadHorizontalImg, @NonNull TextView tvCoverHint, @NonNull TextView btnCancel, @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etSpecialName = etSpecialName;
    this.ivUpload = ivUpload;
    this.groupUploadProgress = groupUploadProgress;
    this.progressBar = progressBar;
    this.tvUploadStatus = tvUploadStatus;
    this.tvVideoTitle = tvVideoTitle;
    this.layoutVideoInfo = layoutVideoInfo;
    this.tvVideoNum = tvVideoNum;
    this.etVideoName = etVideoName;
    this.tvVideoHint = tvVideoHint;
    this.etAmberName = etAmberName;
    this.etAmberIntro = etAmberIntro;
    this.ivCreatorLoadHorizontalImg = ivCreatorLoadHorizontalImg;
    this.tvCoverHint = tvCoverHint;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static CreatorActivityAddAmberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; attaching is done by addView afterwards, only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static CreatorActivityAddAmberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creator_activity_add_amber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView for one ID, and the first null ends the
   * search. The root itself must be a LinearLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static CreatorActivityAddAmberBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a one-way exit: every break jumps past the return to the exception
    // below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.et_special_name;
      EditText etSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialName == null) {
        break missingId;
      }
      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }
      id = R.id.group_upload_progress;
      LinearLayout groupUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupUploadProgress == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tv_upload_status;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }
      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }
      id = R.id.layout_video_info;
      LinearLayout layoutVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoInfo == null) {
        break missingId;
      }
      // Worked case: if tv_video_num is missing, the eight lookups before it succeed, id holds
      // R.id.tv_video_num when the break happens, and the exception message ends in
      // id/tv_video_num.
      id = R.id.tv_video_num;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }
      id = R.id.et_video_name;
      EditText etVideoName = ViewBindings.findChildViewById(rootView, id);
      if (etVideoName == null) {
        break missingId;
      }
      id = R.id.tv_video_hint;
      TextView tvVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHint == null) {
        break missingId;
      }
      id = R.id.et_amber_name;
      EditText etAmberName = ViewBindings.findChildViewById(rootView, id);
      if (etAmberName == null) {
        break missingId;
      }
      id = R.id.et_amber_intro;
      EditText etAmberIntro = ViewBindings.findChildViewById(rootView, id);
      if (etAmberIntro == null) {
        break missingId;
      }
      id = R.id.iv_creator_load_horizontal_img;
      ImageView ivCreatorLoadHorizontalImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorLoadHorizontalImg == null) {
        break missingId;
      }
      id = R.id.tv_cover_hint;
      TextView tvCoverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverHint == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      // Reached only when all seventeen views were found.
      return new CreatorActivityAddAmberBinding((LinearLayout) rootView, ivBack, etSpecialName, ivUpload, groupUploadProgress, progressBar, tvUploadStatus, tvVideoTitle, layoutVideoInfo, tvVideoNum, etVideoName, tvVideoHint, etAmberName, etAmberIntro, ivCreatorLoadHorizontalImg, tvCoverHint, btnCancel, btnSave);
    }
    // Builds a readable package:type/entry name from the int ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
