/*
 * Binds the business_dialog_wechat_friend_share_preview_layout layout. Its ConstraintLayout root
 * exposes nine children: four ImageViews, four TextViews and one plain View. inflate produces the
 * tree, and bind resolves all nine ids in alphabetical order of id name before calling the private
 * constructor. The first absent id stops the lookup and is reported in a NullPointerException. Ids
 * such as btn_close, btn_edit and btn_share are the same R.id constants used by the other share
 * preview bindings, resolved within this layout.
 */
package com.valmelio.businessmudule.databinding;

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

import com.valmelio.businessmudule.R;

public final class BusinessDialogWechatFriendSharePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final View btnShare;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final ImageView icWechatRect;

  @NonNull
  public final ImageView imgHeadView;

  @NonNull
  public final TextView tvCardSubTitle;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvTitle;

  private BusinessDialogWechatFriendSharePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnEdit, @NonNull View btnShare,
      @NonNull ImageView cardBg, @NonNull ImageView icWechatRect, @NonNull ImageView imgHeadView,
      @NonNull TextView tvCardSubTitle, @NonNull TextView tvCardTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.cardBg = cardBg;
    this.icWechatRect = icWechatRect;
    this.imgHeadView = imgHeadView;
    this.tvCardSubTitle = tvCardSubTitle;
    this.tvCardTitle = tvCardTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogWechatFriendSharePreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogWechatFriendSharePreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind expects. parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.business_dialog_wechat_friend_share_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogWechatFriendSharePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. A null result breaks out with that id intact, so the
    // error below names the first missing view in lookup order. For example, if card_bg is found
    // but ic_wechat_rect is not, the message names ic_wechat_rect, and later ids are never
    // checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_share;
      View btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_bg;
      ImageView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.ic_wechat_rect;
      ImageView icWechatRect = ViewBindings.findChildViewById(rootView, id);
      if (icWechatRect == null) {
        break missingId;
      }

      id = R.id.img_head_view;
      ImageView imgHeadView = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadView == null) {
        break missingId;
      }

      id = R.id.tv_card_sub_title;
      TextView tvCardSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new BusinessDialogWechatFriendSharePreviewLayoutBinding((ConstraintLayout) rootView,
          btnClose, btnEdit, btnShare, cardBg, icWechatRect, imgHeadView, tvCardSubTitle,
          tvCardTitle, tvTitle);
    }
    // getResourceName turns the failing int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
