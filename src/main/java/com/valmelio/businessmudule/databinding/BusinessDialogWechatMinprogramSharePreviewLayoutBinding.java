/*
 * Binds the business_dialog_wechat_minprogram_share_preview_layout layout. Its ConstraintLayout
 * root exposes ten children: five ImageViews, four TextViews and one plain View. Both inflate
 * overloads pass the inflated root to bind. bind fetches every child by id in alphabetical order
 * of id name and constructs the instance only after all ten are found; otherwise it throws with
 * the first missing id's name.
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

public final class BusinessDialogWechatMinprogramSharePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final View btnShare;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final ImageView icWechatRect;

  @NonNull
  public final ImageView imgMinProgram;

  @NonNull
  public final TextView labelMinProgram;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardTitleLabel;

  @NonNull
  public final TextView tvTitle;

  private BusinessDialogWechatMinprogramSharePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnEdit, @NonNull View btnShare,
      @NonNull ImageView cardBg, @NonNull ImageView icWechatRect, @NonNull ImageView imgMinProgram,
      @NonNull TextView labelMinProgram, @NonNull TextView tvCardTitle,
      @NonNull TextView tvCardTitleLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.cardBg = cardBg;
    this.icWechatRect = icWechatRect;
    this.imgMinProgram = imgMinProgram;
    this.labelMinProgram = labelMinProgram;
    this.tvCardTitle = tvCardTitle;
    this.tvCardTitleLabel = tvCardTitleLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogWechatMinprogramSharePreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogWechatMinprogramSharePreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.business_dialog_wechat_minprogram_share_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogWechatMinprogramSharePreviewLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // id is updated before each lookup and survives the break. The code after the block therefore
    // names the first absent view. For example, if the first six ids resolve but label_min_program
    // does not, the message names label_min_program.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.img_min_program;
      ImageView imgMinProgram = ViewBindings.findChildViewById(rootView, id);
      if (imgMinProgram == null) {
        break missingId;
      }

      id = R.id.label_min_program;
      TextView labelMinProgram = ViewBindings.findChildViewById(rootView, id);
      if (labelMinProgram == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // A separate id from tv_card_title. It sorts directly after tv_card_title because that name
      // is its prefix, so it is checked second to last.
      id = R.id.tv_card_title_label;
      TextView tvCardTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new BusinessDialogWechatMinprogramSharePreviewLayoutBinding((ConstraintLayout) rootView,
          btnClose, btnEdit, btnShare, cardBg, icWechatRect, imgMinProgram, labelMinProgram,
          tvCardTitle, tvCardTitleLabel, tvTitle);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
