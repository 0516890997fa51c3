/*
 * Binds the chat_coterie_type_one_img layout, a chat item that shows one image inside a card, to
 * typed references for seventeen child views plus its ConstraintLayout root. Both inflate
 * overloads inflate the layout and hand the root to bind. bind checks each id in a fixed order,
 * builds the binding only when all are present, and otherwise throws with the first missing view's
 * name. The ids are shared with the multi-image binding, and img_card_layout and item_one_img
 * replace that binding's picture list.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.valmelio.businessmudule.widget.expand.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class ChatCoterieTypeOneImgBinding implements ViewBinding {
  /**
   * getRoot returns this view. The cast in bind means the layout's top element must be a
   * ConstraintLayout, or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCommon;

  @NonNull
  public final LinearLayout btnLove;

  /**
   * This field is typed as plain View, so bind accepts any view class under content_line.
   */
  @NonNull
  public final View contentLine;

  @NonNull
  public final ImageView icTypeCreator;

  @NonNull
  public final ImageView icTypePass;

  @NonNull
  public final ImageView icTypeSubscribe;

  /**
   * The card that wraps the single image. It is held so callers can reach the frame around the
   * image as well as the image itself.
   */
  @NonNull
  public final CardView imgCardLayout;

  @NonNull
  public final ImageView imgCommon;

  @NonNull
  public final ImageView imgLove;

  @NonNull
  public final TextView itemCheckStatus;

  /**
   * The lookup into this type is an unchecked cast. A view under item_msg_text that is not an
   * ExpandableTextView makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ExpandableTextView itemMsgText;

  @NonNull
  public final TextView itemMsgTime;

  /**
   * bind only checks that this image exists. Loading a picture into it is left to the caller.
   */
  @NonNull
  public final ImageView itemOneImg;

  @NonNull
  public final CircleImageView itemUserImg;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final TextView tvCommonCount;

  @NonNull
  public final TextView tvLoveCount;

  /**
   * The parameter order follows the field order and bind's argument list. Several parameters share
   * a type, such as the five ImageViews, so a swapped pair would still compile but bind views to
   * the wrong fields.
   */
  private ChatCoterieTypeOneImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCommon, @NonNull LinearLayout btnLove, @NonNull View contentLine,
      @NonNull ImageView icTypeCreator, @NonNull ImageView icTypePass,
      @NonNull ImageView icTypeSubscribe, @NonNull CardView imgCardLayout,
      @NonNull ImageView imgCommon, @NonNull ImageView imgLove, @NonNull TextView itemCheckStatus,
      @NonNull ExpandableTextView itemMsgText, @NonNull TextView itemMsgTime,
      @NonNull ImageView itemOneImg, @NonNull CircleImageView itemUserImg,
      @NonNull TextView itemUserName, @NonNull TextView tvCommonCount,
      @NonNull TextView tvLoveCount) {
    this.rootView = rootView;
    this.btnCommon = btnCommon;
    this.btnLove = btnLove;
    this.contentLine = contentLine;
    this.icTypeCreator = icTypeCreator;
    this.icTypePass = icTypePass;
    this.icTypeSubscribe = icTypeSubscribe;
    this.imgCardLayout = imgCardLayout;
    this.imgCommon = imgCommon;
    this.imgLove = imgLove;
    this.itemCheckStatus = itemCheckStatus;
    this.itemMsgText = itemMsgText;
    this.itemMsgTime = itemMsgTime;
    this.itemOneImg = itemOneImg;
    this.itemUserImg = itemUserImg;
    this.itemUserName = itemUserName;
    this.tvCommonCount = tvCommonCount;
    this.tvLoveCount = tvLoveCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCoterieTypeOneImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCoterieTypeOneImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root, which bind needs. A parent that
    // is passed in still provides layout params, and addView attaches the root only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.chat_coterie_type_one_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCoterieTypeOneImgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null and breaks out, the
      // error after the block names that view.
      id = R.id.btn_common;
      LinearLayout btnCommon = ViewBindings.findChildViewById(rootView, id);
      if (btnCommon == null) {
        break missingId;
      }

      id = R.id.btn_love;
      LinearLayout btnLove = ViewBindings.findChildViewById(rootView, id);
      if (btnLove == null) {
        break missingId;
      }

      id = R.id.content_line;
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.ic_type_creator;
      ImageView icTypeCreator = ViewBindings.findChildViewById(rootView, id);
      if (icTypeCreator == null) {
        break missingId;
      }

      id = R.id.ic_type_pass;
      ImageView icTypePass = ViewBindings.findChildViewById(rootView, id);
      if (icTypePass == null) {
        break missingId;
      }

      id = R.id.ic_type_subscribe;
      ImageView icTypeSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (icTypeSubscribe == null) {
        break missingId;
      }

      // The lookup assigns the result to a CardView, so a view of another class under
      // img_card_layout fails with ClassCastException here.
      id = R.id.img_card_layout;
      CardView imgCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgCardLayout == null) {
        break missingId;
      }

      id = R.id.img_common;
      ImageView imgCommon = ViewBindings.findChildViewById(rootView, id);
      if (imgCommon == null) {
        break missingId;
      }

      id = R.id.img_love;
      ImageView imgLove = ViewBindings.findChildViewById(rootView, id);
      if (imgLove == null) {
        break missingId;
      }

      id = R.id.item_check_status;
      TextView itemCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckStatus == null) {
        break missingId;
      }

      id = R.id.item_msg_text;
      ExpandableTextView itemMsgText = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgText == null) {
        break missingId;
      }

      id = R.id.item_msg_time;
      TextView itemMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgTime == null) {
        break missingId;
      }

      id = R.id.item_one_img;
      ImageView itemOneImg = ViewBindings.findChildViewById(rootView, id);
      if (itemOneImg == null) {
        break missingId;
      }

      id = R.id.item_user_img;
      CircleImageView itemUserImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUserImg == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.tv_common_count;
      TextView tvCommonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCount == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveCount == null) {
        break missingId;
      }

      // The root cast runs only once all seventeen views are found.
      return new ChatCoterieTypeOneImgBinding((ConstraintLayout) rootView, btnCommon, btnLove,
          contentLine, icTypeCreator, icTypePass, icTypeSubscribe, imgCardLayout, imgCommon,
          imgLove, itemCheckStatus, itemMsgText, itemMsgTime, itemOneImg, itemUserImg, itemUserName,
          tvCommonCount, tvLoveCount);
    }
    // For example, a layout lacking item_one_img passes the checks up to item_msg_time and then
    // breaks with id set to R.id.item_one_img. The message ends in a name such as
    // package:id/item_one_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
