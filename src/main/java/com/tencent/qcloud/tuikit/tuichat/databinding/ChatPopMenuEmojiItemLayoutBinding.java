/*
 * Binds one emoji cell of the pop-up menu: a FrameLayout root holding an ImageView for the emoji.
 * inflate builds the cell from its layout and passes it to bind. bind finds the image by ID and
 * throws if it is absent, so emojiImg is always set on a returned binding.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatPopMenuEmojiItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emojiImg;

  private ChatPopMenuEmojiItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView emojiImg) {
    this.rootView = rootView;
    this.emojiImg = emojiImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopMenuEmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params; callers that have a
    // container should pass it through the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopMenuEmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_pop_menu_emoji_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // attachToParent only decides whether addView runs above; bind sees the same root either way.
    return bind(root);
  }

  @NonNull
  public static ChatPopMenuEmojiItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoji_img;
      ImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
      if (emojiImg == null) {
        break missingId;
      }

      return new ChatPopMenuEmojiItemLayoutBinding((FrameLayout) rootView, emojiImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
