/*
 * Binds the conversation_head_item_adapter layout, a ConstraintLayout root holding fifteen
 * required views. These are a swipe menu layout, a content ConstraintLayout, a card, several image
 * and text views, an unread-count view and a plain unreadPoint View. inflate builds the tree and
 * passes it to bind, which resolves the fifteen IDs one by one in a fixed order and throws on the
 * first absent one. A layout that lacks several of them therefore reports only the earliest. No
 * field aliases the root, so getRoot() is the only way to reach it.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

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

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.valmelio.resourcelib.widget.SwipeMenuLayout;

public final class ConversationHeadItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are public and final: callers read them directly, and each is fixed when bind
   * constructs the holder.
   */
  @NonNull
  public final CardView cardHeadView;

  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final ImageView icGroupImg;

  /**
   * This field is typed as TextView, like itemLabelLayout. The views with these IDs in the layout
   * must therefore be TextViews, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView icGroupPassImg;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final ConstraintLayout itemContentLayout;

  @NonNull
  public final TextView itemCount;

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
  public final SwipeMenuLayout itemSwipeMenuLayout;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final View unreadPoint;

  /**
   * The constructor takes sixteen views in a fixed order. Seven parameters are plain TextViews and
   * three are ImageViews, so swapping two same-typed arguments would still compile but bind the
   * wrong views.
   */
  private ConversationHeadItemAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardHeadView, @NonNull UnreadCountTextView conversationUnread,
      @NonNull ImageView icGroupImg, @NonNull TextView icGroupPassImg,
      @NonNull ImageView icNotification, @NonNull ConstraintLayout itemContentLayout,
      @NonNull TextView itemCount, @NonNull TextView itemDelete, @NonNull ImageView itemHeadView,
      @NonNull TextView itemLabelLayout, @NonNull TextView itemMessage, @NonNull TextView itemName,
      @NonNull SwipeMenuLayout itemSwipeMenuLayout, @NonNull TextView itemTime,
      @NonNull View unreadPoint) {
    this.rootView = rootView;
    this.cardHeadView = cardHeadView;
    this.conversationUnread = conversationUnread;
    this.icGroupImg = icGroupImg;
    this.icGroupPassImg = icGroupPassImg;
    this.icNotification = icNotification;
    this.itemContentLayout = itemContentLayout;
    this.itemCount = itemCount;
    this.itemDelete = itemDelete;
    this.itemHeadView = itemHeadView;
    this.itemLabelLayout = itemLabelLayout;
    this.itemMessage = itemMessage;
    this.itemName = itemName;
    this.itemSwipeMenuLayout = itemSwipeMenuLayout;
    this.itemTime = itemTime;
    this.unreadPoint = unreadPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeadItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationHeadItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the root is added by hand
    // afterwards. That is why attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.conversation_head_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationHeadItemAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so after a break id names the failing view. For example, if
    // only ic_notification is missing, the first four lookups succeed, the fifth breaks, and the
    // message names ic_notification.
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

      id = R.id.ic_group_img;
      ImageView icGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (icGroupImg == null) {
        break missingId;
      }

      id = R.id.ic_group_pass_img;
      TextView icGroupPassImg = ViewBindings.findChildViewById(rootView, id);
      if (icGroupPassImg == null) {
        break missingId;
      }

      id = R.id.ic_notification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.item_content_layout;
      ConstraintLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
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

      // The swipe menu is looked up under the root like the other views, not cast from it, so it
      // must sit below the root and be a SwipeMenuLayout.
      id = R.id.item_swipe_menu_layout;
      SwipeMenuLayout itemSwipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSwipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.unread_point;
      View unreadPoint = ViewBindings.findChildViewById(rootView, id);
      if (unreadPoint == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ConversationHeadItemAdapterBinding((ConstraintLayout) rootView, cardHeadView,
          conversationUnread, icGroupImg, icGroupPassImg, icNotification, itemContentLayout,
          itemCount, itemDelete, itemHeadView, itemLabelLayout, itemMessage, itemName,
          itemSwipeMenuLayout, itemTime, unreadPoint);
    }
    // Converts the numeric ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
