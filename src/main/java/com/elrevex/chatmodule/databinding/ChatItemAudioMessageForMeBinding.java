/*
 * Binds the views of the chat_item_audio_message_for_me layout to typed fields: a head image
 * inside a card, an audio icon and a duration text in a nested layout, a send-error icon and a
 * SpinKitView. Both inflate overloads build the view tree and delegate to bind. bind resolves
 * seven children by id in a fixed order and only then calls the private constructor, so every
 * public field of a returned binding is non-null.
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
import com.elrevex.chatmodule.widget.loading.SpinKitView;

public final class ChatItemAudioMessageForMeBinding implements ViewBinding {
  /**
   * Top view of the inflated row, returned by getRoot(); this is a different view from
   * itemAudioMessage, which is a nested ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardHeadView;

  @NonNull
  public final ImageView icSendError;

  @NonNull
  public final TextView itemAudioDuring;

  @NonNull
  public final ImageView itemAudioImg;

  @NonNull
  public final ConstraintLayout itemAudioMessage;

  @NonNull
  public final ImageView itemHeadView;

  /**
   * Loading indicator from the module's own widget package; bind requires it like any other child.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * Private so that instances come only from bind, after all seven lookups succeed.
   */
  private ChatItemAudioMessageForMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardHeadView, @NonNull ImageView icSendError,
      @NonNull TextView itemAudioDuring, @NonNull ImageView itemAudioImg,
      @NonNull ConstraintLayout itemAudioMessage, @NonNull ImageView itemHeadView,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.cardHeadView = cardHeadView;
    this.icSendError = icSendError;
    this.itemAudioDuring = itemAudioDuring;
    this.itemAudioImg = itemAudioImg;
    this.itemAudioMessage = itemAudioMessage;
    this.itemHeadView = itemHeadView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAudioMessageForMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAudioMessageForMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below through addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.chat_item_audio_message_for_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAudioMessageForMeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.card_head_view;
      CardView cardHeadView = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadView == null) {
        break missingId;
      }

      id = R.id.ic_send_error;
      ImageView icSendError = ViewBindings.findChildViewById(rootView, id);
      if (icSendError == null) {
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

      id = R.id.item_head_view;
      ImageView itemHeadView = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ChatItemAudioMessageForMeBinding((ConstraintLayout) rootView, cardHeadView,
          icSendError, itemAudioDuring, itemAudioImg, itemAudioMessage, itemHeadView, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
