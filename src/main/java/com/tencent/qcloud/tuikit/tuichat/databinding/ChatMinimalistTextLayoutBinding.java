/*
 * Wraps a layout whose root is itself a TextView and exposes that one view both as the root and as
 * the text field. bind does no child lookup; it only checks for null and casts.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatMinimalistTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ChatMinimalistTextLayoutBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_minimalist_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistTextLayoutBinding bind(@NonNull View rootView) {
    // The only view here is the root, so this null check takes the place of the missing-child
    // checks in the other bindings; a null root gives an exception whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and the root are the same object, so a change made through either field shows through
    // the other.
    TextView text = (TextView) rootView;

    return new ChatMinimalistTextLayoutBinding((TextView) rootView, text);
  }
}
