/*
 * Binds the views of the compact notification layout to final fields. inflate builds the layout
 * without attaching it and passes the root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that resource. The root itself is not looked up: it is cast to LinearLayout and stored
 * both as the root and as miniRootLayout.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.musicplayermodule.R;

public final class MusicNotificationMiniRemoteViewLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as miniRootLayout, because bind passes the one root view into both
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
  public final LinearLayout miniRootLayout;

  @NonNull
  public final ImageView musicAlbumImg;

  @NonNull
  public final TextView musicOwner;

  @NonNull
  public final TextView musicTitle;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private MusicNotificationMiniRemoteViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnNext, @NonNull ImageView btnPlay, @NonNull ImageView btnPrevious,
      @NonNull LinearLayout miniRootLayout, @NonNull ImageView musicAlbumImg,
      @NonNull TextView musicOwner, @NonNull TextView musicTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.miniRootLayout = miniRootLayout;
    this.musicAlbumImg = musicAlbumImg;
    this.musicOwner = musicOwner;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicNotificationMiniRemoteViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicNotificationMiniRemoteViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards when asked, so bind always receives the
    // layout root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.music_notification_mini_remote_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicNotificationMiniRemoteViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it identifies the child that was missing.
    int id;
    // A break leaves this labeled block early, so only a complete set of children reaches the
    // return.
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

      // There is no lookup here because this field is the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout miniRootLayout = (LinearLayout) rootView;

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

      return new MusicNotificationMiniRemoteViewLayoutBinding((LinearLayout) rootView, btnNext,
          btnPlay, btnPrevious, miniRootLayout, musicAlbumImg, musicOwner, musicTitle);
    }
    // For example, if music_owner is absent, id still equals R.id.music_owner, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
