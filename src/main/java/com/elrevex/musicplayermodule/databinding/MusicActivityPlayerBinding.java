/*
 * Collects the twenty required views of music_activity_player into final typed fields on a
 * FrameLayout root. These are playback buttons, a seek bar, time and text views, and cover images.
 * The two inflate methods produce the root view and pass it on to bind, which is also the entry
 * point for a root inflated by other means. bind walks the ids one by one in a fixed order. The
 * first failed lookup aborts it with a NullPointerException naming that id, so a partly filled
 * binding never exists.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.musicplayermodule.R;

public final class MusicActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardSpecialImg;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivMusicList;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivShare;

  /**
   * ivWord is declared as a TextView, and bind looks up iv_word as one.
   */
  @NonNull
  public final TextView ivWord;

  @NonNull
  public final ImageView playerBgImg;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tv30Second;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvLyric;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvWord;

  /**
   * The parameters follow the field order, and bind passes the found views in exactly this order.
   * Swapping two arguments of the same type would bind them to each other's fields without any
   * error.
   */
  private MusicActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardSpecialImg, @NonNull ConstraintLayout constraint, @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivInfo, @NonNull ImageView ivMusicList, @NonNull ImageView ivNext, @NonNull ImageView ivPlayer, @NonNull ImageView ivPrevious, @NonNull ImageView ivShare, @NonNull TextView ivWord, @NonNull ImageView playerBgImg, @NonNull SeekBar seekBar, @NonNull TextView tv30Second, @NonNull TextView tvAuthor, @NonNull TextView tvCurrentTime, @NonNull TextView tvLyric, @NonNull TextView tvTitle, @NonNull TextView tvTotalTime, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.cardSpecialImg = cardSpecialImg;
    this.constraint = constraint;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivInfo = ivInfo;
    this.ivMusicList = ivMusicList;
    this.ivNext = ivNext;
    this.ivPlayer = ivPlayer;
    this.ivPrevious = ivPrevious;
    this.ivShare = ivShare;
    this.ivWord = ivWord;
    this.playerBgImg = playerBgImg;
    this.seekBar = seekBar;
    this.tv30Second = tv30Second;
    this.tvAuthor = tvAuthor;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLyric = tvLyric;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind received, already cast to FrameLayout there.
    return rootView;
  }

  @NonNull
  public static MusicActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, not the parent. A
    // parent given to the inflater still lends its layout parameters.
    View root = inflater.inflate(R.layout.music_activity_player, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block: any break skips the constructor call and falls through to the
    // exception below, with id still set to the view that failed. For example, a layout without
    // seek_bar passes the first twelve lookups and breaks on the thirteenth, so the message names
    // seek_bar.
    missingId: {
      id = R.id.card_special_img;
      // findChildViewById looks through the root's descendants and returns null when nothing has
      // the id. Its result is cast to the declared type, so a view of another type under the id
      // fails with ClassCastException.
      FrameLayout cardSpecialImg = ViewBindings.findChildViewById(rootView, id);
      if (cardSpecialImg == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_music_list;
      ImageView ivMusicList = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicList == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_word;
      TextView ivWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWord == null) {
        break missingId;
      }

      id = R.id.player_bg_img;
      ImageView playerBgImg = ViewBindings.findChildViewById(rootView, id);
      if (playerBgImg == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_30_second;
      TextView tv30Second = ViewBindings.findChildViewById(rootView, id);
      if (tv30Second == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_lyric;
      TextView tvLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvLyric == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // This is reached only when all twenty views were found, so every constructor argument is
      // non-null.
      return new MusicActivityPlayerBinding((FrameLayout) rootView, cardSpecialImg, constraint, ivBack, ivCover, ivInfo, ivMusicList, ivNext, ivPlayer, ivPrevious, ivShare, ivWord, playerBgImg, seekBar, tv30Second, tvAuthor, tvCurrentTime, tvLyric, tvTitle, tvTotalTime, tvWord);
    }
    // getResourceName gives the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
