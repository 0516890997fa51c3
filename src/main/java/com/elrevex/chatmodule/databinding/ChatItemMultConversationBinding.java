/*
 * Binds the chat_item_mult_conversation layout, a ConstraintLayout row, to typed fields for its
 * avatar card and image, unread counter, radio image, name, message and time texts, and its
 * pass-count and subscription views. Every path goes through bind. The inflate overloads create
 * the row and pass its root there, and bind resolves twelve child views by id in a fixed order
 * before calling the private constructor. An instance holds only final references, so it stays
 * tied to the row it was bound to and is reused for each later update of that row.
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
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public final class ChatItemMultConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardHeadView;

  /**
   * Declared as the imported UnreadCountTextView type, so the view placed under
   * conversation_unread in the layout must be of that class for bind to succeed.
   */
  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final ImageView imgPassCount;

  @NonNull
  public final ImageView itemBtnRadio;

  @NonNull
  public final ImageView itemHeadView;

  @NonNull
  public final TextView itemMessage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView subscribeDay;

  @NonNull
  public final TextView tvPassCount;

  @NonNull
  public final TextView tvSubscribeDay;

  @NonNull
  public final TextView tvSubscribeStatus;

  private ChatItemMultConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardHeadView, @NonNull UnreadCountTextView conversationUnread,
      @NonNull ImageView imgPassCount, @NonNull ImageView itemBtnRadio,
      @NonNull ImageView itemHeadView, @NonNull TextView itemMessage, @NonNull TextView itemName,
      @NonNull TextView itemTime, @NonNull TextView subscribeDay, @NonNull TextView tvPassCount,
      @NonNull TextView tvSubscribeDay, @NonNull TextView tvSubscribeStatus) {
    this.rootView = rootView;
    this.cardHeadView = cardHeadView;
    this.conversationUnread = conversationUnread;
    this.imgPassCount = imgPassCount;
    this.itemBtnRadio = itemBtnRadio;
    this.itemHeadView = itemHeadView;
    this.itemMessage = itemMessage;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.subscribeDay = subscribeDay;
    this.tvPassCount = tvPassCount;
    this.tvSubscribeDay = tvSubscribeDay;
    this.tvSubscribeStatus = tvSubscribeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMultConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // has to attach it and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMultConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the row root. That root is what bind needs, because it casts it
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.chat_item_mult_conversation, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMultConversationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // With twelve lookups in sequence, only the first absent id is reported. If both
    // img_pass_count and tv_subscribe_day are absent, the block exits at img_pass_count with id
    // still set to it, and the exception names only that view.
    missingId: {
      id = R.id.card_head_view;
      CardView cardHeadView = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadView == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      // findChildViewById returns the view typed to the receiving variable. A widget of another
      // class under this id throws ClassCastException here instead of taking the null branch.
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.img_pass_count;
      ImageView imgPassCount = ViewBindings.findChildViewById(rootView, id);
      if (imgPassCount == null) {
        break missingId;
      }

      id = R.id.item_btn_radio;
      ImageView itemBtnRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnRadio == null) {
        break missingId;
      }

      id = R.id.item_head_view;
      ImageView itemHeadView = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadView == null) {
        break missingId;
      }

      id = R.id.item_message;
      TextView itemMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemMessage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.subscribe_day;
      TextView subscribeDay = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDay == null) {
        break missingId;
      }

      id = R.id.tv_pass_count;
      TextView tvPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCount == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_day;
      TextView tvSubscribeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeDay == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_status;
      TextView tvSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twelve children were found. A
      // root of another type therefore fails with ClassCastException, not with the missing-view
      // exception.
      return new ChatItemMultConversationBinding((ConstraintLayout) rootView, cardHeadView,
          conversationUnread, imgPassCount, itemBtnRadio, itemHeadView, itemMessage, itemName,
          itemTime, subscribeDay, tvPassCount, tvSubscribeDay, tvSubscribeStatus);
    }
    // Reached only through a break. getResourceName turns the integer id into its resource name so
    // the exception text says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
