/*
 * Binds the business_widget_jik_player_layout tree, a ConstraintLayout root, to 24 typed child
 * references. These are an IjkTextureView, a FrameLayout, a loading animation and two parallel
 * control sets, one plain and one prefixed dlna, each with play, replay and full-screen buttons, a
 * seek bar and start and end time texts. Both inflate overloads end in bind, which resolves every
 * child in a fixed order and only then calls the private constructor, so an instance exists only
 * when all 24 views were found. The fields are public and final, so callers reach the views
 * directly without further lookups.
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
import com.valmelio.businessmudule.widget.video.ijk.IjkTextureView;

public final class BusinessWidgetJikPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as IjkTextureView, so the view under auto_texture_view must be that class or a subclass;
   * any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final IjkTextureView autoTextureView;

  @NonNull
  public final ImageView bgDlnaVideoLayout;

  /**
   * A nested ConstraintLayout; bind still finds views placed inside it because findChildViewById
   * searches all descendants of the root, not only its direct children.
   */
  @NonNull
  public final ConstraintLayout btmMenuLayout;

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

  /**
   * A ConstraintLayout Group changes the visibility of each view it references together, so
   * setting its visibility affects several views at once.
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
   * Separate from seekBar, with its own id, so progress set on one is not mirrored to the other.
   * The same holds for dlnaTvStartTime and dlnaTvEndTime versus tvStartTime and tvEndTime.
   */
  @NonNull
  public final AppCompatSeekBar dlnaSeekBar;

  @NonNull
  public final TextView dlnaTvEndTime;

  @NonNull
  public final TextView dlnaTvStartTime;

  /**
   * Must be a LottieAnimationView in the layout for bind to succeed, which ties this layout to the
   * Lottie library.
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
   * Only bind reaches this private constructor, after each argument was checked for null, which is
   * why every field can be declared NonNull.
   */
  private BusinessWidgetJikPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IjkTextureView autoTextureView, @NonNull ImageView bgDlnaVideoLayout,
      @NonNull ConstraintLayout btmMenuLayout, @NonNull TextView btnChangeDevice,
      @NonNull ImageView btnDlna, @NonNull TextView btnExitDlna, @NonNull ImageView btnFullScreen,
      @NonNull ImageView btnPlay, @NonNull ImageView btnReplay, @NonNull Group coverGroup,
      @NonNull ImageView dlnaBtnFullScreen, @NonNull ImageView dlnaBtnPlay,
      @NonNull ImageView dlnaBtnReplay, @NonNull ConstraintLayout dlnaLayout,
      @NonNull AppCompatSeekBar dlnaSeekBar, @NonNull TextView dlnaTvEndTime,
      @NonNull TextView dlnaTvStartTime, @NonNull LottieAnimationView loadingView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvDlnaDeviceName,
      @NonNull TextView tvEndTime, @NonNull TextView tvLinkStatus, @NonNull TextView tvStartTime,
      @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.autoTextureView = autoTextureView;
    this.bgDlnaVideoLayout = bgDlnaVideoLayout;
    this.btmMenuLayout = btmMenuLayout;
    this.btnChangeDevice = btnChangeDevice;
    this.btnDlna = btnDlna;
    this.btnExitDlna = btnExitDlna;
    this.btnFullScreen = btnFullScreen;
    this.btnPlay = btnPlay;
    this.btnReplay = btnReplay;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing ViewBinding's View return type, so
    // constraint-specific calls need no cast.
    return rootView;
  }

  @NonNull
  public static BusinessWidgetJikPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no parent-derived layout params; set them when the view
    // is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessWidgetJikPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, not parent, so bind gets the
    // ConstraintLayout it casts. Parent, when given, still supplies the root's layout params.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.business_widget_jik_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessWidgetJikPlayerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns each null lookup into a jump to the throw below, with id left at
    // the failing lookup. Across 24 lookups in a row, only the first absent view in the order
    // written here appears in the message. For example, a layout missing both btn_dlna and
    // seek_bar reports btn_dlna.
    missingId: {
      id = R.id.auto_texture_view;
      IjkTextureView autoTextureView = ViewBindings.findChildViewById(rootView, id);
      if (autoTextureView == null) {
        break missingId;
      }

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

      id = R.id.cover_group;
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

      // The cast needs the layout's top element to be a ConstraintLayout; bind on any other view
      // type throws ClassCastException here even after all children were found.
      return new BusinessWidgetJikPlayerLayoutBinding((ConstraintLayout) rootView, autoTextureView,
          bgDlnaVideoLayout, btmMenuLayout, btnChangeDevice, btnDlna, btnExitDlna, btnFullScreen,
          btnPlay, btnReplay, coverGroup, dlnaBtnFullScreen, dlnaBtnPlay, dlnaBtnReplay, dlnaLayout,
          dlnaSeekBar, dlnaTvEndTime, dlnaTvStartTime, loadingView, seekBar, tvDlnaDeviceName,
          tvEndTime, tvLinkStatus, tvStartTime, videoLayout);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
