/*
 * Binds the chat_item_audio_message_for_other layout to typed fields: a head image inside a card,
 * an audio icon and a duration text in a nested layout, and a delete icon. The inflate overloads
 * build the tree and delegate to bind. bind resolves six children by id in order and constructs
 * the binding only when all are found, so every public field is non-null. Unlike the
 * chat_item_audio_message_for_me binding, it has no send-error icon or loading indicator.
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

public final class ChatItemAudioMessageForOtherBinding implements ViewBinding {
  /**
   * Top view returned by getRoot(); itemAudioMessage is a separate ConstraintLayout nested beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardHeadView;

  @NonNull
  public final TextView itemAudioDuring;

  @NonNull
  public final ImageView itemAudioImg;

  @NonNull
  public final ConstraintLayout itemAudioMessage;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemHeadView;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ChatItemAudioMessageForOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardHeadView, @NonNull TextView itemAudioDuring,
      @NonNull ImageView itemAudioImg, @NonNull ConstraintLayout itemAudioMessage,
      @NonNull ImageView itemDelete, @NonNull ImageView itemHeadView) {
    this.rootView = rootView;
    this.cardHeadView = cardHeadView;
    this.itemAudioDuring = itemAudioDuring;
    this.itemAudioImg = itemAudioImg;
    this.itemAudioMessage = itemAudioMessage;
    this.itemDelete = itemDelete;
    this.itemHeadView = itemHeadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAudioMessageForOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAudioMessageForOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater uses parent only for layout params;
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.chat_item_audio_message_for_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAudioMessageForOtherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.card_head_view;
      CardView cardHeadView = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadView == null) {
        break missingId;
      }

      id = R.id.item_audio_during;
      TextView itemAudioDuring = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioDuring == null) {
        break missingId;
      }

      id = R.id.item_audio_img;
      ImageView itemAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioImg == null) {
        break missingId;
      }

      id = R.id.item_audio_message;
      ConstraintLayout itemAudioMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioMessage == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_head_view;
      ImageView itemHeadView = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ChatItemAudioMessageForOtherBinding((ConstraintLayout) rootView, cardHeadView,
          itemAudioDuring, itemAudioImg, itemAudioMessage, itemDelete, itemHeadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
