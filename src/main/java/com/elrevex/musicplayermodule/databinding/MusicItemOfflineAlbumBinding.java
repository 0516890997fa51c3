/*
 * Binds the music_item_offline_album layout, a ConstraintLayout root with ten required child views
 * of several types: a CardView, three ImageViews, an ImageFilterView, a CircleImageView and four
 * TextViews. bind finds them by ID in the order of its steps and breaks out of the labeled block
 * at the first null, so only a layout holding all ten yields a binding. inflate creates the view
 * tree and passes it to bind, and getRoot hands the root back for the caller to place or attach.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.musicplayermodule.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MusicItemOfflineAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemAlbumCard;

  @NonNull
  public final ImageView itemAlbumImg;

  @NonNull
  public final ImageView itemBgImg;

  @NonNull
  public final ImageView itemBtnPlay;

  /**
   * The lookup's result is assigned directly to ImageFilterView, so if the view with
   * item_card_shadow has another class, bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView itemCardShadow;

  /**
   * The same typed-assignment rule applies here: the view with item_head_img must be a
   * CircleImageView, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView itemHeadImg;

  @NonNull
  public final TextView itemPersonName;

  @NonNull
  public final TextView musicCountLabel;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvMusicCount;

  private MusicItemOfflineAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemAlbumCard, @NonNull ImageView itemAlbumImg,
      @NonNull ImageView itemBgImg, @NonNull ImageView itemBtnPlay,
      @NonNull ImageFilterView itemCardShadow, @NonNull CircleImageView itemHeadImg,
      @NonNull TextView itemPersonName, @NonNull TextView musicCountLabel,
      @NonNull TextView tvAlbumTitle, @NonNull TextView tvMusicCount) {
    this.rootView = rootView;
    this.itemAlbumCard = itemAlbumCard;
    this.itemAlbumImg = itemAlbumImg;
    this.itemBgImg = itemBgImg;
    this.itemBtnPlay = itemBtnPlay;
    this.itemCardShadow = itemCardShadow;
    this.itemHeadImg = itemHeadImg;
    this.itemPersonName = itemPersonName;
    this.musicCountLabel = musicCountLabel;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvMusicCount = tvMusicCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemOfflineAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemOfflineAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; the root is not attached during inflation.
    View root = inflater.inflate(R.layout.music_item_offline_album, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemOfflineAlbumBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, it is the first ID, in lookup order,
    // that was not found.
    int id;
    missingId: {
      id = R.id.item_album_card;
      CardView itemAlbumCard = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumCard == null) {
        break missingId;
      }

      id = R.id.item_album_img;
      ImageView itemAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumImg == null) {
        break missingId;
      }

      id = R.id.item_bg_img;
      ImageView itemBgImg = ViewBindings.findChildViewById(rootView, id);
      if (itemBgImg == null) {
        break missingId;
      }

      id = R.id.item_btn_play;
      ImageView itemBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnPlay == null) {
        break missingId;
      }

      id = R.id.item_card_shadow;
      ImageFilterView itemCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (itemCardShadow == null) {
        break missingId;
      }

      id = R.id.item_head_img;
      CircleImageView itemHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadImg == null) {
        break missingId;
      }

      id = R.id.item_person_name;
      TextView itemPersonName = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonName == null) {
        break missingId;
      }

      id = R.id.music_count_label;
      TextView musicCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (musicCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_count;
      TextView tvMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCount == null) {
        break missingId;
      }

      // The root is cast here, so a root of another class throws ClassCastException, but only
      // after all ten children were found.
      return new MusicItemOfflineAlbumBinding((ConstraintLayout) rootView, itemAlbumCard,
          itemAlbumImg, itemBgImg, itemBtnPlay, itemCardShadow, itemHeadImg, itemPersonName,
          musicCountLabel, tvAlbumTitle, tvMusicCount);
    }
    // Resolves the ID to a name like com.elrevex.musicplayermodule:id/tv_music_count for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail the bind instead of yielding a partial binding. For example, if
    // item_bg_img is absent, itemAlbumCard and itemAlbumImg are found, the third check breaks, and
    // the message names item_bg_img; the seven later IDs are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
