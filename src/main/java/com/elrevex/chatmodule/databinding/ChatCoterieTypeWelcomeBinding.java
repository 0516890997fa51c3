/*
 * Binds the chat_coterie_type_welcome layout to seven typed view references held in public final
 * fields. The inflate overloads create the view tree and then call bind, which searches the root's
 * descendants for each required id in turn. If every id is present, bind wraps them with the
 * ConstraintLayout root in a new binding. Otherwise it throws a NullPointerException that names
 * the first id it could not find.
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
import com.valmelio.businessmudule.widget.expand.ExpandableTextView;

public final class ChatCoterieTypeWelcomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icTypeCreator;

  @NonNull
  public final TextView itemCheckStatus;

  @NonNull
  public final ExpandableTextView itemMsgText;

  @NonNull
  public final TextView itemMsgTime;

  /**
   * Typed as a plain ImageView, with a separate CardView bound at item_user_img_card; the two are
   * looked up independently and both must exist.
   */
  @NonNull
  public final ImageView itemUserImg;

  @NonNull
  public final CardView itemUserImgCard;

  @NonNull
  public final TextView itemUserName;

  /**
   * Invoked only by bind after all seven lookups succeed; the argument order there must match this
   * parameter list, since several parameters share a type.
   */
  private ChatCoterieTypeWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icTypeCreator, @NonNull TextView itemCheckStatus,
      @NonNull ExpandableTextView itemMsgText, @NonNull TextView itemMsgTime,
      @NonNull ImageView itemUserImg, @NonNull CardView itemUserImgCard,
      @NonNull TextView itemUserName) {
    this.rootView = rootView;
    this.icTypeCreator = icTypeCreator;
    this.itemCheckStatus = itemCheckStatus;
    this.itemMsgText = itemMsgText;
    this.itemMsgTime = itemMsgTime;
    this.itemUserImg = itemUserImg;
    this.itemUserImgCard = itemUserImgCard;
    this.itemUserName = itemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCoterieTypeWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCoterieTypeWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind; parent is used only to
    // give that root LayoutParams.
    View root = inflater.inflate(R.layout.chat_coterie_type_welcome, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in alphabetical order, and id is updated before each lookup, so the break
   * reports the first gap in that order. For example, with item_user_img_card absent, five views
   * are found, the sixth lookup returns null, and item_user_name is never searched.
   */
  @NonNull
  public static ChatCoterieTypeWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ic_type_creator;
      ImageView icTypeCreator = ViewBindings.findChildViewById(rootView, id);
      if (icTypeCreator == null) {
        break missingId;
      }

      id = R.id.item_check_status;
      TextView itemCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckStatus == null) {
        break missingId;
      }

      id = R.id.item_msg_text;
      ExpandableTextView itemMsgText = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgText == null) {
        break missingId;
      }

      id = R.id.item_msg_time;
      TextView itemMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgTime == null) {
        break missingId;
      }

      id = R.id.item_user_img;
      ImageView itemUserImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUserImg == null) {
        break missingId;
      }

      id = R.id.item_user_img_card;
      CardView itemUserImgCard = ViewBindings.findChildViewById(rootView, id);
      if (itemUserImgCard == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      // All seven views are non-null at this point.
      return new ChatCoterieTypeWelcomeBinding((ConstraintLayout) rootView, icTypeCreator,
          itemCheckStatus, itemMsgText, itemMsgTime, itemUserImg, itemUserImgCard, itemUserName);
    }
    // Resolves the failing integer id to its package:type/entry resource name, so the exception
    // identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
