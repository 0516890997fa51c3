/*
 * Binds five children of the chat_bbs_dialog_layout layout to fields: a send button, two image
 * views, a mention-aware text input and a frame container. inflate builds the tree and passes its
 * root to bind. bind resolves each id in a fixed order, throws on the first one missing and names
 * its resource, and otherwise hands all five to the private constructor. The object keeps final
 * references only, so a view replaced later in the tree is not followed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.TIMMentionEditText;

public final class ChatBbsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ImageView btnSendFace;

  @NonNull
  public final ImageView btnSendImg;

  /**
   * Declared as TIMMentionEditText, so the view under chat_message_input must be that class or a
   * subclass. Otherwise the generic lookup in bind fails at the assignment with a
   * ClassCastException.
   */
  @NonNull
  public final TIMMentionEditText chatMessageInput;

  /**
   * FrameLayout found under container_layout; the binding only holds it and adds no children.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Stores the arguments unchecked; bind guarantees they are non-null before calling.
   */
  private ChatBbsDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull ImageView btnSendFace,
      @NonNull ImageView btnSendImg, @NonNull TIMMentionEditText chatMessageInput,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSendFace = btnSendFace;
    this.btnSendImg = btnSendImg;
    this.chatMessageInput = chatMessageInput;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBbsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBbsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root even when a parent is
    // given; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.chat_bbs_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_send, btn_send_face, btn_send_img, chat_message_input and container_layout in that
   * order. If both btn_send and container_layout are missing, only btn_send is reported, because
   * the first break ends the search.
   */
  @NonNull
  public static ChatBbsDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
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

      id = R.id.btn_send_img;
      ImageView btnSendImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendImg == null) {
        break missingId;
      }

      id = R.id.chat_message_input;
      TIMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ChatBbsDialogLayoutBinding((ConstraintLayout) rootView, btnSend, btnSendFace,
          btnSendImg, chatMessageInput, containerLayout);
    }
    // The message names the resource of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
