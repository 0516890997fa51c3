/*
 * Binds the business_widget_video_controller_only_seekbar tree, a ConstraintLayout root with an
 * AutoTextureView, a cover image, play and replay buttons, a seek bar, a plain View btmMarkBg and
 * a Group named markView. The inflate overloads pass the root to bind, which resolves all seven
 * children by id and builds the instance only when none is missing.
 */
package com.valmelio.businessmudule.databinding;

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

import com.valmelio.businessmudule.R;
import com.valmelio.businessmudule.widget.video.AutoTextureView;

public final class BusinessWidgetVideoControllerOnlySeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btmMarkBg;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnReplay;

  @NonNull
  public final ImageView coverView;

  /**
   * Holds only the Group itself; which views it shows or hides together is decided by its
   * referenced ids in the layout.
   */
  @NonNull
  public final Group markView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Typed as AutoTextureView rather than the IjkTextureView of the player layout binding, so this
   * layout's video_texture_view element must be an AutoTextureView or a subclass.
   */
  @NonNull
  public final AutoTextureView videoTextureView;

  private BusinessWidgetVideoControllerOnlySeekbarBinding(@NonNull ConstraintLayout rootView,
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
  public static BusinessWidgetVideoControllerOnlySeekbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessWidgetVideoControllerOnlySeekbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root and not parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.business_widget_video_controller_only_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessWidgetVideoControllerOnlySeekbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids such as btn_play and seek_bar also appear in the player layout binding, but lookups
    // search only under this root, so a same-named view elsewhere in the window is never picked
    // up. The first missing id in this order goes into the exception.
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

      // Casting to ConstraintLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new BusinessWidgetVideoControllerOnlySeekbarBinding((ConstraintLayout) rootView,
          btmMarkBg, btnPlay, btnReplay, coverView, markView, seekBar, videoTextureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
