/*
 * Holds typed references to twenty-five views of the business_widget_ijk_play_full_screen_layout
 * layout under a ConstraintLayout root. The inflate overloads create the layout, attach it to a
 * parent only when asked, and pass the root to bind. bind resolves each id in a fixed order, stops
 * at the first one missing and throws with that id's resource name. Only a fully resolved tree
 * produces an instance. The fields include two parallel control sets: play, replay, full screen,
 * seek bar and start and end times appear once plainly and once with a dlna prefix, and both sets
 * are required.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelio.businessmudule.R;

public final class BusinessWidgetIjkPlayFullScreenLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the root here after casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgDlnaVideoLayout;

  @NonNull
  public final ConstraintLayout btmMenuLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChangeDevice;

  @NonNull
  public final ImageView btnDlna;

  @NonNull
  public final TextView btnExitDlna;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnReplay;

  @NonNull
  public final ConstraintLayout controllerViewLayout;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references.
   * It is still a view, so it is looked up like the others.
   */
  @NonNull
  public final Group coverGroup;

  @NonNull
  public final ImageView dlnaBtnFullScreen;

  @NonNull
  public final ImageView dlnaBtnPlay;

  @NonNull
  public final ImageView dlnaBtnReplay;

  @NonNull
  public final ConstraintLayout dlnaLayout;

  /**
   * One of two AppCompatSeekBar fields; seekBar below is the other. Their ids differ, so each is
   * bound independently.
   */
  @NonNull
  public final AppCompatSeekBar dlnaSeekBar;

  @NonNull
  public final TextView dlnaTvEndTime;

  @NonNull
  public final TextView dlnaTvStartTime;

  /**
   * The layout must declare a LottieAnimationView, or a subclass of it, under loading_view; any
   * other class fails the typed lookup in bind.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvDlnaDeviceName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLinkStatus;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Private so that an instance comes only from bind, where each argument has already been checked
   * for null. Keep the parameter order in step with bind's call, because neighbouring parameters
   * often share a type.
   */
  private BusinessWidgetIjkPlayFullScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgDlnaVideoLayout, @NonNull ConstraintLayout btmMenuLayout,
      @NonNull ImageView btnBack, @NonNull TextView btnChangeDevice, @NonNull ImageView btnDlna,
      @NonNull TextView btnExitDlna, @NonNull ImageView btnFullScreen, @NonNull ImageView btnPlay,
      @NonNull ImageView btnReplay, @NonNull ConstraintLayout controllerViewLayout,
      @NonNull Group coverGroup, @NonNull ImageView dlnaBtnFullScreen,
      @NonNull ImageView dlnaBtnPlay, @NonNull ImageView dlnaBtnReplay,
      @NonNull ConstraintLayout dlnaLayout, @NonNull AppCompatSeekBar dlnaSeekBar,
      @NonNull TextView dlnaTvEndTime, @NonNull TextView dlnaTvStartTime,
      @NonNull LottieAnimationView loadingView, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvDlnaDeviceName, @NonNull TextView tvEndTime,
      @NonNull TextView tvLinkStatus, @NonNull TextView tvStartTime,
      @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.bgDlnaVideoLayout = bgDlnaVideoLayout;
    this.btmMenuLayout = btmMenuLayout;
    this.btnBack = btnBack;
    this.btnChangeDevice = btnChangeDevice;
    this.btnDlna = btnDlna;
    this.btnExitDlna = btnExitDlna;
    this.btnFullScreen = btnFullScreen;
    this.btnPlay = btnPlay;
    this.btnReplay = btnReplay;
    this.controllerViewLayout = controllerViewLayout;
    this.coverGroup = coverGroup;
    this.dlnaBtnFullScreen = dlnaBtnFullScreen;
    this.dlnaBtnPlay = dlnaBtnPlay;
    this.dlnaBtnReplay = dlnaBtnReplay;
    this.dlnaLayout = dlnaLayout;
    this.dlnaSeekBar = dlnaSeekBar;
    this.dlnaTvEndTime = dlnaTvEndTime;
    this.dlnaTvStartTime = dlnaTvStartTime;
    this.loadingView = loadingView;
    this.seekBar = seekBar;
    this.tvDlnaDeviceName = tvDlnaDeviceName;
    this.tvEndTime = tvEndTime;
    this.tvLinkStatus = tvLinkStatus;
    this.tvStartTime = tvStartTime;
    this.videoLayout = videoLayout;
  }

  /**
   * Returns the ConstraintLayout type, so callers need no cast to use constraint-specific methods
   * on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root's layout_ attributes then yield no
   * layout params until a container adds the view.
   */
  @NonNull
  public static BusinessWidgetIjkPlayFullScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessWidgetIjkPlayFullScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below, so the binding
    // always wraps the layout root rather than the parent.
    View root = inflater.inflate(R.layout.business_widget_ijk_play_full_screen_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessWidgetIjkPlayFullScreenLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Each lookup first stores its id in id, so a break always reports the view that just failed,
    // not an earlier one.
    missingId: {
      id = R.id.bg_dlna_video_layout;
      ImageView bgDlnaVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgDlnaVideoLayout == null) {
        break missingId;
      }

      id = R.id.btm_menu_layout;
      ConstraintLayout btmMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmMenuLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_device;
      TextView btnChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDevice == null) {
        break missingId;
      }

      id = R.id.btn_dlna;
      ImageView btnDlna = ViewBindings.findChildViewById(rootView, id);
      if (btnDlna == null) {
        break missingId;
      }

      id = R.id.btn_exit_dlna;
      TextView btnExitDlna = ViewBindings.findChildViewById(rootView, id);
      if (btnExitDlna == null) {
        break missingId;
      }

      id = R.id.btn_full_screen;
      ImageView btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      ImageView btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.controller_view_layout;
      ConstraintLayout controllerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerViewLayout == null) {
        break missingId;
      }

      id = R.id.cover_group;
      // A Group missing from the layout stops binding here, just like a visible control would.
      Group coverGroup = ViewBindings.findChildViewById(rootView, id);
      if (coverGroup == null) {
        break missingId;
      }

      id = R.id.dlna_btn_full_screen;
      ImageView dlnaBtnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (dlnaBtnFullScreen == null) {
        break missingId;
      }

      id = R.id.dlna_btn_play;
      ImageView dlnaBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (dlnaBtnPlay == null) {
        break missingId;
      }

      id = R.id.dlna_btn_replay;
      ImageView dlnaBtnReplay = ViewBindings.findChildViewById(rootView, id);
      if (dlnaBtnReplay == null) {
        break missingId;
      }

      id = R.id.dlna_layout;
      ConstraintLayout dlnaLayout = ViewBindings.findChildViewById(rootView, id);
      if (dlnaLayout == null) {
        break missingId;
      }

      id = R.id.dlna_seek_bar;
      AppCompatSeekBar dlnaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dlnaSeekBar == null) {
        break missingId;
      }

      id = R.id.dlna_tv_end_time;
      TextView dlnaTvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (dlnaTvEndTime == null) {
        break missingId;
      }

      id = R.id.dlna_tv_start_time;
      TextView dlnaTvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (dlnaTvStartTime == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // If loading_view is present but is not a LottieAnimationView, the assignment throws
      // ClassCastException instead of breaking out with a missing-view error.
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_dlna_device_name;
      TextView tvDlnaDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlnaDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_link_status;
      TextView tvLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkStatus == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned views; the constructor stores them in
      // the same order as its parameters.
      return new BusinessWidgetIjkPlayFullScreenLayoutBinding((ConstraintLayout) rootView,
          bgDlnaVideoLayout, btmMenuLayout, btnBack, btnChangeDevice, btnDlna, btnExitDlna,
          btnFullScreen, btnPlay, btnReplay, controllerViewLayout, coverGroup, dlnaBtnFullScreen,
          dlnaBtnPlay, dlnaBtnReplay, dlnaLayout, dlnaSeekBar, dlnaTvEndTime, dlnaTvStartTime,
          loadingView, seekBar, tvDlnaDeviceName, tvEndTime, tvLinkStatus, tvStartTime, videoLayout);
    }
    // Example: if every view up to btn_play is found but btn_replay is not, id equals
    // R.id.btn_replay, and getResourceName yields a name like package:id/btn_replay.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, so callers never receive a binding with an absent
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
