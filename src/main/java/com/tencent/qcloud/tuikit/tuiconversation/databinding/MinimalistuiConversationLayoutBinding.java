/*
 * Binds the minimalistui_conversation_layout, a LinearLayout root holding a ConversationListLayout
 * and a FrameLayout search area. inflate loads the layout and passes its root to bind. bind
 * resolves both children by ID in turn, returns the holder only when both exist, and otherwise
 * throws naming the first missing one.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ConversationListLayout;

public final class MinimalistuiConversationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationListLayout conversationList;

  @NonNull
  public final FrameLayout searchLayout;

  private MinimalistuiConversationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationListLayout conversationList, @NonNull FrameLayout searchLayout) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistuiConversationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistuiConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked, so bind always sees the layout's own
    // root and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.minimalistui_conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistuiConversationLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. If conversation_list is found but search_layout is
    // not, id equals R.id.search_layout when the block exits, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.conversation_list;
      ConversationListLayout conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.search_layout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a top view that is not a LinearLayout fails with
      // ClassCastException rather than the missing-ID error.
      return new MinimalistuiConversationLayoutBinding((LinearLayout) rootView, conversationList,
          searchLayout);
    }
    // Converts the numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
