/*
 * Binds the chat_item_musician_focus_on_layout row, rooted in a ConstraintLayout, to typed fields
 * for its cancel text, user image, user name and image card. Both inflate overloads end in bind,
 * which checks four child ids in order and reports the first absent one by resource name.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

public final class ChatItemMusicianFocusOnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCancelFocusOn;

  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final ImageView itemUserImg;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CardView userImgCard;

  private ChatItemMusicianFocusOnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCancelFocusOn, @NonNull ConstraintLayout itemRootView,
      @NonNull ImageView itemUserImg, @NonNull TextView tvUserName, @NonNull CardView userImgCard) {
    this.rootView = rootView;
    this.itemCancelFocusOn = itemCancelFocusOn;
    this.itemRootView = itemRootView;
    this.itemUserImg = itemUserImg;
    this.tvUserName = tvUserName;
    this.userImgCard = userImgCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMusicianFocusOnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMusicianFocusOnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attachment is done separately below so that
    // inflate returns the row root, not the parent.
    View root = inflater.inflate(R.layout.chat_item_musician_focus_on_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMusicianFocusOnLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that just failed. For example, an absent tv_user_name
    // exits after item_user_img succeeded, and the message names tv_user_name.
    missingId: {
      id = R.id.item_cancel_focus_on;
      TextView itemCancelFocusOn = ViewBindings.findChildViewById(rootView, id);
      if (itemCancelFocusOn == null) {
        break missingId;
      }

      // itemRootView is not looked up; it is the root itself, so it and getRoot() are the same
      // object. This cast runs after the first lookup and before the rest, so a root of another
      // type throws ClassCastException here, even if later views are absent.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;

      id = R.id.item_user_img;
      ImageView itemUserImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUserImg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_img_card;
      CardView userImgCard = ViewBindings.findChildViewById(rootView, id);
      if (userImgCard == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the first and third constructor
      // arguments are the same instance.
      return new ChatItemMusicianFocusOnLayoutBinding((ConstraintLayout) rootView, itemCancelFocusOn,
          itemRootView, itemUserImg, tvUserName, userImgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
