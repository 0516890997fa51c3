/*
 * Binds the dialog_type_fc_pass_share_poster layout, whose top view is a CardView, to ten typed
 * fields. Both inflate overloads end in bind, which finds each child by id in a fixed order and
 * builds an instance only if none is missing. A returned binding therefore has every field set;
 * otherwise bind throws, naming the first id it could not find.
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

public final class DialogTypeFcPassSharePosterBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardUserDes;

  @NonNull
  public final TextView cardUserName;

  @NonNull
  public final ImageView imgBtmBg;

  @NonNull
  public final ImageView imgFcTag;

  /**
   * Declared as a plain View, so the lookup accepts any view type under line_view without a cast
   * failing.
   */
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

  /**
   * Only bind calls this, after each view has been found, so no argument can be null here.
   */
  private DialogTypeFcPassSharePosterBinding(@NonNull CardView rootView,
      @NonNull TextView cardUserDes, @NonNull TextView cardUserName, @NonNull ImageView imgBtmBg,
      @NonNull ImageView imgFcTag, @NonNull View lineView, @NonNull RoundRectImageView posterBgImg,
      @NonNull View posterBgShadow, @NonNull RoundRectImageView posterImgSubCard,
      @NonNull TextView qrCodeDes, @NonNull ImageView qrCodeView) {
    this.rootView = rootView;
    this.cardUserDes = cardUserDes;
    this.cardUserName = cardUserName;
    this.imgBtmBg = imgBtmBg;
    this.imgFcTag = imgFcTag;
    this.lineView = lineView;
    this.posterBgImg = posterBgImg;
    this.posterBgShadow = posterBgShadow;
    this.posterImgSubCard = posterImgSubCard;
    this.qrCodeDes = qrCodeDes;
    this.qrCodeView = qrCodeView;
  }

  /**
   * Gives back the CardView that bind received, with no cast needed by callers.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller is responsible for adding
   * getRoot() to a hierarchy.
   */
  @NonNull
  public static DialogTypeFcPassSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used for layout params; if attachToParent is true it must be non-null,
   * since the root is then added to it with addView.
   */
  @NonNull
  public static DialogTypeFcPassSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false keeps the returned view as this layout's root, which is
    // what bind expects; with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_type_fc_pass_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's top view: children are searched beneath it and it is cast to CardView
   * once all lookups pass.
   */
  @NonNull
  public static DialogTypeFcPassSharePosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out here with id naming that view; for example, a layout
    // lacking both poster_bg_img and qr_code_view is reported as missing poster_bg_img, because it
    // is checked first.
    missingId: {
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

      id = R.id.img_fc_tag;
      ImageView imgFcTag = ViewBindings.findChildViewById(rootView, id);
      if (imgFcTag == null) {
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

      // Runs only when all ten views exist; a root that is not a CardView throws
      // ClassCastException at this cast.
      return new DialogTypeFcPassSharePosterBinding((CardView) rootView, cardUserDes, cardUserName,
          imgBtmBg, imgFcTag, lineView, posterBgImg, posterBgShadow, posterImgSubCard, qrCodeDes,
          qrCodeView);
    }
    // Converts the failed id into its full resource name so the message identifies the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so callers never see a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
