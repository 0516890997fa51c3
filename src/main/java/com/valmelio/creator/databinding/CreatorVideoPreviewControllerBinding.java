/*
 * Exposes the parts of a video player overlay: a texture surface for frames, a cover image, a mask
 * view, play, replay, back and fullscreen controls, current-time and duration labels, and a seek
 * bar. inflate creates the tree from the layout resource and then calls bind. bind resolves each
 * of the ten children by id, in order, and throws naming the first missing one. The binding wires
 * no playback, timing or seek logic; it only hands these views to the code that drives them.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.resourcelib.video.AutoTextureView;
import com.valmelio.creator.R;

/**
 * View binding of creator_video_preview_controller.xml.
 */
public final class CreatorVideoPreviewControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoTextureView videoTextureView;

  @NonNull
  public final ImageView coverView;

  /**
   * Typed as plain View, so only View methods such as visibility and background are available on
   * it without a cast.
   */
  @NonNull
  public final View markView;

  /**
   * btnPlay and btnBack are ImageViews, while btnReplay and btnFullscreen are TextViews. The mixed
   * types must match the layout's widget classes.
   */
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView btnReplay;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * No change listener or range is set here. Position updates and user seeking must be wired by
   * the caller.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView btnFullscreen;

  /**
   * Argument order in bind must match these parameters. Several share the ImageView and TextView
   * types, so a swap would compile.
   */
  private CreatorVideoPreviewControllerBinding(@NonNull ConstraintLayout rootView, @NonNull AutoTextureView videoTextureView, @NonNull ImageView coverView, @NonNull View markView, @NonNull ImageView btnPlay, @NonNull TextView btnReplay, @NonNull ImageView btnBack, @NonNull TextView tvCurrentTime, @NonNull SeekBar seekBar, @NonNull TextView tvDuration, @NonNull TextView btnFullscreen) {
    this.rootView = rootView;
    this.videoTextureView = videoTextureView;
    this.coverView = coverView;
    this.markView = markView;
    this.btnPlay = btnPlay;
    this.btnReplay = btnReplay;
    this.btnBack = btnBack;
    this.tvCurrentTime = tvCurrentTime;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.btnFullscreen = btnFullscreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorVideoPreviewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorVideoPreviewControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater. attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.creator_video_preview_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorVideoPreviewControllerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so leaving the block names exactly the child that was not
    // found.
    missingId: {
      id = R.id.video_texture_view;
      // If video_texture_view resolves to a view that is not an AutoTextureView, the inferred cast
      // throws ClassCastException instead of taking the missing-id path.
      AutoTextureView videoTextureView = ViewBindings.findChildViewById(rootView, id);
      if (videoTextureView == null) {
        break missingId;
      }
      id = R.id.cover_view;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }
      id = R.id.mark_view;
      // Because the target type is View, any widget class with this id is accepted.
      View markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }
      id = R.id.btn_replay;
      TextView btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.btn_fullscreen;
      TextView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }
      // All ten children were found. The root must be a ConstraintLayout for this cast to succeed.
      return new CreatorVideoPreviewControllerBinding((ConstraintLayout) rootView, videoTextureView, coverView, markView, btnPlay, btnReplay, btnBack, tvCurrentTime, seekBar, tvDuration, btnFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
