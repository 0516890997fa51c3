/*
 * Binds the chat_item_contacts_second_node layout to a name text, a channel text, a second text
 * under a channel id, and a head image inside a card. The root is also exposed again as
 * secondNode. The inflate overloads create the tree and delegate to bind, which resolves five
 * children by id in order and then reuses the root for secondNode. The binding is constructed only
 * when all lookups succeed.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

public final class ChatItemContactsSecondNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBtnChannel;

  @NonNull
  public final CardView itemHeadCard;

  @NonNull
  public final ImageView itemHeadImg;

  @NonNull
  public final TextView itemTvChannel;

  @NonNull
  public final TextView itemTvName;

  /**
   * Refers to the same view as getRoot(); bind takes it from the root rather than finding it by
   * id.
   */
  @NonNull
  public final ConstraintLayout secondNode;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ChatItemContactsSecondNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBtnChannel, @NonNull CardView itemHeadCard,
      @NonNull ImageView itemHeadImg, @NonNull TextView itemTvChannel, @NonNull TextView itemTvName,
      @NonNull ConstraintLayout secondNode) {
    this.rootView = rootView;
    this.itemBtnChannel = itemBtnChannel;
    this.itemHeadCard = itemHeadCard;
    this.itemHeadImg = itemHeadImg;
    this.itemTvChannel = itemTvChannel;
    this.itemTvName = itemTvName;
    this.secondNode = secondNode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemContactsSecondNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemContactsSecondNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only; when attachToParent is true, a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.chat_item_contacts_second_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemContactsSecondNodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order and the first absent id is reported; if item_head_img and
      // item_tv_name are both missing, item_head_img is named.
      id = R.id.item_btn_channel;
      TextView itemBtnChannel = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnChannel == null) {
        break missingId;
      }

      id = R.id.item_head_card;
      CardView itemHeadCard = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadCard == null) {
        break missingId;
      }

      id = R.id.item_head_img;
      ImageView itemHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadImg == null) {
        break missingId;
      }

      id = R.id.item_tv_channel;
      TextView itemTvChannel = ViewBindings.findChildViewById(rootView, id);
      if (itemTvChannel == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      // Unlike the first-node binding, this cast comes after all lookups, so a missing child is
      // reported before a wrong root type raises ClassCastException.
      ConstraintLayout secondNode = (ConstraintLayout) rootView;

      return new ChatItemContactsSecondNodeBinding((ConstraintLayout) rootView, itemBtnChannel,
          itemHeadCard, itemHeadImg, itemTvChannel, itemTvName, secondNode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
