/*
 * Binds the chat_item_view_chat_list layout, a ConstraintLayout row, to typed fields for its
 * avatar card and image, unread counter, name, message, time and label texts, a delete text, an
 * inner content ConstraintLayout and a SwipeMenuLayout. Both inflate overloads pass the inflated
 * root to bind. bind resolves ten children by id in a fixed order before building the holder, and
 * throws with the first absent id's resource name otherwise. The swipe layout and the inner
 * content layout are found by id beneath the root, so they are separate objects from the root
 * returned by getRoot.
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

public final class ChatItemViewChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView itemLabelLayout;

  @NonNull
  public final TextView itemMessage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final SwipeMenuLayout mSwipeMenuLayout;

  private ChatItemViewChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardHeadView, @NonNull UnreadCountTextView conversationUnread,
      @NonNull ConstraintLayout itemContentLayout, @NonNull TextView itemDelete,
      @NonNull ImageView itemHeadView, @NonNull TextView itemLabelLayout,
      @NonNull TextView itemMessage, @NonNull TextView itemName, @NonNull TextView itemTime,
      @NonNull SwipeMenuLayout mSwipeMenuLayout) {
    this.rootView = rootView;
    this.cardHeadView = cardHeadView;
    this.conversationUnread = conversationUnread;
    this.itemContentLayout = itemContentLayout;
    this.itemDelete = itemDelete;
    this.itemHeadView = itemHeadView;
    this.itemLabelLayout = itemLabelLayout;
    this.itemMessage = itemMessage;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.mSwipeMenuLayout = mSwipeMenuLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemViewChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemViewChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent while still
    // returning the row root that bind casts.
    View root = inflater.inflate(R.layout.chat_item_view_chat_list, parent, false);
    // A true attachToParent with a null parent fails at this addView, so a parent is required
    // whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemViewChatListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id unchanged. For example, if m_swipe_menu_layout is absent,
    // the nine lookups before it succeed, and the exception names m_swipe_menu_layout.
    missingId: {
      id = R.id.card_head_view;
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
      // The inner content layout has its own id and is found like any other child; it is not the
      // root, even though both are ConstraintLayouts.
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

      id = R.id.item_label_layout;
      TextView itemLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelLayout == null) {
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

      id = R.id.m_swipe_menu_layout;
      // The SwipeMenuLayout class comes from the imported resourcelib widget package, so the view
      // under this id must be of that class, or the assignment throws ClassCastException.
      SwipeMenuLayout mSwipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeMenuLayout == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups succeed, so a root of another type fails
      // with ClassCastException instead of the missing-view exception.
      return new ChatItemViewChatListBinding((ConstraintLayout) rootView, cardHeadView,
          conversationUnread, itemContentLayout, itemDelete, itemHeadView, itemLabelLayout,
          itemMessage, itemName, itemTime, mSwipeMenuLayout);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
