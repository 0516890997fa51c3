/*
 * Gives typed access to the child views of the dialog_type_buy_pass_share_poster layout, so
 * callers read fields instead of looking views up by id themselves. The inflate overloads inflate
 * the layout and pass its root to bind; bind can also be called directly on a view tree that
 * already exists. bind looks up seventeen children by id in a fixed order and builds an instance
 * only when every one is found, so every public field of a returned object is non-null. Any
 * missing id, or a root that is not a ConstraintLayout, makes bind throw instead of returning.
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
import com.valmelio.resourcelib.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogTypeBuyPassSharePosterBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it stays private and is reached only through getRoot, which
   * returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardInfoLayout;

  @NonNull
  public final TextView cardTvOwner;

  @NonNull
  public final TextView cardTvOwnerLabel;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final CircleImageView ownerHeadImg;

  @NonNull
  public final ImageView passCardBgView;

  @NonNull
  public final RoundImageView passImgView;

  @NonNull
  public final ImageView posterBgLayout;

  @NonNull
  public final TextView tvBuyPassTime;

  @NonNull
  public final TextView tvBuyPassTimeLabel;

  @NonNull
  public final TextView tvOwnerLabel;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPassCardNum;

  @NonNull
  public final TextView tvPassKey;

  @NonNull
  public final TextView tvPassNumber;

  @NonNull
  public final TextView tvSpecialDes;

  @NonNull
  public final TextView tvSpecialName;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked against null before it gets here.
   */
  private DialogTypeBuyPassSharePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardInfoLayout, @NonNull TextView cardTvOwner,
      @NonNull TextView cardTvOwnerLabel, @NonNull ImageView imgQrCode,
      @NonNull CircleImageView ownerHeadImg, @NonNull ImageView passCardBgView,
      @NonNull RoundImageView passImgView, @NonNull ImageView posterBgLayout,
      @NonNull TextView tvBuyPassTime, @NonNull TextView tvBuyPassTimeLabel,
      @NonNull TextView tvOwnerLabel, @NonNull TextView tvOwnerName,
      @NonNull TextView tvPassCardNum, @NonNull TextView tvPassKey, @NonNull TextView tvPassNumber,
      @NonNull TextView tvSpecialDes, @NonNull TextView tvSpecialName) {
    this.rootView = rootView;
    this.cardInfoLayout = cardInfoLayout;
    this.cardTvOwner = cardTvOwner;
    this.cardTvOwnerLabel = cardTvOwnerLabel;
    this.imgQrCode = imgQrCode;
    this.ownerHeadImg = ownerHeadImg;
    this.passCardBgView = passCardBgView;
    this.passImgView = passImgView;
    this.posterBgLayout = posterBgLayout;
    this.tvBuyPassTime = tvBuyPassTime;
    this.tvBuyPassTimeLabel = tvBuyPassTimeLabel;
    this.tvOwnerLabel = tvOwnerLabel;
    this.tvOwnerName = tvOwnerName;
    this.tvPassCardNum = tvPassCardNum;
    this.tvPassKey = tvPassKey;
    this.tvPassNumber = tvPassNumber;
    this.tvSpecialDes = tvSpecialDes;
    this.tvSpecialName = tvSpecialName;
  }

  /**
   * Returns exactly the view that was passed to bind, so callers can add it to a window or dialog
   * without casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container; the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static DialogTypeBuyPassSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params suited to that container while still
   * not attaching; when attachToParent is true the root is added with addView afterwards, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static DialogTypeBuyPassSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so the returned view is always the layout's own root; with
    // true, LayoutInflater would return parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.dialog_type_buy_pass_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout: the lookups search beneath it, and the
   * constructor call at the end casts it to ConstraintLayout.
   */
  @NonNull
  public static DialogTypeBuyPassSharePosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labeled block early and falls through to the exception. Lookups
    // run in the order listed, so when several views are absent only the earliest is reported; for
    // example, if tv_pass_key and tv_special_name are both missing, the message names tv_pass_key.
    missingId: {
      id = R.id.card_info_layout;
      ConstraintLayout cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayout == null) {
        break missingId;
      }

      id = R.id.card_tv_owner;
      TextView cardTvOwner = ViewBindings.findChildViewById(rootView, id);
      if (cardTvOwner == null) {
        break missingId;
      }

      id = R.id.card_tv_owner_label;
      TextView cardTvOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardTvOwnerLabel == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.owner_head_img;
      CircleImageView ownerHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ownerHeadImg == null) {
        break missingId;
      }

      id = R.id.pass_card_bg_view;
      ImageView passCardBgView = ViewBindings.findChildViewById(rootView, id);
      if (passCardBgView == null) {
        break missingId;
      }

      id = R.id.pass_img_view;
      RoundImageView passImgView = ViewBindings.findChildViewById(rootView, id);
      if (passImgView == null) {
        break missingId;
      }

      id = R.id.poster_bg_layout;
      ImageView posterBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterBgLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_pass_time;
      TextView tvBuyPassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPassTime == null) {
        break missingId;
      }

      id = R.id.tv_buy_pass_time_label;
      TextView tvBuyPassTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPassTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_owner_label;
      TextView tvOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerLabel == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_pass_card_num;
      TextView tvPassCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCardNum == null) {
        break missingId;
      }

      id = R.id.tv_pass_key;
      TextView tvPassKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPassKey == null) {
        break missingId;
      }

      id = R.id.tv_pass_number;
      TextView tvPassNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNumber == null) {
        break missingId;
      }

      id = R.id.tv_special_des;
      TextView tvSpecialDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDes == null) {
        break missingId;
      }

      id = R.id.tv_special_name;
      TextView tvSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // rootView is some other type, for instance a view from a different layout that happens to
      // contain these ids.
      return new DialogTypeBuyPassSharePosterBinding((ConstraintLayout) rootView, cardInfoLayout,
          cardTvOwner, cardTvOwnerLabel, imgQrCode, ownerHeadImg, passCardBgView, passImgView,
          posterBgLayout, tvBuyPassTime, tvBuyPassTimeLabel, tvOwnerLabel, tvOwnerName,
          tvPassCardNum, tvPassKey, tvPassNumber, tvSpecialDes, tvSpecialName);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // package:type/entry string such as one ending in id/card_tv_owner.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never receive a partly bound object; note that an inflate call with
    // attachToParent true has already added the root to parent before this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
