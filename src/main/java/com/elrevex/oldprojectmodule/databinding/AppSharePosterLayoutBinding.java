/*
 * Inflates or wraps the app_share_poster_layout layout and exposes thirteen required children as
 * typed fields on a ConstraintLayout root: seven TextViews, five ImageViews and a CircleImageView.
 * Every path to an instance goes through bind, reached directly or via either inflate overload.
 * bind checks each id in turn and either returns a binding with every field set or throws, naming
 * the first id it could not find. Fields are final and public, so callers read them without
 * getters.
 */
package com.elrevex.oldprojectmodule.databinding;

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

import com.elrevex.oldprojectmodule.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppSharePosterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView amberImg;

  @NonNull
  public final TextView amberName;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final ImageView artistSignImg;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final TextView copyrightLabel;

  /**
   * Declared as CircleImageView, not ImageView, so the view under head_img must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final TextView personDes;

  @NonNull
  public final TextView personName;

  @NonNull
  public final ImageView posterBg;

  @NonNull
  public final TextView posterTime;

  @NonNull
  public final TextView tvArtistSignLabel;

  /**
   * Arguments arrive positionally from bind. With seven TextViews and five ImageViews among them,
   * a reordering would still compile and bind text or images to the wrong field, so keep this list
   * in step with the call in bind.
   */
  private AppSharePosterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView amberImg, @NonNull TextView amberName, @NonNull TextView artistName,
      @NonNull ImageView artistSignImg, @NonNull ImageView cardBg,
      @NonNull TextView copyrightLabel, @NonNull CircleImageView headImg,
      @NonNull ImageView imgQrcode, @NonNull TextView personDes, @NonNull TextView personName,
      @NonNull ImageView posterBg, @NonNull TextView posterTime,
      @NonNull TextView tvArtistSignLabel) {
    this.rootView = rootView;
    this.amberImg = amberImg;
    this.amberName = amberName;
    this.artistName = artistName;
    this.artistSignImg = artistSignImg;
    this.cardBg = cardBg;
    this.copyrightLabel = copyrightLabel;
    this.headImg = headImg;
    this.imgQrcode = imgQrcode;
    this.personDes = personDes;
    this.personName = personName;
    this.posterBg = posterBg;
    this.posterTime = posterTime;
    this.tvArtistSignLabel = tvArtistSignLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSharePosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSharePosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here, so the returned root is the layout's top view;
    // parent only provides layout parameters.
    View root = inflater.inflate(R.layout.app_share_poster_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSharePosterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in alphabetical order of their names, stopping at the first miss. If
    // head_img and img_qrcode are both absent, the error names head_img.
    missingId: {
      id = R.id.amber_img;
      ImageView amberImg = ViewBindings.findChildViewById(rootView, id);
      if (amberImg == null) {
        break missingId;
      }

      id = R.id.amber_name;
      TextView amberName = ViewBindings.findChildViewById(rootView, id);
      if (amberName == null) {
        break missingId;
      }

      id = R.id.artist_name;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.artist_sign_img;
      ImageView artistSignImg = ViewBindings.findChildViewById(rootView, id);
      if (artistSignImg == null) {
        break missingId;
      }

      id = R.id.card_bg;
      ImageView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.copyright_label;
      TextView copyrightLabel = ViewBindings.findChildViewById(rootView, id);
      if (copyrightLabel == null) {
        break missingId;
      }

      id = R.id.head_img;
      // A view under head_img that is not a CircleImageView makes the implied cast throw
      // ClassCastException rather than reach the missing-id message.
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.person_des;
      TextView personDes = ViewBindings.findChildViewById(rootView, id);
      if (personDes == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.poster_bg;
      ImageView posterBg = ViewBindings.findChildViewById(rootView, id);
      if (posterBg == null) {
        break missingId;
      }

      id = R.id.poster_time;
      TextView posterTime = ViewBindings.findChildViewById(rootView, id);
      if (posterTime == null) {
        break missingId;
      }

      id = R.id.tv_artist_sign_label;
      TextView tvArtistSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistSignLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new AppSharePosterLayoutBinding((ConstraintLayout) rootView, amberImg, amberName,
          artistName, artistSignImg, cardBg, copyrightLabel, headImg, imgQrcode, personDes,
          personName, posterBg, posterTime, tvArtistSignLabel);
    }
    // id holds the failing lookup's value. If only tv_artist_sign_label is absent, the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
