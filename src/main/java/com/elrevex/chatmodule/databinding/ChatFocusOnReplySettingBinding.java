/*
 * Binds the chat_focus_on_reply_setting layout's ConstraintLayout root and seven children,
 * including two ChatInputView instances and a NestedScrollView, to final public fields. Callers
 * use inflate to build the views, optionally attached to a parent, or call bind on a root they
 * already have. bind resolves the ids in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name, so every child field of a constructed binding is
 * non-null.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.elrevex.chatmodule.widget.ChatInputView;

public final class ChatFocusOnReplySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ConstraintLayout contentRootLayout;

  /**
   * firstChatInputView and secondChatInputView share the ChatInputView type and are told apart
   * only by their ids, first_chat_input_view and second_chat_input_view.
   */
  @NonNull
  public final ChatInputView firstChatInputView;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final ChatInputView secondChatInputView;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvTitle;

  private ChatFocusOnReplySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTitle, @NonNull ConstraintLayout contentRootLayout,
      @NonNull ChatInputView firstChatInputView, @NonNull NestedScrollView nestScrollView,
      @NonNull ChatInputView secondChatInputView, @NonNull AppCompatImageView titleBackBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintTitle = constraintTitle;
    this.contentRootLayout = contentRootLayout;
    this.firstChatInputView = firstChatInputView;
    this.nestScrollView = nestScrollView;
    this.secondChatInputView = secondChatInputView;
    this.titleBackBtn = titleBackBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFocusOnReplySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFocusOnReplySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated root as the returned view; attaching is done on the next
    // lines, where a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_focus_on_reply_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFocusOnReplySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw; if constraint_title resolves but content_root_layout
    // does not, the exception names content_root_layout and the remaining five ids are not
    // searched.
    missingId: {
      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.content_root_layout;
      ConstraintLayout contentRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRootLayout == null) {
        break missingId;
      }

      id = R.id.first_chat_input_view;
      ChatInputView firstChatInputView = ViewBindings.findChildViewById(rootView, id);
      if (firstChatInputView == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.second_chat_input_view;
      ChatInputView secondChatInputView = ViewBindings.findChildViewById(rootView, id);
      if (secondChatInputView == null) {
        break missingId;
      }

      // This id is camel case, titleBackBtn, unlike the snake-case ids around it, and must match
      // the layout's id exactly.
      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown
      // after every child was found.
      return new ChatFocusOnReplySettingBinding((ConstraintLayout) rootView, constraintTitle,
          contentRootLayout, firstChatInputView, nestScrollView, secondChatInputView, titleBackBtn,
          tvTitle);
    }
    // The missing id is reported by full resource name inside a NullPointerException, so callers
    // must catch that type to handle a layout that lacks a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
