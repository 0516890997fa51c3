/*
 * Gives typed access to the views of the artist_header layout through one object. Both inflate
 * overloads create the view tree and hand its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up thirteen required ids below the root in a fixed order. It then
 * either passes every found view, with the root cast to LinearLayout, to the private constructor,
 * or throws naming the first id it could not find, so a returned binding never holds a null field.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_header. */
public final class ArtistHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView iv;

  @NonNull
  public final cn.jzvd.JzvdStd videoPlayer;

  @NonNull
  public final android.widget.ImageView ivSaleTag;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvMaterial;

  @NonNull
  public final android.widget.TextView tvPriceLabel;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvAlbum;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvCopyrightName;

  @NonNull
  public final android.widget.TextView tvCopyrightDesc;

  @NonNull
  public final android.widget.TextView revisionButton;

  @NonNull
  public final android.widget.TextView introView;

  /**
   * Private, so bind is the only way to get an instance. Arguments are matched by position and
   * nine of them are TextViews, so two same-typed arguments swapped in the call in bind would
   * compile and put the wrong views in these fields.
   */
  private ArtistHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView iv, @NonNull cn.jzvd.JzvdStd videoPlayer, @NonNull android.widget.ImageView ivSaleTag, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvMaterial, @NonNull android.widget.TextView tvPriceLabel, @NonNull android.widget.TextView tvPrice, @NonNull android.widget.TextView tvAlbum, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.TextView tvCopyrightName, @NonNull android.widget.TextView tvCopyrightDesc, @NonNull android.widget.TextView revisionButton, @NonNull android.widget.TextView introView) {
    this.rootView = rootView;
    this.iv = iv;
    this.videoPlayer = videoPlayer;
    this.ivSaleTag = ivSaleTag;
    this.tvName = tvName;
    this.tvMaterial = tvMaterial;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPrice = tvPrice;
    this.tvAlbum = tvAlbum;
    this.ivAvatar = ivAvatar;
    this.tvCopyrightName = tvCopyrightName;
    this.tvCopyrightDesc = tvCopyrightDesc;
    this.revisionButton = revisionButton;
    this.introView = introView;
  }

  /**
   * Narrows the View return of ViewBinding.getRoot to LinearLayout, so callers get the layout root
   * without casting.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The parent is still passed so
    // the inflater can build LayoutParams for the root from the layout's layout_ attributes.
    // Adding the view afterwards keeps root set to the layout's own root view, since inflating
    // with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.artist_header, parent, false);
    // With attachToParent true the parent must be non-null; a null parent makes the addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the id that came
    // back null.
    int id;
    missingId: {
      id = R.id.iv;
      android.widget.ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }
      // R.id.video_player and R.id.tv_name are the same constants ArtistOwnHeaderBinding looks up;
      // each search is limited to the given rootView, so each binding finds the view in its own
      // tree.
      id = R.id.video_player;
      cn.jzvd.JzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }
      id = R.id.iv_sale_tag;
      android.widget.ImageView ivSaleTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleTag == null) {
        break missingId;
      }
      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_material;
      android.widget.TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }
      id = R.id.tv_price_label;
      android.widget.TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }
      id = R.id.tv_price;
      android.widget.TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tv_album;
      android.widget.TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_copyright_name;
      android.widget.TextView tvCopyrightName = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightName == null) {
        break missingId;
      }
      id = R.id.tv_copyright_desc;
      android.widget.TextView tvCopyrightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightDesc == null) {
        break missingId;
      }
      id = R.id.revision_button;
      android.widget.TextView revisionButton = ViewBindings.findChildViewById(rootView, id);
      if (revisionButton == null) {
        break missingId;
      }
      id = R.id.intro_view;
      android.widget.TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }
      return new ArtistHeaderBinding((android.widget.LinearLayout) rootView, iv, videoPlayer, ivSaleTag, tvName, tvMaterial, tvPriceLabel, tvPrice, tvAlbum, ivAvatar, tvCopyrightName, tvCopyrightDesc, revisionButton, introView);
    }
    // Example: if the layout lacks tv_name, iv, video_player and iv_sale_tag are found and the
    // fourth lookup breaks with id equal to R.id.tv_name. The message then ends in that id's name
    // in the package:id/tv_name form, the three found views are dropped, and no binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
