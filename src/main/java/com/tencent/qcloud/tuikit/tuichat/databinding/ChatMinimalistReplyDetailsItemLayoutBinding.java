/*
 * Binds the minimalist reply details row, a RelativeLayout with a message content frame, an inline
 * time-and-text layout, a width-capped translation frame and a rounded avatar. The static inflate
 * methods create the view tree from its layout and defer to bind. bind resolves each child by ID
 * and builds the binding only when all four are found. The fields are final and public, so callers
 * read the child views straight from the binding.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MaxWidthFrameLayout;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.TimeInLineTextLayout;

public final class ChatMinimalistReplyDetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout msgContent;

  @NonNull
  public final TimeInLineTextLayout timeInLineText;

  @NonNull
  public final MaxWidthFrameLayout translateContentFl;

  @NonNull
  public final RoundCornerImageView userIcon;

  private ChatMinimalistReplyDetailsItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout msgContent, @NonNull TimeInLineTextLayout timeInLineText,
      @NonNull MaxWidthFrameLayout translateContentFl, @NonNull RoundCornerImageView userIcon) {
    this.rootView = rootView;
    this.msgContent = msgContent;
    this.timeInLineText = timeInLineText;
    this.translateContentFl = translateContentFl;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistReplyDetailsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into layout
    // params; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistReplyDetailsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_minimalist_reply_details_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistReplyDetailsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the code after it, so the constructor runs
    // only when all four lookups succeed.
    missingId: {
      id = R.id.msg_content;
      FrameLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.time_in_line_text;
      TimeInLineTextLayout timeInLineText = ViewBindings.findChildViewById(rootView, id);
      if (timeInLineText == null) {
        break missingId;
      }

      id = R.id.translate_content_fl;
      MaxWidthFrameLayout translateContentFl = ViewBindings.findChildViewById(rootView, id);
      if (translateContentFl == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundCornerImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, for example when
      // bind is handed the root of another layout.
      return new ChatMinimalistReplyDetailsItemLayoutBinding((RelativeLayout) rootView, msgContent,
          timeInLineText, translateContentFl, userIcon);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
