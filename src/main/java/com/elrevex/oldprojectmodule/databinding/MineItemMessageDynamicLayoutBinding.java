/*
 * Binds the views of the mine_item_message_dynamic_layout resource into one object whose public
 * final fields hold twelve child views plus the root ConstraintLayout. Either inflate overload
 * builds the view tree and hands it to bind, or a caller with an already inflated tree calls bind
 * directly. Both paths end in the private constructor, which bind calls only after every lookup
 * has returned a view. A layout that lacks any required id makes bind throw a NullPointerException
 * naming that id, so no instance is built from a partial layout.
 */
package com.elrevex.oldprojectmodule.databinding;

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

import com.elrevex.oldprojectmodule.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineItemMessageDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icVideoPlay;

  @NonNull
  public final CardView itemCardLayout;

  @NonNull
  public final TextView itemCardText;

  @NonNull
  public final TextView itemDelete;

  /**
   * A ConstraintLayout found by id under the root, held apart from rootView.
   */
  @NonNull
  public final ConstraintLayout itemDynamicLayout;

  /**
   * Typed as CircleImageView from the hdodenhof library, so a view of another class under
   * item_head_img fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView itemHeadImg;

  @NonNull
  public final ImageView itemMessageCover;

  @NonNull
  public final TextView itemMessageTime;

  @NonNull
  public final TextView itemOperateStatus;

  @NonNull
  public final ImageView itemOperateStatusImg;

  @NonNull
  public final TextView itemPersonName;

  @NonNull
  public final TextView itemRelayComment;

  private MineItemMessageDynamicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icVideoPlay, @NonNull CardView itemCardLayout,
      @NonNull TextView itemCardText, @NonNull TextView itemDelete,
      @NonNull ConstraintLayout itemDynamicLayout, @NonNull CircleImageView itemHeadImg,
      @NonNull ImageView itemMessageCover, @NonNull TextView itemMessageTime,
      @NonNull TextView itemOperateStatus, @NonNull ImageView itemOperateStatusImg,
      @NonNull TextView itemPersonName, @NonNull TextView itemRelayComment) {
    this.rootView = rootView;
    this.icVideoPlay = icVideoPlay;
    this.itemCardLayout = itemCardLayout;
    this.itemCardText = itemCardText;
    this.itemDelete = itemDelete;
    this.itemDynamicLayout = itemDynamicLayout;
    this.itemHeadImg = itemHeadImg;
    this.itemMessageCover = itemMessageCover;
    this.itemMessageTime = itemMessageTime;
    this.itemOperateStatus = itemOperateStatus;
    this.itemOperateStatusImg = itemOperateStatusImg;
    this.itemPersonName = itemPersonName;
    this.itemRelayComment = itemRelayComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMessageDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root stands alone until a caller adds
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMessageDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can derive layout params from it,
    // while attaching happens only through addView below; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.mine_item_message_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static MineItemMessageDynamicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the same error path below, while the
    // views found so far stay locals for the constructor call.
    missingId: {
      id = R.id.ic_video_play;
      ImageView icVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (icVideoPlay == null) {
        break missingId;
      }

      id = R.id.item_card_layout;
      CardView itemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLayout == null) {
        break missingId;
      }

      id = R.id.item_card_text;
      TextView itemCardText = ViewBindings.findChildViewById(rootView, id);
      if (itemCardText == null) {
        break missingId;
      }

      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_dynamic_layout;
      ConstraintLayout itemDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicLayout == null) {
        break missingId;
      }

      id = R.id.item_head_img;
      CircleImageView itemHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadImg == null) {
        break missingId;
      }

      id = R.id.item_message_cover;
      ImageView itemMessageCover = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageCover == null) {
        break missingId;
      }

      id = R.id.item_message_time;
      TextView itemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTime == null) {
        break missingId;
      }

      id = R.id.item_operate_status;
      TextView itemOperateStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOperateStatus == null) {
        break missingId;
      }

      id = R.id.item_operate_status_img;
      ImageView itemOperateStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (itemOperateStatusImg == null) {
        break missingId;
      }

      id = R.id.item_person_name;
      TextView itemPersonName = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonName == null) {
        break missingId;
      }

      id = R.id.item_relay_comment;
      TextView itemRelayComment = ViewBindings.findChildViewById(rootView, id);
      if (itemRelayComment == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MineItemMessageDynamicLayoutBinding((ConstraintLayout) rootView, icVideoPlay,
          itemCardLayout, itemCardText, itemDelete, itemDynamicLayout, itemHeadImg,
          itemMessageCover, itemMessageTime, itemOperateStatus, itemOperateStatusImg,
          itemPersonName, itemRelayComment);
    }
    // id still holds the failing lookup's id; for example, if item_card_text is absent, the first
    // three lookups pass, the fourth breaks, and the message ends with that id's resource name in
    // the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
