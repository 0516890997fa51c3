/*
 * Binds the minimalist_conversation_list_item_sub_layout tree, a LinearLayout root with eleven
 * child views such as title, time, last message, unread counter, icon and message status images,
 * to typed final fields. inflate builds the tree from the layout and passes it to bind. bind looks
 * each id up in a fixed order inside a labeled block; the first absent view breaks out to a shared
 * throw, and only when all eleven are found is an instance built. Callers therefore never see a
 * partly filled binding.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ConversationIconView;

public final class MinimalistConversationListItemSubLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView conversationAtMsg;

  @NonNull public final ConversationIconView conversationIcon;

  @NonNull public final TextView conversationLastMsg;

  @NonNull public final TextView conversationTime;

  @NonNull public final TextView conversationTitle;

  @NonNull public final UnreadCountTextView conversationUnread;

  @NonNull public final ImageView messageStatusFailed;

  @NonNull public final RelativeLayout messageStatusLayout;

  @NonNull public final ImageView messageStatusSending;

  @NonNull public final ImageView notDisturb;

  /**
   * Typed as plain View, so any view class with the user_status id is accepted.
   */
  @NonNull public final View userStatus;

  /**
   * Private; the only caller is bind, after every argument has been checked against null.
   */
  private MinimalistConversationListItemSubLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView conversationAtMsg,
      @NonNull ConversationIconView conversationIcon,
      @NonNull TextView conversationLastMsg,
      @NonNull TextView conversationTime,
      @NonNull TextView conversationTitle,
      @NonNull UnreadCountTextView conversationUnread,
      @NonNull ImageView messageStatusFailed,
      @NonNull RelativeLayout messageStatusLayout,
      @NonNull ImageView messageStatusSending,
      @NonNull ImageView notDisturb,
      @NonNull View userStatus) {
    this.rootView = rootView;
    this.conversationAtMsg = conversationAtMsg;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationUnread = conversationUnread;
    this.messageStatusFailed = messageStatusFailed;
    this.messageStatusLayout = messageStatusLayout;
    this.messageStatusSending = messageStatusSending;
    this.notDisturb = notDisturb;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistConversationListItemSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistConversationListItemSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; it must be non-null when attachToParent is true,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.minimalist_conversation_list_item_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistConversationListItemSubLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup uses break to leave the block and fall through to the throw below; the
    // successful path returns from inside, so the throw is reached only on a miss.
    missingId: {
      id = R.id.conversation_at_msg;
      TextView conversationAtMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationAtMsg == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      // Lookups are generic, so the result is cast to ConversationIconView on assignment; a
      // different view type with this id throws ClassCastException instead of reaching the null
      // check.
      ConversationIconView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.message_status_failed;
      ImageView messageStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusFailed == null) {
        break missingId;
      }

      id = R.id.message_status_layout;
      RelativeLayout messageStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusLayout == null) {
        break missingId;
      }

      id = R.id.message_status_sending;
      ImageView messageStatusSending = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusSending == null) {
        break missingId;
      }

      id = R.id.not_disturb;
      ImageView notDisturb = ViewBindings.findChildViewById(rootView, id);
      if (notDisturb == null) {
        break missingId;
      }

      // Example: if every id up to not_disturb resolves but user_status does not, id is
      // R.id.user_status when the block is left and the message names that entry.
      id = R.id.user_status;
      View userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a root of another type fails with
      // ClassCastException even after all lookups succeed.
      return new MinimalistConversationListItemSubLayoutBinding((LinearLayout) rootView, conversationAtMsg,
          conversationIcon, conversationLastMsg, conversationTime, conversationTitle, conversationUnread,
          messageStatusFailed, messageStatusLayout, messageStatusSending, notDisturb, userStatus);
    }
    // The label missingId and this local String share a name but not a namespace, so they do not
    // clash; getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
