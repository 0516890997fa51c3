/*
 * Binds the chat_item_img_message_for_other layout, whose root is a LinearLayout, to typed fields
 * for its head card, head image, delete icon and message image. Both inflate overloads end in
 * bind, as does handing bind a view that is already inflated. bind looks up each required view
 * once and builds the holder, so later code reads these fields instead of searching the view tree
 * again.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

public final class ChatItemImgMessageForOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardHeadView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemHeadView;

  @NonNull
  public final ImageView itemImage;

  private ChatItemImgMessageForOtherBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardHeadView, @NonNull ImageView itemDelete,
      @NonNull ImageView itemHeadView, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.cardHeadView = cardHeadView;
    this.itemDelete = itemDelete;
    this.itemHeadView = itemHeadView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemImgMessageForOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemImgMessageForOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that suit it. Attaching
    // stays false because inflating with attachment would return the parent rather than the item
    // root, and bind casts whatever it receives to LinearLayout.
    View root = inflater.inflate(R.layout.chat_item_img_message_for_other, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemImgMessageForOtherBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break out of this block leaves id holding the lookup that failed, so the message below
    // names the first absent view in lookup order. For example, if item_delete is absent,
    // card_head_view is found first, and the block exits with id equal to R.id.item_delete.
    missingId: {
      id = R.id.card_head_view;
      CardView cardHeadView = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadView == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_head_view;
      ImageView itemHeadView = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadView == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when all
      // four children were found.
      return new ChatItemImgMessageForOtherBinding((LinearLayout) rootView, cardHeadView,
          itemDelete, itemHeadView, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
