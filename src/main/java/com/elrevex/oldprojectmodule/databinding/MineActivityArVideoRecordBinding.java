/*
 * Binds the views of the mine_activity_ar_video_record layout to typed fields, so callers can
 * reach them without doing their own lookups. Either inflate overload inflates the layout and
 * hands the root to bind. bind finds sixteen required children by id in a fixed order, and builds
 * the binding only when every one of them is present. The first absent child stops the search and
 * becomes an exception naming its resource, so a half-filled binding is never returned. The fields
 * never change after construction, and getRoot returns the same root that was passed to bind.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.widget.ar.ArVideoView;
import com.elrevex.oldprojectmodule.R;

/**
 * Holds one reference per bound view; instances come only from bind, because the constructor is
 * private.
 */
public final class MineActivityArVideoRecordBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view type from the minemodule widget package, required by the ar_video_view id like
   * every other field.
   */
  @NonNull
  public final ArVideoView arVideoView;

  @NonNull
  public final ImageView btnChangeCamera;

  @NonNull
  public final TextView btnChangeVideo;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final ImageView btnRecordPlay;

  @NonNull
  public final LinearLayout currentTimeLayout;

  @NonNull
  public final View recordLight;

  /**
   * A CameraX PreviewView; the binding only keeps the reference and does no camera setup itself.
   */
  @NonNull
  public final PreviewView recordPreviewView;

  @NonNull
  public final ConstraintLayout recordTimeLayout;

  @NonNull
  public final View timeLine;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvCurrentRecordTime;

  @NonNull
  public final TextView tvTotalRecordTime;

  @NonNull
  public final ConstraintLayout videoPreviewLayout;

  /**
   * Receives views that bind has already resolved and null-checked, so the non-null annotations
   * hold for every field.
   */
  private MineActivityArVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArVideoView arVideoView, @NonNull ImageView btnChangeCamera,
      @NonNull TextView btnChangeVideo, @NonNull ImageView btnClose, @NonNull TextView btnPublish,
      @NonNull ImageView btnRecord, @NonNull ImageView btnRecordPlay,
      @NonNull LinearLayout currentTimeLayout, @NonNull View recordLight,
      @NonNull PreviewView recordPreviewView, @NonNull ConstraintLayout recordTimeLayout,
      @NonNull View timeLine, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvCurrentRecordTime, @NonNull TextView tvTotalRecordTime,
      @NonNull ConstraintLayout videoPreviewLayout) {
    this.rootView = rootView;
    this.arVideoView = arVideoView;
    this.btnChangeCamera = btnChangeCamera;
    this.btnChangeVideo = btnChangeVideo;
    this.btnClose = btnClose;
    this.btnPublish = btnPublish;
    this.btnRecord = btnRecord;
    this.btnRecordPlay = btnRecordPlay;
    this.currentTimeLayout = currentTimeLayout;
    this.recordLight = recordLight;
    this.recordPreviewView = recordPreviewView;
    this.recordTimeLayout = recordTimeLayout;
    this.timeLine = timeLine;
    this.titleLayout = titleLayout;
    this.tvCurrentRecordTime = tvCurrentRecordTime;
    this.tvTotalRecordTime = tvTotalRecordTime;
    this.videoPreviewLayout = videoPreviewLayout;
  }

  /**
   * Narrows the View that ViewBinding declares to ConstraintLayout, returning the same root
   * instance each time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static MineActivityArVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityArVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // stops it from attaching. Attaching is done explicitly below, so a non-null parent is needed
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_ar_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView in field order, so the root itself is not found by id; it is
   * taken by the cast when the binding is built.
   */
  @NonNull
  public static MineActivityArVideoRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if btn_close is absent, id holds R.id.btn_close even when later views are absent
      // too.
      id = R.id.ar_video_view;
      ArVideoView arVideoView = ViewBindings.findChildViewById(rootView, id);
      if (arVideoView == null) {
        break missingId;
      }

      id = R.id.btn_change_camera;
      ImageView btnChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCamera == null) {
        break missingId;
      }

      id = R.id.btn_change_video;
      TextView btnChangeVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeVideo == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_record_play;
      ImageView btnRecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordPlay == null) {
        break missingId;
      }

      id = R.id.current_time_layout;
      LinearLayout currentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeLayout == null) {
        break missingId;
      }

      id = R.id.record_light;
      View recordLight = ViewBindings.findChildViewById(rootView, id);
      if (recordLight == null) {
        break missingId;
      }

      id = R.id.record_preview_view;
      PreviewView recordPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (recordPreviewView == null) {
        break missingId;
      }

      id = R.id.record_time_layout;
      ConstraintLayout recordTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeLayout == null) {
        break missingId;
      }

      id = R.id.time_line;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_record_time;
      TextView tvCurrentRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_total_record_time;
      TextView tvTotalRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRecordTime == null) {
        break missingId;
      }

      id = R.id.video_preview_layout;
      ConstraintLayout videoPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException,
      // even though all sixteen children were found.
      return new MineActivityArVideoRecordBinding((ConstraintLayout) rootView, arVideoView,
          btnChangeCamera, btnChangeVideo, btnClose, btnPublish, btnRecord, btnRecordPlay,
          currentTimeLayout, recordLight, recordPreviewView, recordTimeLayout, timeLine,
          titleLayout, tvCurrentRecordTime, tvTotalRecordTime, videoPreviewLayout);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of bind always gets either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
