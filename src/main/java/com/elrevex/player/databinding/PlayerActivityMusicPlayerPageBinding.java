/*
 * Wraps the inflated player page layout so callers get its required child views as typed, non-null
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or hand an existing root view straight to bind. Bind
 * resolves all twenty-three child views by id from that root, then passes them with the root to
 * the private constructor, which only stores them. If any id has no match, no binding is built and
 * a NullPointerException names the first absent id.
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
import com.luck.picture.lib.widget.MarqueeTextView;

/**
 * Instances hold no state beyond the final view references set once at construction, so one
 * binding stays tied to one view tree for its whole life.
 */
public final class PlayerActivityMusicPlayerPageBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot is its only accessor, and bind casts the
   * root to this type before it is stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImgCover;

  @NonNull
  public final ConstraintLayout btmMenuLayout;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnLyric;

  @NonNull
  public final ImageView btnMusicInfo;

  @NonNull
  public final ImageView btnMusicList;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ConstraintLayout btnPlayLayout;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ImageView imgMusicCover;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvLocalPlay;

  @NonNull
  public final TextView tvLyric;

  @NonNull
  public final MarqueeTextView tvMusicName;

  @NonNull
  public final MarqueeTextView tvTitleAlbumName;

  @NonNull
  public final TextView tvTitleFrom;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so bind is the single path that creates a binding; it only assigns fields and does no
   * checks, relying on bind to have found every view first.
   */
  private PlayerActivityMusicPlayerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImgCover, @NonNull ConstraintLayout btmMenuLayout,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnLyric,
      @NonNull ImageView btnMusicInfo, @NonNull ImageView btnMusicList, @NonNull ImageView btnNext,
      @NonNull ImageView btnPlay, @NonNull ConstraintLayout btnPlayLayout,
      @NonNull ImageView btnPrevious, @NonNull AppCompatImageView btnShare,
      @NonNull ConstraintLayout constraintTitle, @NonNull ImageView imgMusicCover,
      @NonNull LottieAnimationView loadingView, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvArtistName, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvLocalPlay, @NonNull TextView tvLyric,
      @NonNull MarqueeTextView tvMusicName, @NonNull MarqueeTextView tvTitleAlbumName,
      @NonNull TextView tvTitleFrom, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.bgImgCover = bgImgCover;
    this.btmMenuLayout = btmMenuLayout;
    this.btnBack = btnBack;
    this.btnLyric = btnLyric;
    this.btnMusicInfo = btnMusicInfo;
    this.btnMusicList = btnMusicList;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPlayLayout = btnPlayLayout;
    this.btnPrevious = btnPrevious;
    this.btnShare = btnShare;
    this.constraintTitle = constraintTitle;
    this.imgMusicCover = imgMusicCover;
    this.loadingView = loadingView;
    this.seekBar = seekBar;
    this.tvArtistName = tvArtistName;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLocalPlay = tvLocalPlay;
    this.tvLyric = tvLyric;
    this.tvMusicName = tvMusicName;
    this.tvTitleAlbumName = tvTitleAlbumName;
    this.tvTitleFrom = tvTitleFrom;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container; use the three-argument form when the container is known.
   */
  @NonNull
  public static PlayerActivityMusicPlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityMusicPlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching, so the returned view is the layout
    // root itself rather than the parent; the parent is still given so the root's LayoutParams
    // match the parent's type.
    View root = inflater.inflate(R.layout.player_activity_music_player_page, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so an inflated layout missing a required id fails the
    // same way as a view passed in directly.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as well as one from inflate; the root must be a
   * ConstraintLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static PlayerActivityMusicPlayerPageBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    // Labelled block so that any failed lookup can jump straight past the constructor call to the
    // error path below, with id still holding the id that failed.
    missingId: {
      id = R.id.bg_img_cover;
      // findChildViewById searches beneath the root, not the root itself, and its generic result
      // is cast at this assignment, so a view with this id but another type throws
      // ClassCastException here rather than yielding null.
      ImageView bgImgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgImgCover == null) {
        break missingId;
      }

      id = R.id.btm_menu_layout;
      ConstraintLayout btmMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmMenuLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_lyric;
      TextView btnLyric = ViewBindings.findChildViewById(rootView, id);
      if (btnLyric == null) {
        break missingId;
      }

      id = R.id.btn_music_info;
      ImageView btnMusicInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicInfo == null) {
        break missingId;
      }

      id = R.id.btn_music_list;
      ImageView btnMusicList = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicList == null) {
        break missingId;
      }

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

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.img_music_cover;
      ImageView imgMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicCover == null) {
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

      id = R.id.tv_artist_name;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_local_play;
      TextView tvLocalPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPlay == null) {
        break missingId;
      }

      id = R.id.tv_lyric;
      TextView tvLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvLyric == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      MarqueeTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_title_album_name;
      MarqueeTextView tvTitleAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_title_from;
      TextView tvTitleFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFrom == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null, so every field the
      // constructor stores is present.
      return new PlayerActivityMusicPlayerPageBinding((ConstraintLayout) rootView, bgImgCover,
          btmMenuLayout, btnBack, btnLyric, btnMusicInfo, btnMusicList, btnNext, btnPlay,
          btnPlayLayout, btnPrevious, btnShare, constraintTitle, imgMusicCover, loadingView,
          seekBar, tvArtistName, tvCurrentTime, tvLocalPlay, tvLyric, tvMusicName, tvTitleAlbumName,
          tvTitleFrom, tvTotalTime);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so a missing
    // bg_img_cover is reported by that entry name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException; callers should read it as a layout that lacks a view this
    // binding requires, not as a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
