/*
 * Binds a video upload screen under a LinearLayout root: navigation and cover images, a progress
 * section with a custom progress view and two text actions, title and description inputs with
 * count labels, a protocol label and an upload button block. inflate builds the view tree, and
 * bind resolves thirteen children by id into final fields in declaration order, throwing a
 * NullPointerException that names the first absent one. Several ids also appear in
 * UploadReversionBinding, but the two classes inflate different layouts and share no state.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.creator.widget.VideoUploadProgressView;
import com.valmelio.creator.R;

/**
 * View binding of upload_video.xml.
 */
public final class UploadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * progressLayout and progressView are bound separately from the root, so showing or hiding the
   * section and updating the progress view are independent operations on two fields.
   */
  @NonNull
  public final LinearLayout progressLayout;

  /**
   * The lookup for progress_view casts to VideoUploadProgressView, so a different widget under
   * that id fails with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final VideoUploadProgressView progressView;

  @NonNull
  public final TextView btnCancel;

  /**
   * btnCancel and btnReupload are TextViews found independently; this class gives them no
   * listeners or visibility rules.
   */
  @NonNull
  public final TextView btnReupload;

  @NonNull
  public final EditText etVideoTitle;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final EditText etVideoDes;

  @NonNull
  public final TextView tvDesCount;

  @NonNull
  public final TextView tvProtocol;

  /**
   * uploadBtnLayout is a LinearLayout and btnUpload a Button, found separately from the root, so
   * neither lookup depends on the other.
   */
  @NonNull
  public final LinearLayout uploadBtnLayout;

  @NonNull
  public final Button btnUpload;

  private UploadVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivVideoCover, @NonNull LinearLayout progressLayout, @NonNull VideoUploadProgressView progressView, @NonNull TextView btnCancel, @NonNull TextView btnReupload, @NonNull EditText etVideoTitle, @NonNull TextView tvTitleCount, @NonNull EditText etVideoDes, @NonNull TextView tvDesCount, @NonNull TextView tvProtocol, @NonNull LinearLayout uploadBtnLayout, @NonNull Button btnUpload) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVideoCover = ivVideoCover;
    this.progressLayout = progressLayout;
    this.progressView = progressView;
    this.btnCancel = btnCancel;
    this.btnReupload = btnReupload;
    this.etVideoTitle = etVideoTitle;
    this.tvTitleCount = tvTitleCount;
    this.etVideoDes = etVideoDes;
    this.tvDesCount = tvDesCount;
    this.tvProtocol = tvProtocol;
    this.uploadBtnLayout = uploadBtnLayout;
    this.btnUpload = btnUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated view itself because attachToRoot is false; a true parent attach happens
    // only through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }
      // progress_layout is the same R.id constant that UploadReversionBinding uses. The lookup is
      // scoped to this rootView, so only this layout's view is found.
      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.progress_view;
      VideoUploadProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_reupload;
      TextView btnReupload = ViewBindings.findChildViewById(rootView, id);
      if (btnReupload == null) {
        break missingId;
      }
      id = R.id.et_video_title;
      EditText etVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (etVideoTitle == null) {
        break missingId;
      }
      id = R.id.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }
      id = R.id.et_video_des;
      EditText etVideoDes = ViewBindings.findChildViewById(rootView, id);
      if (etVideoDes == null) {
        break missingId;
      }
      id = R.id.tv_des_count;
      TextView tvDesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDesCount == null) {
        break missingId;
      }
      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }
      id = R.id.upload_btn_layout;
      LinearLayout uploadBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtnLayout == null) {
        break missingId;
      }
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new UploadVideoBinding((LinearLayout) rootView, ivBack, ivVideoCover, progressLayout, progressView, btnCancel, btnReupload, etVideoTitle, tvTitleCount, etVideoDes, tvDesCount, tvProtocol, uploadBtnLayout, btnUpload);
    }
    // For example, if btn_reupload were absent, five lookups succeed first, id holds
    // R.id.btn_reupload and the message ends with id/btn_reupload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
