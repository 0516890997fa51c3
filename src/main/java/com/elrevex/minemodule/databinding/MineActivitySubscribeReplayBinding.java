/*
 * Gives typed access to the views of the mine_activity_subscribe_replay layout, so callers do not
 * repeat id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up the back ImageView and then the three ChatInputView widgets, in that order, and throws
 * if any is absent. An instance is built only after all four are found, so its public fields are
 * never null.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.widget.ChatInputView;
import com.elrevex.minemodule.R;

/** Binds mine_activity_subscribe_replay: the back button and the three auto-reply lists. */
public final class MineActivitySubscribeReplayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the layout's top view to LinearLayout, so a layout whose root
   * is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ChatInputView firstChatInputView;

  @NonNull
  public final ChatInputView secondChatInputView;

  @NonNull
  public final ChatInputView thirdChatInputView;

  private MineActivitySubscribeReplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ChatInputView firstChatInputView, @NonNull ChatInputView secondChatInputView,
      @NonNull ChatInputView thirdChatInputView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.firstChatInputView = firstChatInputView;
    this.secondChatInputView = secondChatInputView;
    this.thirdChatInputView = thirdChatInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySubscribeReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySubscribeReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root.
    // Attaching is done by hand below, so the value passed to bind is always the inflated view and
    // not the parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.mine_activity_subscribe_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySubscribeReplayBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first view that was
    // not found. If several views are missing, the one earliest in this sequence is the one
    // reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.first_chat_input_view;
      ChatInputView firstChatInputView = ViewBindings.findChildViewById(rootView, id);
      if (firstChatInputView == null) {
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

      return new MineActivitySubscribeReplayBinding((LinearLayout) rootView, ivBack,
          firstChatInputView, secondChatInputView, thirdChatInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
