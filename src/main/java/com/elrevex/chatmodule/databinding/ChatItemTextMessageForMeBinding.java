/*
 * Binds the chat_item_text_message_for_me layout, a ConstraintLayout row, to typed fields for its
 * head card and image, message text, send-error icon and SpinKitView loading indicator. Each
 * inflate overload inflates the row and passes its root to bind. bind resolves the five children
 * in a fixed order and throws with the name of the first one it cannot find.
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

public final class ChatItemTextMessageForMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardHeadView;

  @NonNull
  public final ImageView icSendError;

  @NonNull
  public final ImageView itemHeadView;

  @NonNull
  public final TextView itemMessage;

  /**
   * Typed as the module's own SpinKitView widget, so the view under spin_kit in the layout must be
   * of that class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SpinKitView spinKit;

  private ChatItemTextMessageForMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardHeadView, @NonNull ImageView icSendError,
      @NonNull ImageView itemHeadView, @NonNull TextView itemMessage,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.cardHeadView = cardHeadView;
    this.icSendError = icSendError;
    this.itemHeadView = itemHeadView;
    this.itemMessage = itemMessage;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextMessageForMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextMessageForMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // while still returning the row root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.chat_item_text_message_for_me, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTextMessageForMeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that lookup. For example, if only spin_kit
    // is absent, the first four lookups succeed, and the exception names spin_kit.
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

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new ChatItemTextMessageForMeBinding((ConstraintLayout) rootView, cardHeadView,
          icSendError, itemHeadView, itemMessage, spinKit);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
