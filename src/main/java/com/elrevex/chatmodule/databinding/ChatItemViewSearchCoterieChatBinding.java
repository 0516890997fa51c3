/*
 * Binds a small layout with a ConstraintLayout root that holds a text view, an image inside a
 * card, a second text view and a plain View. Inflating always ends in bind, which looks up these
 * five children by id and either returns a filled binding or throws, naming the first missing id.
 * The root is kept privately and returned by getRoot. The other references are public and final.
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

public final class ChatItemViewSearchCoterieChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnItemChat;

  @NonNull
  public final ImageView itemUserImg;

  @NonNull
  public final TextView itemUserName;

  /**
   * A plain View type, so this lookup cannot fail on the view's class, only on its absence.
   */
  @NonNull
  public final View itemViewBg;

  @NonNull
  public final CardView userImgCard;

  private ChatItemViewSearchCoterieChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemChat, @NonNull ImageView itemUserImg,
      @NonNull TextView itemUserName, @NonNull View itemViewBg, @NonNull CardView userImgCard) {
    this.rootView = rootView;
    this.btnItemChat = btnItemChat;
    this.itemUserImg = itemUserImg;
    this.itemUserName = itemUserName;
    this.itemViewBg = itemViewBg;
    this.userImgCard = userImgCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemViewSearchCoterieChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation but is never the inflater's attach target;
   * attaching is done by addView only when attachToParent is true, so a null parent with true
   * fails there.
   */
  @NonNull
  public static ChatItemViewSearchCoterieChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_view_search_coterie_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from btn_item_chat to user_img_card. If item_user_name and user_img_card are both
   * missing, the break comes at item_user_name, so only that name reaches the exception. A view
   * present with the wrong class throws a ClassCastException at its assignment.
   */
  @NonNull
  public static ChatItemViewSearchCoterieChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_item_chat;
      TextView btnItemChat = ViewBindings.findChildViewById(rootView, id);
      if (btnItemChat == null) {
        break missingId;
      }

      id = R.id.item_user_img;
      ImageView itemUserImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUserImg == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.item_view_bg;
      View itemViewBg = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBg == null) {
        break missingId;
      }

      id = R.id.user_img_card;
      CardView userImgCard = ViewBindings.findChildViewById(rootView, id);
      if (userImgCard == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById skips the view it starts
      // from.
      return new ChatItemViewSearchCoterieChatBinding((ConstraintLayout) rootView, btnItemChat,
          itemUserImg, itemUserName, itemViewBg, userImgCard);
    }
    // getResourceName turns the stored numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
