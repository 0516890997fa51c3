/*
 * Binds the mine_widget_ar_video_view layout to typed references for its video surface, play
 * button, loading animation and time labels. bind looks up each child by id in a fixed order. It
 * throws a NullPointerException naming the first id it cannot find, so a binding is never built
 * with a null field. Both inflate overloads inflate the layout and hand the result to bind.
 * getRoot returns the root view that bind cast to ConstraintLayout.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrevex.oldprojectmodule.R;
import com.valmelio.businessmudule.widget.video.ijk.IjkTextureView;

/**
 * Instances come only from bind, because the constructor is private; each public field is final
 * and set once.
 */
public final class MineWidgetArVideoViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IjkTextureView autoTextureView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final View line;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ConstraintLayout playTimeLayout;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final FrameLayout videoLayout;

  private MineWidgetArVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IjkTextureView autoTextureView, @NonNull ImageView btnPlay, @NonNull View line,
      @NonNull LottieAnimationView loadingView, @NonNull ConstraintLayout playTimeLayout,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalTime,
      @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.autoTextureView = autoTextureView;
    this.btnPlay = btnPlay;
    this.line = line;
    this.loadingView = loadingView;
    this.playTimeLayout = playTimeLayout;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWidgetArVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWidgetArVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, so the parent only supplies layout parameters and attaching
    // happens separately below; attachToParent true therefore needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.mine_widget_ar_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWidgetArVideoViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id left in "id".
    int id;
    // Lookups run in the order below, so when several ids are absent the message names the
    // earliest: with both btn_play and line missing, the exception reports btn_play.
    missingId: {
      id = R.id.auto_texture_view;
      IjkTextureView autoTextureView = ViewBindings.findChildViewById(rootView, id);
      if (autoTextureView == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.play_time_layout;
      ConstraintLayout playTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (playTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all eight children were found.
      return new MineWidgetArVideoViewBinding((ConstraintLayout) rootView, autoTextureView,
          btnPlay, line, loadingView, playTimeLayout, tvCurrentTime, tvTotalTime, videoLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
