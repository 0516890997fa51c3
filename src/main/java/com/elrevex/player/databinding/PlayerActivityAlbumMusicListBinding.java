/*
 * Binds the album music list screen: inflate creates the view tree from the layout resource and
 * passes it to bind, which looks up the five required child views by id and wraps them together
 * with the root. Callers reach the child views through the public final fields and the root
 * through getRoot. If any required view is absent, bind throws a NullPointerException naming the
 * missing resource instead of returning a partial binding.
 */
package com.elrevex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.player.R;

public final class PlayerActivityAlbumMusicListBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the view handed to bind; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumBgCoverImg;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final RecyclerView contentRecyclerView;

  private PlayerActivityAlbumMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumBgCoverImg, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnShare, @NonNull ConstraintLayout constraintTitle,
      @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.albumBgCoverImg = albumBgCoverImg;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.constraintTitle = constraintTitle;
    this.contentRecyclerView = contentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityAlbumMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityAlbumMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by
    // addView below so that bind receives the layout's own root rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.player_activity_album_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityAlbumMusicListBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; a break leaves it on the failing id, which the code after
    // the block uses for the message.
    int id;
    missingId: {
      id = R.id.album_bg_cover_img;
      ImageView albumBgCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (albumBgCoverImg == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView itself must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new PlayerActivityAlbumMusicListBinding((ConstraintLayout) rootView, albumBgCoverImg,
          btnBack, btnShare, constraintTitle, contentRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
