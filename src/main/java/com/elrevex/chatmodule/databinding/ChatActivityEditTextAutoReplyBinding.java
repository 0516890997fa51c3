/*
 * Binds the auto-reply text editing layout: a title bar with a back button, a mention-capable
 * message input with send and face buttons, and a container frame. inflate creates the root and
 * delegates to bind. bind finds six required children in a fixed order and throws, naming the
 * first absent one. The private constructor runs only after all are found, so the fields are never
 * null.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.TIMMentionEditText;

public final class ChatActivityEditTextAutoReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ImageView btnSendFace;

  /**
   * Input type from the imported chat library. The lookup result is cast to it, so a plain
   * EditText at this id would throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TIMMentionEditText chatMessageInput;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  private ChatActivityEditTextAutoReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull ImageView btnSendFace,
      @NonNull TIMMentionEditText chatMessageInput, @NonNull ConstraintLayout constraintTitle,
      @NonNull FrameLayout containerLayout, @NonNull AppCompatImageView titleBackBtn) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSendFace = btnSendFace;
    this.chatMessageInput = chatMessageInput;
    this.constraintTitle = constraintTitle;
    this.containerLayout = containerLayout;
    this.titleBackBtn = titleBackBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityEditTextAutoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityEditTextAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, then added by hand, so the parent shapes
    // layout params while bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.chat_activity_edit_text_auto_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityEditTextAutoReplyBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves id on the first missing view. For example, with chat_message_input absent, id
    // is R.id.chat_message_input, and constraint_title, container_layout and titleBackBtn are
    // never looked up.
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_face;
      ImageView btnSendFace = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFace == null) {
        break missingId;
      }

      id = R.id.chat_message_input;
      TIMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ChatActivityEditTextAutoReplyBinding((ConstraintLayout) rootView, btnSend,
          btnSendFace, chatMessageInput, constraintTitle, containerLayout, titleBackBtn);
    }
    // Reached only via a break; the resource name identifies the failing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
