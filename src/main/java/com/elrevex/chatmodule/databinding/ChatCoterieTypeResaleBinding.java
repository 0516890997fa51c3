/*
 * Binds the chat_coterie_type_resale layout to typed view references. A caller either inflates the
 * layout with one of the inflate overloads or passes an existing view to bind. bind finds
 * twenty-one required descendants by id, stopping at the first absent one, and only then
 * constructs the immutable binding around the ConstraintLayout root. After that, callers read the
 * views from the public final fields. No view is configured here: text, images, listeners and list
 * content are all left to the code that holds the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.valmelio.businessmudule.widget.expand.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatCoterieTypeResaleBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top element must be a
   * ConstraintLayout, or bind throws a ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView itemCheckStatus;

  @NonNull
  public final ExpandableTextView itemMsgText;

  @NonNull
  public final TextView itemMsgTime;

  /**
   * Only located here; nothing in this class attaches an adapter or layout manager, so the holder
   * of the binding must set both before the list can show any items.
   */
  @NonNull
  public final RecyclerView itemPicRecyclerView;

  @NonNull
  public final CircleImageView itemUserImg;

  @NonNull
  public final TextView itemUserName;

  /**
   * A ConstraintLayout nested inside the root; it is found by id like any other child and is a
   * separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout resaleInfoLayout;

  @NonNull
  public final TextView tagForNew;

  @NonNull
  public final TextView tagForOrderNum;

  @NonNull
  public final TextView tagForSign;

  @NonNull
  public final TextView tvCommonCount;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvResalePassName;

  /**
   * Called only from bind once every view has been found; with twenty-two parameters, many of them
   * TextView or ImageView, the argument order in bind must follow this list exactly, because a
   * swap would still compile and would bind the wrong widgets.
   */
  private ChatCoterieTypeResaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCommon, @NonNull LinearLayout btnLove,
      @NonNull ImageView icTypeCreator, @NonNull ImageView icTypePass,
      @NonNull ImageView icTypeSubscribe, @NonNull ImageView imgCommon, @NonNull ImageView imgLove,
      @NonNull TextView itemCheckStatus, @NonNull ExpandableTextView itemMsgText,
      @NonNull TextView itemMsgTime, @NonNull RecyclerView itemPicRecyclerView,
      @NonNull CircleImageView itemUserImg, @NonNull TextView itemUserName,
      @NonNull ConstraintLayout resaleInfoLayout, @NonNull TextView tagForNew,
      @NonNull TextView tagForOrderNum, @NonNull TextView tagForSign,
      @NonNull TextView tvCommonCount, @NonNull TextView tvLoveCount,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvResalePassName) {
    this.rootView = rootView;
    this.btnCommon = btnCommon;
    this.btnLove = btnLove;
    this.icTypeCreator = icTypeCreator;
    this.icTypePass = icTypePass;
    this.icTypeSubscribe = icTypeSubscribe;
    this.imgCommon = imgCommon;
    this.imgLove = imgLove;
    this.itemCheckStatus = itemCheckStatus;
    this.itemMsgText = itemMsgText;
    this.itemMsgTime = itemMsgTime;
    this.itemPicRecyclerView = itemPicRecyclerView;
    this.itemUserImg = itemUserImg;
    this.itemUserName = itemUserName;
    this.resaleInfoLayout = resaleInfoLayout;
    this.tagForNew = tagForNew;
    this.tagForOrderNum = tagForOrderNum;
    this.tagForSign = tagForSign;
    this.tvCommonCount = tvCommonCount;
    this.tvLoveCount = tvLoveCount;
    this.tvOrderPrice = tvOrderPrice;
    this.tvResalePassName = tvResalePassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a detached layout; with no parent, the root's layout_ attributes cannot
   * be turned into LayoutParams and are ignored.
   */
  @NonNull
  public static ChatCoterieTypeResaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCoterieTypeResaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root view, which bind
    // needs; parent, when given, only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.chat_coterie_type_resale, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView, so
    // callers that attach must pass a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in alphabetical order of id name and records each id just before it is
   * searched. If tag_for_sign were the only absent view, sixteen lookups would succeed, the
   * seventeenth would return null, the break would leave id equal to R.id.tag_for_sign, and the
   * last four views would not be searched.
   */
  @NonNull
  public static ChatCoterieTypeResaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      id = R.id.item_pic_recycler_view;
      // The lookup result is cast to the declared type on assignment, so a view at this id that is
      // not a RecyclerView throws a ClassCastException instead of reaching the null check.
      RecyclerView itemPicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemPicRecyclerView == null) {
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
      // The lookup only searches below rootView, so this id can never resolve to the root itself,
      // even though both are ConstraintLayout.
      ConstraintLayout resaleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (resaleInfoLayout == null) {
        break missingId;
      }

      id = R.id.tag_for_new;
      TextView tagForNew = ViewBindings.findChildViewById(rootView, id);
      if (tagForNew == null) {
        break missingId;
      }

      id = R.id.tag_for_order_num;
      TextView tagForOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tagForOrderNum == null) {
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

      // Only reached when all twenty-one lookups have produced views, which makes every field of
      // the new binding non-null.
      return new ChatCoterieTypeResaleBinding((ConstraintLayout) rootView, btnCommon, btnLove,
          icTypeCreator, icTypePass, icTypeSubscribe, imgCommon, imgLove, itemCheckStatus,
          itemMsgText, itemMsgTime, itemPicRecyclerView, itemUserImg, itemUserName,
          resaleInfoLayout, tagForNew, tagForOrderNum, tagForSign, tvCommonCount, tvLoveCount,
          tvOrderPrice, tvResalePassName);
    }
    // getResourceName turns the stored integer into a readable package:type/entry name for the
    // error message; the variable reuses the block label's name, which Java permits because labels
    // and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with holes, so a missing view surfaces when the
    // layout is bound instead of at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
