/*
 * Binds one row of chat_minimalist_group_receipt_member_item: an avatar, a name label and the row
 * container. inflate always routes through bind. bind looks up avatar_img and then name_tv and
 * throws a NullPointerException that names the first one missing. The row container is not looked
 * up; it is the root view itself.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatMinimalistGroupReceiptMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadeImageView avatarImg;

  @NonNull
  public final TextView nameTv;

  /**
   * Refers to the same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout selectableContactItem;

  private ChatMinimalistGroupReceiptMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShadeImageView avatarImg, @NonNull TextView nameTv,
      @NonNull LinearLayout selectableContactItem) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.nameTv = nameTv;
    this.selectableContactItem = selectableContactItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistGroupReceiptMemberItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistGroupReceiptMemberItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so a null parent is allowed only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.chat_minimalist_group_receipt_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistGroupReceiptMemberItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_img;
      ShadeImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by a child lookup, so this field and rootView are
      // one object; a root that is not a LinearLayout throws ClassCastException here, after both
      // lookups have passed.
      LinearLayout selectableContactItem = (LinearLayout) rootView;

      return new ChatMinimalistGroupReceiptMemberItemBinding((LinearLayout) rootView, avatarImg,
          nameTv, selectableContactItem);
    }
    // id is whichever of avatar_img or name_tv failed last, which is the first missing one in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
