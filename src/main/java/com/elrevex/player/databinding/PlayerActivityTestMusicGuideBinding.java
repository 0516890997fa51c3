/*
 * Binds the test music guide layout, exposing its ten required child views as typed, non-null
 * fields. Both inflate methods build the view tree and pass it to bind, which resolves each child
 * by id and hands them to the private constructor; bind can also be called on a tree inflated
 * elsewhere. A lookup with no match aborts binding with a NullPointerException naming that id.
 */
package com.elrevex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrevex.player.R;

/**
 * Shares several ids with the player page binding, such as btn_play and seek_bar, but resolves
 * them only within the root it is given, so each binding reads its own tree.
 */
public final class PlayerActivityTestMusicGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ConstraintLayout btnPlayLayout;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ImageView musicCover;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the root and its children without checks; reachable only from bind, which has already
   * confirmed each child is non-null.
   */
  private PlayerActivityTestMusicGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNext, @NonNull ImageView btnPlay,
      @NonNull ConstraintLayout btnPlayLayout, @NonNull ImageView btnPrevious,
      @NonNull ConstraintLayout constraintTitle, @NonNull LottieAnimationView loadingView,
      @NonNull ImageView musicCover, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatImageView titleBackBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPlayLayout = btnPlayLayout;
    this.btnPrevious = btnPrevious;
    this.constraintTitle = constraintTitle;
    this.loadingView = loadingView;
    this.musicCover = musicCover;
    this.seekBar = seekBar;
    this.titleBackBtn = titleBackBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityTestMusicGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller receives a detached root and must add it to a
    // hierarchy or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityTestMusicGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the result is the layout root and
    // bind receives that root rather than the parent.
    View root = inflater.inflate(R.layout.player_activity_test_music_guide, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null; bind is then
      // never called.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityTestMusicGuideBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_layout;
      ConstraintLayout btnPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayLayout == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.music_cover;
      ImageView musicCover = ViewBindings.findChildViewById(rootView, id);
      if (musicCover == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after all ten lookups succeed, so a wrongly typed
      // root fails here with ClassCastException, while a missing child fails earlier.
      return new PlayerActivityTestMusicGuideBinding((ConstraintLayout) rootView, btnNext, btnPlay,
          btnPlayLayout, btnPrevious, constraintTitle, loadingView, musicCover, seekBar,
          titleBackBtn, tvTitle);
    }
    // id still holds the last value assigned before the break, i.e. the first lookup that failed;
    // if btn_next and tv_title were both absent, only btn_next is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
