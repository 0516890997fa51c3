/*
 * Binds the eight required views of music_activity_offline_album_list to typed fields under a
 * FrameLayout root. inflate creates the root from the layout and, when asked, adds it to a parent
 * before handing it to bind. bind can also be given a root that already exists. An instance never
 * holds a null field. If any lookup fails, no instance is made and a NullPointerException names
 * the first missing id.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.musicplayermodule.R;
import com.elrevex.resourcelib.widget.AutoRotateCircleImageView;

public final class MusicActivityOfflineAlbumListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btmPlayLayout;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPlayList;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ImageView imgAlbumDist;

  @NonNull
  public final AutoRotateCircleImageView imgMusicCover;

  @NonNull
  public final FrameLayout playerMenuBgLayout;

  @NonNull
  public final TextView tvMusicName;

  private MusicActivityOfflineAlbumListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout btmPlayLayout, @NonNull ImageView btnPlay, @NonNull ImageView btnPlayList, @NonNull RecyclerView contentRecyclerView, @NonNull ImageView imgAlbumDist, @NonNull AutoRotateCircleImageView imgMusicCover, @NonNull FrameLayout playerMenuBgLayout, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.btmPlayLayout = btmPlayLayout;
    this.btnPlay = btnPlay;
    this.btnPlayList = btnPlayList;
    this.contentRecyclerView = contentRecyclerView;
    this.imgAlbumDist = imgAlbumDist;
    this.imgMusicCover = imgMusicCover;
    this.playerMenuBgLayout = playerMenuBgLayout;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicActivityOfflineAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivityOfflineAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.music_activity_offline_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicActivityOfflineAlbumListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first failure ends them. For example, if only
    // content_recycler_view is absent, the first three lookups pass and the fourth breaks out with
    // id = R.id.content_recycler_view. The later ids are never looked up.
    missingId: {
      id = R.id.btm_play_layout;
      ConstraintLayout btmPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmPlayLayout == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_list;
      ImageView btnPlayList = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayList == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_album_dist;
      ImageView imgAlbumDist = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumDist == null) {
        break missingId;
      }

      id = R.id.img_music_cover;
      // The found view is cast to AutoRotateCircleImageView on assignment, so the view under
      // img_music_cover must be of that class, or a ClassCastException follows.
      AutoRotateCircleImageView imgMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicCover == null) {
        break missingId;
      }

      id = R.id.player_menu_bg_layout;
      FrameLayout playerMenuBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuBgLayout == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root is cast to FrameLayout, the type that getRoot
      // returns.
      return new MusicActivityOfflineAlbumListBinding((FrameLayout) rootView, btmPlayLayout, btnPlay, btnPlayList, contentRecyclerView, imgAlbumDist, imgMusicCover, playerMenuBgLayout, tvMusicName);
    }
    // getResourceName gives the id's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
