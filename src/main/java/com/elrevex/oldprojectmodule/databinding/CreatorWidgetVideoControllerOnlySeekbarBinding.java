/*
 * Binds the layout creator_widget_video_controller_only_seekbar: a root ConstraintLayout holding a
 * plain View, two image buttons, a cover image, a Group, a seek bar and an AutoTextureView.
 * inflate builds the tree from that resource and hands the root to bind. bind resolves the seven
 * children in a fixed order and calls the private constructor only if all were found; otherwise it
 * throws with the first missing id. The resulting fields are final and non-null.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.valmelio.businessmudule.widget.video.AutoTextureView;

public final class CreatorWidgetVideoControllerOnlySeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btmMarkBg;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnReplay;

  @NonNull
  public final ImageView coverView;

  /**
   * A ConstraintLayout Group is a helper rather than a container: it holds no children and applies
   * properties such as visibility to the views it references by id.
   */
  @NonNull
  public final Group markView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * AutoTextureView comes from another module; this class only finds it and stores the reference.
   */
  @NonNull
  public final AutoTextureView videoTextureView;

  private CreatorWidgetVideoControllerOnlySeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btmMarkBg, @NonNull ImageView btnPlay, @NonNull ImageView btnReplay,
      @NonNull ImageView coverView, @NonNull Group markView, @NonNull AppCompatSeekBar seekBar,
      @NonNull AutoTextureView videoTextureView) {
    this.rootView = rootView;
    this.btmMarkBg = btmMarkBg;
    this.btnPlay = btnPlay;
    this.btnReplay = btnReplay;
    this.coverView = coverView;
    this.markView = markView;
    this.seekBar = seekBar;
    this.videoTextureView = videoTextureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorWidgetVideoControllerOnlySeekbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorWidgetVideoControllerOnlySeekbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent serves only to build the root's layout params; with attachToRoot false, the
    // value handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.creator_widget_video_controller_only_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorWidgetVideoControllerOnlySeekbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The Group is looked up like any other view, so the layout must declare mark_view with an id
    // even though it draws nothing; a layout missing only seek_bar fails after five successful
    // lookups with a message naming seek_bar.
    missingId: {
      id = R.id.btm_mark_bg;
      View btmMarkBg = ViewBindings.findChildViewById(rootView, id);
      if (btmMarkBg == null) {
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

      id = R.id.cover_view;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.mark_view;
      Group markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.video_texture_view;
      AutoTextureView videoTextureView = ViewBindings.findChildViewById(rootView, id);
      if (videoTextureView == null) {
        break missingId;
      }

      return new CreatorWidgetVideoControllerOnlySeekbarBinding((ConstraintLayout) rootView,
          btmMarkBg, btnPlay, btnReplay, coverView, markView, seekBar, videoTextureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
