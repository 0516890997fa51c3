/*
 * Exposes the twenty child views of the business_dialog_share_editable_layout layout as public
 * final fields, alongside a private root. Callers either inflate the layout through inflate or
 * call bind on a view that is already inflated; both paths end in bind. bind resolves every id in
 * field order and throws NullPointerException naming the first id it cannot find, so a partly
 * filled binding is never returned. Because the fields are final and set only in the private
 * constructor, a binding stays tied to the one view tree it was built from.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BusinessDialogShareEditableLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the cast in bind fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btmBgView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnEditContent;

  @NonNull
  public final TextView btnSaveToLocal;

  /**
   * Typed as ConstraintLayout, so the view with id card_layout must be one; otherwise the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final ImageView coverImg;

  /**
   * Typed as TextView, so callers see only TextView methods. An EditText with this id would still
   * bind, since EditText extends TextView.
   */
  @NonNull
  public final TextView etEditContent;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView itemCopyLink;

  @NonNull
  public final TextView itemWechat;

  @NonNull
  public final TextView itemWxCircle;

  @NonNull
  public final TextView itemWxDownload;

  @NonNull
  public final LinearLayout shareListLayout;

  @NonNull
  public final TextView specialName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLinkTopLabel;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library. The view with id
   * user_head_img must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView userHeadImg;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow the field order. Only bind calls this, and only once every argument is
   * non-null.
   */
  private BusinessDialogShareEditableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btmBgView, @NonNull ImageView btnClose, @NonNull TextView btnEditContent,
      @NonNull TextView btnSaveToLocal, @NonNull ConstraintLayout cardLayout,
      @NonNull ImageView cardLogo, @NonNull ImageView coverImg, @NonNull TextView etEditContent,
      @NonNull ImageView imgQrCode, @NonNull TextView itemCopyLink, @NonNull TextView itemWechat,
      @NonNull TextView itemWxCircle, @NonNull TextView itemWxDownload,
      @NonNull LinearLayout shareListLayout, @NonNull TextView specialName, @NonNull TextView tvDes,
      @NonNull TextView tvLink, @NonNull TextView tvLinkTopLabel,
      @NonNull CircleImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btmBgView = btmBgView;
    this.btnClose = btnClose;
    this.btnEditContent = btnEditContent;
    this.btnSaveToLocal = btnSaveToLocal;
    this.cardLayout = cardLayout;
    this.cardLogo = cardLogo;
    this.coverImg = coverImg;
    this.etEditContent = etEditContent;
    this.imgQrCode = imgQrCode;
    this.itemCopyLink = itemCopyLink;
    this.itemWechat = itemWechat;
    this.itemWxCircle = itemWxCircle;
    this.itemWxDownload = itemWxDownload;
    this.shareListLayout = shareListLayout;
    this.specialName = specialName;
    this.tvDes = tvDes;
    this.tvLink = tvLink;
    this.tvLinkTopLabel = tvLinkTopLabel;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogShareEditableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogShareEditableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; attaching happens in the
    // next step, where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.business_dialog_share_editable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns through bind, so a layout missing any required id fails here rather than later at a
    // field access.
    return bind(root);
  }

  @NonNull
  public static BusinessDialogShareEditableLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several ids are missing the message names the earliest
    // one in that order. For example, btm_bg_view is reported before user_name.
    missingId: {
      id = R.id.btm_bg_view;
      // findChildViewById infers its return type from this variable. A view with this id but an
      // incompatible class throws ClassCastException here instead of yielding null.
      ImageView btmBgView = ViewBindings.findChildViewById(rootView, id);
      if (btmBgView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_edit_content;
      TextView btnEditContent = ViewBindings.findChildViewById(rootView, id);
      if (btnEditContent == null) {
        break missingId;
      }

      id = R.id.btn_save_to_local;
      TextView btnSaveToLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToLocal == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_logo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.et_edit_content;
      TextView etEditContent = ViewBindings.findChildViewById(rootView, id);
      if (etEditContent == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.item_copy_link;
      TextView itemCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (itemCopyLink == null) {
        break missingId;
      }

      id = R.id.item_wechat;
      TextView itemWechat = ViewBindings.findChildViewById(rootView, id);
      if (itemWechat == null) {
        break missingId;
      }

      id = R.id.item_wx_circle;
      TextView itemWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemWxCircle == null) {
        break missingId;
      }

      id = R.id.item_wx_download;
      TextView itemWxDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemWxDownload == null) {
        break missingId;
      }

      id = R.id.share_list_layout;
      LinearLayout shareListLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareListLayout == null) {
        break missingId;
      }

      id = R.id.special_name;
      TextView specialName = ViewBindings.findChildViewById(rootView, id);
      if (specialName == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_link_top_label;
      TextView tvLinkTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTopLabel == null) {
        break missingId;
      }

      id = R.id.user_head_img;
      CircleImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Arguments are positional, and many of them share the type TextView. Reordering the
      // constructor's parameters without matching this call would silently put views into the
      // wrong fields.
      return new BusinessDialogShareEditableLayoutBinding((ConstraintLayout) rootView, btmBgView,
          btnClose, btnEditContent, btnSaveToLocal, cardLayout, cardLogo, coverImg, etEditContent,
          imgQrCode, itemCopyLink, itemWechat, itemWxCircle, itemWxDownload, shareListLayout,
          specialName, tvDes, tvLink, tvLinkTopLabel, userHeadImg, userName);
    }
    // getResourceName returns the full package:type/entry form, so the message says which
    // package's id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
