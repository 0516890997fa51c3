/*
 * Binds the message-notification row. It exposes six required child views under a ConstraintLayout
 * root, including a nested content layout. The inflate overloads create the view hierarchy, attach
 * it to a parent if asked, and hand it to bind. bind checks each id in a fixed order and builds
 * the immutable holder only when all six are found; otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.elrevex.accountinfomodule.databinding;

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

import com.elrevex.accountinfomodule.R;

public final class AccountItemViewForMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, so this is a separate nested ConstraintLayout and not
   * rootView.
   */
  @NonNull
  public final ConstraintLayout itemContentLayout;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final ImageView itemLeftImg;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTime;

  private AccountItemViewForMessageNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContentLayout, @NonNull TextView itemDelete,
      @NonNull ImageView itemLeftImg, @NonNull TextView tvItemTitle, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTime) {
    this.rootView = rootView;
    this.itemContentLayout = itemContentLayout;
    this.itemDelete = itemDelete;
    this.itemLeftImg = itemLeftImg;
    this.tvItemTitle = tvItemTitle;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemViewForMessageNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root receives no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemViewForMessageNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own top view for bind. The optional attach that
    // follows calls addView on parent, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.account_item_view_for_message_notification, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemViewForMessageNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The checks run in field order. If item_left_img and tv_msg_time are both missing, id holds
    // R.id.item_left_img when the block exits, and that is the only id named in the exception.
    missingId: {
      id = R.id.item_content_layout;
      ConstraintLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_left_img;
      ImageView itemLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftImg == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only after all six children were found.
      return new AccountItemViewForMessageNotificationBinding((ConstraintLayout) rootView,
          itemContentLayout, itemDelete, itemLeftImg, tvItemTitle, tvMsgContent, tvMsgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
