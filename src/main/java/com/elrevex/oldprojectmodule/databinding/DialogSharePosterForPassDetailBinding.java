/*
 * Binds a layout with a CardView root to ten typed child fields, resolving them once so callers
 * can set text and images directly. inflate creates the tree from
 * dialog_share_poster_for_pass_detail and passes it to bind. bind checks each id in the order
 * listed and stops at the first absent one, reporting it by name. Otherwise it casts the root to
 * CardView and calls the private constructor. getRoot returns that same CardView, and none of the
 * references change afterward.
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

/**
 * A view binding class for the layout <code>dialog_share_poster_for_pass_detail.xml</code>. The
 * binding allows easy access to the view elements. Additionally, this class takes care of
 * inflating the layout if necessary.
 */
public final class DialogSharePosterForPassDetailBinding implements ViewBinding {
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
   * Held as a plain View, so the id may belong to any widget class, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RoundRectImageView posterBgImg;

  /**
   * Also a plain View, so its lookup cannot fail on type, only on absence.
   */
  @NonNull
  public final View posterBgShadow;

  @NonNull
  public final RoundRectImageView posterImgSubCard;

  @NonNull
  public final TextView qrCodeDes;

  @NonNull
  public final ImageView qrCodeView;

  /**
   * Private; bind is its only caller, so all ten arguments have passed a null check.
   */
  private DialogSharePosterForPassDetailBinding(@NonNull CardView rootView,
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePosterForPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot to a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterForPassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the call returns the layout root rather than the
    // parent, while a given parent still provides the layout params.
    View root = inflater.inflate(R.layout.dialog_share_poster_for_pass_detail, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterForPassDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id holding the id tried last; e.g. if line_view is missing, the five ids after it are
    // never looked up.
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
      // The result is cast to RoundRectImageView on assignment, so a view with this id of another
      // class throws ClassCastException instead of a missing-view error.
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

      // The CardView cast happens only once every child is found; a root of any other class throws
      // ClassCastException here.
      return new DialogSharePosterForPassDetailBinding((CardView) rootView, cardUserDes, cardUserName,
          imgBtmBg, imgFcTag, lineView, posterBgImg, posterBgShadow, posterImgSubCard, qrCodeDes,
          qrCodeView);
    }
    // Reached only via break; getResourceName renders the failing id as a full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
