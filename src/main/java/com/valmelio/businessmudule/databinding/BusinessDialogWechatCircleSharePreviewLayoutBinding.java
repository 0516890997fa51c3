/*
 * Binds the business_dialog_wechat_circle_share_preview_layout layout. Its ConstraintLayout root
 * exposes seven children: two ImageViews, three TextViews and two plain Views. Both inflate
 * overloads funnel into bind. bind finds each child by id in alphabetical order of id name and
 * builds the instance only if all seven are found; otherwise it throws with the name of the first
 * absent one.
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

public final class BusinessDialogWechatCircleSharePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final View btnShare;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final View shareContentBgLayout;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvTitle;

  private BusinessDialogWechatCircleSharePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnEdit, @NonNull View btnShare,
      @NonNull ImageView headView, @NonNull View shareContentBgLayout,
      @NonNull TextView tvShareContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.headView = headView;
    this.shareContentBgLayout = shareContentBgLayout;
    this.tvShareContent = tvShareContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogWechatCircleSharePreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogWechatCircleSharePreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching then happens below
    // only on request. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.business_dialog_wechat_circle_share_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogWechatCircleSharePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break. The code after this block
    // therefore reports whichever id was missing. For example, if btn_close and btn_edit exist but
    // btn_share does not, the message names btn_share.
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

      id = R.id.head_view;
      ImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.share_content_bg_layout;
      View shareContentBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentBgLayout == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new BusinessDialogWechatCircleSharePreviewLayoutBinding((ConstraintLayout) rootView,
          btnClose, btnEdit, btnShare, headView, shareContentBgLayout, tvShareContent, tvTitle);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
