/*
 * Binds 21 children of the chat_coterie_type_buy layout, including action rows, type icons, user
 * and message views, tags, counters and a resale block, to final fields. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up each id in field order and
 * stops at the first one missing, throwing a NullPointerException that carries its resource name.
 * When all are present, it passes them with the root, cast to ConstraintLayout, to the private
 * constructor. Because every field is required, a layout variant that drops any one of these ids
 * cannot be bound at all.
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

/**
 * An instance exists only after bind has found all 21 views; there is no partially bound state.
 */
public final class ChatCoterieTypeBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LinearLayout found under btn_common; it is the first lookup in bind, so its absence is
   * reported ahead of every other id.
   */
  @NonNull
  public final LinearLayout btnCommon;

  @NonNull
  public final LinearLayout btnLove;

  @NonNull
  public final ImageView icTypeCreator;

  @NonNull
  public final ImageView icTypePass;

  @NonNull
  public final ImageView icTypeSubscribe;

  @NonNull
  public final ImageView imgCommon;

  @NonNull
  public final ImageView imgLove;

  @NonNull
  public final CardView itemBuyCardView;

  @NonNull
  public final TextView itemCheckStatus;

  @NonNull
  public final ImageView itemImgBuyCard;

  /**
   * Declared as ExpandableTextView, so the view under item_msg_text must be that class or a
   * subclass. A plain TextView there would raise a ClassCastException in bind.
   */
  @NonNull
  public final ExpandableTextView itemMsgText;

  @NonNull
  public final TextView itemMsgTime;

  /**
   * Declared as CircleImageView; a view of another class under item_user_img fails the generic
   * cast in bind.
   */
  @NonNull
  public final CircleImageView itemUserImg;

  @NonNull
  public final TextView itemUserName;

  /**
   * ConstraintLayout found under resale_info_layout; it is bound unconditionally, so it must exist
   * in the layout even when it is not shown.
   */
  @NonNull
  public final ConstraintLayout resaleInfoLayout;

  @NonNull
  public final TextView tagForNew;

  @NonNull
  public final TextView tagForSign;

  @NonNull
  public final TextView tvCommonCount;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvOrderPrice;

  /**
   * Found under tv_resale_pass_name; it is the last lookup, reached only when the other twenty
   * views were found.
   */
  @NonNull
  public final TextView tvResalePassName;

  /**
   * Stores each argument unchecked; bind is the sole caller and has already rejected nulls.
   */
  private ChatCoterieTypeBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCommon, @NonNull LinearLayout btnLove,
      @NonNull ImageView icTypeCreator, @NonNull ImageView icTypePass,
      @NonNull ImageView icTypeSubscribe, @NonNull ImageView imgCommon, @NonNull ImageView imgLove,
      @NonNull CardView itemBuyCardView, @NonNull TextView itemCheckStatus,
      @NonNull ImageView itemImgBuyCard, @NonNull ExpandableTextView itemMsgText,
      @NonNull TextView itemMsgTime, @NonNull CircleImageView itemUserImg,
      @NonNull TextView itemUserName, @NonNull ConstraintLayout resaleInfoLayout,
      @NonNull TextView tagForNew, @NonNull TextView tagForSign, @NonNull TextView tvCommonCount,
      @NonNull TextView tvLoveCount, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvResalePassName) {
    this.rootView = rootView;
    this.btnCommon = btnCommon;
    this.btnLove = btnLove;
    this.icTypeCreator = icTypeCreator;
    this.icTypePass = icTypePass;
    this.icTypeSubscribe = icTypeSubscribe;
    this.imgCommon = imgCommon;
    this.imgLove = imgLove;
    this.itemBuyCardView = itemBuyCardView;
    this.itemCheckStatus = itemCheckStatus;
    this.itemImgBuyCard = itemImgBuyCard;
    this.itemMsgText = itemMsgText;
    this.itemMsgTime = itemMsgTime;
    this.itemUserImg = itemUserImg;
    this.itemUserName = itemUserName;
    this.resaleInfoLayout = resaleInfoLayout;
    this.tagForNew = tagForNew;
    this.tagForSign = tagForSign;
    this.tvCommonCount = tvCommonCount;
    this.tvLoveCount = tvLoveCount;
    this.tvOrderPrice = tvOrderPrice;
    this.tvResalePassName = tvResalePassName;
  }

  /**
   * Returns the root stored by bind, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCoterieTypeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCoterieTypeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the layout's own root reaches bind. Attaching is done
    // afterward with addView, which throws a NullPointerException when parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_coterie_type_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs 21 lookups in the order the fields are declared. For example, with the first fifteen
   * present and tag_for_new absent, id holds R.id.tag_for_new at the break, and the exception
   * names that resource.
   */
  @NonNull
  public static ChatCoterieTypeBuyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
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

      id = R.id.item_buy_card_view;
      CardView itemBuyCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyCardView == null) {
        break missingId;
      }

      id = R.id.item_check_status;
      TextView itemCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckStatus == null) {
        break missingId;
      }

      id = R.id.item_img_buy_card;
      ImageView itemImgBuyCard = ViewBindings.findChildViewById(rootView, id);
      if (itemImgBuyCard == null) {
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

      id = R.id.resale_info_layout;
      ConstraintLayout resaleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (resaleInfoLayout == null) {
        break missingId;
      }

      id = R.id.tag_for_new;
      TextView tagForNew = ViewBindings.findChildViewById(rootView, id);
      if (tagForNew == null) {
        break missingId;
      }

      id = R.id.tag_for_sign;
      TextView tagForSign = ViewBindings.findChildViewById(rootView, id);
      if (tagForSign == null) {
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

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_resale_pass_name;
      TextView tvResalePassName = ViewBindings.findChildViewById(rootView, id);
      if (tvResalePassName == null) {
        break missingId;
      }

      // Reached only when none of the 21 lookups broke out; the root cast throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ChatCoterieTypeBuyBinding((ConstraintLayout) rootView, btnCommon, btnLove,
          icTypeCreator, icTypePass, icTypeSubscribe, imgCommon, imgLove, itemBuyCardView,
          itemCheckStatus, itemImgBuyCard, itemMsgText, itemMsgTime, itemUserImg, itemUserName,
          resaleInfoLayout, tagForNew, tagForSign, tvCommonCount, tvLoveCount, tvOrderPrice,
          tvResalePassName);
    }
    // Resolves the last id tried into its resource name; an id unknown to these resources throws
    // Resources.NotFoundException here instead of the missing-view error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
