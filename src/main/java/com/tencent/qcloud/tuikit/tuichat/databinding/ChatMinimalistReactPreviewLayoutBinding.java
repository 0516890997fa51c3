/*
 * Holds direct references to the three required children of the react preview row: the more icon,
 * the emoji RecyclerView and the count text, under a LinearLayout root. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up each child in a fixed order
 * and stops at the first one that is absent. Instances exist only through bind, so every field is
 * non-null once a binding is returned.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatMinimalistReactPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RecyclerView reactsEmojiList;

  @NonNull
  public final TextView reactsNumText;

  private ChatMinimalistReactPreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreIcon, @NonNull RecyclerView reactsEmojiList,
      @NonNull TextView reactsNumText) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.reactsEmojiList = reactsEmojiList;
    this.reactsNumText = reactsNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistReactPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistReactPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is done below, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_minimalist_react_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistReactPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the child that was missing;
    // with both more_icon and reacts_emoji_list absent, only more_icon is reported.
    missingId: {
      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.reacts_emoji_list;
      RecyclerView reactsEmojiList = ViewBindings.findChildViewById(rootView, id);
      if (reactsEmojiList == null) {
        break missingId;
      }

      id = R.id.reacts_num_text;
      TextView reactsNumText = ViewBindings.findChildViewById(rootView, id);
      if (reactsNumText == null) {
        break missingId;
      }

      return new ChatMinimalistReactPreviewLayoutBinding((LinearLayout) rootView, moreIcon,
          reactsEmojiList, reactsNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
