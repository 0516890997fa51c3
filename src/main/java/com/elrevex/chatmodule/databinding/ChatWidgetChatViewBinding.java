/*
 * Binds a layout with a ConstraintLayout root that holds a header LinearLayout with a title text
 * view, a RecyclerView, three image views and an AppCompatButton. The inflate overloads create the
 * tree and pass it to bind. bind resolves the seven children by id in a fixed order and builds the
 * binding only when all are present. It throws, naming the first missing id, as soon as one is
 * absent. All references are final fields, set once in the private constructor.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

public final class ChatWidgetChatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view inflated for btn_send must be that class or a subclass;
   * a different class makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ImageView btnSendAudio;

  @NonNull
  public final ImageView btnSendFace;

  @NonNull
  public final ImageView btnSendImg;

  /**
   * Exposed as a RecyclerView, so callers can attach an adapter and layout manager without
   * casting.
   */
  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  private ChatWidgetChatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull ImageView btnSendAudio,
      @NonNull ImageView btnSendFace, @NonNull ImageView btnSendImg,
      @NonNull RecyclerView chatRecyclerView, @NonNull LinearLayout topLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSendAudio = btnSendAudio;
    this.btnSendFace = btnSendFace;
    this.btnSendImg = btnSendImg;
    this.chatRecyclerView = chatRecyclerView;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root without parent layout params.
   */
  @NonNull
  public static ChatWidgetChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params to the inflater; it receives the view only through the
   * addView below, which runs when attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static ChatWidgetChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_widget_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btn_send, btn_send_audio, btn_send_face, btn_send_img, chat_recycler_view,
   * top_layout, tv_title. Each sets id first, so if chat_recycler_view is the first one missing,
   * the four button lookups before it succeed and the break leaves id equal to
   * R.id.chat_recycler_view. No lookup after a miss is attempted.
   */
  @NonNull
  public static ChatWidgetChatViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_send;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id.
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_audio;
      ImageView btnSendAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAudio == null) {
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

      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast instead of looked up; it must be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new ChatWidgetChatViewBinding((ConstraintLayout) rootView, btnSend, btnSendAudio,
          btnSendFace, btnSendImg, chatRecyclerView, topLayout, tvTitle);
    }
    // Reached only by a break, so id is the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
