/*
 * Binds the views of the chat_activity_auto_reply_more_setting layout to typed fields. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. A caller can
 * also pass an already inflated root straight to bind. Bind finds each required child by id and
 * only then calls the private constructor, so a returned binding holds the root plus nine child
 * views, including three ChatInputView instances. A layout without one of those ids fails in bind
 * and never produces a binding.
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

/**
 * Every public field is final and non-null once an instance exists, because bind reaches the
 * constructor only after each lookup has returned a view.
 */
public final class ChatActivityAutoReplyMoreSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ConstraintLayout contentRootLayout;

  @NonNull
  public final ChatInputView firstChatInputView;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final ChatInputView secondChatInputView;

  @NonNull
  public final ChatInputView thirdChatInputView;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChatActivityAutoReplyMoreSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSetting, @NonNull ConstraintLayout constraintTitle,
      @NonNull ConstraintLayout contentRootLayout, @NonNull ChatInputView firstChatInputView,
      @NonNull NestedScrollView nestScrollView, @NonNull ChatInputView secondChatInputView,
      @NonNull ChatInputView thirdChatInputView, @NonNull AppCompatImageView titleBackBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.constraintTitle = constraintTitle;
    this.contentRootLayout = contentRootLayout;
    this.firstChatInputView = firstChatInputView;
    this.nestScrollView = nestScrollView;
    this.secondChatInputView = secondChatInputView;
    this.thirdChatInputView = thirdChatInputView;
    this.titleBackBtn = titleBackBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityAutoReplyMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityAutoReplyMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that, when it is non-null, the root receives
    // layout params suited to it; attaching is always left to the explicit addView below.
    View root = inflater.inflate(R.layout.chat_activity_auto_reply_more_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityAutoReplyMoreSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view not found. Lookups run in field order: if both btn_setting and
    // tv_title were absent, only btn_setting would be reported.
    missingId: {
      id = R.id.btn_setting;
      // Searches the children of rootView and their descendants, not rootView itself; null means
      // no such view carries this id.
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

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

      id = R.id.third_chat_input_view;
      ChatInputView thirdChatInputView = ViewBindings.findChildViewById(rootView, id);
      if (thirdChatInputView == null) {
        break missingId;
      }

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

      // Casting the root means the layout's top view must be a ConstraintLayout, or this line
      // throws ClassCastException after all lookups have passed.
      return new ChatActivityAutoReplyMoreSettingBinding((ConstraintLayout) rootView, btnSetting,
          constraintTitle, contentRootLayout, firstChatInputView, nestScrollView,
          secondChatInputView, thirdChatInputView, titleBackBtn, tvTitle);
    }
    // Turns the numeric id into its full resource name, so a missing constraint_title is reported
    // by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
