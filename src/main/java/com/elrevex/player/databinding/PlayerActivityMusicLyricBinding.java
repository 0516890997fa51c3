/*
 * Binds the music lyric screen, holding fourteen required child views alongside the root
 * ConstraintLayout. inflate builds the tree from the layout resource and hands it to bind, which
 * resolves each view by id in a fixed order and stops at the first one that is absent. The views
 * include an LrcView, a LottieAnimationView, a ScrollView and a MarqueeTextView, all reached
 * through public final fields, with the root available from getRoot.
 */
package com.elrevex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrevex.player.R;
import com.luck.picture.lib.widget.MarqueeTextView;
import com.valmelio.resourcelib.widget.RoundRectImageView;
import com.valmelio.resourcelib.widget.lrc.LrcView;

public final class PlayerActivityMusicLyricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImgCover;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final RoundRectImageView imgAlbumCover;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final ConstraintLayout musicInfoLayout;

  @NonNull
  public final ScrollView staticLyricLayout;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvStaticLyric;

  @NonNull
  public final MarqueeTextView tvTitleAlbumName;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * argument order must stay in step with the constructor call at the end of bind, since several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private PlayerActivityMusicLyricBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImgCover, @NonNull AppCompatImageView btnBack,
      @NonNull ImageView btnPlay, @NonNull AppCompatImageView btnShare,
      @NonNull ConstraintLayout constraintTitle, @NonNull RoundRectImageView imgAlbumCover,
      @NonNull LottieAnimationView loadingView, @NonNull LrcView lrcView,
      @NonNull ConstraintLayout musicInfoLayout, @NonNull ScrollView staticLyricLayout,
      @NonNull TextView tvArtistName, @NonNull TextView tvMusicName,
      @NonNull TextView tvStaticLyric, @NonNull MarqueeTextView tvTitleAlbumName) {
    this.rootView = rootView;
    this.bgImgCover = bgImgCover;
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.constraintTitle = constraintTitle;
    this.imgAlbumCover = imgAlbumCover;
    this.loadingView = loadingView;
    this.lrcView = lrcView;
    this.musicInfoLayout = musicInfoLayout;
    this.staticLyricLayout = staticLyricLayout;
    this.tvArtistName = tvArtistName;
    this.tvMusicName = tvMusicName;
    this.tvStaticLyric = tvStaticLyric;
    this.tvTitleAlbumName = tvTitleAlbumName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is the inflated layout root when the binding came
    // from inflate.
    return rootView;
  }

  @NonNull
  public static PlayerActivityMusicLyricBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container or set it as
    // content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityMusicLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below so that
    // bind gets the layout's own root instead of the parent. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.player_activity_music_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityMusicLyricBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; a break leaves it on the failing id, which the code after
    // the labeled block uses to build the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are absent the message
      // reports only the first one in that order.
      id = R.id.bg_img_cover;
      ImageView bgImgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgImgCover == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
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

      id = R.id.img_album_cover;
      RoundRectImageView imgAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumCover == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // A view of a different class under this id makes the assignment's implicit cast throw
      // ClassCastException rather than breaking out of the block.
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lrc_view;
      LrcView lrcView = ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = R.id.music_info_layout;
      ConstraintLayout musicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoLayout == null) {
        break missingId;
      }

      id = R.id.static_lyric_layout;
      ScrollView staticLyricLayout = ViewBindings.findChildViewById(rootView, id);
      if (staticLyricLayout == null) {
        break missingId;
      }

      id = R.id.tv_artist_name;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_static_lyric;
      TextView tvStaticLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticLyric == null) {
        break missingId;
      }

      id = R.id.tv_title_album_name;
      MarqueeTextView tvTitleAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlbumName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView itself must be a
      // ConstraintLayout or the cast throws.
      return new PlayerActivityMusicLyricBinding((ConstraintLayout) rootView, bgImgCover, btnBack,
          btnPlay, btnShare, constraintTitle, imgAlbumCover, loadingView, lrcView, musicInfoLayout,
          staticLyricLayout, tvArtistName, tvMusicName, tvStaticLyric, tvTitleAlbumName);
    }
    // Callers that want to handle a missing view must catch NullPointerException, whose message
    // ends with the resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
