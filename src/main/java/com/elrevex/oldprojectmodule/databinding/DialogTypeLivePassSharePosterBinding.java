/*
 * Binds the dialog_type_live_pass_share_poster layout, rooted at a CardView, to fourteen typed
 * child fields. Callers use an inflate overload, which inflates the layout and passes its root to
 * bind, or call bind on an existing tree. bind finds each child by id in a fixed order and
 * constructs the binding only after all fourteen are found, so a returned object never has a null
 * field. The first missing id ends the process with an exception naming that view.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.valmelio.resourcelib.widget.RoundRectImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogTypeLivePassSharePosterBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot is its only accessor and returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView cardUserAvatar;

  @NonNull
  public final TextView cardUserDes;

  @NonNull
  public final TextView cardUserName;

  @NonNull
  public final ImageView imgBtmBg;

  @NonNull
  public final View lineView;

  @NonNull
  public final RoundRectImageView posterBgImg;

  @NonNull
  public final View posterBgShadow;

  @NonNull
  public final RoundRectImageView posterImgSubCard;

  @NonNull
  public final TextView qrCodeDes;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final ImageView sealImg;

  @NonNull
  public final CircleImageView sealUserAvatar;

  @NonNull
  public final TextView sealUserName;

  @NonNull
  public final TextView tvSealTime;

  /**
   * Private so bind is the single entry point; every argument it receives has already passed its
   * null check.
   */
  private DialogTypeLivePassSharePosterBinding(@NonNull CardView rootView,
      @NonNull CircleImageView cardUserAvatar, @NonNull TextView cardUserDes,
      @NonNull TextView cardUserName, @NonNull ImageView imgBtmBg, @NonNull View lineView,
      @NonNull RoundRectImageView posterBgImg, @NonNull View posterBgShadow,
      @NonNull RoundRectImageView posterImgSubCard, @NonNull TextView qrCodeDes,
      @NonNull ImageView qrCodeView, @NonNull ImageView sealImg,
      @NonNull CircleImageView sealUserAvatar, @NonNull TextView sealUserName,
      @NonNull TextView tvSealTime) {
    this.rootView = rootView;
    this.cardUserAvatar = cardUserAvatar;
    this.cardUserDes = cardUserDes;
    this.cardUserName = cardUserName;
    this.imgBtmBg = imgBtmBg;
    this.lineView = lineView;
    this.posterBgImg = posterBgImg;
    this.posterBgShadow = posterBgShadow;
    this.posterImgSubCard = posterImgSubCard;
    this.qrCodeDes = qrCodeDes;
    this.qrCodeView = qrCodeView;
    this.sealImg = sealImg;
    this.sealUserAvatar = sealUserAvatar;
    this.sealUserName = sealUserName;
    this.tvSealTime = tvSealTime;
  }

  /**
   * Returns the CardView handed to bind so callers can place it in a dialog or window without
   * casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root has no container layout params and is attached nowhere until
   * the caller adds getRoot().
   */
  @NonNull
  public static DialogTypeLivePassSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root; attachToParent true then adds the root
   * with addView, so parent must not be null in that case.
   */
  @NonNull
  public static DialogTypeLivePassSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false, LayoutInflater returns the layout root itself; true would return
    // parent and send the wrong view to bind.
    View root = inflater.inflate(R.layout.dialog_type_live_pass_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top view, since the lookups search beneath it and the final
   * step casts it to CardView.
   */
  @NonNull
  public static DialogTypeLivePassSharePosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block and leaves id naming that view. Checks follow the
    // order listed, so the earliest missing view wins; for example, if both seal_img and
    // tv_seal_time are absent, the message names seal_img.
    missingId: {
      id = R.id.card_user_avatar;
      CircleImageView cardUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAvatar == null) {
        break missingId;
      }

      id = R.id.card_user_des;
      TextView cardUserDes = ViewBindings.findChildViewById(rootView, id);
      if (cardUserDes == null) {
        break missingId;
      }

      id = R.id.card_user_name;
      TextView cardUserName = ViewBindings.findChildViewById(rootView, id);
      if (cardUserName == null) {
        break missingId;
      }

      id = R.id.img_btm_bg;
      ImageView imgBtmBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBtmBg == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.poster_bg_img;
      RoundRectImageView posterBgImg = ViewBindings.findChildViewById(rootView, id);
      if (posterBgImg == null) {
        break missingId;
      }

      id = R.id.poster_bg_shadow;
      View posterBgShadow = ViewBindings.findChildViewById(rootView, id);
      if (posterBgShadow == null) {
        break missingId;
      }

      id = R.id.poster_img_sub_card;
      RoundRectImageView posterImgSubCard = ViewBindings.findChildViewById(rootView, id);
      if (posterImgSubCard == null) {
        break missingId;
      }

      id = R.id.qr_code_des;
      TextView qrCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDes == null) {
        break missingId;
      }

      id = R.id.qr_code_view;
      ImageView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.seal_img;
      ImageView sealImg = ViewBindings.findChildViewById(rootView, id);
      if (sealImg == null) {
        break missingId;
      }

      id = R.id.seal_user_avatar;
      CircleImageView sealUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sealUserAvatar == null) {
        break missingId;
      }

      id = R.id.seal_user_name;
      TextView sealUserName = ViewBindings.findChildViewById(rootView, id);
      if (sealUserName == null) {
        break missingId;
      }

      id = R.id.tv_seal_time;
      TextView tvSealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSealTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a root of any other type throws
      // ClassCastException here.
      return new DialogTypeLivePassSharePosterBinding((CardView) rootView, cardUserAvatar,
          cardUserDes, cardUserName, imgBtmBg, lineView, posterBgImg, posterBgShadow,
          posterImgSubCard, qrCodeDes, qrCodeView, sealImg, sealUserAvatar, sealUserName,
          tvSealTime);
    }
    // getResourceName expands the id kept from the failed lookup into a package:type/entry name,
    // such as one ending in id/seal_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means no partly filled binding escapes, though an inflate call
    // with attachToParent true has already added the root to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
