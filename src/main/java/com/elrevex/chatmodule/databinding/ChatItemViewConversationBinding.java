/*
 * Binds the views of one swipeable list row, whose root is a SwipeMenuLayout holding a card, an
 * unread counter, a content layout, an image view and four text views. Both inflate overloads end
 * in bind. bind looks up every required child by id and builds the binding only when all are
 * present; otherwise it throws, naming the first id it could not find. All fields are final and
 * set once by the private constructor, so a binding never changes which views it points to.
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
import com.valmelio.resourcelib.widget.SwipeMenuLayout;

public final class ChatItemViewConversationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete SwipeMenuLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CardView cardHeadView;

  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final ConstraintLayout itemContentLayout;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final ImageView itemHeadView;

  @NonNull
  public final TextView itemMessage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  /**
   * Always the same object as rootView, because bind fills both from the one cast root view rather
   * than from a lookup.
   */
  @NonNull
  public final SwipeMenuLayout mSwipeMenuLayout;

  private ChatItemViewConversationBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull CardView cardHeadView, @NonNull UnreadCountTextView conversationUnread,
      @NonNull ConstraintLayout itemContentLayout, @NonNull TextView itemDelete,
      @NonNull ImageView itemHeadView, @NonNull TextView itemMessage, @NonNull TextView itemName,
      @NonNull TextView itemTime, @NonNull SwipeMenuLayout mSwipeMenuLayout) {
    this.rootView = rootView;
    this.cardHeadView = cardHeadView;
    this.conversationUnread = conversationUnread;
    this.itemContentLayout = itemContentLayout;
    this.itemDelete = itemDelete;
    this.itemHeadView = itemHeadView;
    this.itemMessage = itemMessage;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.mSwipeMenuLayout = mSwipeMenuLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from any container.
   */
  @NonNull
  public static ChatItemViewConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemViewConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attachToRoot is false lets the inflater build layout params for that
    // parent without adding the view; adding happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_view_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so a break leaves it holding the id that failed; for
   * example, if item_delete is absent, the exception names item_delete even when item_time is also
   * absent. A view found under the right id but of another class fails at its assignment with a
   * ClassCastException.
   */
  @NonNull
  public static ChatItemViewConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_head_view;
      // findChildViewById searches the views below rootView and never matches rootView itself.
      CardView cardHeadView = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadView == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.item_content_layout;
      ConstraintLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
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

      // The root cannot be found by a child lookup, so it is taken by cast; a root that is not a
      // SwipeMenuLayout throws a ClassCastException here.
      SwipeMenuLayout mSwipeMenuLayout = (SwipeMenuLayout) rootView;

      return new ChatItemViewConversationBinding((SwipeMenuLayout) rootView, cardHeadView,
          conversationUnread, itemContentLayout, itemDelete, itemHeadView, itemMessage, itemName,
          itemTime, mSwipeMenuLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
