/*
 * Binds the video controller layout: a ConstraintLayout root holding a texture view for the
 * picture, a Lottie loading animation, a replay text, a mark view, play, fullscreen and back
 * images, and a seek bar between current-time and total-time texts. inflate creates the layout and
 * hands its root to bind; bind looks each of the ten views up by id and builds the binding only
 * when all are present, so each field of an instance is non-null. The fields are final and set
 * once in the private constructor.
 */
package com.valmelio.amberdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.amberdetail.R;

/** Binding for R.layout.detail_widget_video_controller. */
public final class DetailWidgetVideoControllerBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.elrevex.resourcelib.video.AutoTextureView videoTextureView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView loadingImg;

  @NonNull
  public final android.widget.TextView btnReplay;

  @NonNull
  public final android.widget.LinearLayout markView;

  @NonNull
  public final android.widget.ImageView btnPlay;

  @NonNull
  public final android.widget.TextView currentTime;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.TextView totalTime;

  @NonNull
  public final android.widget.ImageView btnFullscreen;

  @NonNull
  public final android.widget.ImageView btnBack;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it only stores the
   * references.
   */
  private DetailWidgetVideoControllerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.elrevex.resourcelib.video.AutoTextureView videoTextureView, @NonNull com.airbnb.lottie.LottieAnimationView loadingImg, @NonNull android.widget.TextView btnReplay, @NonNull android.widget.LinearLayout markView, @NonNull android.widget.ImageView btnPlay, @NonNull android.widget.TextView currentTime, @NonNull android.widget.SeekBar seekBar, @NonNull android.widget.TextView totalTime, @NonNull android.widget.ImageView btnFullscreen, @NonNull android.widget.ImageView btnBack) {
    this.rootView = rootView;
    this.videoTextureView = videoTextureView;
    this.loadingImg = loadingImg;
    this.btnReplay = btnReplay;
    this.markView = markView;
    this.btnPlay = btnPlay;
    this.currentTime = currentTime;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.btnFullscreen = btnFullscreen;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWidgetVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWidgetVideoControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because inflating with attach set would return the parent, not the layout
    // root that bind needs; with attachToParent true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.detail_widget_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWidgetVideoControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, which is what lets the error below name the exact
      // view that failed.
      id = R.id.video_texture_view;
      com.elrevex.resourcelib.video.AutoTextureView videoTextureView = ViewBindings.findChildViewById(rootView, id);
      if (videoTextureView == null) {
        break missingId;
      }
      id = R.id.loading_img;
      com.airbnb.lottie.LottieAnimationView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }
      id = R.id.btn_replay;
      android.widget.TextView btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }
      id = R.id.mark_view;
      android.widget.LinearLayout markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }
      id = R.id.btn_play;
      android.widget.ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }
      id = R.id.current_time;
      android.widget.TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }
      id = R.id.seek_bar;
      android.widget.SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.total_time;
      android.widget.TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }
      id = R.id.btn_fullscreen;
      android.widget.ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }
      id = R.id.btn_back;
      android.widget.ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DetailWidgetVideoControllerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, videoTextureView, loadingImg, btnReplay, markView, btnPlay, currentTime, seekBar, totalTime, btnFullscreen, btnBack);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
