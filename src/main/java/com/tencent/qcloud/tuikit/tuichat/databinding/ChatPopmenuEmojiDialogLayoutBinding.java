/*
 * Binds the emoji dialog of the pop-up menu: a LinearLayout root holding a single RecyclerView for
 * the emoji grid. inflate creates the tree and calls bind, which finds the grid by ID and throws
 * if it is absent; otherwise the binding holds the root and the grid.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatPopmenuEmojiDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView emojiGridList;

  private ChatPopmenuEmojiDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView emojiGridList) {
    this.rootView = rootView;
    this.emojiGridList = emojiGridList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopmenuEmojiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopmenuEmojiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes layout params; when attachToParent is true the
    // view is added below and parent must be non-null.
    View root = inflater.inflate(R.layout.chat_popmenu_emoji_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopmenuEmojiDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoji_grid_list;
      RecyclerView emojiGridList = ViewBindings.findChildViewById(rootView, id);
      if (emojiGridList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ChatPopmenuEmojiDialogLayoutBinding((LinearLayout) rootView, emojiGridList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
