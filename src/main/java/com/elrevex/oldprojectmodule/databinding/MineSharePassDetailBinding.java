/*
 * Binds the sixteen views of the mine_share_pass_detail layout, including image, text and helper
 * views, to typed fields under a ConstraintLayout root. Inflation through either inflate method
 * ends in bind, which callers may also use on a root they inflated themselves. bind fills the
 * fields by id lookups in declaration order, except container, which is the root itself. The first
 * id that is not found aborts with a NullPointerException, so a returned holder always has every
 * field set.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.valmelio.resourcelib.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineSharePassDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClickEdit;

  @NonNull
  public final View cardTagView;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, not by an id search.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RoundImageView imgMarketing;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references.
   * Hiding or showing it therefore affects those widgets as a set, not a drawn area of its own.
   */
  @NonNull
  public final Group passCardContent;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvShareContent;

  /**
   * Typed only as View, so binding checks only that a view with this id exists, not its kind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after all sixteen lookups have passed.
   */
  private MineSharePassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClickEdit, @NonNull View cardTagView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgBg,
      @NonNull RoundImageView imgMarketing, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCardBg, @NonNull RoundImageView ivCover, @NonNull ImageView ivQrCode,
      @NonNull Group passCardContent, @NonNull TextView tvAuthorName, @NonNull TextView tvName,
      @NonNull TextView tvProfile, @NonNull TextView tvQr, @NonNull TextView tvShareContent,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnClickEdit = btnClickEdit;
    this.cardTagView = cardTagView;
    this.container = container;
    this.imgBg = imgBg;
    this.imgMarketing = imgMarketing;
    this.ivAvatar = ivAvatar;
    this.ivCardBg = ivCardBg;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.passCardContent = passCardContent;
    this.tvAuthorName = tvAuthorName;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.tvQr = tvQr;
    this.tvShareContent = tvShareContent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSharePassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so getRoot() comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSharePassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the inflater returns the layout root that bind needs.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mine_share_pass_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSharePassDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups stop at the first null. If both iv_cover and tv_qr were missing, the message would
    // name iv_cover, and tv_qr would not be searched.
    missingId: {
      id = R.id.btn_click_edit;
      ImageView btnClickEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnClickEdit == null) {
        break missingId;
      }

      id = R.id.card_tag_view;
      View cardTagView = ViewBindings.findChildViewById(rootView, id);
      if (cardTagView == null) {
        break missingId;
      }

      // The root is not an id lookup, because findChildViewById searches only children. A root of
      // another type throws ClassCastException before the remaining ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_marketing;
      // The result is cast to RoundImageView at this assignment. A view with this id of another
      // class throws ClassCastException rather than reaching the missing-view error.
      RoundImageView imgMarketing = ViewBindings.findChildViewById(rootView, id);
      if (imgMarketing == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_card_bg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.pass_card_content;
      // Group is a View subclass in ConstraintLayout, so it is found by the same child search as
      // the visible widgets.
      Group passCardContent = ViewBindings.findChildViewById(rootView, id);
      if (passCardContent == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which makes the constructor's non-null
      // contract hold.
      return new MineSharePassDetailBinding((ConstraintLayout) rootView, btnClickEdit, cardTagView,
          container, imgBg, imgMarketing, ivAvatar, ivCardBg, ivCover, ivQrCode, passCardContent,
          tvAuthorName, tvName, tvProfile, tvQr, tvShareContent, view);
    }
    // Turns the last id tried into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
