/*
 * Binds the chat_fragment_auto_reply_setting layout's ConstraintLayout root and eight children,
 * among them three ChatInputView instances, a NestedScrollView and an AppCompatButton, to final
 * public fields. inflate builds the hierarchy without attaching it, adds it to the parent only on
 * request, and passes its root to bind. bind walks the ids in a fixed order; the first id with no
 * matching view ends the walk and is reported by resource name in the thrown exception. Otherwise
 * all eight children and the root go to the private constructor.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.elrevex.chatmodule.widget.ChatInputView;

public final class ChatFragmentAutoReplySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShowFans;

  @NonNull
  public final ConstraintLayout fansBgLayout;

  /**
   * The three ChatInputView fields differ only by id: first_chat_input_view,
   * second_chat_input_view and third_chat_input_view.
   */
  @NonNull
  public final ChatInputView firstChatInputView;

  @NonNull
  public final TextView labelFansCount;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final ChatInputView secondChatInputView;

  @NonNull
  public final ChatInputView thirdChatInputView;

  @NonNull
  public final TextView tvFansCount;

  private ChatFragmentAutoReplySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShowFans, @NonNull ConstraintLayout fansBgLayout,
      @NonNull ChatInputView firstChatInputView, @NonNull TextView labelFansCount,
      @NonNull NestedScrollView nestScrollView, @NonNull ChatInputView secondChatInputView,
      @NonNull ChatInputView thirdChatInputView, @NonNull TextView tvFansCount) {
    this.rootView = rootView;
    this.btnShowFans = btnShowFans;
    this.fansBgLayout = fansBgLayout;
    this.firstChatInputView = firstChatInputView;
    this.labelFansCount = labelFansCount;
    this.nestScrollView = nestScrollView;
    this.secondChatInputView = secondChatInputView;
    this.thirdChatInputView = thirdChatInputView;
    this.tvFansCount = tvFansCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentAutoReplySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentAutoReplySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the inflated root rather than the parent; the parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.chat_fragment_auto_reply_setting, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentAutoReplySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // If btn_show_fans and fans_bg_layout resolve but first_chat_input_view does not, id holds
    // R.id.first_chat_input_view at the break and the later five ids are not searched.
    missingId: {
      id = R.id.btn_show_fans;
      AppCompatButton btnShowFans = ViewBindings.findChildViewById(rootView, id);
      if (btnShowFans == null) {
        break missingId;
      }

      id = R.id.fans_bg_layout;
      ConstraintLayout fansBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansBgLayout == null) {
        break missingId;
      }

      id = R.id.first_chat_input_view;
      ChatInputView firstChatInputView = ViewBindings.findChildViewById(rootView, id);
      if (firstChatInputView == null) {
        break missingId;
      }

      id = R.id.label_fans_count;
      TextView labelFansCount = ViewBindings.findChildViewById(rootView, id);
      if (labelFansCount == null) {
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

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast requires a ConstraintLayout or
      // throws ClassCastException.
      return new ChatFragmentAutoReplySettingBinding((ConstraintLayout) rootView, btnShowFans,
          fansBgLayout, firstChatInputView, labelFansCount, nestScrollView, secondChatInputView,
          thirdChatInputView, tvFansCount);
    }
    // The exception type is NullPointerException, so a caller handling a missing view must catch
    // that rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
