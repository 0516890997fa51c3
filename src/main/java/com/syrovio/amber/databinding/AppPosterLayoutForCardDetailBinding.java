/*
 * Binds a poster layout whose root is a CardView to eighteen typed child views. Most come in two
 * parallel groups, the plain-named views and a save-prefixed set, each with its own layout,
 * background image, shadow, card image, card number, pass name, head image and nick name. The QR
 * code text and image appear only once. bind looks up every child in turn and throws at the first
 * absent id, so a returned binding never holds a null field. inflate only loads the layout and
 * delegates to bind, and getRoot hands back the CardView for adding to a hierarchy.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;
import com.valmelio.resourcelib.widget.RoundRectImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppPosterLayoutForCardDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundRectImageView centerCardImg;

  /**
   * Counterpart of saveLayout. The two groups are separate view objects, so setting text or images
   * on one group leaves the other unchanged.
   */
  @NonNull
  public final ConstraintLayout displayLayout;

  @NonNull
  public final RoundRectImageView posterBgImg;

  @NonNull
  public final View posterBgShadow;

  /**
   * qrCodeDes and qrCodeImg have no save-prefixed twin, yet bind still requires both.
   */
  @NonNull
  public final TextView qrCodeDes;

  @NonNull
  public final RoundRectImageView qrCodeImg;

  @NonNull
  public final RoundRectImageView saveCenterCardImg;

  @NonNull
  public final ConstraintLayout saveLayout;

  @NonNull
  public final RoundRectImageView savePosterBgImg;

  @NonNull
  public final View savePosterBgShadow;

  @NonNull
  public final TextView saveTvCardNo;

  @NonNull
  public final TextView saveTvPassName;

  @NonNull
  public final CircleImageView saveUserHeadImg;

  @NonNull
  public final TextView saveUserNickName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final CircleImageView userHeadImg;

  @NonNull
  public final TextView userNickName;

  /**
   * Private, so instances come only from bind, which passes views it has already found. The
   * argument order follows the field order and must match the call in bind.
   */
  private AppPosterLayoutForCardDetailBinding(@NonNull CardView rootView,
      @NonNull RoundRectImageView centerCardImg, @NonNull ConstraintLayout displayLayout,
      @NonNull RoundRectImageView posterBgImg, @NonNull View posterBgShadow,
      @NonNull TextView qrCodeDes, @NonNull RoundRectImageView qrCodeImg,
      @NonNull RoundRectImageView saveCenterCardImg, @NonNull ConstraintLayout saveLayout,
      @NonNull RoundRectImageView savePosterBgImg, @NonNull View savePosterBgShadow,
      @NonNull TextView saveTvCardNo, @NonNull TextView saveTvPassName,
      @NonNull CircleImageView saveUserHeadImg, @NonNull TextView saveUserNickName,
      @NonNull TextView tvCardNo, @NonNull TextView tvPassName,
      @NonNull CircleImageView userHeadImg, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.centerCardImg = centerCardImg;
    this.displayLayout = displayLayout;
    this.posterBgImg = posterBgImg;
    this.posterBgShadow = posterBgShadow;
    this.qrCodeDes = qrCodeDes;
    this.qrCodeImg = qrCodeImg;
    this.saveCenterCardImg = saveCenterCardImg;
    this.saveLayout = saveLayout;
    this.savePosterBgImg = savePosterBgImg;
    this.savePosterBgShadow = savePosterBgShadow;
    this.saveTvCardNo = saveTvCardNo;
    this.saveTvPassName = saveTvPassName;
    this.saveUserHeadImg = saveUserHeadImg;
    this.saveUserNickName = saveUserNickName;
    this.tvCardNo = tvCardNo;
    this.tvPassName = tvPassName;
    this.userHeadImg = userHeadImg;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPosterLayoutForCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once the caller adds the CardView to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPosterLayoutForCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated CardView, not the parent, comes back for bind. When
    // attachToParent is set, addView attaches it afterwards with the layout params built from that
    // parent.
    View root = inflater.inflate(R.layout.app_poster_layout_for_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPosterLayoutForCardDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Lookups run in order of the id names, and each failed check jumps past the return to the
    // throw below. With several children absent only the first is reported: if qr_code_img and
    // user_nick_name are both missing, the message names qr_code_img.
    missingId: {
      id = R.id.center_card_img;
      RoundRectImageView centerCardImg = ViewBindings.findChildViewById(rootView, id);
      if (centerCardImg == null) {
        break missingId;
      }

      id = R.id.display_layout;
      // findChildViewById is generic, so the ConstraintLayout type is checked only at this
      // assignment. A view with this id but another type raises ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout displayLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayLayout == null) {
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

      id = R.id.qr_code_des;
      TextView qrCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDes == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      RoundRectImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.save_center_card_img;
      RoundRectImageView saveCenterCardImg = ViewBindings.findChildViewById(rootView, id);
      if (saveCenterCardImg == null) {
        break missingId;
      }

      // Head of the save group. Its views are looked up separately from their plain-named twins,
      // and none can stand in for another.
      id = R.id.save_layout;
      ConstraintLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.save_poster_bg_img;
      RoundRectImageView savePosterBgImg = ViewBindings.findChildViewById(rootView, id);
      if (savePosterBgImg == null) {
        break missingId;
      }

      id = R.id.save_poster_bg_shadow;
      View savePosterBgShadow = ViewBindings.findChildViewById(rootView, id);
      if (savePosterBgShadow == null) {
        break missingId;
      }

      id = R.id.save_tv_card_no;
      TextView saveTvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (saveTvCardNo == null) {
        break missingId;
      }

      id = R.id.save_tv_pass_name;
      TextView saveTvPassName = ViewBindings.findChildViewById(rootView, id);
      if (saveTvPassName == null) {
        break missingId;
      }

      id = R.id.save_user_head_img;
      CircleImageView saveUserHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (saveUserHeadImg == null) {
        break missingId;
      }

      id = R.id.save_user_nick_name;
      TextView saveUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (saveUserNickName == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_pass_name;
      TextView tvPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassName == null) {
        break missingId;
      }

      id = R.id.user_head_img;
      CircleImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a CardView but has every child
      // passes each check and fails only here, with ClassCastException.
      return new AppPosterLayoutForCardDetailBinding((CardView) rootView, centerCardImg,
          displayLayout, posterBgImg, posterBgShadow, qrCodeDes, qrCodeImg, saveCenterCardImg,
          saveLayout, savePosterBgImg, savePosterBgShadow, saveTvCardNo, saveTvPassName,
          saveUserHeadImg, saveUserNickName, tvCardNo, tvPassName, userHeadImg, userNickName);
    }
    // getResourceName builds package:type/entry from the id last assigned, for example
    // package:id/user_nick_name. The NullPointerException carries it, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
