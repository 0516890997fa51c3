/*
 * Binds the chat_coterie_type_check_failed layout to typed references for its five child views,
 * kept next to the ConstraintLayout root. Both inflate overloads end in bind. bind looks up every
 * view by id in a fixed order and stops at the first one that is absent. Only bind calls the
 * private constructor, so an instance exists only once all five views were found.
 */
package com.elrevex.chatmodule.databinding;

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

import com.elrevex.chatmodule.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class ChatCoterieTypeCheckFailedBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to this type, so the layout's top
   * element must be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icTypeCreator;

  @NonNull
  public final TextView itemMsgTime;

  @NonNull
  public final CircleImageView itemUserImg;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final TextView tvCheckFailedContent;

  private ChatCoterieTypeCheckFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icTypeCreator, @NonNull TextView itemMsgTime,
      @NonNull CircleImageView itemUserImg, @NonNull TextView itemUserName,
      @NonNull TextView tvCheckFailedContent) {
    this.rootView = rootView;
    this.icTypeCreator = icTypeCreator;
    this.itemMsgTime = itemMsgTime;
    this.itemUserImg = itemUserImg;
    this.itemUserName = itemUserName;
    this.tvCheckFailedContent = tvCheckFailedContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCoterieTypeCheckFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCoterieTypeCheckFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, so bind gets the view it expects. A given parent still supplies layout params, and
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.chat_coterie_type_check_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCoterieTypeCheckFailedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.ic_type_creator;
      ImageView icTypeCreator = ViewBindings.findChildViewById(rootView, id);
      if (icTypeCreator == null) {
        break missingId;
      }

      id = R.id.item_msg_time;
      TextView itemMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgTime == null) {
        break missingId;
      }

      id = R.id.item_user_img;
      CircleImageView itemUserImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUserImg == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.tv_check_failed_content;
      TextView tvCheckFailedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFailedContent == null) {
        break missingId;
      }

      return new ChatCoterieTypeCheckFailedBinding((ConstraintLayout) rootView, icTypeCreator,
          itemMsgTime, itemUserImg, itemUserName, tvCheckFailedContent);
    }
    // This line is reached only through a break, so id holds the first absent view's id. For
    // example, a layout without item_msg_time gives a message ending in a name like
    // package:id/item_msg_time, and the checks that follow never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
