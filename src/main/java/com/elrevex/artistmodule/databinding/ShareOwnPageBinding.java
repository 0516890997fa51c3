/*
 * Wraps the share-own-page layout so callers reach its six child views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the tree and passes it to bind. bind
 * also works on a view inflated elsewhere, as long as its root is a LinearLayout and all six IDs
 * exist beneath it. A missing view stops binding with a NullPointerException that names that ID.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_creator_share_own_page. */
public final class ShareOwnPageBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Declared as a TextView, so the view under btn_edit must be a TextView or a subclass such as
   * Button.
   */
  @NonNull
  public final android.widget.TextView btnEdit;

  @NonNull
  public final android.widget.ImageView ivQrCode;

  /**
   * Only bind calls this, after each lookup has returned a view.
   */
  private ShareOwnPageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivCover, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView btnEdit, @NonNull android.widget.ImageView ivQrCode) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.btnEdit = btnEdit;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareOwnPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareOwnPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_creator_share_own_page, parent, false);
    if (attachToParent) {
      // The root is added only after inflating with attach set to false, so it is attached once.
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareOwnPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. The first missing ID ends the block, and the later IDs are
    // never checked.
    missingId: {
      id = R.id.iv_cover;
      android.widget.ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.btn_edit;
      android.widget.TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }
      id = R.id.iv_qr_code;
      android.widget.ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ShareOwnPageBinding((android.widget.LinearLayout) rootView, ivCover, ivAvatar, tvName, tvTitle, btnEdit, ivQrCode);
    }
    // id still holds the failed ID. For example, with iv_qr_code absent, the five earlier lookups
    // succeed and the message names iv_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
