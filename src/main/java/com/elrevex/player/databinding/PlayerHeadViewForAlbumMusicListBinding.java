/*
 * Binds the album music list header layout and exposes seven children as typed fields: the
 * play-all button and icon, the album image, the disc image, and the album name, description and
 * track count texts. inflate builds the tree and calls bind, which finds all seven children or
 * throws an exception naming the first one missing.
 */
package com.elrevex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.player.R;
import com.valmelio.resourcelib.widget.RoundRectImageView;

public final class PlayerHeadViewForAlbumMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPlayAll;

  /**
   * Typed as the resource library's RoundRectImageView, so the XML element under this ID must be
   * that widget. A plain ImageView there makes the assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final RoundRectImageView icAlbumImgView;

  @NonNull
  public final ImageView imgCd;

  @NonNull
  public final ImageView imgPlayAll;

  @NonNull
  public final TextView tvAlbumDes;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvMusicTotalCount;

  private PlayerHeadViewForAlbumMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPlayAll, @NonNull RoundRectImageView icAlbumImgView,
      @NonNull ImageView imgCd, @NonNull ImageView imgPlayAll, @NonNull TextView tvAlbumDes,
      @NonNull TextView tvAlbumName, @NonNull TextView tvMusicTotalCount) {
    this.rootView = rootView;
    this.btnPlayAll = btnPlayAll;
    this.icAlbumImgView = icAlbumImgView;
    this.imgCd = imgCd;
    this.imgPlayAll = imgPlayAll;
    this.tvAlbumDes = tvAlbumDes;
    this.tvAlbumName = tvAlbumName;
    this.tvMusicTotalCount = tvMusicTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerHeadViewForAlbumMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerHeadViewForAlbumMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done below by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.player_head_view_for_album_music_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerHeadViewForAlbumMusicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. A null result breaks out with id still holding the ID just
    // searched: a layout lacking img_cd leaves id at R.id.img_cd, which the code after the block
    // reports.
    missingId: {
      id = R.id.btn_play_all;
      TextView btnPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAll == null) {
        break missingId;
      }

      id = R.id.ic_album_img_view;
      RoundRectImageView icAlbumImgView = ViewBindings.findChildViewById(rootView, id);
      if (icAlbumImgView == null) {
        break missingId;
      }

      id = R.id.img_cd;
      ImageView imgCd = ViewBindings.findChildViewById(rootView, id);
      if (imgCd == null) {
        break missingId;
      }

      id = R.id.img_play_all;
      ImageView imgPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayAll == null) {
        break missingId;
      }

      id = R.id.tv_album_des;
      TextView tvAlbumDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDes == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_music_total_count;
      TextView tvMusicTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTotalCount == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Otherwise it throws
      // ClassCastException here, after all children have been found.
      return new PlayerHeadViewForAlbumMusicListBinding((ConstraintLayout) rootView, btnPlayAll,
          icAlbumImgView, imgCd, imgPlayAll, tvAlbumDes, tvAlbumName, tvMusicTotalCount);
    }
    // Resolves the ID to its resource name, so the error names the view rather than giving a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
