/*
 * Binds the text message content tree: its FrameLayout root, exposed a second time as textFrame,
 * and the single TimeInLineTextLayout inside it. Either inflate overload passes the new tree to
 * bind, which needs only one child lookup.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.TimeInLineTextLayout;

public final class ChatMinimalistMessageAdapterContentTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout textFrame;

  @NonNull
  public final TimeInLineTextLayout textMessageLayout;

  /**
   * When built by bind, textFrame and rootView are the same object, so changing one changes the
   * view returned by getRoot.
   */
  private ChatMinimalistMessageAdapterContentTextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout textFrame, @NonNull TimeInLineTextLayout textMessageLayout) {
    this.rootView = rootView;
    this.textFrame = textFrame;
    this.textMessageLayout = textMessageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistMessageAdapterContentTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistMessageAdapterContentTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view handed to bind is always the inflated FrameLayout, never the parent; attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_minimalist_message_adapter_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistMessageAdapterContentTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout textFrame = (FrameLayout) rootView;

    // With one required child no labeled block is needed: a missing text_message_layout throws at
    // once with its resource name, and a root that is not a FrameLayout has already failed on the
    // cast above with ClassCastException.
    int id = R.id.text_message_layout;
    TimeInLineTextLayout textMessageLayout = ViewBindings.findChildViewById(rootView, id);
    if (textMessageLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the root and textFrame arguments are the same view, already cast successfully above, so
    // this cast cannot fail.
    return new ChatMinimalistMessageAdapterContentTextBinding((FrameLayout) rootView, textFrame,
        textMessageLayout);
  }
}
