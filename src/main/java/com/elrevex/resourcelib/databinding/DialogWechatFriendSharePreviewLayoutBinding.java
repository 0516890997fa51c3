/*
 * Gives typed access to the five views of the WeChat mini program share preview dialog layout. An
 * instance comes from inflate, which creates the layout and hands its root to bind, or from bind
 * on a view that is already inflated. bind looks up every view by ID and throws as soon as one is
 * absent, so each public field is non-null once the constructor runs; getRoot hands back the
 * ConstraintLayout that holds them.
 */
package com.elrevex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_wechat_friend_share_preview_layout. */
public final class DialogWechatFriendSharePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private DialogWechatFriendSharePreviewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage, @NonNull ImageView closeButton, @NonNull TextView editButton, @NonNull TextView shareButton, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatFriendSharePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout's root gets no layout params from a parent, and the tree stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatFriendSharePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating into the parent
    // would return the parent rather than the layout's root, which bind needs; the parent still
    // supplies layout params. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wechat_friend_share_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatFriendSharePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, skipping
    // the return; since lookups run in a fixed order, only the first missing view is reported.
    missingId: {
      id = R.id.avatar_image;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogWechatFriendSharePreviewLayoutBinding((ConstraintLayout) rootView, avatarImage, closeButton, editButton, shareButton, subtitleText, titleText);
    }
    // Reached only through a break: a layout lacking close_button, for example, yields a message
    // ending in its resource name, id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
