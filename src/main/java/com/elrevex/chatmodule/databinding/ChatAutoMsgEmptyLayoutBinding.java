/*
 * Wraps the chat_auto_msg_empty_layout layout, whose root is the only view it binds. inflate
 * builds the tree and passes it to bind, which checks for null and casts the root to
 * ConstraintLayout. There are no child lookups, so bind fails only on a null root or a root of
 * another type.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrevex.chatmodule.R;

public final class ChatAutoMsgEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChatAutoMsgEmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAutoMsgEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAutoMsgEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_auto_msg_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAutoMsgEmptyLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a named exception, since the @NonNull annotation does not stop a
    // null from arriving at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new ChatAutoMsgEmptyLayoutBinding((ConstraintLayout) rootView);
  }
}
