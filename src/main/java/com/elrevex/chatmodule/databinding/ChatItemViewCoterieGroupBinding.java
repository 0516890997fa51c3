/*
 * Binds a row layout with a ConstraintLayout root that holds an image inside a card, a plain View,
 * a nested ConstraintLayout and LinearLayout, four text views plus a tag text view, and a
 * CoterieGroupUsersImgView. The inflate overloads build the view tree and hand it to bind, which
 * resolves all eleven children by id in a fixed order. The binding is created only when every
 * child is found; otherwise bind throws, naming the first missing id. The fields are final and set
 * only in the private constructor.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.elrevex.chatmodule.widget.CoterieGroupUsersImgView;

public final class ChatItemViewCoterieGroupBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as ConstraintLayout; the root is not among the
   * looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView groupImg;

  @NonNull
  public final CardView itemGroupImgCard;

  @NonNull
  public final TextView itemPassTag;

  @NonNull
  public final ConstraintLayout lastMsgLayout;

  /**
   * Typed as a plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLastMsgContent;

  @NonNull
  public final TextView tvLastMsgOwner;

  @NonNull
  public final TextView tvUserCount;

  /**
   * Declared with this module's own widget type, so the view under users_img_view must be that
   * class or a subclass; otherwise assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CoterieGroupUsersImgView usersImgView;

  @NonNull
  public final LinearLayout usersInfoLayout;

  private ChatItemViewCoterieGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupImg, @NonNull CardView itemGroupImgCard,
      @NonNull TextView itemPassTag, @NonNull ConstraintLayout lastMsgLayout, @NonNull View topLine,
      @NonNull TextView tvGroupName, @NonNull TextView tvLastMsgContent,
      @NonNull TextView tvLastMsgOwner, @NonNull TextView tvUserCount,
      @NonNull CoterieGroupUsersImgView usersImgView, @NonNull LinearLayout usersInfoLayout) {
    this.rootView = rootView;
    this.groupImg = groupImg;
    this.itemGroupImgCard = itemGroupImgCard;
    this.itemPassTag = itemPassTag;
    this.lastMsgLayout = lastMsgLayout;
    this.topLine = topLine;
    this.tvGroupName = tvGroupName;
    this.tvLastMsgContent = tvLastMsgContent;
    this.tvLastMsgOwner = tvLastMsgOwner;
    this.tvUserCount = tvUserCount;
    this.usersImgView = usersImgView;
    this.usersInfoLayout = usersInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ChatItemViewCoterieGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemViewCoterieGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the explicit
    // addView below runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_view_coterie_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eleven lookups run from group_img to users_info_layout. If only users_info_layout is
   * absent, all ten earlier lookups succeed, the last one breaks, and id still holds
   * R.id.users_info_layout for the message. The variable names inside the block do not clash with
   * the missingId label, because labels and variables are separate namespaces in Java.
   */
  @NonNull
  public static ChatItemViewCoterieGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.group_img;
      // Each lookup searches the descendants of rootView only, never rootView itself.
      ImageView groupImg = ViewBindings.findChildViewById(rootView, id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.item_group_img_card;
      CardView itemGroupImgCard = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupImgCard == null) {
        break missingId;
      }

      id = R.id.item_pass_tag;
      TextView itemPassTag = ViewBindings.findChildViewById(rootView, id);
      if (itemPassTag == null) {
        break missingId;
      }

      id = R.id.last_msg_layout;
      ConstraintLayout lastMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastMsgLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_last_msg_content;
      TextView tvLastMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_last_msg_owner;
      TextView tvLastMsgOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMsgOwner == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.users_img_view;
      CoterieGroupUsersImgView usersImgView = ViewBindings.findChildViewById(rootView, id);
      if (usersImgView == null) {
        break missingId;
      }

      id = R.id.users_info_layout;
      LinearLayout usersInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (usersInfoLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws a
      // ClassCastException here, after all lookups have succeeded.
      return new ChatItemViewCoterieGroupBinding((ConstraintLayout) rootView, groupImg,
          itemGroupImgCard, itemPassTag, lastMsgLayout, topLine, tvGroupName, tvLastMsgContent,
          tvLastMsgOwner, tvUserCount, usersImgView, usersInfoLayout);
    }
    // Only a break gets here, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
