/*
 * Binds the views of the expanded notification layout: transport buttons, album image, title and
 * owner text, a progress bar and current and total time labels. inflate builds the layout without
 * attaching it and passes the root to bind. bind looks up each of the nine required children by id
 * in a fixed order, then builds the binding. The first missing child ends the search with a
 * NullPointerException that names its resource. The root is cast to LinearLayout and kept both as
 * the root and as maxRootLayout.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.musicplayermodule.R;

public final class MusicNotificationRemoteViewLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as maxRootLayout, because bind passes the one root view into both
   * constructor slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final LinearLayout maxRootLayout;

  @NonNull
  public final ImageView musicAlbumImg;

  @NonNull
  public final TextView musicOwner;

  @NonNull
  public final TextView musicTitle;

  /**
   * The progress bar and the two time text views are the children this layout binds that the
   * compact binding does not.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCurrentPlayTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so a binding exists only once bind has found every child.
   */
  private MusicNotificationRemoteViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnNext, @NonNull ImageView btnPlay, @NonNull ImageView btnPrevious,
      @NonNull LinearLayout maxRootLayout, @NonNull ImageView musicAlbumImg,
      @NonNull TextView musicOwner, @NonNull TextView musicTitle, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCurrentPlayTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.maxRootLayout = maxRootLayout;
    this.musicAlbumImg = musicAlbumImg;
    this.musicOwner = musicOwner;
    this.musicTitle = musicTitle;
    this.progressBar = progressBar;
    this.tvCurrentPlayTime = tvCurrentPlayTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicNotificationRemoteViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML layout params of the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicNotificationRemoteViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind works on the layout root itself
    // rather than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.music_notification_remote_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicNotificationRemoteViewLayoutBinding bind(@NonNull View rootView) {
    // After a break, id is the resource id of the child that was not found, because each lookup
    // sets it first.
    int id;
    // Each break jumps past the return to the error path below, so the constructor runs only when
    // all lookups succeed.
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

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout maxRootLayout = (LinearLayout) rootView;

      id = R.id.music_album_img;
      ImageView musicAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (musicAlbumImg == null) {
        break missingId;
      }

      id = R.id.music_owner;
      TextView musicOwner = ViewBindings.findChildViewById(rootView, id);
      if (musicOwner == null) {
        break missingId;
      }

      id = R.id.music_title;
      TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // Lookups continue in order, so if both progress_bar and tv_total_time are missing, only
      // progress_bar is reported.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_current_play_time;
      TextView tvCurrentPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new MusicNotificationRemoteViewLayoutBinding((LinearLayout) rootView, btnNext, btnPlay,
          btnPrevious, maxRootLayout, musicAlbumImg, musicOwner, musicTitle, progressBar,
          tvCurrentPlayTime, tvTotalTime);
    }
    // For example, a missing tv_current_play_time leaves id at R.id.tv_current_play_time, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
