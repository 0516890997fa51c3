/*
 * Binds the minimalist_forward_msg_holder layout, whose ConstraintLayout root holds a title, a
 * content text, a chat-record label, a content container and a TimeInLineTextLayout. bind verifies
 * five children one after another and builds the binding only when all are present; the root
 * itself is exposed twice, as rootView and as forwardMsgLayout. inflate builds the tree from the
 * resource and then runs the same bind, so both entry points share its checks.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.TimeInLineTextLayout;

public final class MinimalistForwardMsgHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatRecordTv;

  @NonNull
  public final LinearLayout forwardMsgContent;

  /**
   * Not a child: this is the root view, obtained by cast in bind.
   */
  @NonNull
  public final ConstraintLayout forwardMsgLayout;

  @NonNull
  public final TimeInLineTextLayout mergeMsgTimeInLineText;

  @NonNull
  public final TextView msgForwardContent;

  @NonNull
  public final TextView msgForwardTitle;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private MinimalistForwardMsgHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatRecordTv, @NonNull LinearLayout forwardMsgContent,
      @NonNull ConstraintLayout forwardMsgLayout,
      @NonNull TimeInLineTextLayout mergeMsgTimeInLineText, @NonNull TextView msgForwardContent,
      @NonNull TextView msgForwardTitle) {
    this.rootView = rootView;
    this.chatRecordTv = chatRecordTv;
    this.forwardMsgContent = forwardMsgContent;
    this.forwardMsgLayout = forwardMsgLayout;
    this.mergeMsgTimeInLineText = mergeMsgTimeInLineText;
    this.msgForwardContent = msgForwardContent;
    this.msgForwardTitle = msgForwardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistForwardMsgHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistForwardMsgHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards if asked; with attachToParent true and
    // a null parent, addView would throw.
    View root = inflater.inflate(R.layout.minimalist_forward_msg_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistForwardMsgHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first failing one sets id and breaks out, so later views
    // are not checked. For example, if merge_msg_time_in_line_text and msg_forward_title are both
    // absent, only the former is reported.
    missingId: {
      TextView chatRecordTv = ViewBindings.findChildViewById(rootView, R.id.chat_record_tv);
      if (chatRecordTv == null) {
        id = R.id.chat_record_tv;
        break missingId;
      }

      LinearLayout forwardMsgContent = ViewBindings.findChildViewById(rootView, R.id.forward_msg_content);
      if (forwardMsgContent == null) {
        id = R.id.forward_msg_content;
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast throws ClassCastException before the
      // remaining lookups.
      ConstraintLayout forwardMsgLayout = (ConstraintLayout) rootView;

      TimeInLineTextLayout mergeMsgTimeInLineText = ViewBindings.findChildViewById(rootView, R.id.merge_msg_time_in_line_text);
      if (mergeMsgTimeInLineText == null) {
        id = R.id.merge_msg_time_in_line_text;
        break missingId;
      }

      TextView msgForwardContent = ViewBindings.findChildViewById(rootView, R.id.msg_forward_content);
      if (msgForwardContent == null) {
        id = R.id.msg_forward_content;
        break missingId;
      }

      TextView msgForwardTitle = ViewBindings.findChildViewById(rootView, R.id.msg_forward_title);
      if (msgForwardTitle == null) {
        id = R.id.msg_forward_title;
        break missingId;
      }

      return new MinimalistForwardMsgHolderBinding((ConstraintLayout) rootView, chatRecordTv,
          forwardMsgContent, forwardMsgLayout, mergeMsgTimeInLineText, msgForwardContent,
          msgForwardTitle);
    }
    // The numeric ID is turned back into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
