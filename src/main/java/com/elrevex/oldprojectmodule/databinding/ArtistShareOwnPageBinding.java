/*
 * Binds the own-page share layout: avatar and avatar background images, a cover image, a QR code
 * image with its description text, name and profile texts, and an edit text view. The container
 * field is the root itself rather than a looked-up child. bind performs eight lookups in a fixed
 * order and throws with the name of the first missing id. Otherwise it builds the binding, and the
 * inflate overloads reach it only after inflating the layout resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class ArtistShareOwnPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEdit;

  /**
   * Refers to the same ConstraintLayout as rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView qrCodeDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  private ArtistShareOwnPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEdit,
      @NonNull ConstraintLayout container, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarBg, @NonNull ImageView ivCover, @NonNull ImageView ivQrCode,
      @NonNull TextView qrCodeDes, @NonNull TextView tvName, @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.qrCodeDes = qrCodeDes;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistShareOwnPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistShareOwnPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added explicitly; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.artist_share_own_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistShareOwnPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: a null from any lookup breaks to the error path, leaving id at the view that
    // was not found.
    missingId: {
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a non-ConstraintLayout root throws
      // ClassCastException even when every child exists.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The QR code image and its description text are separate ids, each required.
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_des;
      TextView qrCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDes == null) {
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

      // Reached only when all eight lookups returned views; container and the first argument are
      // the same object.
      return new ArtistShareOwnPageBinding((ConstraintLayout) rootView, btnEdit, container,
          ivAvatar, ivAvatarBg, ivCover, ivQrCode, qrCodeDes, tvName, tvProfile);
    }
    // Converts the failing id to its resource name; for example, a missing tv_profile is reported
    // after seven successful lookups. NullPointerException is thrown for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
